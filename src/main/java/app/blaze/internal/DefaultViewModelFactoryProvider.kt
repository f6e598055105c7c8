/*
 * Supplies the ViewModelProvider.Factory for a lazily resolved store owner, preferring the owner's
 * own default factory over the fragment's.
 */
package app.blaze.internal

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryProvider(
    private val fragment: Fragment,
    private val viewModelLazy: kotlin.Lazy<ViewModelStoreOwner>,
) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner on first invocation, not at construction.
        val owner = viewModelLazy.value

        if (owner is HasDefaultViewModelProviderFactory) {
            val factory = owner.defaultViewModelProviderFactory

            if (factory != null) {
                return factory
            }
        }

        // Reached when the owner is not a HasDefaultViewModelProviderFactory or its factory is
        // null.
        return fragment.defaultViewModelProviderFactory
    }
}
