package app.ui.matchlayout

import androidx.compose.runtime.Composable

/**
 * Forwards to [SectionCardPlayer] with the captured arguments.
 * @param imageRes The drawable resource passed on.
 * @param title The first text passed on.
 * @param subtitle The second text passed on.
 * */
private class ComposableCallForwarder(
    private val imageRes: Int,
    private val title: String,
    private val subtitle: String
) {
    @Composable
    operator fun invoke() {
        // Holds the three arguments, so the call can be stored and run later as a composable.
        SectionCardPlayer(
            playerName = title,
            playerImageUrl = subtitle,
            sanctionIcon = imageRes
        )
    }
}
