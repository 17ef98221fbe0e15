/*
 * Action carrying the contact item to edit, internal to this module like its siblings.
 */
package ua.draverio.purplevrsnewdesign.ui.fragments.video

import ua.draverio.purplevrsnewdesign.model.ContactItem

internal class OnEditContact(val item: ContactItem) : Action()
