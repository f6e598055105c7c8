/*
 * Adapts a Boolean callback into a call to the view model's onSessionChanged, passing the stored
 * context along with the flag.
 */
package app.maker.ui

import android.content.Context

internal class ToggleCallback : (Boolean) -> Unit {
    private  lateinit var context: Context
    private lateinit var viewModel: LoginSessionViewModel
    constructor(context: Context, viewModel: LoginSessionViewModel) {
        this.context = context
        this.viewModel = viewModel
    }

    override fun invoke(active: Boolean) {
        viewModel.onSessionChanged(context, active)
    }
}
