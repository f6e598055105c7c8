package app.maker.ui

import kotlinx.coroutines.Dispatchers
import androidx.navigation.NavController
import app.domain.usecases.IsLimitAddTrackEnabledChangeSuspendLambda
import kotlinx.coroutines.withContext

/**
 * Does nothing unless the limit-ad-tracking use case reports a change. Then, if the session is
 * invalid and styles are enabled, it navigates to splash.
 */
suspend fun checkLimitAdTrackingChanged(
    viewModel: MakerAppScaffoldViewModel,
    navController: NavController
) {
    // The use case runs on the Dispatchers.IO context, and its Boolean result gates everything below.
    if (!withContext(Dispatchers.IO) {
            IsLimitAddTrackEnabledChangeSuspendLambda(viewModel.getIsLimitAddTrackEnabledChange)()
        }
    )
        return
    if (!viewModel.loginManager.getLoginType().isSessionValid()) {
        if (viewModel.loginManager.isStylesEnabled) {
            viewModel.loginManager.getLoginType().navigateToSplash(navController)
        }
    }
}
