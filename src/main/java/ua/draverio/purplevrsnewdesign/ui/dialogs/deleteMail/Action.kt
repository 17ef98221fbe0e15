/*
 * Roots the sealed set of actions the delete-mail view model posts.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.deleteMail

sealed class Action
