/*
 * Sets the HTTP method, such as GET or POST, on a request builder.
 */
package androidx.media3.datasource;

import android.net.http.UrlRequest;

public final class w_2 {
    public static void b(UrlRequest.Builder builder, String method) {
        builder.setHttpMethod(method);
    }
}
