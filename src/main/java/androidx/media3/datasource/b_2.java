/*
 * Platform helpers: one tells an upload sink that a read succeeded and was not the final chunk,
 * and the other creates a TrustedBiddingData builder.
 */
package androidx.media3.datasource;

import android.adservices.customaudience.TrustedBiddingData;
import android.net.http.UploadDataSink;

public final class b_2 {
    public static void b(UploadDataSink uploadDataSink) {
        uploadDataSink.onReadSucceeded(false);
    }

    public static TrustedBiddingData.Builder a() {
        return new TrustedBiddingData.Builder();
    }
}
