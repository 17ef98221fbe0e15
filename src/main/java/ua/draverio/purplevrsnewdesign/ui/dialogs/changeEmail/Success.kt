/*
 * Marks a completed e-mail change; checkEmail posts it after SUCCESS.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.changeEmail

class Success : Action()
