/*
 * Writes a pop-light failure with its throwable to the error log under the Main.VM tag.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import us.dorvobex.core.util.Logger

internal object LogPopLightError : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Logger.e("Main.VM", "turnPopLightFeatureIfNeeded: ", e)
    }
}
