/*
 * Supplies a ViewModel factory on demand, preferring the store owner's default factory and falling
 * back to the fragment's own default factory.
 */
package app.blaze.internal

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelFactoryGetter(
    val fragment: Fragment,
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Resolves the owner only when a factory is first requested, not when this getter is
        // built.
        val owner = ownerLazy.value
        val hasFactory = owner as? HasDefaultViewModelProviderFactory
        if (hasFactory != null) {
            val hasFactory2 = hasFactory.defaultViewModelProviderFactory
            if (hasFactory2 != null) {
                return hasFactory2
            }
        }
        return fragment.defaultViewModelProviderFactory
    }
}
