/*
 * Holds the one optional account argument and converts it between the typed form and a Bundle or
 * SavedStateHandle. toBundle and toSavedStateHandle write under the key "account", and fromBundle
 * and fromSavedStateHandle read that same key back. When the key is absent, both readers return an
 * args object with a null account.
 */
package ua.draverio.purplevrsnewdesign.ui.accountsdrawer

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import ua.draverio.purplevrsnewdesign.model.AccountItem

@Suppress("unused")
data class AccountDetailsDrawerFragmentArgs(
  val account: AccountItem? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type that implements both is stored as
    // Parcelable. A type that implements neither leaves the Bundle without an account key.
    if (Parcelable::class.java.isAssignableFrom(AccountItem::class.java)) {
      result.putParcelable("account", this.account as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AccountItem::class.java)) {
      result.putSerializable("account", this.account as Serializable?)
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AccountItem::class.java)) {
      result.set("account", this.account as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AccountItem::class.java)) {
      result.set("account", this.account as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AccountDetailsDrawerFragmentArgs {
      // Pointing the Bundle at this class's loader lets it unparcel AccountItem with the app's
      // classes.
      bundle.classLoader = AccountDetailsDrawerFragmentArgs::class.java.classLoader
      val __account : AccountItem?
      if (bundle.containsKey("account")) {
        if (Parcelable::class.java.isAssignableFrom(AccountItem::class.java) ||
            Serializable::class.java.isAssignableFrom(AccountItem::class.java)) {
          // A key that is present with a null value yields null here, just as an absent key does.
          // The exception below is thrown only when the key exists and AccountItem implements
          // neither interface.
          __account = bundle.get("account") as AccountItem?
        } else {
          throw UnsupportedOperationException(AccountItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __account  = null
      }
      return AccountDetailsDrawerFragmentArgs(__account)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AccountDetailsDrawerFragmentArgs {
      val __account : AccountItem?
      if (savedStateHandle.contains("account")) {
        if (Parcelable::class.java.isAssignableFrom(AccountItem::class.java) ||
            Serializable::class.java.isAssignableFrom(AccountItem::class.java)) {
          __account = savedStateHandle.get<AccountItem?>("account")
        } else {
          throw UnsupportedOperationException(AccountItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __account  = null
      }
      return AccountDetailsDrawerFragmentArgs(__account)
    }
  }
}
