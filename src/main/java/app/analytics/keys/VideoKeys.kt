/*
 * Video analytics fields: the strings default empty and live status defaults to
 * ContentType.UNDEFINED.
 */
package app.analytics.keys

import config.ContentType

data class VideoKeys(
    public val videoId: String = "",
    public val videoName:  String = "",
    public val videoDuration :  String = "",
    public val videoIsLive :  ContentType = ContentType.UNDEFINED
)
