/*
 * Turns a PlayerInfo snapshot into a ListenerSet event. For each listener, the event passes the
 * snapshot on to one of two static MediaControllerImplBase methods, chosen by d.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class c1_2 implements ListenerSet.Event {
    public final int d;
    public final PlayerInfo e;

    /**
     * The selector comes last in the argument list but is stored in d.
     */
    public c1_2(PlayerInfo playerInfo, int n) {
        this.d = n;
        this.e = playerInfo;
    }

    @Override
    public final void invoke(Object object) {
        // A value of 0 picks the first delegate, and every other value picks the second.
        switch (this.d) {
            case 0: {
                MediaControllerImplBase.D0(this.e, (Player.Listener)object);
                return;
            }
            default: {
                MediaControllerImplBase.m(this.e, (Player.Listener)object);
                return;
            }
        }
    }
}
