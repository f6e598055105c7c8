/*
 * Wraps one captured value so the same object can serve as a listener event, a session task, a
 * controller task or a consumer. Each interface method casts the value to the type its target
 * expects and forwards it, so a value of the wrong type fails with ClassCastException only when
 * that method is called. Only invoke reads the selector; the other four methods ignore it and
 * always make their single call.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

// Merged lambda; d selects which listener call runs, the other methods each make one call.
public final class o1_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask,
        MediaSessionLegacyStub.SessionTask, Consumer, MediaSessionStub.SessionTask {
    public final int d;
    /**
     * The captured argument is typed as Object because each method casts it differently, so its
     * real type must match whichever method will be used.
     */
    public final Object e;

    public o1_2(Object value, int kind) {
        this.d = kind;
        this.e = value; 
    }

    @Override
    public void accept(Object item) {
        // The incoming item is cast to PlayerWrapper, and the captured value supplies the playback
        // parameters.
        MediaSessionStub.B1((PlaybackParameters)this.e, (PlayerWrapper)item);
    }

    @Override
    public void invoke(Object listener) {
        // Selector 0 expects PlayerInfo and selector 1 a legacy ControllerInfo; every other value
        // expects a PlaybackException.
        switch (this.d) {
            case 0:
                MediaControllerImplBase.e((PlayerInfo)this.e, (Player.Listener)listener);
                break;
            case 1:
                MediaControllerImplLegacy.v((MediaControllerImplLegacy.ControllerInfo)this.e, (Player.Listener)listener);
                break;
            default:
                MediaControllerImplLegacy.t((PlaybackException)this.e, (Player.Listener)listener);
        }
    }

    @Override
    public Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo info, int seq) {
        return MediaSessionStub.R1((MediaItem)this.e, sessionImpl, info, seq);
    }

    @Override
    public void run(MediaSession.ControllerCb cb, int seq) {
        MediaSessionImpl.PlayerListener.s((TrackSelectionParameters)this.e, cb, seq);
    }

    @Override
    public void run(MediaSession.ControllerInfo info) {
        MediaSessionLegacyStub.y((MediaSessionLegacyStub)this.e, info);
    }
}
