/*
 * Registers a low-importance notification channel for audio as a side effect of constructing an
 * instance.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.media3.exoplayer.ExoPlayer

class AudioChannelSetup(val context: Context, val player: ExoPlayer) {

    init {
        val notificationManager: NotificationManagerCompat =
            NotificationManagerCompat.from(context)
        // NotificationChannel requires API 26 or higher. Creating a channel whose id already
        // exists keeps a single channel, and its importance cannot be changed afterwards.
        val channel = NotificationChannel(
            "cta_audio",
            "CTA Audio",
            NotificationManager.IMPORTANCE_LOW
        )
        notificationManager.createNotificationChannel(channel)
    }

}
