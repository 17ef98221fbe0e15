/*
 * Action carrying the contact item to add, visible only within this module.
 */
package ua.draverio.purplevrsnewdesign.ui.fragments.video

import ua.draverio.purplevrsnewdesign.model.ContactItem

internal class OnAddNewContact(val item: ContactItem) : Action()
