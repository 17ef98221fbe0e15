/*
 * Marker subtype of this package's Action that carries no data and is told apart only by its type.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.deleteMail

class Error : Action()
