/*
 * Folds an int into a running hash as (value + accumulated) * factor.
 */
package androidx.compose.foundation;

public final class h_2 {
    public static int a(int value, int accumulated, int factor) {
        return (Integer.hashCode(value) + accumulated) * factor;
    }
}
