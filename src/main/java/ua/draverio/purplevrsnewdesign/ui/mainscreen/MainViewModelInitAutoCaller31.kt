/*
 * Picks, from an array of SIP registration states, the state whose username equals the held user's
 * first ten-digit number.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import kotlin.jvm.internal.Lambda
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.models.sip.SIPRegistrationState

private class MainViewModelInitAutoCaller31(private val user: UserEntity): Lambda<SIPRegistrationState>(1),
    Function1<Array<SIPRegistrationState>, SIPRegistrationState> {
    override fun invoke(p1: Array<SIPRegistrationState>): SIPRegistrationState {
        // When no username matches, including when the array is empty, the result is
        // defaultState(-1) rather than null.
        return (p1.find { it.username == user.tenDigitNumbers[0].number } ?: SIPRegistrationState.defaultState(-1))
    }
}
