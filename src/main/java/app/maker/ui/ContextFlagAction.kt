/*
 * Passes each Boolean it receives to onSessionChanged, together with the context it holds.
 */
package app.maker.ui

import android.content.Context

class ContextFlagAction(
    private val viewModel: LoginSessionViewModel,
    private val context: Context
) : (Boolean) -> Unit {
    override fun invoke(change: Boolean) {
        viewModel.onSessionChanged(context, change)
    }
}
