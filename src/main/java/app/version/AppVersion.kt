/*
 * Returns the app's own version name from its package info, or an empty string when the name is
 * null or the lookup fails.
 */
package app.version

import android.app.Application
import android.content.pm.PackageManager

object AppVersion {
    fun getVersionName(application: Application): String {
        return try {
            application.packageManager.getPackageInfo(application.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }
}
