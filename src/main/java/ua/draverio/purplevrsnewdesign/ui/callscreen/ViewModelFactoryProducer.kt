/*
 * Chooses the ViewModelProvider.Factory used for view model creation. It takes the owner's default
 * factory when the owner provides one, and otherwise the fragment's own default factory.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelFactoryProducer constructor(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner: ViewModelStoreOwner = ownerDelegate.value
        val defaultFactory: ViewModelProvider.Factory?
        if (owner is HasDefaultViewModelProviderFactory) {
            defaultFactory =
                (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        } else {
            defaultFactory = null
        }
        // The fragment fallback covers owners that do not implement
        // HasDefaultViewModelProviderFactory, so a factory is still returned.
        return if (defaultFactory != null) defaultFactory else fragment.defaultViewModelProviderFactory
    }
}
