package app.blaze.internal

import androidx.core.graphics.Insets

/** Updates the guideline positions when the system insets change. */
internal class InsetsGuidelineUpdater(
    private val owner: MomentsPlayerFragment,
) : (Insets) -> Unit {
    override fun invoke(insets: Insets) {
        // When the owner has no guidelines, these insets are dropped rather than kept for later.
        val guidelines = owner.storyGuidelines ?: return
        guidelines.topGuideline.setGuidelineBegin(insets.top)
        guidelines.bottomGuideline.setGuidelineEnd(insets.bottom)
    }
}
