package ua.draverio.purplevrsnewdesign.ui.callscreen

import us.dorvobex.core.util.Logger

/**
 * Logs at info level under the "AutoCaller" tag with the throwable attached.
 */
internal object AutoCallerErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        Logger.i("AutoCaller", "Error", it)
    }
}
