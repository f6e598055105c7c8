package app.blaze.internal

// Applies the enabled state to the pager, the bottom sheet and the current page
internal class InputEnabledUpdater(
    private val owner: StoriesFragment2,
) {
    suspend operator fun invoke(enabled: Boolean) {
        // Does nothing unless this page is selected and its binding still exists.
        if (!owner.isCurrentPageSelected) return

        val binding = owner.binding ?: return

        // Disable/enable the ViewPager input
        binding.viewPager.isUserInputEnabled = enabled

        // Also update BottomSheetBehavior draggable state
        owner.bottomSheetBehavior?.isDraggable = enabled

        // The page-level update is dispatched through the lifecycle with the same flag.
        owner.dispatchOnLifecycle(block = BindingInputEnabledUpdater(owner, binding, enabled))
    }
}
