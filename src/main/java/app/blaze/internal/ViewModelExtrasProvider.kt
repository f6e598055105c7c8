/*
 * Supplies CreationExtras for creating a view model. A non-null result from the explicit producer
 * wins. Otherwise the lazy owner is resolved, its default extras are used if it has a default
 * factory, and CreationExtras.Empty is used if it does not.
 */
package app.blaze.internal

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : (() -> CreationExtras) {

    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { explicit -> return explicit }

        val owner = ownerLazy.value
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory

        return factoryOwner?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
