/*
 * Pairs each incoming user with the fixed registration-state list, building the input that
 * UserMatchesRegistration and SipRegistrationSuccess take.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import android.util.Pair

import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.models.sip.SIPRegistrationState

class UserWithRegStates(private val sipRegStates: List<SIPRegistrationState>) : (UserEntity) -> Pair<UserEntity, List<SIPRegistrationState>> {
    override fun invoke(it: UserEntity) = Pair(it, sipRegStates)
}
