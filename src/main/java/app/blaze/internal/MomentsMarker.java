/*
 * Empty marker interface; implementing it adds no methods, only a type tag.
 */
package app.blaze.internal;

public interface MomentsMarker {
}
