/*
 * Action value that carries an error message as an Int, not text.
 */
package ua.draverio.purplevrsnewdesign.ui.contactList

data class Error(val message: Int) : Action()
