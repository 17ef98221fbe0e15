/*
 * Action telling the dialog whether the default-greeting option is checked.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.greeting

class SetDefaultCheckedAction(val isDefaultChecked: Boolean) : Action()
