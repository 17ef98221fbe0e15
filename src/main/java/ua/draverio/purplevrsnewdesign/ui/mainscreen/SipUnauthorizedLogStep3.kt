/*
 * Side-effect callback that ignores its String and logs the sipUnauthorizedSubject step 3 marker.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import us.dorvobex.core.util.Logger

object SipUnauthorizedLogStep3 : (String)->Unit {
    override fun invoke(it: String) {
        Logger.i("Main.VM", "sipUnauthorizedSubject: 3")
    }
}
