/*
 * Sealed root of the change-email results, letting the dialog's when check its subtypes.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.changeEmail

sealed class Action
