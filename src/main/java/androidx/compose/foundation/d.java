/*
 * String helpers for building text: one joins four strings in order, and the others append a value
 * and then a suffix to a builder the caller supplies.
 */
package androidx.compose.foundation;

import app.either.Either;
import androidx.compose.ui.unit.Dp;

public final class d {
    public static String a(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    public static String b(StringBuilder sb, Either value, String suffix) {
        // StringBuilder.append(Object) writes the value's toString text, or "null" when the value
        // is null.
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Returns nothing, so the caller reads the builder's text afterwards.
     */
    public static void c(float dp, StringBuilder sb, String suffix) {
        sb.append(Dp.toString_impl(dp));
        sb.append(suffix);
    }
}
