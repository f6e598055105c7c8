package app.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.carousel.state.PageConfig
import app.error.ui.drawEmptyView
import app.error.ui.ErrorView
import app.login2.LoginManager
import app.module.ShowModule
import app.navigation4.hexToColor
import app.ui.utils.ExclusiveContentWarningUtils.displayExclusiveContentWarning
import analytics.AnalyticsTracker
import ui.theme.AppTheme.LocalColors
import com.weldaria.maker.common.R

class PreviewAppContent(
	private val viewModel: PreviewAppViewModel,
	private val pagePreviewInfo: PageConfig,
	private val branding: AnalyticsTracker,
	private val pageId: String,
	private val locale: String,
	private val pageUiModel: LoginManager,
	private val snackbarHostState: SnackbarHostState,
	private val onDismiss: () -> Unit,
) {
	@Composable
	operator fun invoke() {
		// Order matters: an error wins over any loaded content, and the empty view shows only when
		// there is neither an error nor content.
		when {
			// Retry reloads with the same page id, locale and analytics tracker.
			viewModel.isErrorVisible() -> ErrorView(onTryAgain = StartServiceAction(viewModel, pageId, locale, branding))
			!viewModel.isAllEmpty() -> {
				Column(
					modifier = Modifier.background(LocalColors.current.backgroundColor).fillMaxSize()
						.verticalScroll(rememberScrollState()),
					verticalArrangement = Arrangement.Top,
				) {
					pagePreviewInfo.grids.forEach { grid ->
						val color = grid.config.styles.backgroundColor.hexToColor()
						Column(
							modifier = Modifier.background(color ?: Color.Transparent),
							verticalArrangement = Arrangement.Top,
						) {
							// Each module gets its own ModuleStateCallback bound to this view
							// model, and navigation from the preview does nothing.
							grid.modules.forEach { module ->
								ShowModule(
									analytics = branding,
									moduleData = module,
									isFromDetail = false,
									pageConfig = pagePreviewInfo,
									snackbarHostState = snackbarHostState,
									onDismiss = onDismiss,
									moduleViewModel = ModuleStateCallback(viewModel, module),
									session = viewModel.session.config,
									listMetaData = pagePreviewInfo.metadataCollections,
									tabsConfig = pagePreviewInfo.tabsConfig,
									pageUiModel = pageUiModel,
									onNavigate = {},
									gridConfig = grid.config
								)
							}
						}
					}

					// Keyed on the module count, so the grid update runs again each time modules
					// are added or removed, not on every recomposition.
					LaunchedEffect(viewModel.modules.size) {
						GridUpdateCoroutine(viewModel, pagePreviewInfo)
					}
				}
				// Exclusive content needs a logged-in user with a non-empty auth token
				if (pagePreviewInfo.exclusiveContent == true && viewModel.session.auth?.authToken?.isNotEmpty() != true) {
					displayExclusiveContentWarning(viewModel.session.config,
						onLoginClick = {},
						onRegisterClick = {}, telemetry = branding)
				}
			}
			else -> drawEmptyView(message = stringResource(R.string.no_results_available))
		}
	}
}
