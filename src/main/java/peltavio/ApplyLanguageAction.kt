/*
 * Switches the app's language to the view model's chosen locale. It sets the locale as the
 * process-wide default and on a copy of the current configuration, then pushes that copy into the
 * context's resources.
 */
package peltavio

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

class ApplyLanguageAction(
    private val viewModel: PeltaVioLayoutViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val language = viewModel.language.locale.orEmpty()
        val resources = context.resources
        val locale = Locale(language)
        // The copy is changed, so the live configuration stays untouched until the update call
        // below.
        val configuration = Configuration(resources.configuration)
        context.createConfigurationContext(resources.configuration)
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        context.resources.updateConfiguration(
            configuration,
            resources.displayMetrics
        )
    }
}
