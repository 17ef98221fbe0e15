/*
 * Adapts a ViewModelStoreOwner lambda into a Function0 that calls it again on each invoke, with no
 * caching.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import androidx.lifecycle.ViewModelStoreOwner

private class OwnerProducerWrapper constructor(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
