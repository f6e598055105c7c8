/*
 * Holds two untyped captures and forwards them through four interfaces, each casting them
 * differently. They are read as a controller and media item, as player info with bundling
 * exclusions, as player info with an Integer, or as a stub with controller info. There is no
 * selector, so which casts succeed depends only on what was captured.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class r1_2 implements ListenerSet.Event,
                       MediaControllerImplBase.RemoteSessionTask,
                       MediaControllerStub.ControllerTask,
                       Consumer {

    public final Object d;
    public final Object e;

    public r1_2(Object a, Object b) {
        this.d = a;
        this.e = b;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int seq) {
        MediaControllerImplBase.m0(
                (MediaControllerImplBase)this.d,
                (MediaItem)this.e,
                iMediaSession, seq);
    }


    @Override
    public void run(MediaControllerImplBase ctrl) {
        // The controller passed in goes last, after the two captures.
        MediaControllerStub.G0((PlayerInfo)this.d, (PlayerInfo.BundlingExclusions)e, ctrl);
    }

    @Override
    public void invoke(Object listener) {
        MediaControllerImplBase.d((PlayerInfo)this.d, (Integer)this.e, (Player.Listener)listener);
    }

    @Override
    public void accept(Object instance) {
        // The stub call for the captured controller is applied to each PlayerWrapper this consumer
        // receives.
        MediaSessionStub.J1((MediaSessionStub)this.d,
                (MediaSession.ControllerInfo)this.e,
                (PlayerWrapper)instance);
    }
}
