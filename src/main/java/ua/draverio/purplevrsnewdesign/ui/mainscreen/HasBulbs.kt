/*
 * True when the bulb config list has any entries; empty gives false.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import us.dorvobex.core.network.model.BulbUserConfig

internal object HasBulbs : Function1<List<BulbUserConfig>, Boolean> {
    override fun invoke(it: List<BulbUserConfig>) = it.isNotEmpty()
}
