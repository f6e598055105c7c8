/*
 * Waits for the Marketing Cloud SDK to become ready, then passes one of two push module listeners
 * to sdk.mp. The constructor used to build the callback decides which listener is passed. The
 * first constructor leads to PushModuleReadyCallback, which records and logs the contact key. The
 * second leads to ProfileSyncOnReady, which receives the session, the tracker, the notification
 * factory and the sdk.
 */
package app.maker.ui

import android.content.Context
import analytics.AnalyticsTracker
import app.football.model.AppSession
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import kotlin.jvm.internal.Ref
import push.notifications.NotificationIntentFactory
import push.notifications.ProfileSyncOnReady

internal class SFMCReadyCallback : SFMCSdkReadyListener {

    // Selects which push module listener is registered once the SDK is ready
    private val kind: Int
    /**
     * Each constructor fills only its own group of lateinit fields, and context is the one field
     * both set. Reading a field from the other group throws UninitializedPropertyAccessException,
     * so ready must branch on kind first.
     */
    private lateinit var contactKey: Ref.ObjectRef<String>
    private lateinit var infoText: Ref.ObjectRef<String>
    private lateinit var viewModel: LoginSessionViewModel
    private lateinit var analyticsTracker: AnalyticsTracker
    private lateinit var context: Context
    private lateinit var mobilePushSdkSetup: NotificationIntentFactory
    private lateinit var session: AppSession

    constructor(
        contactKey: Ref.ObjectRef<String>,
        infoText: Ref.ObjectRef<String>,
        viewModel: LoginSessionViewModel,
        context: Context
    ) {
        this.kind = 0
        this.contactKey = contactKey
        this.infoText = infoText
        this.viewModel = viewModel
        this.context = context
    }

    constructor(
        mobilePushSdkSetup: NotificationIntentFactory,
        session: AppSession,
        analyticsTracker: AnalyticsTracker,
        context: Context
    ) {
        this.kind = 1
        this.mobilePushSdkSetup = mobilePushSdkSetup
        this.session = session
        this.analyticsTracker = analyticsTracker
        this.context = context
    }

    override fun ready(sdk: SFMCSdk) {
        // Any kind other than 0 takes the profile sync branch.
        when (kind) {
            0 -> sdk.mp(
                PushModuleReadyCallback(
                    contactKey,
                    infoText,
                    viewModel,
                    context
                )
            )
            else -> sdk.mp(
                ProfileSyncOnReady(
                    context = context,
                    telemetry = analyticsTracker,
                    owner = mobilePushSdkSetup,
                    session = session,
                    sdk = sdk
                )
            )
        }
    }
}
