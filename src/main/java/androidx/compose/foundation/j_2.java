/*
 * Appends a color's formatted text and then a suffix to the caller's builder.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.Color;

public final class j_2 {
    public static void a(long color, StringBuilder sb, String suffix) {
        sb.append(Color.toString_impl(color));
        sb.append(suffix);
    }
}
