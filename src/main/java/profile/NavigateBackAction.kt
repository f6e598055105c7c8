/*
 * Zero-argument callback that calls the view model's onDeleteAccountClicked with the NavController
 * it was built with.
 */
package profile

import androidx.navigation.NavController

class NavigateBackAction(
    private val viewModel: ProfileViewModel,
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onDeleteAccountClicked(navController)
    }
}
