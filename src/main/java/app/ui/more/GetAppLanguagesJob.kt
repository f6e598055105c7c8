package app.ui.more

import java.util.Locale

suspend fun MoreViewModel.GetAppLanguagesJob() {

    // Actualizar estado a Loading
    languagesState.value = UiStateLanguages(
        isLoading = true
    )
    // Languages are requested in the current default language, which ChangeLanguageJob sets.
    val localeCode = Locale.getDefault().language
    // Obtener resultados
    val result = languagesUseCase.getLanguages(
        lcod = localeCode,
    )

    // Actualizar estado con los resultados
    languagesState.value = UiStateLanguages(
        list = result

    )
}
