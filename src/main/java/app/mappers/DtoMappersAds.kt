package app.mappers

import android.content.Context
import android.provider.Settings
import ads.DebugLogUpdater
import com.google.android.gms.internal.ads.zzbhw
import com.google.android.gms.internal.ads.zzceb
import com.google.android.gms.internal.ads.zzcec
import com.google.android.gms.internal.ads.zzces

// The ad-library code that was merged into DtoMappers. This file stays out of the build: zzbhw,
// zzceb, zzcec and zzces are internal to the ads SDK and hidden or renamed in every served version,
// and DebugLogUpdater is that SDK's internal updater, which no library exposes.

// Refreshes ad debug logging when developer options are enabled on the device.
fun DtoMappers.updateAdDebugLogging(context: Context) {
    zzceb.zza
    // Nothing below runs unless this value is true. A non-Boolean value throws
    // ClassCastException.
    if (zzbhw.zza.zze() as Boolean) {
        val developmentSettingsEnabled = try {
            // A missing setting reads as 0, meaning disabled. A failed read is logged and the
            // method returns without updating.
            Settings.Global.getInt(context.contentResolver, "development_settings_enabled", 0)
        } catch (e: Exception) {
            zzcec.zzk("Fail to determine debug setting.", e)
            return
        }
        // The update starts only when developer options are on and the second check returns
        // false.
        if (developmentSettingsEnabled != 0 && !zzceb.zzl()) {
            val future = DebugLogUpdater(context).updateEnablement()
            zzcec.zzi("Updating ad debug logging enablement.")
            zzces.zza(future, "AdDebugLogUpdater.updateEnablement")
        }
    }
}
