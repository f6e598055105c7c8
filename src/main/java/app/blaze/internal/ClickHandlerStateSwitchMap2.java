/*
 * Lookup table that turns a click-handler state's ordinal into a switch case number:
 * HANDLED_BY_APP gives 1 and SDK_SHOULD_HANDLE gives 2.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.delegates.models.BlazeWidgetItemClickHandlerState;

// Ordinal lookup table used by switch statements over BlazeWidgetItemClickHandlerState.
public abstract class ClickHandlerStateSwitchMap2 {
    public static final int[] $SwitchMap$com$blaze$blazesdk$delegates$models$BlazeWidgetItemClickHandlerState;

    static {
        int[] map = new int[BlazeWidgetItemClickHandlerState.values().length];
        try {
            // Each store sits in its own try, so a constant missing from the enum at run time
            // throws NoSuchFieldError for its own slot only. That slot then stays 0.
            map[BlazeWidgetItemClickHandlerState.HANDLED_BY_APP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[BlazeWidgetItemClickHandlerState.SDK_SHOULD_HANDLE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$blaze$blazesdk$delegates$models$BlazeWidgetItemClickHandlerState = map;
    }
}
