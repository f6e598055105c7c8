/*
 * A container-view callback that leaves the given FragmentContainerView unchanged.
 */
package app.blaze.internal

import androidx.fragment.app.FragmentContainerView

object ContainerViewInitializer : (FragmentContainerView) -> Unit {
    override fun invoke(container: FragmentContainerView) {
    }
}
