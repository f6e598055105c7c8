/*
 * Opens the login screen when the login type's permission check passes; otherwise sets the view
 * model's url state to false.
 */
package app.maker.ui

import androidx.navigation.NavController

suspend fun getLoginUrl(viewModel: MakerAppScaffoldViewModel, navController: NavController) {
    if (viewModel.loginManager.getLoginType().checkPermissions()) {
        viewModel.loginManager.getLoginType().showLoginScreen(navController)
    } else {
        viewModel.urlState.value = false
    }

}
