/*
 * Another data-free Action subtype that is recognised only by its class.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.deleteMail

class Success : Action()
