/*
 * Builds the navigation requests that leave the accounts list in the drawer: one to add an
 * account, one to an account's details that carries the chosen AccountItem, and the prompt and
 * alert dialogs, which pass through to NavManageAccountsDrawwerFlowDirections. The details action
 * builds its Bundle on each read of arguments. It writes under the key "account", which is the key
 * AccountDetailsDrawerFragmentArgs reads.
 */
package ua.draverio.purplevrsnewdesign.ui.accountsdrawer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.draverio.purplevrsnewdesign.NavManageAccountsDrawwerFlowDirections
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.model.AccountItem

@Suppress("unused")
class AccountsDrawerFragmentDirections private constructor() {
  private data class ActionAccountListDrawerToAccountDetailsDrawer(
    val account: AccountItem? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_accountListDrawer_to_accountDetailsDrawer

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable wins over Serializable, as it does in AccountDetailsDrawerFragmentArgs. If
        // AccountItem is neither, no account key is written, and
        // AccountDetailsDrawerFragmentArgs.fromBundle then returns a null account.
        if (Parcelable::class.java.isAssignableFrom(AccountItem::class.java)) {
          result.putParcelable("account", this.account as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccountItem::class.java)) {
          result.putSerializable("account", this.account as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * Carries no arguments, so the destination gets an empty argument Bundle.
     */
    fun actionAccountListDrawerToAddAccountDrawer(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountListDrawer_to_addAccountDrawer)

    /**
     * The account defaults to null, which is still written into the Bundle as a null entry.
     */
    fun actionAccountListDrawerToAccountDetailsDrawer(account: AccountItem? = null):
        NavDirections = ActionAccountListDrawerToAccountDetailsDrawer(account)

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
