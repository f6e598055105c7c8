/*
 * Handler callback that sends each message to a static handler chosen by kind and returns that
 * handler's boolean.
 */
package androidx.media3.session;

import android.os.Handler;
import android.os.Message;

public final class w2_2 implements Handler.Callback {
    // Selects which handler receives the message.
    public final int d;
    public final Object e;

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        int kind = this.d;
        Object target = this.e;
        switch (kind) {
            case 0:
                return MediaControllerImplBase.FlushCommandQueueHandler.a((MediaControllerImplBase.FlushCommandQueueHandler) target, message);
            default:
                return MediaControllerImplLegacy.ControllerCompatCallback.a((MediaControllerImplLegacy.ControllerCompatCallback) target, message);
        }
    }

    /**
     * Kind 0 needs a FlushCommandQueueHandler target, and any other kind needs a
     * ControllerCompatCallback.
     */
    public w2_2(Object target, int kind) {
        this.d = kind;
        this.e = target;
    }
}
