/*
 * Same rule as CreationExtrasProvider: uses the given producer when present, otherwise falls back
 * to the lazily resolved back stack entry's default extras, touching the entry only then.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class CreationExtrasProviderSecond(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: backStackEntry.value.defaultViewModelCreationExtras
}
