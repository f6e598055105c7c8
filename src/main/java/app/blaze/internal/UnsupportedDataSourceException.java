/*
 * Shares one instance that carries a fixed "Unsupported data source type" message and null as the
 * second constructor argument.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.shared.exceptions.BlazeException;

public final class UnsupportedDataSourceException extends BlazeException {
    public static final UnsupportedDataSourceException INSTANCE = new UnsupportedDataSourceException();

    public UnsupportedDataSourceException() {
        super("Unsupported data source type", null);
    }
}
