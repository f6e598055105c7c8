/*
 * Applies the held Language's locale in two places. It sets the process default, and it updates
 * the given context's resources by copying their configuration and setting the locale on the copy.
 */
package wsc

import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.ViewModel
import app.football.model.Language
import java.util.Locale

class LanguageViewModel(
    private val language: Language
) : ViewModel() {
    fun applyLanguage(context: Context) {
        val locale = Locale(language.locale)
        val resources = context.resources
        val config = Configuration(resources.configuration)
        context.createConfigurationContext(resources.configuration)
        Locale.setDefault(locale)
        config.setLocale(locale)
        context.resources.updateConfiguration(config, resources.displayMetrics)
    }
}
