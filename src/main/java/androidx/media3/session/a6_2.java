/*
 * Defers a static ControllerLegacyCbForBroadcast call until run. It carries the callback, an
 * AtomicInteger, two lists and a Timeline.
 */
package androidx.media3.session;

import androidx.media3.common.Timeline;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class a6_2 implements Runnable {
    public final MediaSessionLegacyStub.ControllerLegacyCbForBroadcast d;
    public final AtomicInteger e;
    public final List f;
    public final List g;
    public final Timeline h;

    /**
     * The results argument must be an ArrayList, though g keeps it as a List. Fields e, f and g
     * are references, so changes through them are seen by other holders.
     */
    public a6_2(MediaSessionLegacyStub.ControllerLegacyCbForBroadcast controllerLegacyCbForBroadcast, AtomicInteger atomicInteger, List list, ArrayList results, Timeline timeline) {
        this.d = controllerLegacyCbForBroadcast;
        this.e = atomicInteger;
        this.f = list;
        this.g = results;
        this.h = timeline;
    }

    @Override
    public final void run() {
        MediaSessionLegacyStub.ControllerLegacyCbForBroadcast.a(this.d, this.e, this.f, this.g, this.h);
    }
}
