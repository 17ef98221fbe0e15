/*
 * Command carrying the URL that the dialog opens on the web view page.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.resetPassword

class RedirectToForgotURL(val forgotPassURL: String) : Action()
