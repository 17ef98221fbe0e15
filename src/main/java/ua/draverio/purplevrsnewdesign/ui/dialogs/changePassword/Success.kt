/*
 * Declares Success as a stateless subclass of this package's Action.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.changePassword

class Success : Action()
