/*
 * Exposes the global navigation actions from the password-changed dialog. The holder cannot be
 * instantiated, and each companion function forwards its arguments unchanged to
 * NavGlobalGraphDirections with the same defaults.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.passwordchanged

import androidx.navigation.NavDirections
import ua.draverio.purplevrsnewdesign.NavGlobalGraphDirections

public class PasswordChangedDialogDirections private constructor() {
  public companion object {
    /**
     * Builds the directions that open the password-changed dialog; its defaults of null, null and
     * -1L match those of PasswordChangedDialogArgs.
     */
    public fun passwordChanged(
      requestCode: String? = null,
      accountName: String? = null,
      userServerId: Long = -1L,
    ): NavDirections = NavGlobalGraphDirections.passwordChanged(
        requestCode = requestCode,
        accountName = accountName,
        userServerId = userServerId
    )

    /**
     * A theme of -1 is passed through as is, like every other argument here.
     */
    public fun simpleAlertDialog(
      requestCode: String? = null,
      title: String? = null,
      message: String? = null,
      theme: Int = -1,
      cancelable: Boolean = true,
    ): NavDirections = NavGlobalGraphDirections.simpleAlertDialog(
        requestCode = requestCode,
        title = title,
        message = message,
        theme = theme,
        cancelable = cancelable
    )

    public fun simplePromptDialog(
      requestCode: String? = null,
      title: String? = null,
      message: String? = null,
      confirmationText: String? = null,
      theme: Int = -1,
      cancelable: Boolean = true,
    ): NavDirections = NavGlobalGraphDirections.simplePromptDialog(
        requestCode = requestCode,
        title = title,
        message = message,
        confirmationText = confirmationText,
        theme = theme,
        cancelable = cancelable
    )

    public fun incomingCallAsDialog(): NavDirections =
        NavGlobalGraphDirections.incomingCallAsDialog()
  }
}
