/*
 * Maps ViewMode ordinal 0 to case 1 and ordinal 1 to case 2. The array has one slot per constant,
 * and any further slots stay 0.
 */
package app.blaze.internal;

// Ordinal lookup table used by switch statements over ViewMode.
public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$app$blaze$internal$ViewMode;

    static {
        int[] map = new int[ViewMode.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$blaze$internal$ViewMode = map;
    }
}
