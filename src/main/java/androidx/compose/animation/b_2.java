/*
 * Small drawing and theme helpers: an affine value transform, reading the current theme palette
 * color, and closing a path after two line segments.
 */
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

import ui.theme.ThemeKt;

public final class b_2 {

    public static float a(float value, float scale, float offset, float factor) {
        // For example, value 2, scale 3, offset 1 and factor 0.5 give (6 + 1) * 0.5 = 3.5.
        return (value * scale + offset) * factor;
    }

    public static long b(Composer composer, int changed) {
        long color;
        color = ThemeKt.getTheme(composer, changed).getPalette().getColor();
        return color;
    }

    public static List c(PathBuilder pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.lineTo(x1, y1);
        pathBuilder.lineTo(x2, y2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }
}
