/*
 * Three page-movement states, in ordinal order 0 to 2: previous, idle and next.
 */
package app.blaze.internal;

public enum PageDirection {
  PREV,
  IDLE,
  NEXT
}
