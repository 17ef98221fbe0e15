/*
 * Builds the four navigation actions available from the web page screen by forwarding them to
 * NavGlobalGraphDirections. Each optional parameter keeps the same default that the global actions
 * use, so callers can omit it. The private constructor means only the companion functions are
 * used.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs

import androidx.navigation.NavDirections
import ua.draverio.purplevrsnewdesign.NavGlobalGraphDirections

class WebViewPageDirections private constructor() {
  companion object {
    /**
     * If userServerId is not given, -1L is sent, and requestCode and accountName go through as
     * null.
     */
    fun passwordChanged(
      requestCode: String? = null,
      accountName: String? = null,
      userServerId: Long = -1L
    ): NavDirections = NavGlobalGraphDirections.passwordChanged(
      requestCode = requestCode,
      accountName = accountName,
      userServerId = userServerId
    )


    fun simpleAlertDialog(
      requestCode: String? = null,
      title: String? = null,
      message: String? = null,
      theme: Int = -1,
      cancelable: Boolean = true
    ): NavDirections = NavGlobalGraphDirections.simpleAlertDialog(
      requestCode = requestCode,
      title = title,
      message = message,
      theme = theme,
      cancelable = cancelable
    )


    /**
     * The theme -1 and cancelable true defaults match the ones SimplePromptDialogArgs applies when
     * those keys are absent.
     */
    fun simplePromptDialog(
      requestCode: String? = null,
      title: String? = null,
      message: String? = null,
      confirmationText: String? = null,
      theme: Int = -1,
      cancelable: Boolean = true
    ): NavDirections = NavGlobalGraphDirections.simplePromptDialog(
      requestCode = requestCode,
      title = title,
      message = message,
      confirmationText = confirmationText,
      theme = theme,
      cancelable = cancelable
    )


    /**
     * This action takes no arguments and simply returns the global incoming call dialog action.
     */
    fun incomingCallAsDialog(): NavDirections = NavGlobalGraphDirections.incomingCallAsDialog()

  }
}
