/*
 * Task with no state apart from kind, in three roles. As a Consumer it seeks the player: kind 0
 * moves to the next media item, and any other kind to the previous one. getNotificationId and run
 * ignore kind and delegate to Builder.a and D0.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;

import java.util.List;

public final class SeekTask
    implements Consumer, MediaSessionStub.MediaItemPlayerTask,
        DefaultMediaNotificationProvider.NotificationIdProvider {
  public final int kind;

  public SeekTask(int kind) {
    this.kind = kind;
  }

  @Override
  public void accept(Object playerWrapper) {
    Player player = (PlayerWrapper) playerWrapper;
    switch (kind) {
      case 0:
        player.seekToNextMediaItem();
        break;
      default:
        player.seekToPrevious();
        break;
    }
  }

  @Override
  public int getNotificationId(MediaSession session) {
    return DefaultMediaNotificationProvider.Builder.a(session);
  }

  @Override
  public void run(
      PlayerWrapper player, MediaSession.ControllerInfo controller, List mediaItems) {
    MediaSessionStub.D0(player, controller, mediaItems);
  }
}
