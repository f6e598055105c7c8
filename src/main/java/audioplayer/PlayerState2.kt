package audioplayer

/**
 * Coarse UI state, starting Idle until Ready or Error.
 */
sealed class PlayerState2 {
  // Initial state, before the player is ready
  object IdleState : PlayerState2()

  // The player is preparing its item
  object Loading : PlayerState2()
  
  // The player is ready and its duration is known
  object ReadyState: PlayerState2()
  
  // An error occurred in the player
  object ErrorState : PlayerState2()
}
