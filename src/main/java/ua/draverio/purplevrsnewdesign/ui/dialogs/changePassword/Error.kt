/*
 * Failure outcome carrying a string resource ID that the dialog shows as error text.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.changePassword

class Error(val messageID: Int) : Action()
