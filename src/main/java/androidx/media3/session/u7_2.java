/*
 * Supplier whose get() returns the result of SimpleBitmapLoader.a() on each call.
 */
package androidx.media3.session;

import function.Supplier;

public final class u7_2 implements Supplier {
    @Override // function.Supplier
    public final Object get() {
        return SimpleBitmapLoader.a();
    }
}
