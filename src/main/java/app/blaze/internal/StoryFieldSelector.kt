/*
 * A single shared function that maps a StoryModel to its id, returned as Any?.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.features.stories.models.ui.StoryModel
import kotlin.jvm.internal.Lambda

object StoryFieldSelector : Lambda<Any?>(1), Function1<StoryModel, Any?> {
    override fun invoke(storyModel: StoryModel): Any? {
        return storyModel.id
    }
}
