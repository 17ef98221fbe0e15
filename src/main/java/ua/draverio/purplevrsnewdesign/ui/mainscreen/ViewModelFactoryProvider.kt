/*
 * Returns the back stack entry's default view model factory, resolving the lazy entry on first
 * use.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class ViewModelFactoryProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = backStackEntry.value.defaultViewModelProviderFactory
}
