/*
 * Action value that carries the contact to edit, compared by that contact.
 */
package ua.draverio.purplevrsnewdesign.ui.contactList

import ua.draverio.purplevrsnewdesign.model.ContactItem

data class EditContact(val contact: ContactItem) : Action()
