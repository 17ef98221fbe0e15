/*
 * Returns the ViewModelStore of the lazily resolved owner, so that owner is resolved on the first
 * invoke.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProducer constructor(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
