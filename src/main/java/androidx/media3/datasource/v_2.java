/*
 * Adds a User-Agent header with the given value to a request builder.
 */
package androidx.media3.datasource;

import android.net.http.UrlRequest;

public final class v_2 {
    public static void b(UrlRequest.Builder builder, String userAgent) {
        builder.addHeader("User-Agent", userAgent);
    }
}
