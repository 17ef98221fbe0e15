/*
 * Maps an array of SIP registration states to the registration event for the user's first
 * ten-digit number by comparing each state's username with that number.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.models.sip.RegistrationEvent
import us.dorvobex.core.models.sip.SIPRegistrationState

class RegistrationEventMapper(private val user: UserEntity):
    (kotlin.Array<SIPRegistrationState>) -> RegistrationEvent {

    override fun invoke(sipRegistrationStates: kotlin.Array<SIPRegistrationState>): RegistrationEvent {
        // RegistrationRemoved is returned when the user has no ten-digit numbers or no state
        // matches.
        var event: RegistrationEvent = RegistrationEvent.RegistrationRemoved

        if (user.tenDigitNumbers.isNotEmpty()) {
            val tenDigStateNumber = user.tenDigitNumbers[0]
            // The loop never breaks, so the last match wins; with matches at indexes 1 and 4,
            // index 4's event is returned.
            for (stateElement in sipRegistrationStates) {
                if (tenDigStateNumber.number == stateElement.username) {
                    event = stateElement.event
                }
            }
        }
        return event
    }
}
