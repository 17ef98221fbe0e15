/*
 * Logs each Destination it receives at info level under the "Call.UI" tag, using its string form.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import ua.draverio.purplevrsnewdesign.navigation.Destination
import us.dorvobex.core.util.Logger

private object CallNavigationLogger : Function1<Destination, Unit> {
    override fun invoke(destination: Destination) {
        Logger.i("Call.UI", "navigation: $destination")
    }
}
