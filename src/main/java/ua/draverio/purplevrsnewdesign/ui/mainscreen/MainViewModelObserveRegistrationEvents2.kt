/*
 * Decides whether a pair holding a registration event and a password-change flag should pass the
 * filter.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import android.util.Pair
import kotlin.jvm.internal.Lambda
import us.dorvobex.core.models.sip.RegistrationEvent
import us.dorvobex.core.models.sip.SDKRegistrationEvent
import us.dorvobex.core.models.sip.SIPResult

private object MainViewModelObserveRegistrationEvents2: Lambda<Boolean>(1), Function1<Pair<SDKRegistrationEvent, Boolean>, Boolean> {
    override fun invoke(pair: Pair<SDKRegistrationEvent, Boolean>): Boolean {
        val event = pair.first
        val isInChangingPassword = pair.second
        // True only for a failed registration with the result SIP 401 Unauthorized while no
        // password change is underway, so a 401 during a password change yields false.
        return event.event == RegistrationEvent.RegistrationFailed
                && event.result.sipResult == SIPResult.SIP_401_Unauthorized
                && !isInChangingPassword
    }
}
