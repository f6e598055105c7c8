package app.animation2

/**
 * The steps of the try text animation: at rest, shown, then going back.
 */
enum class TryAnimationState { Initial, Visible, Reverse }
