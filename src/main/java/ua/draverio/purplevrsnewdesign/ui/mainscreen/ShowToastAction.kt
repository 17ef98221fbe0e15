/*
 * Action carrying a single integer resource id in res.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

class ShowToastAction(val res: Int) : Action()
