/*
 * Sealed base type for commands the blocked-contacts view model emits to this dialog.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.blockContactList

sealed class Action
