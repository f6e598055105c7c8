/*
 * Runs one of three static calls when executed. The call is selected by d and receives e and f
 * after casting.
 */
package androidx.media3.session;

public final class a_2 implements Runnable {
    public final int d;
    public final Object e;
    public final Object f;

    public a_2(int n, Object first, Object second) {
        this.d = n;
        this.e = first;
        this.f = second;
    }

    @Override
    public final void run() {
        // Values 0 and 1 both need a MediaSessionImpl and a ControllerInfo but reach different
        // classes. Any other value needs a MediaControllerHolder and a MediaController, or the
        // cast throws ClassCastException.
        switch (this.d) {
            case 0: {
                ConnectedControllersManager.b((MediaSessionImpl)this.e, (MediaSession.ControllerInfo)this.f);
                return;
            }
            case 1: {
                MediaSessionImpl.o((MediaSessionImpl)this.e, (MediaSession.ControllerInfo)this.f);
                return;
            }
            default: {
                MediaController.Builder.a((MediaControllerHolder)this.e, (MediaController)this.f);
                return;
            }
        }
    }
}
