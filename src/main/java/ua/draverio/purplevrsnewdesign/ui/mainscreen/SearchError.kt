/*
 * Action carrying a message resource id, which defaults to -1 when none is given.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

data class SearchError(val messageRes: Int = -1) : Action()
