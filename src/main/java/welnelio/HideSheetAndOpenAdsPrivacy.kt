package welnelio

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.compose.material.ModalBottomSheetState

/**
 * hide() suspends until the sheet is hidden, so the settings screen opens only afterwards.
 */
internal suspend fun hideSheetAndOpenAdsPrivacy(
    sheetState: ModalBottomSheetState,
    context:Context
) {
    sheetState.hide()
    // Opens the Google Play services ad privacy settings
    val intent = Intent("com.google.android.gms.settings.ADS_PRIVACY")
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No activity handles this settings action on this device
    }
}
