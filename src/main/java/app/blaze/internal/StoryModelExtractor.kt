package app.blaze.internal

import com.ixsafen.blazesdk.features.stories.models.ui.StoryModel

/**
 * Singleton function that maps a StoryModel to its id, typed as Any?.
 */
private object StoryModelExtractor : (StoryModel) -> Any? {
    override fun invoke(model: StoryModel): Any? {
        return model.id
    }
}
