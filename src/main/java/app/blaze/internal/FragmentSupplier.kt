/*
 * Wraps one fragment as a zero-argument function that returns that same instance on every call.
 */
package app.blaze.internal

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentSupplier(
    val fragment: Fragment,
) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
