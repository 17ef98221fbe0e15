/*
 * Action with no data, but as a plain class each instance is distinct and compares unequal.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

class CloseKeyboardAction : Action()
