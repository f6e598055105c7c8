/*
 * Pairs a story with one of its pages as a playable item.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.features.stories.models.ui.StoryModel

internal data class StoryPage(
    val story: StoryModel,
    val page: StoryPageData,
) : PlayableType()
