/*
 * Predicate that is true only for a non-empty bulb config list; an empty list gives false.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import us.dorvobex.core.network.model.BulbUserConfig

internal object HasBulbsFilter : Function1<List<BulbUserConfig>, Boolean> {
    override fun invoke(it: List<BulbUserConfig>): Boolean {
        return it.isNotEmpty()
    }
}
