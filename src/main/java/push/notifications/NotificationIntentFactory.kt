/*
 * Handles SFMC push for the app. The companion wraps enable and disable requests in SDK-ready
 * listeners handed to SFMCSdk.requestSdk, reads the system notification switch, and writes a
 * profile id into the SDK identity. The instance methods forward to the companion, so callers that
 * hold an instance reach the same logic. As the SDK's launch-intent provider and URL handler, the
 * class also turns notification taps and URLs into PendingIntents. It can show a dialog that sends
 * the user to the app's system notification settings.
 */
package push.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavDeepLinkBuilder
import analytics.AnalyticsTracker
import app.football.model.AppSession
import app.notifications.NotificationsViewModel
import com.weldaria.maker.common.R
import com.salesforce.marketingcloud.UrlHandler
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import app.logging.AppLogger

class NotificationIntentFactory: NotificationManager.NotificationLaunchIntentProvider,
    UrlHandler {

    /**
     * Builds and shows the dialog in one call. The positive button's listener receives this
     * factory, the viewModel and the context, so a click can record the visit and then open
     * settings.
     */
    fun showEnablePushDialog(context: Context, viewModel: NotificationsViewModel) {
        AlertDialog.Builder(context).apply {
            setTitle(context.getString(R.string.nt_alert_title_enable))
            setMessage(context.getString(R.string.nt_alert_description_enable))
            setPositiveButton(
                context.getString(R.string.nt_go_settings),
                OpenNotificationSettingsListener(viewModel, this@NotificationIntentFactory, context)
            )
            setNegativeButton(context.getString(R.string.cancel_dialog),
                    DialogCancelListener()
            )
            create().show()
        }
    }
    companion object {
        /**
         * Reads the system-wide switch for this app from the platform NotificationManager, not the
         * SFMC push state that PushEnabler and PushDisabler check, so the two values can differ.
         */
        fun isNotificationsEnabled(context: Context) : Boolean {
            val notificationManager  = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
            return notificationManager.areNotificationsEnabled()
        }

        /**
         * Returns at once, and the disable work runs later when the SDK is ready. With the
         * defaults, any callback still receives false even if push was already off.
         */
        fun requestDisablePush(context : Context, telemetry: AnalyticsTracker,
                               session: AppSession,callback: ((Boolean) -> Unit)? = null, notifyWhenUnchanged: Boolean = true) {
            SFMCSdk.requestSdk(
                DisablePushOnSdkReady(
                    context = context,
                    telemetry = telemetry,
                    session = session,
                    callback = callback,
                    notifyWhenUnchanged = notifyWhenUnchanged
                )
            )
        }

        @JvmStatic
        fun requestEnablePush(context : Context, telemetry: AnalyticsTracker,
                              session: AppSession,callback: ((Boolean) -> Unit)? = null, notifyWhenUnchanged: Boolean = true) {
            SFMCSdk.requestSdk(
                EnablePushOnSdkReady(
                    context = context,
                    telemetry = telemetry,
                    session = session,
                    callback = callback,
                    notifyWhenUnchanged = notifyWhenUnchanged
                )
            )
        }
        /**
         * Writes the same value as both the identity's profile id and its ContactKey_c attribute,
         * then logs it. ProfileSyncOnReady only calls this with a non-null, non-empty value.
         */
        fun updateProfileId(sdk: SFMCSdk, profile: String?){
            val value = sdk.identity
            value.setProfileId(profile)
            value.setProfileAttribute("ContactKey_c", profile)
            AppLogger.reporter.log("USERVERSIONREMOTE: updateProfileID = $profile")
        }
    }

    /** Syncs the SFMC profile id with the session's ids once the push module is ready. */
    fun updateProfileId(sdk: SFMCSdk, session: AppSession, telemetry: AnalyticsTracker, context: Context) =
        sdk.mp(ProfileSyncOnReady(context, telemetry, session, this, sdk))

    /** The instance forms MakerApp calls; isConfigEnabled is handed on as notifyWhenUnchanged. */
    @JvmName("requestEnablePushFor")
    fun requestEnablePush(context: Context, tracker: AnalyticsTracker, session: AppSession,
                          permissionResultDispatcher: ((Boolean) -> Unit)?, isConfigEnabled: Boolean) =
        Companion.requestEnablePush(context, tracker, session, permissionResultDispatcher, isConfigEnabled)

    /**
     * isConfigEnabled becomes notifyWhenUnchanged, so passing false suppresses the callback when
     * push was already off.
     */
    fun requestDisablePush(context: Context, tracker: AnalyticsTracker, session: AppSession,
                           permissionResultDispatcher: ((Boolean) -> Unit)?, isConfigEnabled: Boolean) =
        Companion.requestDisablePush(context, tracker, session, permissionResultDispatcher, isConfigEnabled)

    /**
     * Instance form of the companion check, for callers that hold a factory.
     */
    fun isNotificationsEnabled(context: Context): Boolean = Companion.isNotificationsEnabled(context)

    // Create a PendingIntent for deeplink handling.
    override fun getNotificationPendingIntent(
        context: Context,
        message: NotificationMessage
    ): PendingIntent? {

        // A null URL always falls through to the last branch.
        val url = message.url()

        return when {
            // Only OPEN_DIRECT messages that carry a URL open it in an external ACTION_VIEW
            // activity. NEW_TASK lets that activity start from a non-activity context, and
            // FLAG_IMMUTABLE satisfies the mutability flag that recent Android versions require.
            url != null && message.type() == NotificationMessage.Type.OPEN_DIRECT -> PendingIntent.getActivity(
                context,
                1, // Request code (change if needed)
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // Cloud page messages with a URL, like all remaining messages, open the app through a
            // NavDeepLinkBuilder PendingIntent instead of the URL.
            url != null && message.type() == NotificationMessage.Type.CLOUD_PAGE -> {
                NavDeepLinkBuilder(context)
                    .createPendingIntent()
            }
            else ->
                NavDeepLinkBuilder(context)
                    .createPendingIntent()
        }
    }

    // Create a PendingIntent that opens the URL.
    override fun handleUrl(context: Context, url: String, urlSource: String): PendingIntent? {
        // Opens every URL through an ACTION_VIEW intent, whatever urlSource says.
        // FLAG_UPDATE_CURRENT refreshes an existing PendingIntent that matches the same request
        // code and intent.
        return PendingIntent.getActivity(
            context,
            1, // Request code (change if needed)
            Intent(Intent.ACTION_VIEW, Uri.parse(url)),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
