/*
 * Runs audio playback as a foreground media session service. onGetSession hands every controller
 * the same mediaSession, and each start command rebuilds the player notification and promotes the
 * service to the foreground. Both lateinit properties must be assigned before a start command or a
 * session request arrives, or access throws.
 */
package com.weldaria.maker.common.components.audioplayer

import android.app.Notification
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaSession
import androidx.media3.ui.PlayerNotificationManager
import app.ui.utils.IconUtils
import audioplayer.MediaSessionServiceBase
import notification.AudioChannelSetup
import notification.MediaNotificationAdapter
import ui.style.LineStyle

@Suppress("DEPRECATION")
class PlayBackService : MediaSessionServiceBase() {

    lateinit var notificationManager: AudioChannelSetup
    lateinit var mediaSession: MediaSession
    private var playerNotificationManager: PlayerNotificationManager? = null

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo) = mediaSession

    @UnstableApi
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val context = notificationManager.context

        // Detaching any earlier manager first keeps repeated start commands from leaving two
        // managers bound to the player.
        playerNotificationManager?.setPlayer(null)
        // The inner with configures the builder and returns the built manager, which is stored and
        // then configured by the outer with.
        with(with(PlayerNotificationManager.Builder(context, 200, "cta_audio")) {
            setMediaDescriptionAdapter(MediaNotificationAdapter(context, mediaSession.sessionActivity))
            setSmallIconResourceId(IconUtils.getIconResourceId("mic", LineStyle.DEFAULT_LINE))
            build().also { playerNotificationManager = it }
        }) {
            setMediaSessionToken(mediaSession.sessionCompatToken)
            // Rewind, fast forward, next and previous are turned off in both the expanded and
            // compact layouts.
            setUseRewindAction(false)
            setUseRewindActionInCompactView(false)
            setUseFastForwardAction(false)
            setUseFastForwardActionInCompactView(false)
            setUseNextAction(false)
            setUseNextActionInCompactView(false)
            setUsePreviousAction(false)
            setUsePreviousActionInCompactView(false)
            setPriority(NotificationCompat.PRIORITY_LOW)
            setPlayer(notificationManager.player)
        }

        val notification = with(Notification.Builder(context, "cta_audio")) {
            setCategory(Notification.CATEGORY_SERVICE)
            build()
        }
        // Uses the same notification id that the player notification manager was built with.
        startForeground(200, notification)

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        playerNotificationManager?.setPlayer(null)
        playerNotificationManager = null
        super.onDestroy()
        mediaSession.release()
        // After release, a player that is not idle is rewound, told not to resume, and stopped.
        if (mediaSession.player.playbackState != Player.STATE_IDLE) {
            with(mediaSession.player) {
                seekTo(0)
                playWhenReady = false
                stop()
            }
        }
    }

}
