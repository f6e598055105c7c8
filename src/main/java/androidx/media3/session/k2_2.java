/*
 * Holds an int and one object whose meaning depends on the constructor used. Each run method casts
 * that object to the type its own call needs.
 */
package androidx.media3.session;

import java.util.List;

import collections.ItemList;

public final class k2_2 implements MediaControllerImplBase.RemoteSessionTask, MediaControllerStub.ControllerTask {
  public final int d;
  public final Object e;

  /**
   * Stores an ItemList in e, which only the controller-task run can use.
   */
  public k2_2(int value, ItemList items) {
    this.d = value;
    this.e = items;
  }

  @Override
  public final void run(IMediaSession iMediaSession, int seq) {
    MediaControllerImplBase.T0((MediaControllerImplBase) this.e, this.d, iMediaSession, seq);
  }

  /**
   * Stores the controller in e, which only the remote-session run can use.
   */
  public k2_2(MediaControllerImplBase mediaControllerImplBase, int value) {
    this.e = mediaControllerImplBase;
    this.d = value;
  }

  @Override
  public final void run(MediaControllerImplBase mediaControllerImplBase) {
    // Expects e to be a List, so it must have been built through the ItemList constructor.
    List list = (List) this.e;
    MediaControllerStub.H0(this.d, list, mediaControllerImplBase);
  }
}
