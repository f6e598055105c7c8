/*
 * Callback that reapplies the view model's language to the held context whenever it is invoked.
 */
package peltarel.content

import android.content.Context

class ApplyLanguageAction(
    private val viewModel: PeltaRelContentViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        viewModel.applyLanguage(context)
    }
}
