package app.ui.utils

import android.content.Context
import android.content.pm.PackageManager
import java.util.Locale

/**
 * Obtiene el código de país por defecto
 * @return Código de país en mayúsculas, o "ES" si no hay ninguno.
 */
fun getCountryCode(): String {
    // The "ES" fallback applies only when the default locale has no country.
    return Locale.getDefault().country.uppercase().ifEmpty { "ES" }
}

/**
 * Obtiene el código de idioma por defecto
 * @return Código de idioma en minúsculas.
 */
fun getLanguageCode(): String {
    return Locale.getDefault().language.lowercase()
}

/**
 * Obtiene el nombre del paquete de la app
 */
fun getPackageName(context: Context): String {
    return try {
        val manager = context.packageManager
        val info = manager.getPackageInfo(context.packageName, 0)
        info.packageName
    } catch (e: PackageManager.NameNotFoundException) {
        // A failed lookup yields an empty string, never null, so callers must handle "".
        e.printStackTrace()
        ""
    }
}

/** The app's package name as a Context call (the form the store link uses); empty when unknown. */
fun Context.getAppPackageName(): String = getPackageName(this)
