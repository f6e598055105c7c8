/*
 * Runnable with two constructors, and each one fixes its own dispatch tag d: 0 for a library
 * session plus future, 1 for a legacy-stub owner plus list. run casts the stored objects back
 * according to that tag.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class k4_2 implements Runnable {
  public final int e;
  public final int d;
  public final Object f;
  public final Object g;

  /**
   * Sets d to 0, so run later calls MediaLibrarySessionImpl.G with this future and value.
   */
  public k4_2(MediaLibrarySessionImpl mediaLibrarySessionImpl, ListenableFuture future, int value) {
    this.d = 0;
    this.f = mediaLibrarySessionImpl;
    this.g = future;
    this.e = value;
  }

  @Override
  public final void run() {
    Object owner = this.f;
    Object payload = this.g;
    int value = this.e;
    switch (this.d) {
      case 0:
        MediaLibrarySessionImpl.G((MediaLibrarySessionImpl) owner, (ListenableFuture) payload, value);
        return;
      default:
        MediaSessionLegacyStub$2.a((MediaSessionLegacyStub$2) owner, value, (List) payload);
        return;
    }
  }

  /**
   * Sets d to 1, so run later passes owner, value and list to MediaSessionLegacyStub$2.a.
   */
  public k4_2(MediaSessionLegacyStub$2 owner, int value, List list) {
    this.d = 1;
    this.f = owner;
    this.e = value;
    this.g = list;
  }
}
