package app.blaze.internal

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of the lazily resolved owner.
 */
internal class ViewModelStoreProvider2(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The owner is resolved on the first call, not when this provider is built.
        return owner.value.viewModelStore
    }
}
