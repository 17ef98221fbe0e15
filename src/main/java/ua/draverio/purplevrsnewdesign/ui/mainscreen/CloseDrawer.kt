/*
 * Singleton action without data; all uses share one instance.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

object CloseDrawer : Action()
