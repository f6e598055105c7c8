/*
 * Empty holder class with no members, fields or behaviour of its own.
 */
package app.blaze.internal;

public final class MomentsConstants {
}
