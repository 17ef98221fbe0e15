/*
 * Success callback that ignores its (user, states) pair and decrements the Espresso idling
 * resource, the counterpart of the increment in WaitSipRegistrationStart.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import android.util.Pair

import ua.draverio.purplevrsnewdesign.test.EspressoIdlingResource

import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.models.sip.SIPRegistrationState

object SipRegistrationSuccess : (Pair<UserEntity, List<SIPRegistrationState>>) -> Unit {
    override fun invoke(it: Pair<UserEntity, List<SIPRegistrationState>>) {
        EspressoIdlingResource.decrementWithMessage("Successful SIP registration")
    }
}
