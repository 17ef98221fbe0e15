/*
 * Same logic as BackStackEntryLookup: returns the back stack entry for navGraphId via the
 * fragment's NavController, throwing if that destination is absent from the back stack.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class BackStackEntryLookupSecond(
    private val fragment: Fragment,
    private val navGraphId: Int
) : Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navGraphId)
}
