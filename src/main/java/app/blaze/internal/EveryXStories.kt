/*
 * Marks ad or content insertion every `interval` stories.
 */
package app.blaze.internal

internal data class EveryXStories(
    val interval: Int,
) : MomentsMarker
