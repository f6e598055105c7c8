/*
 * Holds two objects used either as a Consumer of a MediaController.Listener or as a controller
 * task. The two roles read d and e as different types.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;

public final class c3_2 implements Consumer, MediaControllerStub.ControllerTask {
    public final Object d;
    public final Object e;

    public c3_2(Object first, Object second) {
        this.d = first;
        this.e = second;
    }

    @Override
    public final void accept(Object object) {
        // As a Consumer, d must be the MediaControllerImplLegacy and e its ControllerInfo.
        MediaControllerImplLegacy.n((MediaControllerImplLegacy)this.d, (MediaControllerImplLegacy.ControllerInfo)this.e, (MediaController.Listener)object);
    }

    @Override
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        // As a controller task, d must be SessionCommands and e must be Player.Commands.
        MediaControllerStub.F0((SessionCommands)this.d, (Player.Commands)this.e, mediaControllerImplBase);
    }
}
