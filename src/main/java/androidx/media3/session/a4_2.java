/*
 * Defers a static MediaLibraryServiceLegacyStub call until run. It captures the stub, an
 * AtomicInteger, an ItemList, a list and a SettableFuture. The counter, list and future are held
 * by reference, so updates made through them are visible to every other holder of the same
 * objects.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.SettableFuture;
import collect.ItemList;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class a4_2 implements Runnable {
    public final MediaLibraryServiceLegacyStub d;
    public final AtomicInteger e;
    public final ItemList f;
    public final List g;
    public final SettableFuture h;

    /**
     * The list parameter is typed ArrayList, which callers must supply, although the field g only
     * keeps it as a List.
     */
    public a4_2(MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub, AtomicInteger atomicInteger, ItemList itemList, ArrayList list, SettableFuture future) {
        this.d = mediaLibraryServiceLegacyStub;
        this.e = atomicInteger;
        this.f = itemList;
        this.g = list;
        this.h = future;
    }

    @Override
    public final void run() {
        MediaLibraryServiceLegacyStub.g(this.d, this.e, this.f, this.g, this.h);
    }
}
