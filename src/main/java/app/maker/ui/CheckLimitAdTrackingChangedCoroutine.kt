package app.maker.ui

import androidx.navigation.NavController
import app.domain.usecases.IsLimitAddTrackEnabledChangeSuspendLambda
import app.navigation.args.a1_2
import kotlinx.coroutines.withContext

/**
 * Does nothing unless the limit-ad-tracking use case reports a change. Then, if the session is
 * invalid and styles are enabled, it navigates to splash.
 */
suspend fun checkLimitAdTrackingChanged(
    viewModel: MakerAppScaffoldViewModel,
    navController: NavController
) {
    // The use case runs on the a1_2.c context, and its Boolean result gates everything below.
    if (!withContext(
            a1_2.c,
            IsLimitAddTrackEnabledChangeSuspendLambda(viewModel.getIsLimitAddTrackEnabledChange, null)
        )
    )
        return
    if (!viewModel.loginManager.getLoginType().isSessionValid()) {
        if (viewModel.loginManager.isStylesEnabled) {
            viewModel.loginManager.getLoginType().navigateToSplash(navController)
        }
    }
}
