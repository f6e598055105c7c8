/*
 * Receives Firebase Cloud Messaging pushes and token refreshes for the app. Each incoming message
 * is handled on an IO coroutine: messages tagged for SFMCSdk go to that SDK's push manager, and
 * every other message becomes a local notification built by showNotification. showNotification
 * takes its text from the notification payload when that has both a title and a body, and
 * otherwise from a per-language JSON entry in the data payload. It then picks a channel from the
 * topic, loads the payload image through getBitmapFromUri when there is one, and posts a
 * notification whose tap opens MainActivity with the link as intent data.
 */
package com.weldaria.maker.core.data.firebasemessaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.RingtoneManager
import android.net.Uri
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.weldaria.maker.R
import com.weldaria.maker.core.MainActivity
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import messaging.TokenSaveListener
import org.json.JSONObject

class CustomFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Builds a new ImageLoader on each call and asks for a software bitmap, so the result can be
     * handed to the notification system. A failed load returns a non-success result, and a
     * non-bitmap drawable fails its cast; both throw ClassCastException, which showNotification
     * turns into no image.
     */
    suspend fun getBitmapFromUri(uri: Uri, context: Context): Bitmap {
        val loader = ImageLoader.Builder(context).build()
        val request = ImageRequest.Builder(context).data(uri).allowHardware(false).build()
        val result = (loader.execute(request) as SuccessResult).drawable
        return (result as BitmapDrawable).bitmap
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The work runs in a coroutine because showNotification suspends while the image loads, so
        // this method returns before the notification is posted.
        CoroutineScope(Dispatchers.IO).launch {
            // Only an exact "_sid" value of "SFMC" routes the message to the SDK; it is then not
            // shown by showNotification.
            if (remoteMessage.data["_sid"] == "SFMC") {
                SFMCSdk.requestSdk { sdk ->
                    sdk.mp { push ->
                        push.pushMessageManager.handleMessage(remoteMessage)
                    }
                }
            } else {
                showNotification(this@CustomFirebaseMessagingService, remoteMessage, applicationContext)
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        try {
            val firebaseMessaging = FirebaseMessaging.getInstance()
            // The passed token is handed to TokenSaveListener together with the token task, and
            // the listener runs when that task completes.
            firebaseMessaging.token.addOnCompleteListener(TokenSaveListener(this, token))
        } catch (exception: Exception) {
            Log.e("SFMC", "Failed to retrieve InstanceId from Firebase.")
        }
    }

    companion object {
        /**
         * Used as the PendingIntent request code, so every notification shares code 0;
         * PendingIntents are told apart only by their intent, including its data URI.
         */
        private const val ZERO = 0

        private suspend fun showNotification(
            service: CustomFirebaseMessagingService,
            remoteMessage: RemoteMessage,
            context: Context
        ) {
            var title: String = ""
            var body: String = ""
            var link: String = ""
            var linkUri: Uri? = null
            val channelId: String?

            // Check if message contains a notification payload.
            if (!remoteMessage.notification?.body.isNullOrEmpty() && !remoteMessage.notification?.title.isNullOrEmpty()) {
                title = remoteMessage.notification?.title ?: ""
                body = remoteMessage.notification?.body ?: ""
                linkUri = remoteMessage.notification?.link
                channelId = remoteMessage.notification?.channelId
            } else {
                // Data-only path: the data map is keyed by language code, and each value is a JSON
                // string holding "title", "body" and "link". org.json's getString throws if any of
                // the three is missing.
                var sharedPreferencesObj =
                    service.getSharedPreferences(
                        "MAKDataStorePreferences",
                        Context.MODE_PRIVATE
                    )
                // The stored language defaults to "nl" when nothing is saved, so that key is
                // looked up first.
                var getLocale = sharedPreferencesObj.getString("LANGUAGE", "nl")
                var dataMap = remoteMessage.data[getLocale]
                if (dataMap != null) {
                    var jsonObj = JSONObject(dataMap)
                    title = jsonObj.getString("title")
                    body = jsonObj.getString("body")
                    link = jsonObj.getString("link")
                } else {
                    // Falls back to whichever key the map yields first; when the map is empty,
                    // title, body and link stay empty.
                    var getInitialLocale = remoteMessage.data.keys.firstOrNull()
                    dataMap = getInitialLocale?.let { remoteMessage.data[it] }
                    if (dataMap != null) {
                        var jsonObj = JSONObject(dataMap)
                        title = jsonObj.getString("title")
                        body = jsonObj.getString("body")
                        link = jsonObj.getString("link")
                    }
                }
                // The channel is the part after the first underscore, e.g. topic "news_sports"
                // gives "sports" and "a_b_c" gives "b". A topic with no underscore, such as
                // "alerts", is used whole. With no topic the channel stays null.
                channelId = remoteMessage.data["topic"]?.let { topicKey ->
                    val splitTopic = topicKey.split("_")
                    if (!splitTopic.isNullOrEmpty() && splitTopic.isNotEmpty() && splitTopic.size > 1) {
                        splitTopic[1]
                    } else {
                        remoteMessage.data["topic"]
                    }
                }
            }

            val intent = Intent(
                context,
                MainActivity::class.java
            )

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // A link from the notification payload wins; otherwise the link read from the data
            // JSON becomes the intent data.
            if (linkUri != null) intent.data = linkUri else intent.data = link.toUri()

            intent.extras
            intent.action = Intent.ACTION_VIEW
            val pendingIntent = PendingIntent.getActivity(
                context, ZERO, intent,
                PendingIntent.FLAG_IMMUTABLE
            )

            var bitmap: Bitmap? = null
            // Only the notification payload carries an image URL, so data-only messages never get
            // a picture.
            val uri = remoteMessage.notification?.imageUrl
            if (uri != null) {
                bitmap = try {
                    service.getBitmapFromUri(uri, context)
                } catch (e: ClassCastException) {
                    null
                }
            }

            // Bigtext style required to deal with multiline messages
            val bigTextStyle = NotificationCompat.BigTextStyle()
                .bigText(body)

            // The same string serves as both channel id and channel name, so each topic suffix
            // gets its own user-visible channel.
            val channelName = channelId ?: "Miscellaneous"

            val defaultSoundUri =
                RingtoneManager.getDefaultUri(
                    RingtoneManager.TYPE_NOTIFICATION
                )

            var notificationBuilder = NotificationCompat.Builder(context, channelName)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(bigTextStyle)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setExtras(intent.extras)
            // BigPictureStyle replaces the BigTextStyle set above, so the expanded view shows the
            // image instead of the full multiline body.
            if (bitmap != null) {
                notificationBuilder.setLargeIcon(bitmap)
                    .setStyle(
                        NotificationCompat.BigPictureStyle()
                            .bigPicture(bitmap)
                            .bigLargeIcon(bitmap)
                    )
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // for version Android Oreo or later.
            val notificationChannel = NotificationChannel(
                channelName, channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // Creating a channel whose id already exists does not add a duplicate, so calling this
            // for every message only registers the channel once.
            notificationManager.createNotificationChannel(notificationChannel)

            // Notification id derived from the current time in milliseconds.
            val notificationId = System.currentTimeMillis().toInt()

            // Show notifications
            notificationManager.notify(notificationId, notificationBuilder.build())
        }
    }


}
