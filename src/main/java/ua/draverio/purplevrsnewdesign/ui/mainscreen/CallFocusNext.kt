/*
 * Action carrying three view ids for the down, left and right focus targets.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

data class CallFocusNext(val downID: Int, val leftID: Int, val rightID: Int) : Action()
