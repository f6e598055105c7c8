/*
 * Pairs an object with an int and forwards both, either as a controller-player task on the stub or
 * as a listener event on the controller. Nothing branches on the int, so it is only passed along
 * as an argument, and the object must suit the interface used.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class t2_2 implements ListenerSet.Event, MediaSessionStub.ControllerPlayerTask {
    public final Object e;
    public final int d;

    public t2_2(Object controller, int index) {
        this.e = controller;
        this.d = index;
    }

    @Override
    public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        MediaSessionStub.L0((MediaSessionStub)(this.e),
                this.d, playerWrapper, controllerInfo);
    }

    @Override
    public void invoke(Object listener) {
        MediaControllerImplBase.G((MediaControllerImplBase)this.e,
                this.d, (Player.Listener)listener);
    }
}
