/*
 * Wraps a story id in double quotes, so id abc becomes "abc".
 */
package app.blaze.internal

import com.ixsafen.blazesdk.features.stories.models.ui.StoryModel

internal object StoryIdFormatter : (StoryModel) -> String {
    override fun invoke(story: StoryModel): String {
        return "\"${story.id}\""
    }
}
