/*
 * Two ways of hiding a view, in ordinal order: HIDE (0) and GONE (1).
 */
package app.blaze.internal;

public enum VisibilityMode {
  HIDE,

  GONE
}
