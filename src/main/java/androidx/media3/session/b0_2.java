/*
 * Packs one object and an int so a single class can act as a ListenerSet event, a controller task,
 * a remote controller task or a session task. Each interface method casts e to the type its own
 * delegate needs. Only invoke and the three-argument run read d; the other two methods ignore it,
 * so an instance works only in the roles that match what e holds.
 */
package androidx.media3.session;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.ListenerSet;

public final class b0_2 implements ListenerSet.Event, MediaControllerStub.ControllerTask,
        MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    public final int d;
    public final Object e;

    /**
     * The selector comes last in the argument list but is stored in d.
     */
    public b0_2(Object object, int n) {
        this.d = n;
        this.e = object;
    }

    @Override
    public final void invoke(Object object) {
        // In invoke, 0 expects e to be TrackSelectionParameters and 1 expects a legacy
        // ControllerInfo. Every other value expects a MediaControllerImplLegacy.
        switch (this.d) {
            case 0: {
                MediaControllerImplBase.G0((TrackSelectionParameters)this.e, (Player.Listener)object);
                return;
            }
            case 1: {
                MediaControllerImplLegacy.f((MediaControllerImplLegacy.ControllerInfo)this.e, (Player.Listener)object);
                return;
            }
            default: {
                MediaControllerImplLegacy.r((MediaControllerImplLegacy)this.e, (Player.Listener)object);
                return;
            }
        }
    }

    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int n) {
        // Only 5 is special here. Any other d, including 0, 1 and 2, expects e to be a String and
        // the session to be a MediaLibrarySessionImpl.
        switch (this.d) {
            case 5: {
                return MediaSessionStub.A1((MediaSessionStub.ControllerPlayerTask)this.e, mediaSessionImpl, controllerInfo, n);
            }
            default: {
                return MediaSessionStub.j1((String)this.e, (MediaLibrarySessionImpl)mediaSessionImpl, controllerInfo, n);
            }
        }
    }

    @Override
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        // This method ignores d; e must be a ConnectionState.
        MediaControllerStub.O0((ConnectionState)this.e, mediaControllerImplBase);
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int n) {
        // This method ignores d; e must be a MediaMetadata.
        MediaSessionImpl.PlayerListener.h((MediaMetadata)this.e, controllerCb, n);
    }
}
