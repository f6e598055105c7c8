/*
 * Applies the view model's language as the app locale. It builds a Locale from the ISO code, makes
 * it the JVM default, and writes it into the context's resources.
 */
package rugby.peltavio.layout

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

class LocaleContextUpdater(
    private val viewModel: RugbyPeltaVioLayoutViewModel,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        val desiredLocale = Locale(viewModel.language.isoCode.orEmpty())
        val resources = context.resources
        val configuration = resources.configuration
        context.createConfigurationContext(resources.configuration)

        Locale.setDefault(desiredLocale)
        // A copy of the current configuration is edited, so only the locale differs when it is
        // written back.
        val newConfig = Configuration(configuration)
        newConfig.setLocale(desiredLocale)

        context.resources.updateConfiguration(newConfig, resources.displayMetrics)
    }
}
