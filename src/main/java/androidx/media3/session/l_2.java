/*
 * Captures a browser, an id, a count and library params. When applied to a MediaBrowser.Listener,
 * it passes all four plus the listener to MediaBrowserImplBase.l1.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class l_2 implements Consumer {
  public final MediaBrowserImplBase d;
  public final String e;
  public final int f;
  public final MediaLibraryService.LibraryParams g;

  /**
   * The browser arrives as the last constructor argument but is passed first to l1.
   */
  public l_2(String id, int count, MediaLibraryService.LibraryParams libraryParams, MediaBrowserImplBase mediaBrowserImplBase) {
    this.d = mediaBrowserImplBase;
    this.e = id;
    this.f = count;
    this.g = libraryParams;
  }

  @Override
  public final void accept(Object browserListener) {
    MediaLibraryService.LibraryParams libraryParams = this.g;
    MediaBrowser.Listener listener = (MediaBrowser.Listener) browserListener;
    MediaBrowserImplBase.l1(this.d, this.e, this.f, libraryParams, listener);
  }
}
