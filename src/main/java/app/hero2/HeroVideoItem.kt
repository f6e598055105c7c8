/*
 * Wraps a video as a HeroItem subtype; equality follows the video value.
 */
package app.hero2

import app.football.model.Video

data class HeroVideoItem(
    val video: Video
) : HeroItem()
