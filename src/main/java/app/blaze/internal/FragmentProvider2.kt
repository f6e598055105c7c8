/*
 * Supplier that always returns the fragment it was constructed with.
 */
package app.blaze.internal

import androidx.fragment.app.Fragment

internal class FragmentProvider2(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }

}
