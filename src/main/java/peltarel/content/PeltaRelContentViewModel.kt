/*
 * Holds the loading flag and the tab category state as Compose state, and applies the given
 * language to an Android context. applyLanguage builds a Locale from the language's locale, makes
 * it the JVM default, and writes it into the context's resource configuration, so later resource
 * lookups use it.
 */
package peltarel.content

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.either.Either
import app.football.model.AppSession
import app.football.model.Category
import app.football.model.Language
import app.repositories.UiError
import java.util.Locale

class PeltaRelContentViewModel(
    val session: AppSession,
    val language: Language
): ViewModel() {

    val isLoading = mutableStateOf(false)
    val categoriesState = mutableStateOf(UiCategoriesState())

    fun applyLanguage(context: Context) {
        // A null locale becomes an empty string instead of skipping the locale update.
        updateLocale(context = context, language = language.locale.orEmpty())
    }

    private fun updateLocale(context: Context, language: String) {
        val resources = context.resources
        val locale = Locale(language)
        // The new configuration copies the current one, so only the locale differs when it is
        // written back.
        val newConfig = Configuration(resources.configuration)
        context.createConfigurationContext(resources.configuration)
        Locale.setDefault(locale)
        newConfig.setLocale(locale)
        context.resources.updateConfiguration(newConfig, resources.displayMetrics)
    }

    /**
     * Categories start as Right(null), which differs from Right holding an empty list.
     */
    data class UiCategoriesState(
        val categories: Either<UiError, List<Category>?> = Either.Right(null)
    )
}
