/*
 * Builds navigation actions from this dialog to global destinations by forwarding each argument
 * unchanged to NavGlobalGraphDirections. The private constructor leaves the companion functions as
 * the only entry point. Defaults of null, -1 and true match those of the global graph builders.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.resetPassword

import androidx.navigation.NavDirections
import ua.draverio.purplevrsnewdesign.NavGlobalGraphDirections

class ResetPasswordDialogDirections private constructor() {
  companion object {
    /**
     * userServerId defaults to -1L when no server id is given.
     */
    public fun passwordChanged(
      requestCode: String? = null,
      accountName: String? = null,
      userServerId: Long = -1L,
    ): NavDirections = NavGlobalGraphDirections.passwordChanged(requestCode, accountName,
        userServerId)

    /**
     * theme of -1 passes no theme; cancelable defaults to true.
     */
    public fun simpleAlertDialog(
      requestCode: String? = null,
      title: String? = null,
      message: String? = null,
      theme: Int = -1,
      cancelable: Boolean = true,
    ): NavDirections = NavGlobalGraphDirections.simpleAlertDialog(requestCode, title, message, theme,
        cancelable)

    public fun simplePromptDialog(
      requestCode: String? = null,
      title: String? = null,
      message: String? = null,
      confirmationText: String? = null,
      theme: Int = -1,
      cancelable: Boolean = true,
    ): NavDirections = NavGlobalGraphDirections.simplePromptDialog(requestCode, title, message,
        confirmationText, theme, cancelable)

    /**
     * Takes no arguments and simply returns the global action.
     */
    public fun incomingCallAsDialog(): NavDirections = NavGlobalGraphDirections.incomingCallAsDialog()
  }
}
