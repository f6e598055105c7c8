/*
 * Opens the login screen with the extra null and true arguments when permissions pass; otherwise
 * sets the url state to false.
 */
package app.maker.ui

import androidx.navigation.NavController

suspend fun getSignUpUrl(viewModel: MakerAppScaffoldViewModel, navController: NavController) {
    if (viewModel.loginManager.getLoginType().checkPermissions()) {
        viewModel.loginManager.getLoginType().showLoginScreen(navController, null, true)
    } else {
        viewModel.urlState.value = false
    }

}
