/*
 * Records a failed Play services task by setting the view model's resultState to false, which
 * getResult then returns.
 */
package app.ui.more

import com.google.android.gms.tasks.OnFailureListener

class FailureListenerAdapter(
    private val viewModel: MoreViewModel,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        viewModel.resultState.value = false
    }
}
