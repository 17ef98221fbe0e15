/*
 * Gives this wizard screen its own entry point to four global navigation actions. The class cannot
 * be instantiated; its companion functions pass their arguments unchanged to
 * NavGlobalGraphDirections and return the NavDirections built there.
 */
package ua.draverio.purplevrsnewdesign.ui.wizard.displayoveroatherapps

import androidx.navigation.NavDirections
import ua.draverio.purplevrsnewdesign.NavGlobalGraphDirections

class RequestDisplayOverOtherAppsFragmentDirections private constructor() {
  companion object {
    /**
     * The defaults (null strings, -1 numbers, cancelable true) match those on the global
     * functions, so omitted arguments behave the same through either class.
     */
    fun passwordChanged(
      requestCode: String? = null,
      accountName: String? = null,
      userServerId: Long = -1,
    ): NavDirections = NavGlobalGraphDirections.passwordChanged(requestCode, accountName,
        userServerId)

    fun simpleAlertDialog(
      requestCode: String? = null,
      title: String? = null,
      message: String? = null,
      theme: Int = -1,
      cancelable: Boolean = true,
    ): NavDirections = NavGlobalGraphDirections.simpleAlertDialog(requestCode, title, message, theme,
        cancelable)

    fun simplePromptDialog(
      requestCode: String? = null,
      title: String? = null,
      message: String? = null,
      confirmationText: String? = null,
      theme: Int = -1,
      cancelable: Boolean = true,
    ): NavDirections = NavGlobalGraphDirections.simplePromptDialog(requestCode, title, message,
        confirmationText, theme, cancelable)

    fun incomingCallAsDialog(): NavDirections = NavGlobalGraphDirections.incomingCallAsDialog()
  }
}
