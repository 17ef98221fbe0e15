/*
 * Holds the six arguments of a simple prompt dialog as one immutable value and converts it to and
 * from a Bundle or a SavedStateHandle under the same string keys. Every key is optional on read,
 * and an absent key yields the constructor default: null for the four strings, -1 for theme and
 * true for cancelable. The two write methods store all six keys, so reading back what they wrote
 * gives an equal object.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class, two instances are equal only when all six fields match, which is what makes a
 * write followed by a read compare equal.
 */
data class SimplePromptDialogArgs(
  val requestCode: String? = null,
  val title: String? = null,
  val message: String? = null,
  val confirmationText: String? = null,
  val theme: Int = -1,
  val cancelable: Boolean = true
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SimplePromptDialogArgs {
      // The class loader is set before any read so that the Bundle unparcels its values with this
      // app's classes.
      bundle.classLoader = SimplePromptDialogArgs::class.java.classLoader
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
      val __confirmationText : String?
      if (bundle.containsKey("confirmationText")) {
        __confirmationText = bundle.getString("confirmationText")
      } else {
        __confirmationText = null
      }
      val __theme : Int
      // The containsKey check is needed because getInt returns 0 for a missing key, so without it
      // an absent theme would become 0 instead of -1.
      if (bundle.containsKey("theme")) {
        __theme = bundle.getInt("theme")
      } else {
        __theme = -1
      }
      val __cancelable : Boolean
      // Without this check, getBoolean would return false for a missing key and would silently
      // turn the dialog's default from cancelable to non-cancelable.
      if (bundle.containsKey("cancelable")) {
        __cancelable = bundle.getBoolean("cancelable")
      } else {
        __cancelable = true
      }
      return SimplePromptDialogArgs(__requestCode, __title, __message, __confirmationText, __theme, __cancelable)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SimplePromptDialogArgs {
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
      val __confirmationText : String?
      if (savedStateHandle.contains("confirmationText")) {
        __confirmationText = savedStateHandle["confirmationText"]
      } else {
        __confirmationText = null
      }
      // This is declared nullable because a handle can hold null under a present key. A present
      // but null theme is rejected, while an absent one falls back to -1.
      val __theme : Int?
      if (savedStateHandle.contains("theme")) {
        __theme = savedStateHandle["theme"]
        if (__theme == null) {
          throw IllegalArgumentException("Argument \"theme\" of type integer does not support null values")
        }
      } else {
        __theme = -1
      }
      // As with theme, a present key holding null throws, and an absent key gives true.
      val __cancelable : Boolean?
      if (savedStateHandle.contains("cancelable")) {
        __cancelable = savedStateHandle["cancelable"]
        if (__cancelable == null) {
          throw IllegalArgumentException("Argument \"cancelable\" of type boolean does not support null values")
        }
      } else {
        __cancelable = true
      }
      return SimplePromptDialogArgs(__requestCode, __title, __message, __confirmationText, __theme, __cancelable)
    }
  }

  /**
   * All keys are written, including null strings. On read-back, containsKey is then true and
   * getString returns null, which is the same as the default.
   */
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("requestCode", this.requestCode)
    __result.putString("title", this.title)
    __result.putString("message", this.message)
    __result.putString("confirmationText", this.confirmationText)
    __result.putInt("theme", this.theme)
    __result.putBoolean("cancelable", this.cancelable)
    return __result
  }

  /**
   * The handle receives every field, so fromSavedStateHandle never meets a null theme or
   * cancelable from this source.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result["requestCode"] = this.requestCode
    __result["title"] = this.title
    __result["message"] = this.message
    __result["confirmationText"] = this.confirmationText
    __result["theme"] = this.theme
    __result["cancelable"] = this.cancelable
    return __result
  }
}
