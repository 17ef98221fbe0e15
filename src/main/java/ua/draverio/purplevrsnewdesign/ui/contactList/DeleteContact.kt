/*
 * Action value that carries a single contact to be deleted.
 */
package ua.draverio.purplevrsnewdesign.ui.contactList

import ua.draverio.purplevrsnewdesign.model.ContactItem

data class DeleteContact(val contact: ContactItem) : Action()
