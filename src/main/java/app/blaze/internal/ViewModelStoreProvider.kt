/*
 * Returns the lazily resolved owner's ViewModelStore, resolving the owner on first invocation
 * rather than at construction.
 */
package app.blaze.internal

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val viewModelLazy: kotlin.Lazy<ViewModelStoreOwner>,
) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return viewModelLazy.value.viewModelStore
    }
}
