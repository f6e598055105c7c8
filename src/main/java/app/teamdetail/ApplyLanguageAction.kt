/*
 * Applies the view model's language by building a Locale from its locale code, setting it as the
 * default and writing an updated configuration into the context's resources, so later resource
 * lookups follow it.
 */
package app.teamdetail

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

class ApplyLanguageAction(
    private val viewModel: TeamDetailSingleViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val language = viewModel.language.locale
        val contextWrapper = context
        val resources = contextWrapper.resources
        val locale = Locale(language)

        val newConfig = Configuration(resources.configuration)
        contextWrapper.createConfigurationContext(resources.configuration)
        Locale.setDefault(locale)
        newConfig.setLocale(locale)
        contextWrapper.resources.updateConfiguration(newConfig, resources.displayMetrics)
    }
}
