/*
 * Action carrying an error message string for the dialog to display.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.greeting

class ShowErrorAction(val error: String) : Action()
