/*
 * Holds the alert dialog's five navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the same key names. Both writers store every field, nulls included. Both
 * readers take a key only when it is present and otherwise fall back to the constructor defaults:
 * null strings, theme -1 and cancelable true. An empty container therefore yields
 * SimpleAlertDialogArgs().
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * These defaults must match the fallbacks in both factory methods, so a missing key and an omitted
 * argument give the same result.
 */
data class SimpleAlertDialogArgs(
  val requestCode: String? = null,
  val title: String? = null,
  val message: String? = null,
  val theme: Int = -1,
  val cancelable: Boolean = true
) : NavArgs {
  @Suppress("CanBeVal")
  fun toBundle(): Bundle {
    val result = Bundle()
    // A null is stored too, so the key exists and reading it back returns null through the
    // containsKey branch.
    result.putString("requestCode", this.requestCode)
    result.putString("title", this.title)
    result.putString("message", this.message)
    result.putInt("theme", this.theme)
    result.putBoolean("cancelable", this.cancelable)
    return result
  }

  @Suppress("CanBeVal")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["requestCode"] = this.requestCode
    result["title"] = this.title
    result["message"] = this.message
    result["theme"] = this.theme
    result["cancelable"] = this.cancelable
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SimpleAlertDialogArgs {
      bundle.setClassLoader(SimpleAlertDialogArgs::class.java.classLoader)
      val __requestCode : String?
      if (bundle.containsKey("requestCode")) {
        __requestCode = bundle.getString("requestCode")
      } else {
        __requestCode = null
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        __title = null
      }
      val __message : String?
      if (bundle.containsKey("message")) {
        __message = bundle.getString("message")
      } else {
        __message = null
      }
      val __theme : Int
      // containsKey is needed because getInt returns 0 for a missing key, while the default here
      // is -1.
      if (bundle.containsKey("theme")) {
        __theme = bundle.getInt("theme")
      } else {
        __theme = -1
      }
      val __cancelable : Boolean
      // Likewise, getBoolean would return false for a missing key, but the default is true.
      if (bundle.containsKey("cancelable")) {
        __cancelable = bundle.getBoolean("cancelable")
      } else {
        __cancelable = true
      }
      return SimpleAlertDialogArgs(__requestCode, __title, __message, __theme, __cancelable)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SimpleAlertDialogArgs {
      val __requestCode : String?
      if (savedStateHandle.contains("requestCode")) {
        __requestCode = savedStateHandle["requestCode"]
      } else {
        __requestCode = null
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        __title = null
      }
      val __message : String?
      if (savedStateHandle.contains("message")) {
        __message = savedStateHandle["message"]
      } else {
        __message = null
      }
      val __theme : Int?
      if (savedStateHandle.contains("theme")) {
        // A key stored as null yields null here, which the non-null theme field cannot take, hence
        // the exception.
        __theme = savedStateHandle["theme"]
        if (__theme == null) {
          throw IllegalArgumentException("Argument \"theme\" of type integer does not support null values")
        }
      } else {
        __theme = -1
      }
      val __cancelable : Boolean?
      if (savedStateHandle.contains("cancelable")) {
        __cancelable = savedStateHandle["cancelable"]
        if (__cancelable == null) {
          throw IllegalArgumentException("Argument \"cancelable\" of type boolean does not support null values")
        }
      } else {
        __cancelable = true
      }
      return SimpleAlertDialogArgs(__requestCode, __title, __message, __theme, __cancelable)
    }
  }
}
