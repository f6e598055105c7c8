/*
 * Renders a page preview as an error view with retry, as the page's grids and their modules, or as
 * an empty-results message. The view model's error and emptiness checks choose which of these
 * appears. Each grid is drawn on its own background, and every module goes through ShowModule. A
 * grid-update coroutine runs keyed on the view model's module count. Exclusive pages also show a
 * login warning when no auth token exists.
 */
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
		// The error check comes first, so a page that has both an error and modules shows only the
		// error view.
		when {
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
							// Navigation and most callbacks are left empty here, so modules render
							// without navigating, and register clicks are routed to onDismiss.
							grid.modules.forEach { module ->
								ShowModule(
									telemetry = branding,
									sectionName = app.ui.utils.PageSectionMapper.toSectionName(pagePreviewInfo),
									config = viewModel.session.config,
									metadataCollections = pagePreviewInfo.metadataCollections,
									navController = null,
									loginManager = pageUiModel,
									module = module,
									isFirstLoad = false,
									tabs = pagePreviewInfo.tabsConfig,
									page = pagePreviewInfo,
									snackbarHostState = snackbarHostState,
									onRegisterClickAction = onDismiss,
									apiCtaBannerVisible = false,
									onCloseApiCta = ModuleStateCallback(viewModel, module),
									hasToggleSelection = {},
									actions = {},
									composable = {},
									composableCollapser = {},
									onLoginClick = {},
									gridConfig = grid.config
								)
							}
						}
					}

					// Because the effect is keyed on the module count, it restarts the grid update
					// each time modules are added or removed, passing its own coroutine scope.
					LaunchedEffect(viewModel.modules.size) {
						GridUpdateCoroutine(viewModel, pagePreviewInfo)(this)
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
