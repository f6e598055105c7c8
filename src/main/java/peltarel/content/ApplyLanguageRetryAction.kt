/*
 * Callback that calls applyLanguage again with the held context each time it runs.
 */
package peltarel.content

import android.content.Context

class ApplyLanguageRetryAction(
    private val viewModel: PeltaRelContentViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        viewModel.applyLanguage(context)
    }
}
