/*
 * Defers a static BrowserLegacyCb call until run, passing the callback and a list captured at
 * construction. The constructor requires an ArrayList.
 */
package androidx.media3.session;

import java.util.ArrayList;
import java.util.List;

public final class b4_2 implements Runnable {
    public final MediaLibraryServiceLegacyStub.BrowserLegacyCb d;
    public final List e;

    public b4_2(MediaLibraryServiceLegacyStub.BrowserLegacyCb browserLegacyCb, ArrayList list) {
        this.d = browserLegacyCb;
        this.e = list;
    }

    @Override
    public final void run() {
        MediaLibraryServiceLegacyStub.BrowserLegacyCb.a(this.d, this.e);
    }
}
