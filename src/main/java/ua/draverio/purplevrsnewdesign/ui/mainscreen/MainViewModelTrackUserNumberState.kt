package ua.draverio.purplevrsnewdesign.ui.mainscreen

import android.util.Pair

import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.models.sip.RegistrationEvent
import us.dorvobex.core.models.sip.SIPRegistrationState
import us.dorvobex.core.util.NumberUtil

private object MainViewModelTrackUserNumberState : (Pair<UserEntity, Array<SIPRegistrationState>>) -> Pair<String, RegistrationEvent> {
    override fun invoke(pair: Pair<UserEntity, Array<SIPRegistrationState>>): Pair<String, RegistrationEvent> {
        // Stays RegistrationRemoved when no registration state matches the number.
        var event: RegistrationEvent = RegistrationEvent.RegistrationRemoved
        // Only the first ten-digit number is checked; a user without any gets an empty number.
        val number = if (pair.first.tenDigitNumbers.isNotEmpty()) {
            pair.first.tenDigitNumbers[0].number.also { localNumber ->
                pair.second.forEach {
                    // The last matching state wins if several share this username.
                    if (localNumber == it.username) {
                        event = it.event
                    }
                }
            }
        } else ""

        // The number is formatted even when empty, and the matched event is paired with it.
        return Pair(
            NumberUtil.getFormattedPhoneNumber(number),
            event
        )
    }
}
