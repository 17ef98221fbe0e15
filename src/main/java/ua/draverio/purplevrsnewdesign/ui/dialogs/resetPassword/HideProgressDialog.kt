/*
 * Command that dismisses the dialog's modal progress indicator.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.resetPassword

class HideProgressDialog : Action()
