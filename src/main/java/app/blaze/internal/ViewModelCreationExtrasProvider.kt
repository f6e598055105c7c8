package app.blaze.internal

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies the creation extras for a view model, falling back to the owner's default extras.
internal class ViewModelCreationExtrasProvider(
    private val creationExtrasProducer: (() -> CreationExtras)?,
    private val ownerProducerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = creationExtrasProducer
        // An explicit producer wins. Otherwise the owner is resolved lazily, and an owner without
        // a default factory yields CreationExtras.Empty.
        return extrasProducer?.invoke() ?: ownerProducerLazy.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
