/*
 * Formats a story model as its id wrapped in double quotes, so id abc becomes "abc".
 */
package app.blaze.internal

import com.ixsafen.blazesdk.features.stories.models.ui.StoryModel

object QuotedIdFormatter: Function1<StoryModel, CharSequence> {
    override fun invoke(model: StoryModel): CharSequence = buildString {
        append('"')
        append(model.id)
        append('"')
    }
}
