/*
 * Callback that sets the view model's result flag to true on each call.
 */
package app.ui.more

import com.google.firebase.storage.s_2

class ViewModelFlagSetter(val viewModel: MoreViewModel) : (s_2.b_2)->Unit{
    override fun invoke(p1: s_2.b_2) {
        viewModel._resultState.value= true
    }

}
