/*
 * Keeps the SFMC profile id in step with the session once the push module is ready. It reads the
 * SDK's current profile id and picks a session id in priority order: fan prospectId, then fan
 * uuid, then guest uuid. When the chosen id differs, it writes it through
 * NotificationIntentFactory.updateProfileId. Each write is also appended to telemetry under the
 * guest's makerId.
 */
package push.notifications

import android.content.Context
import analytics.AnalyticsTracker
import app.football.model.AppSession
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
import app.logging.AppLogger

class ProfileSyncOnReady(
    private val context: Context,
    private val telemetry: AnalyticsTracker,
    private val session: AppSession,
    private val owner: NotificationIntentFactory,
    private val sdk: SFMCSdk
) : PushModuleReadyListener {
    override fun ready(pmi: PushModuleInterface) {
        val profileSFMC = pmi.moduleIdentity.profileId
        AppLogger.reporter.log("USERVERSIONREMOTE: PROFILESFMC = $profileSFMC")

        val profileGuest = session.fan?.prospectId
        val uuidUser = session.fan?.uuid
        val idGuest = session.guest?.uuid

        // Takes the first non-empty candidate, and is null when all three are null or empty.
        val id = profileGuest.takeIf { !it.isNullOrEmpty() }
            ?: uuidUser?.takeIf { it.isNotEmpty() } ?: idGuest.takeIf { !it.isNullOrEmpty() }

        // Example: SFMC has no profile, the fan's prospectId is null and the fan uuid is "u1", so
        // id becomes "u1" and is written directly.
        if (profileSFMC.isNullOrEmpty() && !id.isNullOrEmpty()) {
            // SFMC sin perfil: se asigna directamente el `id`
            NotificationIntentFactory.updateProfileId(sdk, id)
            val logs: String = """
                    --------Update Profile ID Salesforce------------
                    updatedProfile: id = $id
                    ------------------------------------------------
                    """.trimIndent()
            val userVersion = session.guest?.makerId ?: ""
            telemetry.appendLogEntry(context, userVersion, logs)
        } else {
            // Lógica para determinar el `updatedProfile`
            val updatedProfile = when {
                // Checks each id in priority order: a match with the SFMC value stops with no
                // update, while a non-empty id that differs wins. Example: SFMC holds "u1" and
                // prospectId is "p1", so "p1" is written. With prospectId null and fan uuid "u1",
                // the uuid check matches and nothing changes.
                profileSFMC == profileGuest -> null
                !profileGuest.isNullOrEmpty() -> profileGuest // Priorizar `profileGuest` si no está vacío
                profileSFMC == uuidUser -> null
                !uuidUser.isNullOrEmpty() -> uuidUser
                profileSFMC == idGuest -> null
                else -> idGuest.takeIf { !it.isNullOrEmpty() }
            }

            // Ejecutar la acción solo si `updatedProfile` no es `null`
            updatedProfile?.let {
                AppLogger.reporter.log("USERVERSIONREMOTE: updateProfile = $it")
                NotificationIntentFactory.updateProfileId(sdk, updatedProfile)
                val logs: String = """
                        ----------Update Profile ID Salesforce----------
                        updatedProfile: profile =$it
                        ------------------------------------------------
                        """.trimIndent()
                val userVersion = session.guest?.makerId ?: ""
                telemetry.appendLogEntry(context, userVersion, logs)
            }
        }
    }
}
