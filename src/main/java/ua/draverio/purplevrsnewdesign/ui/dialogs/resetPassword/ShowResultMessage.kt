/*
 * Action carrying the text shown after a successful reset request.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.resetPassword

class ShowResultMessage(val message: String = "") :
    Action()
