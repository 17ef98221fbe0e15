/*
 * Side-effect callback that ignores its pair and logs a fixed info marker for
 * sipUnauthorizedSubject step 1.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import kotlin.Pair

import us.dorvobex.core.util.Logger

object SipUnauthorizedLogStep1 : (Pair<Boolean, String>) -> Unit {
    override fun invoke(it: Pair<Boolean, String>) {
        Logger.i("Main.VM", "sipUnauthorizedSubject: 1")
    }
}
