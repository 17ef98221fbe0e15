/*
 * Tests whether a SIP registration state's event is RegistrationOk, so only successfully
 * registered states pass.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import kotlin.jvm.internal.Lambda
import us.dorvobex.core.models.sip.RegistrationEvent
import us.dorvobex.core.models.sip.SIPRegistrationState

private object MainViewModelInitAutoCaller32 : Lambda<Boolean>(1), Function1<SIPRegistrationState, Boolean> {
    override fun invoke(it: SIPRegistrationState): Boolean =
        it.event == RegistrationEvent.RegistrationOk
}
