/*
 * Callable action: refreshes the view model's locale from the given context, then calls onDone.
 */
package app.login.druid

import android.content.Context

internal class ConnectAction(
    private val viewModel: LoginScreenDruidViewModel,
    private val context: Context,
    private val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        viewModel.updateLocale(context)
        onDone()
    }
}
