/*
 * Consumer that holds a controller, a session command, its args and an int, and passes all of them
 * to MediaControllerImplBase.O together with each listener it receives.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.util.Consumer;

public final class x0_2 implements Consumer {
    public final MediaControllerImplBase d;
    public final SessionCommand e;
    public final Bundle f;
    public final int g;

    /**
     * The int is the first constructor argument but is passed to O after the args.
     */
    public x0_2(int seq, SessionCommand sessionCommand, Bundle args, MediaControllerImplBase controller) {
        this.d = controller;
        this.e = sessionCommand;
        this.f = args;
        this.g = seq;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        int seq = this.g;
        MediaController.Listener listener = (MediaController.Listener) obj;
        MediaControllerImplBase.O(this.d, this.e, this.f, seq, listener);
    }
}
