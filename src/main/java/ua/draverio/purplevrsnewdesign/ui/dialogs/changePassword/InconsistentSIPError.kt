/*
 * Outcome with no data; the dialog refreshes SIP sessions and closes.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.changePassword

class InconsistentSIPError : Action()
