/*
 * Captures one value and a selector and forwards them through five interfaces: a surface consumer,
 * a listener event, a stub session task that returns a result, a per-controller task and a legacy
 * session task. invoke and the two run methods that take a sequence number each branch on the
 * selector with their own cases, so one selector value can route differently per method. accept
 * and run(ControllerInfo) ignore the selector.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.view.Surface;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

// Merged lambda; d selects which call each method makes.
public final class q1_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask,
        MediaSessionLegacyStub.SessionTask, MediaSessionStub.SessionTask, Consumer {
    public final Object e;
    /**
     * invoke uses cases 0 and 1, the stub task uses 6 and the controller task uses 3; any other
     * value takes each method's default.
     */
    public final int d;

    public q1_2(Object v, int k) {
        this.e = v;
        this.d = k;
    }

    @Override
    public final void accept(Object wrapper) {
        // The captured value must be a Surface here, whatever the selector is.
        MediaSessionStub.U0((Surface)this.e, (PlayerWrapper)wrapper);
    }

    @Override
    public void invoke(Object listener) {
        // For example, selector 6 reaches the default branch here, so the value must then be a
        // legacy ControllerInfo.
        switch (this.d) {
            case 0:
                MediaControllerImplBase.L((PlayerInfo)this.e, (Player.Listener)listener);
                break;
            case 1:
                MediaControllerImplBase.f((PlaybackParameters)this.e, (Player.Listener)listener);
                break;
            default:
                MediaControllerImplLegacy.h((MediaControllerImplLegacy.ControllerInfo)this.e, (Player.Listener)listener);
                break;
        }
    }

    @Override
    public final Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controllerInfo, int sequenceNumber) {
        // Only selector 6 treats the value as a List; every other value, including 0, treats it as
        // a MediaItem.
        switch (this.d) {
            default:
                return MediaSessionStub.P1((MediaItem)this.e, sessionImpl, controllerInfo, sequenceNumber);
            case 6:
                return MediaSessionStub.N0((List)this.e, sessionImpl, controllerInfo, sequenceNumber);
        }
    }

    @Override
    public void run(MediaSession.ControllerCb cb, int seq) {
        // Selector 3 treats the value as a Bundle; any other value expects a PlaybackException.
        switch (this.d) {
            case 3:
                MediaSessionImpl.B((Bundle)this.e, cb, seq);
                break;
            default:
                MediaSessionImpl.PlayerListener.g((PlaybackException)this.e, cb, seq);
        }
    }

    @Override
    public void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.n((MediaSessionLegacyStub)this.e, controllerInfo);
    }

}
