/*
 * Singleton BlazeException carrying the message "SDK init not called", shared through INSTANCE
 * rather than created for each throw.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.shared.exceptions.BlazeException;

public final class SdkNotInitializedException extends BlazeException {
    public static final SdkNotInitializedException INSTANCE = new SdkNotInitializedException();

    public SdkNotInitializedException() {
        super("SDK init not called", null);
    }
}
