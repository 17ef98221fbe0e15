package ua.draverio.purplevrsnewdesign.ui.mainscreen

import java.util.HashSet

import us.dorvobex.core.database.entity.ITRSCallNumberEntity
import us.dorvobex.core.models.sip.RegistrationEvent

/**
 * Immutable snapshot of the main-screen state; changes are made with copy(). itrsCallGroupNumbers
 * is a mutable HashSet, so equality between snapshots depends on its contents at comparison time.
 */
data class State(
    val selectedMenuItem: Int? = null,
    val isSearchEnabled: Boolean = true,
    val missedCallsAmount: Int = 0,
    val unreadMailAmount: Int = 0,
    val currentUserName: String = "",
    val currentNumber: String = "",
    val registrationState: RegistrationEvent = RegistrationEvent.RegistrationRemoved,
    val isDndVisible: Boolean = false,
    val itrsCallGroupNumbers: HashSet<ITRSCallNumberEntity> = HashSet(),
    val isMultiAccountsFocusable: Boolean = true,
    val isPopLightButtonVisible: Boolean = false,
    val isEncrypted: Boolean = false
)
