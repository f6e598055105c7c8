/*
 * Four reasons for a playback change, each with an integer code equal to its position: repeat 0,
 * auto 1, seek 2, playlist change 3.
 */
package app.blaze.internal;

public enum PlaybackChangeReason {
  REASON_REPEAT(0),
  REASON_AUTO(1),
  REASON_SEEK(2),
  REASON_PLAYLIST_CHANGED(3);

  public final int code;
  private PlaybackChangeReason(int code) {
    this.code = code;
  }
}
