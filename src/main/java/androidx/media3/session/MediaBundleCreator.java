/*
 * Bundle decoder that also applies queued media items to a player. fromBundle picks by kind: 0
 * rebuilds a ConnectionState, and any other value rebuilds LibraryParams. run ignores kind and
 * passes the items and start position to MediaUtils.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

public final class MediaBundleCreator
    implements Bundleable.Creator<Bundleable>, MediaSessionStub.MediaItemsWithStartPositionPlayerTask {
  public final int kind;

  public MediaBundleCreator(int kind) {
    this.kind = kind;
  }

  @Override
  public Bundleable fromBundle(Bundle bundleable) {
    switch (kind) {
      case 0:
        return ConnectionState.fromBundle(bundleable);
      default:
        return MediaLibraryService.LibraryParams.fromBundle(bundleable);
    }
  }

  @Override
  public void run(
      PlayerWrapper player, MediaSession.MediaItemsWithStartPosition value) {
    MediaUtils.setMediaItemsWithStartIndexAndPosition(player, value);
  }
}
