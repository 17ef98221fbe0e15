/*
 * Builds navigation actions that open the prompt dialog or the alert dialog by passing every
 * argument, with matching defaults, straight on to NavManageAccountsDrawwerFlowDirections. The
 * private constructor leaves the companion functions as the only way in.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs

import androidx.navigation.NavDirections
import ua.draverio.purplevrsnewdesign.NavManageAccountsDrawwerFlowDirections

class SimplePromptDialogDirections private constructor() {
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
      requestCode = requestCode,
      title = title,
      message = message,
      confirmationText = confirmationText,
      theme = theme,
      cancelable = cancelable
    )


    /**
     * This takes no confirmationText, unlike simplePromptDialog, and otherwise forwards the same
     * arguments and defaults.
     */
    fun simpleAlertDialog(
      requestCode: String? = null,
      title: String? = null,
      message: String? = null,
      theme: Int = -1,
      cancelable: Boolean = true
    ): NavDirections =
        NavManageAccountsDrawwerFlowDirections.simpleAlertDialog(
      requestCode = requestCode,
      title = title,
      message = message,
      theme = theme,
      cancelable = cancelable
    )

  }
}
