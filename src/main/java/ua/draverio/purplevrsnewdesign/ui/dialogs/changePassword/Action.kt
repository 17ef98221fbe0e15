/*
 * Sealed base for the outcomes the change-password dialog reacts to.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.changePassword

sealed class Action
