/*
 * Carries the three arguments of PasswordChangedDialog and converts them to and from a Bundle or a
 * SavedStateHandle under the keys requestCode, accountName and userServerId. Reading falls back to
 * null, null and -1L for absent keys. These are the same values as the constructor defaults, so a
 * missing argument and a default one look alike.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.passwordchanged

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of [PasswordChangedDialog].
 */
public data class PasswordChangedDialogArgs(
  public val requestCode: String? = null,
  public val accountName: String? = null,
  public val userServerId: Long = -1L
) : NavArgs {
  @Suppress("CanBeVal", "LocalVariableName")
  public fun toBundle(): Bundle {
    // Every key is written even when its value is null, so fromBundle later finds the key and
    // reads null back.
    val __result = Bundle()
    __result.putString("requestCode", this.requestCode)
    __result.putString("accountName", this.accountName)
    __result.putLong("userServerId", this.userServerId)
    return __result
  }

  @Suppress("CanBeVal", "LocalVariableName")
  public fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result["requestCode"] = this.requestCode
    __result["accountName"] = this.accountName
    __result["userServerId"] = this.userServerId
    return __result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PasswordChangedDialogArgs {
      // Setting the class loader before any read lets the bundle unparcel its contents with this
      // app's classes.
      bundle.classLoader = PasswordChangedDialogArgs::class.java.classLoader
      val __requestCode : String?
      if (bundle.containsKey("requestCode")) {
        __requestCode = bundle.getString("requestCode")
      } else {
        __requestCode = null
      }
      val __accountName : String?
      if (bundle.containsKey("accountName")) {
        __accountName = bundle.getString("accountName")
      } else {
        __accountName = null
      }
      val __userServerId : Long
      // Example: a bundle without userServerId yields -1L, while one holding 42 yields 42.
      if (bundle.containsKey("userServerId")) {
        __userServerId = bundle.getLong("userServerId")
      } else {
        __userServerId = -1L
      }
      return PasswordChangedDialogArgs(__requestCode, __accountName, __userServerId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PasswordChangedDialogArgs
        {
      val __requestCode : String?
      if (savedStateHandle.contains("requestCode")) {
        __requestCode = savedStateHandle["requestCode"]
      } else {
        __requestCode = null
      }
      val __accountName : String?
      if (savedStateHandle.contains("accountName")) {
        __accountName = savedStateHandle["accountName"]
      } else {
        __accountName = null
      }
      val __userServerId : Long?
      if (savedStateHandle.contains("userServerId")) {
        // Unlike the string arguments, a present key with a null value is rejected, because the id
        // is a non-null Long.
        __userServerId = savedStateHandle["userServerId"]
        if (__userServerId == null) {
          throw IllegalArgumentException("Argument \"userServerId\" of type long does not support null values")
        }
      } else {
        __userServerId = -1L
      }
      return PasswordChangedDialogArgs(__requestCode, __accountName, __userServerId)
    }
  }
}
