/*
 * Reacts to the Marketing Cloud SDK becoming ready. Once ready is called, the contact key is
 * written to the SDK identity, and then a formatted note of it is appended through the view
 * model's tracker helper.
 */
package ralrivel.ui

import android.content.Context
import analytics.AnalyticsTracker
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import com.salesforce.marketingcloud.sfmcsdk.components.identity.Identity

class ContactKeyReadyListener(
    private val context: Context,
    private val owner: RalriVelViewModel,
    private val contactKey: String
) : SFMCSdkReadyListener {
    override fun ready(sdk: SFMCSdk) {
        val identity: Identity = sdk.identity
        identity.setProfileId(contactKey)
        identity.setProfileAttribute("ContactKey_c", contactKey)

        val message = """
                    ----------- SET CONTACT KEY -----------
                    "ContactKey_c: $contactKey"
                    ---------------------------------------------
                    """.trimIndent()

        // A missing session or guest yields an empty maker id, so the log entry is still appended.
        val makerId = owner.session?.guest?.makerId.orEmpty()
        owner.trackerHelper.appendLogEntry(
            context,
            makerId,
            message
        )
    }
}
