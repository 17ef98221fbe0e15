/*
 * Immutable snapshot of main-screen state; defaults describe a fresh screen with no selection,
 * zero counts, registration removed and no ITRS call group numbers.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import java.util.HashSet

import us.dorvobex.core.database.entity.ITRSCallNumberEntity
import us.dorvobex.core.models.sip.RegistrationEvent

/**
 * As a data class, changes come through copy(), and equality compares every field, including the
 * call group set's contents.
 */
data class State(
    val selectedItemId: Int? = null,
    val isSearchEnabled: Boolean = true,
    val missedCallsCount: Int = 0,
    val unreadMailCount: Int = 0,
    val accountName: String = "",
    val number: String = "",
    val registrationEvent: RegistrationEvent = RegistrationEvent.RegistrationRemoved,
    val isDoNotDisturbOn: Boolean = false,
    val itrsCallGroupNumbers: HashSet<ITRSCallNumberEntity> = HashSet(),
    val hasMultipleAccounts: Boolean = true,
    val isPopLightEnabled: Boolean = false,
    val isEncrypted: Boolean = false,
    val isTransferEnabled: Boolean = false
)
