package app.ui.more

import app.ui.more.MoreViewModel.UiStateLanguages

import java.util.Locale

suspend fun MoreViewModel.GetAppLanguagesJob() {

    // Actualizar estado a Loading
    languagesState.value = UiStateLanguages(
        loading = true
    )
    // Languages are requested in the current default language, which ChangeLanguageJob sets.
    val localeCode = Locale.getDefault().language
    // Obtener resultados
    val result = languagesUseCase.getLanguages(
        lcod = localeCode,
    )

    // Actualizar estado con los resultados
    languagesState.value = UiStateLanguages(
        languages = result

    )
}
