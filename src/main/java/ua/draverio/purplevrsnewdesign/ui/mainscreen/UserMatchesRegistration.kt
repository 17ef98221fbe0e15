/*
 * True when any registration state's username equals the user's first ten-digit number; a user
 * with no ten-digit numbers or an empty state list gives false.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import android.util.Pair

import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.models.sip.SIPRegistrationState

object UserMatchesRegistration : (Pair<UserEntity, List<SIPRegistrationState>>) -> Boolean {
    override fun invoke(it: Pair<UserEntity, List<SIPRegistrationState>>): Boolean {
        for (state in it.second) {
            if (it.first.tenDigitNumbers.isNotEmpty() &&
                    it.first.tenDigitNumbers[0].number == state.username
            ) {
                return true
            }
        }

        return false
    }
}
