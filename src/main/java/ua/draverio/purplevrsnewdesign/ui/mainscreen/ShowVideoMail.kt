/*
 * Value-equal Action that wraps exactly one PurpleMailItem message.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import ua.draverio.purplevrsnewdesign.model.PurpleMailItem

data class ShowVideoMail(val message: PurpleMailItem) : Action()
