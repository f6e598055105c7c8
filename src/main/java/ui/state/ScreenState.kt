/*
 * Screen state with two values, Idle and Ready; being sealed lets a when cover both exhaustively.
 */
package ui.state

sealed class ScreenState {
    object Idle : ScreenState()
    object Ready : ScreenState()
}
