/*
 * Predicate that is true when the SIP registration state list has at least one entry.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import us.dorvobex.core.models.sip.SIPRegistrationState

object HasRegistrations : (List<SIPRegistrationState>) -> Boolean {
    override fun invoke(it: List<SIPRegistrationState>) = it.isNotEmpty()
}
