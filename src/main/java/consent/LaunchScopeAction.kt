/*
 * Callback that calls load on the given ProfileViewModel whenever invoked.
 */
package consent

import profile.ProfileViewModel

class LaunchScopeAction(private val viewModel: ProfileViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.load()
    }
}
