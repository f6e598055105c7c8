/*
 * One-argument function object that builds a ViewModel by passing its input to factory.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlin.jvm.internal.Lambda

public class ViewModelInvoker(
    @JvmField
    public val factory: (Any?) -> ViewModel
) : Lambda<ViewModel>(1), (Any?) -> ViewModel {

    override fun invoke(input: Any?): ViewModel = factory(input)
}
