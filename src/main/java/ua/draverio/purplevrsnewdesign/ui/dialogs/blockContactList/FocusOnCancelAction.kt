/*
 * Carries no data; the view model posts it when no blocked numbers remain.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.blockContactList

class FocusOnCancelAction : Action()
