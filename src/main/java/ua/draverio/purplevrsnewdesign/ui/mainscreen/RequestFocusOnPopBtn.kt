/*
 * Action singleton with no data, so handlers match it by type alone.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

object RequestFocusOnPopBtn : Action()
