/*
 * Builds the navigation requests that leave the account list: each companion function returns a
 * NavDirections holding an action id and, where the destination takes one, an argument Bundle.
 * NavController.navigate reads both of these. Actions without arguments use
 * ActionOnlyNavDirections. The call and login actions use private data classes that build a new
 * Bundle on each read of arguments. The password-changed, dialog and incoming-call functions pass
 * their values unchanged to NavGlobalGraphDirections and return what it builds.
 */
package ua.draverio.purplevrsnewdesign.ui.accountlistscreen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.draverio.purplevrsnewdesign.NavGlobalGraphDirections
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.model.CallInfo

@Suppress("unused")
class AccountListFragmentDirections private constructor() {
  private data class ActionAccountListToCall(
    val callInfo: CallInfo? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_accountList_to_call

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type test checks the class, not the value, so the same branch is taken every time,
        // and a null callInfo is still stored under the key as null. If CallInfo implements
        // neither interface, the Bundle is returned with no callInfo key at all.
        if (Parcelable::class.java.isAssignableFrom(CallInfo::class.java)) {
          result.putParcelable("callInfo", this.callInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CallInfo::class.java)) {
          result.putSerializable("callInfo", this.callInfo as Serializable?)
        }
        return result
      }
  }

  private data class ActionAccountListToLogin(
    val preFilledLogin: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_accountList_to_login

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null preFilledLogin is stored as a null entry, so the key is present in every Bundle
        // this action builds.
        result.putString("preFilledLogin", this.preFilledLogin)
        return result
      }
  }

  companion object {
    fun actionAccountListToMain(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountList_to_main)

    fun actionAccountListToCall(callInfo: CallInfo? = null): NavDirections =
        ActionAccountListToCall(callInfo)

    fun actionAccountListToLogin(preFilledLogin: String? = null): NavDirections =
        ActionAccountListToLogin(preFilledLogin)

    fun actionAccountListToForgotPassword(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountList_to_forgotPassword)

    /**
     * userServerId defaults to -1L and, like requestCode and accountName, is passed on as given.
     */
    fun passwordChanged(
      requestCode: String? = null,
      accountName: String? = null,
      userServerId: Long = -1L
    ): NavDirections = NavGlobalGraphDirections.passwordChanged(requestCode,accountName,userServerId)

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
    ): NavDirections = NavGlobalGraphDirections.simpleAlertDialog(requestCode,title,message,theme,cancelable)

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
        NavGlobalGraphDirections.simplePromptDialog(requestCode,title,message,confirmationText,theme,cancelable)

    fun incomingCallAsDialog(): NavDirections =
        NavGlobalGraphDirections.incomingCallAsDialog()
  }
}
