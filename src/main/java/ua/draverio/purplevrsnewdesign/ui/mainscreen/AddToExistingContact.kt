/*
 * Action carrying an id and a ContactItem; data class equality compares both fields.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import ua.draverio.purplevrsnewdesign.model.ContactItem

data class AddToExistingContact(val id: Long, val contact: ContactItem) : Action()
