/*
 * Marker interface with no methods. Implementing it only tags a type.
 */
package app.blaze.internal;

public interface TaggedMarker {
}
