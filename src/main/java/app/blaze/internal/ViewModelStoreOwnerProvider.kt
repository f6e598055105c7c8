/*
 * Supplies a ViewModelStoreOwner by casting the wrapped provider's result; the cast throws for any
 * other value, null included.
 */
package app.blaze.internal

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(private val ownerProvider: () -> Any?) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner = ownerProvider.invoke() as ViewModelStoreOwner
}
