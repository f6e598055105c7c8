/*
 * Builds a lookup table sized to the number of Action constants, giving slots 0 to 3 the case
 * numbers 1 to 4; any further slot stays 0.
 */
package app.blaze.internal;

public abstract class ActionSwitchMapOne {
    public static final int[] $SwitchMap$internal$Action;

    static {
        int[] actions = new int[Action.values().length];
        try {
            actions[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actions[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actions[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            actions[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$internal$Action = actions;
    }
}
