package app.login

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener

/**
 * Runs once the Marketing Cloud SDK is ready: the user's uuid becomes both the profile id and the
 * ContactKey_c attribute.
 */
class SdkReadyCallback(
    private val contactKey: String,
    private val sfmcViewModel: LoginScreenDspViewModel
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

        sfmcViewModel.telemetry.appendLogEntry(
            sfmcViewModel.context,
            sfmcViewModel.session.guest?.makerId ?: "",
            logEntry
        )
    }
}
