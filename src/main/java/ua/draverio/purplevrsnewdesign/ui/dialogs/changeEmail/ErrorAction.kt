/*
 * Holds a change-email failure, as text or as a string resource.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.changeEmail

import androidx.annotation.StringRes

class ErrorAction(val message: String = "", @StringRes val resError: Int = 0) : Action()
