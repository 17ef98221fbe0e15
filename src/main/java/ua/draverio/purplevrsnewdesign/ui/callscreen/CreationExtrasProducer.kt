/*
 * Supplies CreationExtras for view model creation. It tries the caller's producer first, then the
 * owner's default extras, and falls back to CreationExtras.Empty.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProducer constructor(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        var result: CreationExtras?
        if (extrasProducer != null) {
            result = extrasProducer.invoke()
            // A null from the producer falls through to the owner instead of being returned.
            if (result != null) return result
        }
        // The lazy owner is read only here, so it is resolved when extras are first needed.
        val owner: ViewModelStoreOwner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
            result = (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else {
            result = null
        }
        return if (result != null) result else CreationExtras.Empty
    }
}
