/*
 * Supplies CreationExtras for a view model. The caller's producer wins when it returns non-null;
 * next come the owner's default extras if it has a default factory; otherwise
 * CreationExtras.Empty. Reading viewModelLazy.value forces the owner to be created.
 */
package app.blaze.internal

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    val extrasProducer: Function0<CreationExtras?>?,
    val viewModelLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (viewModelLazy.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
