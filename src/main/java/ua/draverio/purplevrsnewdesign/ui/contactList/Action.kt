/*
 * Sealed base type for the one-shot commands ContactsViewModel posts through its action event.
 */
package ua.draverio.purplevrsnewdesign.ui.contactList

sealed class Action {
}
