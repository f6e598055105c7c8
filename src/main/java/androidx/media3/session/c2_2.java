/*
 * Carries an object, an int value f and a selector d, serving either as a ListenerSet event or as
 * a media-item player task.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class c2_2 implements ListenerSet.Event, MediaSessionStub.MediaItemPlayerTask {
    public final int d;
    public final Object e;
    public final int f;

    /**
     * The argument order differs from the field order: value goes to f, and the last argument n
     * goes to d.
     */
    public c2_2(Object object, int value, int n) {
        this.d = n;
        this.e = object;
        this.f = value;
    }

    @Override
    public final void invoke(Object object) {
        // The cast runs before the switch, so invoke always needs e to be a
        // MediaControllerImplBase, whatever d is.
        MediaControllerImplBase controller = (MediaControllerImplBase)this.e;
        // A value of 0 picks the first delegate, and every other value picks the second; both
        // receive f.
        switch (this.d) {
            case 0: {
                MediaControllerImplBase.y0(controller, this.f, (Player.Listener)object);
                return;
            }
            default: {
                MediaControllerImplBase.j(controller, this.f, (Player.Listener)object);
                return;
            }
        }
    }

    @Override
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        // The player-task role ignores d and needs e to be a MediaSessionStub.
        MediaSessionStub.t1((MediaSessionStub)this.e, this.f, playerWrapper, controllerInfo, list);
    }
}
