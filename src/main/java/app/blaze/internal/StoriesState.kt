/*
 * Closed set of states: none, showing the first-time slide, or hiding it.
 */
package app.blaze.internal

internal sealed class StoriesState {
    object None : StoriesState()
    object ShowFirstTimeSlide : StoriesState()
    object HideFirstTimeSlide : StoriesState()
}
