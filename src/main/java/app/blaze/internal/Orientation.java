/*
 * Two layout directions, horizontal and vertical, as a closed set.
 */
package app.blaze.internal;

public enum Orientation {
    HORIZONTAL,
    VERTICAL;
}
