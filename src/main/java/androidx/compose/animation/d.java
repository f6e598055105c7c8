/*
 * Folds a boolean into a running hash as (Boolean.hashCode(flag) + hash) * multiplier, and starts
 * a path with a move followed by relative horizontal and vertical lines.
 */
package androidx.compose.animation;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class d {

    public static int a(boolean flag, int hash, int multiplier) {
        return (java.lang.Boolean.hashCode(flag) + hash) * multiplier;
    }

    public static void b(PathBuilder pathBuilder, float x, float y, float dx, float dy) {
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
    }
}
