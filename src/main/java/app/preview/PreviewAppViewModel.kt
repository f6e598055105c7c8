/*
 * Holds the page preview screen's state: the current UI state, the branding fetched for the page
 * and whether branding is ready, all set by loadPagePreview.
 */
package app.preview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.carousel.state.PageConfig
import app.domain.usecases.GetBrandingsByIdUseCase
import app.effects.ModuleViewModel
import app.either.Either
import app.football.model.AppSession
import app.football.model.Brandings
import app.repositories.UiError
import usecases2.GetPagePreviewUseCase

class PreviewAppViewModel(
	val getPagePreviewUseCase: GetPagePreviewUseCase,
	val getBrandingsByIdUseCase: GetBrandingsByIdUseCase,
	val session: AppSession,
) : ModuleViewModel() {

	val uiState: MutableState<UiStatePagePreview> = mutableStateOf(UiStatePagePreview())

	var pagePreview: Brandings? = null
	val brandingReady = mutableStateOf(true)

	fun isBrandingReady(): Boolean {
		return brandingReady.value
	}

	/**
	 * The defaults are not loading and a Right holding null, so a fresh screen has no error and no
	 * page.
	 */
	data class UiStatePagePreview(
		val loading: Boolean = false,
		val pagePreviewInfo: Either<UiError, PageConfig?> = Either.Right(null),
	)
}
