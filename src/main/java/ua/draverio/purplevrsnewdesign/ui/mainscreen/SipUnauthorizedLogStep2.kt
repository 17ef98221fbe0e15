/*
 * Side-effect callback that ignores its pair and logs a fixed info marker for
 * sipUnauthorizedSubject step 2.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import kotlin.Pair

import us.dorvobex.core.util.Logger

object SipUnauthorizedLogStep2 : (Pair<Boolean, String>) -> Unit {
    override fun invoke(it: Pair<Boolean, String>) {
        Logger.i("Main.VM", "sipUnauthorizedSubject: 2")
    }
}
