package audioplayer

// Definition of player actions using a sealed class
sealed class PlayerAction {
  // Action to prepare the player
  object Prepare : PlayerAction()
  
  // Action to initiate playback
  object Play : PlayerAction()
  
  // Action to pause playback
  object Pause : PlayerAction()
  
  // Action to release resources
  object Release : PlayerAction()
  
  // Action to update playback progress with a specified percentage
  data class UpdateProgress(val newProgress: Float) : PlayerAction()
}
