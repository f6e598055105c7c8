/*
 * Wraps a ViewModelStoreOwner supplier as a function object that calls it again on each invoke.
 */
package app.blaze.internal

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider2(private val provider: () -> ViewModelStoreOwner) : (() -> ViewModelStoreOwner) {
    override fun invoke(): ViewModelStoreOwner {
        return provider()
    }
}
