/*
 * Remote session task that forwards the captured controller, the connected IMediaSession and the
 * sequence number to one of three MediaControllerImplBase statics chosen by kind.
 */
package androidx.media3.session;

public final class n0_2 implements MediaControllerImplBase.RemoteSessionTask {
  public final int d;
  public final MediaControllerImplBase e;

  public n0_2(MediaControllerImplBase mediaControllerImplBase, int kind) {
    this.d = kind;
    this.e = mediaControllerImplBase;
  }

  @Override
  public final void run(IMediaSession iMediaSession, int seq) {
    MediaControllerImplBase mediaControllerImplBase = this.e;
    // Kind 0 picks S and 1 picks v0; every other value, negatives included, picks W.
    switch (this.d) {
      case 0:
        MediaControllerImplBase.S(mediaControllerImplBase, iMediaSession, seq);
        return;
      case 1:
        MediaControllerImplBase.v0(mediaControllerImplBase, iMediaSession, seq);
        return;
      default:
        MediaControllerImplBase.W(mediaControllerImplBase, iMediaSession, seq);
        return;
    }
  }
}
