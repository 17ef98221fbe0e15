/*
 * Action holding the number to call as a plain string, internal to this module.
 */
package ua.draverio.purplevrsnewdesign.ui.fragments.video

internal class StartCall(val number: String) : Action()
