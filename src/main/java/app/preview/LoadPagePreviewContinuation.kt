/*
 * Publishes a loading state and fetches the page preview. When the page names a non-default
 * branding, it also fetches that branding before ending loading. A failed page fetch ends loading
 * with the Left result kept in the state.
 */
package app.preview

import app.either.Either
import app.preview.PreviewAppViewModel.UiStatePagePreview

suspend fun PreviewAppViewModel.loadPagePreview(pageId: String, locale: String) {
	uiState.value = PreviewAppViewModel.UiStatePagePreview(loading = true)
	val pagePreviewInfo = getPagePreviewUseCase(pageId, locale)
	when (pagePreviewInfo) {
		is Either.Right -> {
			// An empty branding, or one equal to session.config.brandingDefaultId, skips the
			// second fetch and marks branding ready at once.
			if ((
				pagePreviewInfo.value.branding.isNotEmpty() &&
					pagePreviewInfo.value.branding != session.config.brandingDefaultId
				)
			) {
				brandingReady.value = false
				val destinationResult = getBrandingsByIdUseCase.getBrandingsById(pagePreviewInfo.value.branding)
				when (destinationResult) {
					is Either.Right -> {
						pagePreview = destinationResult.value
						uiState.value = UiStatePagePreview(loading = false, pagePreviewInfo = pagePreviewInfo)
					}
					is Either.Left -> {
						brandingReady.value = true
						uiState.value = UiStatePagePreview(loading = false, pagePreviewInfo = pagePreviewInfo)
					}
				}
			} else {
				brandingReady.value = true
				uiState.value = UiStatePagePreview(loading = false, pagePreviewInfo = pagePreviewInfo)
			}
		}
		is Either.Left -> uiState.value = UiStatePagePreview(loading = false, pagePreviewInfo = pagePreviewInfo)
	}
}
