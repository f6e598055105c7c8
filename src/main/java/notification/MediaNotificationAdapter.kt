/*
 * Supplies PlayerNotificationManager with the notification's tap intent, texts and artwork, all
 * read from the player's current media metadata. The title comes from albumTitle and the text from
 * displayTitle, and each is empty when absent. Artwork is fetched with Coil from artworkUri and
 * handed to the manager through its bitmap callback.
 */
package notification

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerNotificationManager
import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.Target

@UnstableApi
class MediaNotificationAdapter(
    private val context: Context,
    private val pendingIntent: PendingIntent?,
) : PlayerNotificationManager.MediaDescriptionAdapter {
    /**
     * When this is null, the notification has no content intent.
     */
    override fun createCurrentContentIntent(player: Player) = pendingIntent

    override fun getCurrentContentText(player: Player): CharSequence =
        player.mediaMetadata.displayTitle ?: ""

    override fun getCurrentContentTitle(player: Player): CharSequence =
        player.mediaMetadata.albumTitle ?: ""

    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback,
    ): Bitmap? {
        var bitmap: Bitmap? = null
        // A new ImageLoader is built on every call, so loaders are not shared between calls.
        val imageLoader = ImageLoader.Builder(context).build()
        val request = ImageRequest.Builder(context)
            .data(player.mediaMetadata.artworkUri)
            .target(object : Target {
                override fun onStart(placeholder: Drawable?) {}
                override fun onSuccess(result: Drawable) {
                    bitmap = (result as BitmapDrawable).bitmap
                    // The request may finish after this method has returned
                    callback.onBitmap(result.bitmap)
                }
                override fun onError(error: Drawable?) {}
            })
            .build()
        imageLoader.enqueue(request)
        // bitmap holds the image only if onSuccess ran before enqueue returned; otherwise null is
        // returned and the image reaches the notification through callback.onBitmap.
        return bitmap
    }
}
