package app.navigation2

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.login2.LoginManager

internal class OnBoardingScreen(
    private val viewModel: LoginManager,
    private val navController: NavController,
) :
    Function2<AnimatedContentScope, NavBackStackEntry, Unit> {
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val context: Context = LocalContext.current
        // The legal confirmation reads the login type when clicked, not when this screen composes.
        OnBoardingMoreComposable.show(
            applyPreferenceAction = ApplyPreferenceAction(viewModel, navController),
            confirmLegalAction = ConfirmLegalAction(viewModel, navController),
        )
    }
}
