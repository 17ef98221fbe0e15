/*
 * Offers the prompt and alert dialog actions from the account details screen by passing every
 * argument unchanged to NavManageAccountsDrawwerFlowDirections and returning what it builds. theme
 * defaults to -1 and cancelable to true.
 */
package ua.draverio.purplevrsnewdesign.ui.accountsdrawer

import androidx.navigation.NavDirections
import ua.draverio.purplevrsnewdesign.NavManageAccountsDrawwerFlowDirections

/**
 * The private constructor prevents instances; the functions are reached through the companion
 * object.
 */
class AccountDetailsDrawerFragmentDirections private constructor() {
  companion object {
    /**
     * @requestCode String
     * @title String
     * @message String
     * @confirmationText String
     * @theme Int
     * @cancelable Boolean
     */
    fun simplePromptDialog(
      requestCode: String? = null,
      title: String? = null,
      message: String? = null,
      confirmationText: String? = null,
      theme: Int = -1,
      cancelable: Boolean = true
    ): NavDirections =
        NavManageAccountsDrawwerFlowDirections.simplePromptDialog(requestCode,title,message,confirmationText,theme,cancelable)

    /**
     * @requestCode String
     * @title String
     * @message String
     * @theme Int
     * @cancelable Boolean
     */
    fun simpleAlertDialog(
      requestCode: String? = null,
      title: String? = null,
      message: String? = null,
      theme: Int = -1,
      cancelable: Boolean = true
    ): NavDirections = NavManageAccountsDrawwerFlowDirections.simpleAlertDialog(requestCode,title,message,theme,cancelable)
  }
}
