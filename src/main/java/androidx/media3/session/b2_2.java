/*
 * Holds two untyped objects and serves as a Consumer, a ListenerSet event or a remote session
 * task. There is no selector field: the interface method that gets called decides the delegate,
 * and each role casts d and e to different types, so an instance works only in the role matching
 * what it was built with.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class b2_2 implements MediaControllerImplBase.RemoteSessionTask, Consumer, ListenerSet.Event {
    public final Object d;
    public final Object e;

    public b2_2(Object first, Object second) {
        this.d = first;
        this.e = second;
    }

    @Override
    public final void accept(Object object) {
        // As a Consumer, d must be the MediaControllerImplLegacy and e its ControllerInfo.
        MediaControllerImplLegacy.d((MediaControllerImplLegacy)this.d, (MediaControllerImplLegacy.ControllerInfo)this.e, (MediaController.Listener)object);
    }

    @Override
    public final void invoke(Object object) {
        // As an event, d is the legacy ControllerInfo rather than the controller, and e must be an
        // Integer.
        MediaControllerImplLegacy.q((MediaControllerImplLegacy.ControllerInfo)this.d, (Integer)this.e, (Player.Listener)object);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int n) {
        // As a remote task, d must be a MediaControllerImplBase and e a List.
        MediaControllerImplBase.z((MediaControllerImplBase)this.d, (List)this.e, iMediaSession, n);
    }
}
