/*
 * Immutable snapshot of one contact's details panel; since every property is val, a change means
 * building a new instance, for example with copy().
 */
package ua.draverio.purplevrsnewdesign.ui.contactList.viewState

import ua.draverio.purplevrsnewdesign.model.Number

data class ContactDetailsViewState(
    val isPanelVisible: Boolean,
    val isServiceContact: Boolean,
    val contactName: String,
    val numbers: List<Number>,
    val contactID: Long,
)
