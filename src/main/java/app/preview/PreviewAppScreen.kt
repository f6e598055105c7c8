/*
 * Renders a deep-linked page preview, composing nothing unless the link has both a non-empty id
 * and a non-empty hash. An effect keyed on the hash resets the view model, launches the preview
 * load and enables telemetry, so a new hash restarts loading. The loaded result then decides the
 * output: a preview with a non-empty grid is themed and shown, while an empty preview or a failure
 * shows an error view.
 */
package app.preview

import android.annotation.SuppressLint
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.either.Either
import app.login2.LoginManager
import app.theme4.AppThemeOverrides
import app.ui.components.ProgressBarModule
import com.weldaria.maker.common.R
import deeplink.DeepLink
import kotlinx.coroutines.launch
import ui.theme.AppTheme
import ui.theme.ThemeMode

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun PreviewAppScreen(
    telemetry: AnalyticsTracker,
    viewModel: PreviewAppViewModel = hiltViewModel(),
    deepLink: DeepLink?,
    snackbarHostState: SnackbarHostState,
    loginManager: LoginManager,
    onDismiss: () -> Unit,
    startService: () -> Unit
) {
    // If either the id or the hash is null or empty, not even the drawer is composed.
    deepLink?.id?.takeIf { it.isNotEmpty() }?.let { id ->
        deepLink.hash?.takeIf { it.isNotEmpty() }?.let { hash ->
            LaunchedEffect(key1 = hash) {
                // The reset comes before the load, so each new hash starts loading from a reset
                // view model.
                viewModel.reset()
                // Launched in the view model's scope, not the effect's, so the load keeps running
                // even if a hash change cancels this effect.
                viewModel.viewModelScope.launch {
                    viewModel.loadPagePreview(id, hash)
                }
                telemetry.setEnabled(true)
            }
            PreviewAppDrawer(onDismiss = onDismiss) {
                // The progress bar is drawn alongside whatever the result below renders, not
                // instead of it.
                if (viewModel.uiState.value.loading) ProgressBarModule()
                viewModel.uiState.value.pagePreviewInfo.let { either ->
                    when (either) {
                        is Either.Right -> {
                            // A Right holding null renders nothing apart from the optional
                            // progress bar.
                            either.value?.let { state ->
                                if (state.grids.isNotEmpty() && state.grids.any { it.modules.isNotEmpty() }) {
                                    // Once branding is ready, the theme and the four colour sets
                                    // come from the session config; otherwise they come from the
                                    // preview's branding, where LIGHT is the fallback theme.
                                    val ready = viewModel.isBrandingReady()
                                    val disconnected = viewModel.session
                                    val brandings = viewModel.pagePreview
                                    // Corners, shadows, icon set and custom colours always come
                                    // from the session config; missing custom colours fall back to
                                    // a new AppThemeOverrides.
                                    AppTheme.ProvideTheme(
                                        themeMode = if (ready) disconnected.config.theme else brandings?.theme
                                            ?: ThemeMode.LIGHT,
                                        colorsLight = if (viewModel.isBrandingReady()) disconnected.config.brandPrimary else brandings?.brand,
                                        colorsDefault = if (viewModel.isBrandingReady()) disconnected.config.brandSecondary else brandings?.secondary,
                                        colorsHigh = if (viewModel.isBrandingReady()) disconnected.config.brandTertiary else brandings?.tertiary,
                                        fontSizeSet = if (viewModel.isBrandingReady()) disconnected.config.brandNeutral else brandings?.neutrals,
                                        cornerRadius = disconnected.config.brandCorners,
                                        shadowStyles = disconnected.config.brandShadows,
                                        lineStyle = disconnected.config.brandIconSet,
                                        customColors = disconnected.config.color ?: AppThemeOverrides()
                                    ) {
                                        // This call returns an object, which the trailing ()
                                        // invokes inside the theme.
                                        PreviewAppContent(
                                            viewModel,
                                            state,
                                            telemetry,
                                            id,
                                            hash,
                                            loginManager,
                                            snackbarHostState,
                                            startService
                                        )()
                                    }

                                } else {
                                    // Reached when there are no grids or every grid has an empty
                                    // module list.
                                    PreviewAppErrorView(
                                        title = stringResource(R.string.preview_error_title),
                                        text = stringResource(R.string.preview_error_description)
                                    )
                                }
                            }
                        }
                        is Either.Left -> {
                            // Only a failure whose message matches the expired-QR identifier gets
                            // the expired-code text; any other message gets the generic error.
                            if(either.leftValue.message == ErrorType.EXPIRED_QR.type){
                                PreviewAppErrorView(
                                    title = stringResource(R.string.preview_expired_code_title),
                                    text = stringResource(R.string.preview_expired_code_description)
                                )
                            } else {
                                PreviewAppErrorView(
                                    title = stringResource(R.string.preview_error_title),
                                    text = stringResource(R.string.preview_error_description)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
