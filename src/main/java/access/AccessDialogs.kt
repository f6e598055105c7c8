package access

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.carousel.state.AccessControl
import app.config.Config
import app.ui.utils.DisplayHiddenExpiredWarning
import app.ui.utils.ExclusiveContentWarningUtils
import app.ui.utils.PasswordComposables

/** The notice over a page whose access has expired but stays active. */
@Composable
fun ExpiredAccessBanner(accessControl: AccessControl) = DisplayHiddenExpiredWarning(accessControl)

/** The access-code prompt of a RESTRICTED page. */
@Composable
fun RestrictedAccessDialog(
    accessControl: AccessControl,
    accessCode: MutableState<String>,
    isValidating: Boolean,
    onSubmit: () -> Unit,
) = PasswordComposables.UtilsDisplayHiddenContentWarning(
    accessControl = accessControl,
    pass = accessCode,
    isPasswordShown = isValidating,
    onConfirmation = onSubmit,
)

/** The login and register prompt of a page that needs a logged-in user. */
@Composable
fun LoginRequiredDialog(
    config: Config,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    telemetry: AnalyticsTracker,
) = ExclusiveContentWarningUtils.displayExclusiveContentWarning(config, onLoginClick, onRegisterClick, telemetry)
