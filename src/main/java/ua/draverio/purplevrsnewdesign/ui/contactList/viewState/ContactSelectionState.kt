/*
 * Mutable selection record whose properties are all var; it starts with no contact and both
 * positions at -1 until they are assigned.
 */
package ua.draverio.purplevrsnewdesign.ui.contactList.viewState

import ua.draverio.purplevrsnewdesign.model.ContactItem

data class ContactSelectionState(
    var selectedContact: ContactItem? = null,
    var selectedContactPosition: Int = -1,
    var selectedNumberPosition: Int = -1
)
