/*
 * Holds mutable per-account state: identity and display fields, login and PIN flags, avatar, badge
 * count and SIP registration status, which starts as RegistrationRemoved.
 */
package ua.draverio.purplevrsnewdesign.model

import us.dorvobex.core.models.sip.RegistrationEvent

data class AutocallerState(
    var id: Long = 0,
    var guid: String?  = null,
    var name: String?  = null,
    var phoneNumber: String?  = null,
    var initials: String?  = null,
    var isActive: Boolean = false,
    var isLoggedIn: Boolean = false,
    var isPINCodeSetup: Boolean = false,
    var avatar: Int = -1,
    var status: RegistrationEvent = RegistrationEvent.RegistrationRemoved,
    var badgeCounter:Int = 0
)
