/*
 * Listener handed to SFMCSdk.requestSdk: once the SDK is ready, it sets both the profile ID and
 * the ContactKey_c attribute to the given key, then logs that change through the view model's
 * telemetry.
 */
package app.login.druid

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener

/**
 * SDK初始化完成時被調用，用來更新ContactKey_c
 */

class ContactKeyUpdater(
    private val viewModel : LoginScreenDruidViewModel,
    private val contactKey: String
) : SFMCSdkReadyListener {
    override fun ready(sdk: SFMCSdk) {
        val identity = sdk.identity

        identity.setProfileId(contactKey)
        identity.setProfileAttribute("ContactKey_c", contactKey)

        val logEntry = """
                    --------Update ContactKey_c Salesforce----------
                    ContactKey_c: id = $contactKey
                    ------------------------------------------------
                    """.trimIndent()

        // The log entry is tagged with the guest's makerId, or with an empty string when the
        // session has no guest.
        viewModel.telemetry.appendLogEntry(
            viewModel.context,
            viewModel.session.guest?.makerId ?: "",
            logEntry
        )
    }
}
