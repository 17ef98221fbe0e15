/*
 * Singleton action with no payload, shared as one instance.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

object FocusToMail : Action()
