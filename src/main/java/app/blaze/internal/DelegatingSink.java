/*
 * Request body that reports the wrapped body's content type and writes that body's bytes,
 * gzip-compressed, into the output sink.
 */
package app.blaze.internal;

import java.io.IOException;

import kotlin.io.CloseableKt;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

// Writes the delegate's body gzip-compressed.
public final class DelegatingSink extends RequestBody {
    public final RequestBody delegate;

    public DelegatingSink(RequestBody body) {
        this.delegate = body;
    }

    @Override
    public MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Closing the buffered gzip sink writes the gzip trailer and also closes the sink passed
        // in, so it must be closed on both the success and failure paths.
        BufferedSink bufferedSink = Okio.buffer(new GzipSink(sink));
        try {
            this.delegate.writeTo(bufferedSink);
        } catch (Throwable e) {
            // On failure the sink is closed with the error attached, and the original exception is
            // rethrown.
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(bufferedSink, e);
            }
        }
        CloseableKt.closeFinally(bufferedSink, null);
    }
}
