/*
 * Keeps only the SIP registration states whose event is RegistrationOk, in their original order,
 * in a new ArrayList; an empty array gives an empty list.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import us.dorvobex.core.models.sip.RegistrationEvent
import us.dorvobex.core.models.sip.SIPRegistrationState

object RegistrationOkStates : (Array<SIPRegistrationState>) -> List<SIPRegistrationState> {
    override fun invoke(sipRegs: Array<SIPRegistrationState>): List<SIPRegistrationState> {
        return sipRegs.filterTo(ArrayList()) {
            it.event == RegistrationEvent.RegistrationOk
        }
    }
}
