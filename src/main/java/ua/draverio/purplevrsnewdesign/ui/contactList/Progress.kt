package ua.draverio.purplevrsnewdesign.ui.contactList

/**
 * Action value that carries a single progress visibility flag.
 */
data class Progress(val visible: Boolean) : Action()
