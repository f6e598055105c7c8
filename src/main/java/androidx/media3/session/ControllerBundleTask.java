/*
 * Remote session task that holds a controller, a Bundleable value and a flag until run receives
 * the session binder and sequence number, then forwards all five to a static method chosen by
 * kind.
 */
package androidx.media3.session;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Bundleable;
import androidx.media3.common.MediaItem;

public final class ControllerBundleTask implements MediaControllerImplBase.RemoteSessionTask {
  public final int kind;

  public final MediaControllerImplBase controller;

  public final boolean flag;
  public final Bundleable bundleable;

  public ControllerBundleTask(
      MediaControllerImplBase controller, Bundleable bundleable, boolean flag, int kind) {
    this.kind = kind;
    this.controller = controller;
    this.bundleable = bundleable;
    this.flag = flag;
  }

  /**
   * Kind 0 reads the value as a MediaItem for k0, and any other kind reads it as AudioAttributes
   * for d1. The parameter named controller is the IMediaSession binder and shadows the field, so
   * the field is read through this.
   */
  @Override
  public void run(IMediaSession controller, int seq) {
        switch (kind) {
      case 0:
        MediaControllerImplBase.k0((MediaControllerImplBase) this.controller,
            (MediaItem) this.bundleable, this.flag, controller, seq);
        return;
      default:
        MediaControllerImplBase.d1((MediaControllerImplBase) this.controller,
            (AudioAttributes) this.bundleable, this.flag, controller, seq);
        return;
    }
  }
}
