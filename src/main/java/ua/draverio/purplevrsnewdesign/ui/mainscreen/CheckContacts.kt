/*
 * Payload-free singleton action; handlers match it by identity or type.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

object CheckContacts : Action()
