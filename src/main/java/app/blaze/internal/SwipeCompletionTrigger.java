/*
 * Two points at which a swipe can count as complete: when the user lifts the finger, or once a
 * minimum distance is reached.
 */
package app.blaze.internal;

public enum SwipeCompletionTrigger {
  AFTER_USER_LIFTS_FINGER,

  AFTER_MINIMUM_DISTANCE_REACHED
}
