/*
 * Raises Compose runtime errors and adapts a MediaItem into a bundle for a Guava Function.
 */
package androidx.compose.runtime;

import kotlin.KotlinNothingValueException;
import androidx.media3.common.MediaItem;

import com.google.common.base.Function;

public final class b_2 implements Function {
    /**
     * Calls composeRuntimeError with the message before the exception is built, so callers can
     * write throw a(msg).
     */
    public static KotlinNothingValueException a(String message) {
        ComposerKt.composeRuntimeError(message.toString());
        return new KotlinNothingValueException();
    }

    @Override
    public Object apply(Object obj) {
        // Any input that is not a MediaItem fails with ClassCastException.
        return ((MediaItem) obj).toBundleIncludeLocalConfiguration();
    }
}
