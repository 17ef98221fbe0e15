/*
 * Action carrying greeting text to show; an empty string clears it.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.greeting

class ShowTextAction(val text: String) : Action()
