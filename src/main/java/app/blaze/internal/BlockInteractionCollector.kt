package app.blaze.internal

/**
 * Does nothing while binding is null. Hiding leaves the empty click listener attached.
 */
internal fun MomentsFragment.observeBlockInteraction(): suspend (Boolean) -> Unit = { isBlocked ->
    binding?.let {
        if (isBlocked) {
            it.blazeMomentsBlockUserInteraction.show()
            // Consume clicks so they don't reach the views below
            it.blazeMomentsBlockUserInteraction.setOnClickListener { }
        } else {
            it.blazeMomentsBlockUserInteraction.hide()
        }
    }
}
