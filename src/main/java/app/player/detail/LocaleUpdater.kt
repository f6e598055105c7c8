/*
 * Switches the language to the view model's language code by setting the JVM default locale and
 * the locale of the context's resources; being a no-argument function, it can be passed as a
 * callback.
 */
package app.player.detail

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

class LocaleUpdater(private val viewModel: PlayerDetailViewModel, private val context: Context) :
    () -> Unit {
    override fun invoke() {
        val en =
            viewModel.language.code
        val configuration = context.resources.configuration
        val resources = context.resources
        val locale = Locale(en)
        val conf = Configuration(configuration)
        context.createConfigurationContext(configuration)
        Locale.setDefault(locale)
        conf.setLocale(locale)
        context.resources.updateConfiguration(conf, resources.displayMetrics)
    }
}
