package profile

import android.content.SharedPreferences

/**
 * Whether the consent SDK keeps one preference file per profile. When the key is absent, the IAB
 * flag is passed as the string "true" or "false" in place of the stored value.
 */
fun isMultiProfileEnabled(isIabEnabled: Boolean, otSharedPreferences: SharedPreferences): Boolean {
    return com.lansano.otpublishers.headless.Internal.b_2.a(
        otSharedPreferences.getString("OT_ENABLE_MULTI_PROFILE", isIabEnabled.toString())
    )
}
