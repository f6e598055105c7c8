package audioplayer

/**
 * Coarse UI state, starting Idle until Ready or Error.
 */
sealed class PlayerUiState {
  // Initial state, before the player is ready
  object IdleState : PlayerUiState()

  // The player is preparing its item
  object Loading : PlayerUiState()
  
  // The player is ready and its duration is known
  object ReadyState: PlayerUiState()
  
  // An error occurred in the player
  object ErrorState : PlayerUiState()
}
