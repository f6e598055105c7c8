/*
 * Turns a legacy ControllerInfo into a ListenerSet event. For each listener, the event passes that
 * info on to one of two static MediaControllerImplLegacy methods, chosen by d.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class b3_2 implements ListenerSet.Event {
    public final int d;
    public final MediaControllerImplLegacy.ControllerInfo e;

    /**
     * The selector comes last in the argument list but is stored in d.
     */
    public b3_2(MediaControllerImplLegacy.ControllerInfo controllerInfo, int n) {
        this.d = n;
        this.e = controllerInfo;
    }

    @Override
    public final void invoke(Object object) {
        // A value of 0 picks the first delegate, and every other value picks the second.
        switch (this.d) {
            case 0: {
                MediaControllerImplLegacy.j(this.e, (Player.Listener)object);
                return;
            }
            default: {
                MediaControllerImplLegacy.a(this.e, (Player.Listener)object);
                return;
            }
        }
    }
}
