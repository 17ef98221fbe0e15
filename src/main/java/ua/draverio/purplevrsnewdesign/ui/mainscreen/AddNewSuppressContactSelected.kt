/*
 * Action carrying the selected ContactItem; as a data class it compares by that value.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import ua.draverio.purplevrsnewdesign.model.ContactItem

data class AddNewSuppressContactSelected(val contact: ContactItem) : Action()
