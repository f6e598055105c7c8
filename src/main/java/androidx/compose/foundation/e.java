/*
 * Helpers for inspector properties and for loading one coroutine exception handler.
 */
package androidx.compose.foundation;

import kotlinx.coroutines.CoroutineExceptionHandler;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;


import app.mainhandler.MainExceptionHandler;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class e {
    /**
     * Records the boolean under the name, then returns the info's property sequence, which need
     * not be the sequence passed in.
     */
    public static ValueElementSequence a(boolean value, ValueElementSequence sequence, String name, InspectorInfo info) {
        sequence.set(name, value);
        return info.getProperties();
    }

    /**
     * Gives a one-element iterator holding a new MainExceptionHandler. Any failure while building
     * it is rethrown as ServiceConfigurationError, keeping its message and cause.
     */
    public static Iterator b() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new MainExceptionHandler()}).iterator();
        } catch (Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
    }
}
