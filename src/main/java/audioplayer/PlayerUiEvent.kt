package audioplayer

// Definition of user interface events using a sealed class
sealed class PlayerUiEvent {
  // Event triggered when the play button is clicked
  object PlayClicked : PlayerUiEvent()
  
  // Event triggered when the pause button is clicked
  object PauseClicked : PlayerUiEvent()
  
  // Event triggered when the stop button is clicked
  object StopClicked : PlayerUiEvent()
  
  // Event triggered when the progress value changes
  data class ProgressChanged(val newProgress: Float) : PlayerUiEvent()
}
