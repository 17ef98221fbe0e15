/*
 * Builds the navigation directions the main screen can follow. The companion factories return one
 * of three kinds of value: a private data class that carries arguments, an ActionOnlyNavDirections
 * with an empty argument set, or a result delegated to NavGlobalGraphDirections for the global
 * password and dialog actions. Each `arguments` getter builds a new Bundle on every read, keyed by
 * the argument name.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.draverio.purplevrsnewdesign.NavGlobalGraphDirections
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.model.CallInfo

class MainFragmentDirections private constructor() {
  companion object {
    public fun actionMainToCall(callInfo: CallInfo? = null): NavDirections =
        ActionMainToCall(callInfo)

    public fun actionMainToLaunch(): NavDirections =
        ActionOnlyNavDirections(R.id.action_main_to_launch)

    /**
     * `url` has no default, so every caller must pass it, though null is accepted and stored as a
     * null string under "url".
     */
    public fun actionMainToWebviewPage(url: String?): NavDirections = ActionMainToWebviewPage(url)

    /**
     * The defaults here (-1 and nulls) are forwarded unchanged to the global graph factory, so
     * both entry points produce equal directions.
     */
    public fun passwordChanged(
      requestCode: String? = null,
      accountName: String? = null,
      userServerId: Long = -1
    ): NavDirections =
        NavGlobalGraphDirections.Companion.passwordChanged(requestCode, accountName, userServerId)

    public fun simpleAlertDialog(
      requestCode: String? = null,
      title: String? = null,
      message: String? = null,
      theme: Int = -1,
      cancelable: Boolean = true
    ): NavDirections =
        NavGlobalGraphDirections.Companion.simpleAlertDialog(requestCode, title, message, theme,
        cancelable)

    public fun simplePromptDialog(
      requestCode: String? = null,
      title: String? = null,
      message: String? = null,
      confirmationText: String? = null,
      theme: Int = -1,
      cancelable: Boolean = true
    ): NavDirections =
        NavGlobalGraphDirections.Companion.simplePromptDialog(requestCode, title, message,
        confirmationText, theme, cancelable)

    public fun incomingCallAsDialog(): NavDirections =
        NavGlobalGraphDirections.Companion.incomingCallAsDialog()
  }

  /**
   * Being a data class gives value equality on `callInfo`, so two actions with equal payloads
   * compare equal.
   */
  private data class ActionMainToCall(
    public val callInfo: CallInfo? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_main_to_call

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check runs at runtime on each read: Parcelable wins over Serializable, a null
        // `callInfo` is still stored under the key, and if CallInfo is neither, the Bundle stays
        // empty.
        if (Parcelable::class.java.isAssignableFrom(CallInfo::class.java)) {
          result.putParcelable("callInfo", this.callInfo as Parcelable?)
        }
        else if (Serializable::class.java.isAssignableFrom(CallInfo::class.java)) {
          result.putSerializable("callInfo", this.callInfo as Serializable?)
        }
        return result
      }
  }

  private data class ActionMainToWebviewPage(
    public val url: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_main_to_webview_page

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }
}
