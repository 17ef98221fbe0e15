/*
 * Builds navigation actions for the two simple dialogs by passing every parameter unchanged to
 * NavManageAccountsDrawwerFlowDirections. Callers in this package can therefore navigate without
 * referring to that class. The defaults match the argument classes, and the private constructor
 * leaves the companion functions as the only entry point.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs

import androidx.navigation.NavDirections
import ua.draverio.purplevrsnewdesign.NavManageAccountsDrawwerFlowDirections

class SimpleAlertDialogDirections private constructor() {
  companion object {
    fun simplePromptDialog(
      requestCode: String? = null,
      title: String? = null,
      message: String? = null,
      confirmationText: String? = null,
      theme: Int = -1,
      cancelable: Boolean = true
    ): NavDirections =
        NavManageAccountsDrawwerFlowDirections.simplePromptDialog(
      requestCode, title, message, confirmationText, theme, cancelable)

    /**
     * Takes no confirmation text, matching the fields SimpleAlertDialogArgs holds.
     */
    fun simpleAlertDialog(
      requestCode: String? = null,
      title: String? = null,
      message: String? = null,
      theme: Int = -1,
      cancelable: Boolean = true
    ): NavDirections =
        NavManageAccountsDrawwerFlowDirections.simpleAlertDialog(
      requestCode, title, message, theme, cancelable)
  }
}
