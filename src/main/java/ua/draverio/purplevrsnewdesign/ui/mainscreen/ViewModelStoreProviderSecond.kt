/*
 * Same as ViewModelStoreProvider: hands out the lazily resolved back stack entry's view model
 * store, scoping view models to that entry.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class ViewModelStoreProviderSecond(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
