/*
 * Bundle decoder and player task in one object. fromBundle picks the decoder by kind: 1 builds a
 * SessionTokenImplBase, and any other value builds a void LibraryResult. run ignores kind and
 * applies the media items and start position to the player through MediaUtils.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

public final class LibraryResultCreator
    implements MediaSessionStub.MediaItemsWithStartPositionPlayerTask, Bundleable.Creator {
  public final int kind;

  public LibraryResultCreator(int kind) {
    this.kind = kind;
  }

  @Override
  public Bundleable fromBundle(Bundle bundle) {
        switch (kind) {
            case 1:
                return SessionTokenImplBase.fromBundle(bundle);
            default:
                return LibraryResult.fromVoidBundle(bundle);
        }
  }

  @Override
  public void run(
      PlayerWrapper player, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
    MediaUtils.setMediaItemsWithStartIndexAndPosition(player, mediaItemsWithStartPosition);
  }
}
