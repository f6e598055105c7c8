/*
 * Wraps one object and an int so a single class can serve five roles: async function, listener
 * event, iteration-finished event, remote controller task and legacy session task. Only the
 * one-argument invoke reads d. The other methods ignore d and cast e to the type their own
 * delegate needs, so an instance built for one role throws ClassCastException in another.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.AsyncFunction;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;

public final class c0_2 implements ListenerSet.Event, ListenerSet.IterationFinishedEvent,
        AsyncFunction, MediaSessionImpl.RemoteControllerTask,
        MediaSessionLegacyStub.SessionTask {
    public final int d;
    public final Object e;

    /**
     * The selector comes last in the argument list but is stored in d.
     */
    public c0_2(Object object, int n) {
        this.d = n;
        this.e = object;
    }

    @Override
    public final ListenableFuture apply(Object object) {
        // As an AsyncFunction, it receives a LibraryResult and returns the future the stub method
        // produces; e must be a MediaLibraryServiceLegacyStub.
        return MediaLibraryServiceLegacyStub.d((MediaLibraryServiceLegacyStub)this.e, (LibraryResult)object);
    }

    @Override
    public final void invoke(Object object) {
        // A value of 0 treats e as PlaybackParameters, and any other value treats it as
        // MediaMetadata.
        switch (this.d) {
            case 0: {
                MediaControllerImplBase.k1((PlaybackParameters)this.e, (Player.Listener)object);
                return;
            }
            default: {
                MediaControllerImplBase.U((MediaMetadata)this.e, (Player.Listener)object);
                return;
            }
        }
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int n) {
        // This method ignores d; e must be Tracks.
        MediaSessionImpl.PlayerListener.t((Tracks)this.e, controllerCb, n);
    }

    @Override
    public final void invoke(Object object, FlagSet flagSet) {
        // The two-argument invoke is the iteration-finished callback and also receives the
        // FlagSet; here e must be a MediaControllerImplBase.
        MediaControllerImplBase.x0((MediaControllerImplBase)this.e, (Player.Listener)object, flagSet);
    }

    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        // This method ignores d; e must be a MediaSessionLegacyStub.
        MediaSessionLegacyStub.a((MediaSessionLegacyStub)this.e, controllerInfo);
    }
}
