/*
 * Carries an owner, an int and a second object for two callbacks, forwarding all three with the
 * call's own arguments.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

public final class NotificationChangeTask
    implements MediaControllerImplBase.RemoteSessionTask, MediaNotification.Provider.Callback {
    public final Object owner;
    public final int kind;
    public final Object session;

    public NotificationChangeTask(int kind, Object owner, Object session) {
        this.owner = owner;
        this.kind = kind;
        this.session = session;
    }

    /**
     * On a notification change it reads them as the notification manager, the int and a
     * MediaSession, and passes the new notification to c.
     */
    @Override
    public void onNotificationChanged(MediaNotification notification) {
        MediaNotificationManager.c((MediaNotificationManager) this.owner, this.kind, (MediaSession) this.session, notification);
    }

    /**
     * As a remote session task it reads owner as the base controller and the second object as a
     * MediaItem, passing both with the int to H.
     */
    @Override
    public void run(IMediaSession controller, int seq) {
        MediaControllerImplBase.H((MediaControllerImplBase) this.owner, this.kind, (MediaItem) this.session, controller, seq);
    }
}
