/*
 * Command that makes the dialog navigate up, closing it.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.resetPassword

class Dismiss : Action()
