/*
 * Captures one value and a selector and forwards them through four task interfaces, each of which
 * reads the selector differently. The controller-player task ignores the selector and treats the
 * value as a Consumer. The stub session task distinguishes 4, the remote session task
 * distinguishes 0, and the per-controller task distinguishes 2. The captured value's type must
 * therefore match both the method used and the selector.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.util.Consumer;

import tasks.StubTask;

// Merged lambda; d selects which call each method makes.
public final class t0_2 implements MediaControllerImplBase.RemoteSessionTask,
                     MediaSessionImpl.RemoteControllerTask,
                     MediaSessionStub.SessionTask, MediaSessionStub.ControllerPlayerTask {

    public final Object e;
    public final int d;

    public t0_2(Object value, int kind) {
        this.e = value;
        this.d = kind;
    }

    @Override
    public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        MediaSessionStub.f1((Consumer)this.e, playerWrapper, controllerInfo);
    }

    @Override
    public Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controllerInfo, int sequenceNumber) {
        // Selector 4 expects a StubTask. Any other value expects library params and also requires
        // the session impl to be a MediaLibrarySessionImpl, or the cast throws.
        if(this.d == 4) {
            return MediaSessionStub.W0((StubTask)this.e, sessionImpl, controllerInfo, sequenceNumber);
        } else {
            return MediaSessionStub.D1((MediaLibraryService.LibraryParams)e, (MediaLibrarySessionImpl)sessionImpl, controllerInfo, sequenceNumber);
        }
    }

    @Override
    public void run(IMediaSession sessionBinder, int seq) {
        // Selector 0 treats the value as the controller; every other value treats it as a
        // SurfaceCallback.
        switch (this.d) {
            default:
            	MediaControllerImplBase.SurfaceCallback.b(
            			(MediaControllerImplBase.SurfaceCallback)this.e, sessionBinder, seq);
                return;
            case 0:
            	MediaControllerImplBase.i0(
            			(MediaControllerImplBase)this.e, sessionBinder, seq);
        }
    }


    @Override
    public void run(MediaSession.ControllerCb cb, int seq) {
        int kind = this.d;

        // Selector 2 expects a Bundle; every other value expects DeviceInfo.
        switch (kind) {
            default:
                MediaSessionImpl.PlayerListener.v((DeviceInfo)this.e, cb, seq);
                return;
            case 2:
                MediaSessionImpl.D((Bundle)this.e, cb, seq);
        }
    }
}
