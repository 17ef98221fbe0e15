/*
 * Action naming a contact by its local id of type Long.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

data class EditContact(val contactLocalId: Long) : Action()
