/*
 * Singleton action with no payload, so every use is the same instance.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

object AttachAccountList : Action()
