/*
 * Maps BlazeWidgetItemClickHandlerState constants to switch case numbers through an
 * ordinal-indexed table built once at class load.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.delegates.models.BlazeWidgetItemClickHandlerState;

public abstract class ClickHandlerStateSwitchMap3 {
    public static final int[] $SwitchMap$com$blaze$blazesdk$delegates$models$BlazeWidgetItemClickHandlerState;

    static {
        // HANDLED_BY_APP→1, SDK_SHOULD_HANDLE→2. A constant that is missing at runtime is caught
        // as NoSuchFieldError, and its slot keeps the value 0.
        int[] states = new int[BlazeWidgetItemClickHandlerState.values().length];
        try {
            states[BlazeWidgetItemClickHandlerState.HANDLED_BY_APP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            states[BlazeWidgetItemClickHandlerState.SDK_SHOULD_HANDLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$blaze$blazesdk$delegates$models$BlazeWidgetItemClickHandlerState = states;
    }
}
