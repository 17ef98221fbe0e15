/*
 * Command that clears the error text and collapses its view.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.resetPassword

class HideError : Action()
