/*
 * Wraps the static interests load as a no-argument function for UI callbacks.
 */
package favourites

import android.content.Context

class StaticInterestsAction(
    private val viewModel: SettingInterestsViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke(): Unit {
        viewModel.getInterestsStatic(context)
    }
}
