package app.ui.more

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import app.football.model.Language
import java.util.Locale

/**
 * Saves the chosen locale, copies it into the view-model language state, then applies it and
 * recreates the hosting Activity.
 */
suspend fun MoreViewModel.ChangeLanguageJob(
    settings: Language,
    appContext: Context
) {

    // 1. Save
    saveUserLanguageUseCase.saveLanguage(settings.locale)

    // 2. Update state
    language.locale = settings.locale
    language.isoCode = settings.isoCode
    language.direction = settings.direction

    // 3. Aplicar idioma y recrear Activity
    toEnglish(appContext, language.locale.orEmpty())
}

// Aplica el idioma a los recursos y recrea la Activity que contiene el contexto
private fun toEnglish(context: Context, language: String) {
    val resources: Resources = context.resources
    val locale = Locale(language)
    val config = Configuration(resources.configuration)
    context.createConfigurationContext(resources.configuration)

    // Set the default as well, so later Locale.getDefault() calls, such as the language list
    // request, use it.
    Locale.setDefault(locale)
    config.setLocale(locale)
    context.resources.updateConfiguration(
        config, resources.displayMetrics
    )

    // 3. Recrear la Activity (necesario para aplicar cambios)
    var current = context
    // Unwrap wrapper layers until the first Activity is found.
    while (current is ContextWrapper) {
        if (current is Activity) {
            current.recreate()
            return
        }
        current = current.baseContext

    }

    // Reached when no Activity wraps the context, after the language was already saved and
    // applied.
    throw IllegalStateException("no activity")
}
