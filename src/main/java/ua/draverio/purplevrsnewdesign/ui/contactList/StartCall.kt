/*
 * Action value that carries the number string for a call.
 */
package ua.draverio.purplevrsnewdesign.ui.contactList

data class StartCall(val number: String) : Action()
