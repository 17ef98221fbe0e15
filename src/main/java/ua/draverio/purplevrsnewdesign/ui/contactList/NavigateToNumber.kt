package ua.draverio.purplevrsnewdesign.ui.contactList

/**
 * Action value that carries a number position, so equal positions make equal actions.
 */
data class NavigateToNumber(val position: Int) : Action()
