/*
 * Final class that declares no members, so it offers nothing to call.
 */
package app.blaze.internal;

public final class PlayerUtils {
}
