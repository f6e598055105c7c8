package app.profile.consents

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Hides the sheet, then opens the system ads privacy settings.
class AdsPrivacyClickAction(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val context: Context,

) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            // hide() suspends until the sheet animation ends, so the settings screen opens only
            // after the sheet has gone.
            sheetState.hide()
            val intent = Intent(GOOGLE_ADS_PRIVACY_CENTER)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No activity handles this settings action on this device
            }
        }
    }

    companion object {
        const val GOOGLE_ADS_PRIVACY_CENTER = "com.google.android.gms.settings.ADS_PRIVACY"
    }
}
