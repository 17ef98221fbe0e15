/*
 * Exposes navigation actions for the call screen, each delegating to NavGlobalGraphDirections with
 * its arguments unchanged. Callers get NavDirections for the password-changed, alert, prompt and
 * incoming-call destinations without referencing the global graph directly.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import androidx.navigation.NavDirections
import ua.draverio.purplevrsnewdesign.NavGlobalGraphDirections

public class CallFragmentDirections private constructor() {
  public companion object {
    public fun passwordChanged(
      requestCode: String? = null,
      accountName: String? = null,
      userServerId: Long = -1L,
    ): NavDirections = NavGlobalGraphDirections.passwordChanged(requestCode, accountName,
        userServerId)

    /**
     * The defaults here, including theme -1 and cancelable true, are forwarded as given, so
     * changing them affects only calls made through this class.
     */
    public fun simpleAlertDialog(
      requestCode: String? = null,
      title: String? = null,
      message: String? = null,
      theme: Int = -1,
      cancelable: Boolean = true,
    ): NavDirections = NavGlobalGraphDirections.simpleAlertDialog(requestCode, title, message,
        theme, cancelable)

    public fun simplePromptDialog(
      requestCode: String? = null,
      title: String? = null,
      message: String? = null,
      confirmationText: String? = null,
      theme: Int = -1,
      cancelable: Boolean = true,
    ): NavDirections = NavGlobalGraphDirections.simplePromptDialog(requestCode, title, message,
        confirmationText, theme, cancelable)

    public fun incomingCallAsDialog(): NavDirections =
        NavGlobalGraphDirections.incomingCallAsDialog()
  }
}
