/*
 * Ordinal-indexed table for switches on widget item click handling state: HANDLED_BY_APP gives 1,
 * SDK_SHOULD_HANDLE gives 2, other constants 0.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.delegates.models.BlazeWidgetItemClickHandlerState;

public abstract class WidgetItemClickStateMappings {
    public static final int[] $SwitchMap$com$blaze$blazesdk$delegates$models$BlazeWidgetItemClickHandlerState;

    static {
        int[] clickStates = new int[BlazeWidgetItemClickHandlerState.values().length];
        // Each entry is filled in its own try, so one constant missing at run time leaves only its
        // slot at 0.
        try {
            clickStates[BlazeWidgetItemClickHandlerState.HANDLED_BY_APP.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            clickStates[BlazeWidgetItemClickHandlerState.SDK_SHOULD_HANDLE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$blaze$blazesdk$delegates$models$BlazeWidgetItemClickHandlerState = clickStates;
    }
}
