package app.ui.utils

import android.content.Context
import android.os.Build

/**
 * The user agent the app's login web views send: the app's name and version with the Android
 * release ("" when the package can't be read).
 */
fun Context.getUserAgent(): String = try {
    val version = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
    "${applicationInfo.loadLabel(packageManager)}/$version (Android ${Build.VERSION.RELEASE})"
} catch (e: Exception) {
    ""
}
