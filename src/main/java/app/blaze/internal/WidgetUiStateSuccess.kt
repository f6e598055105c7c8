package app.blaze.internal

import com.ixsafen.blazesdk.features.stories.models.ui.StoryModel

/** The stories a stories widget shows. */
internal data class WidgetUiStateSuccess(val items: List<StoryModel>)
