/*
 * Carries the url argument of the web page screen and converts it to and from a Bundle or a
 * SavedStateHandle. The url key is required on read, and an absent key throws
 * IllegalArgumentException. The key may still hold null, though, and that null passes through as a
 * null url.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WebViewPageArgs(
  val url: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewPageArgs {
      bundle.classLoader = WebViewPageArgs::class.java.classLoader
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
      } else {
        // Only a missing key throws here; a key stored with a null value returns a WebViewPageArgs
        // whose url is null.
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      return WebViewPageArgs(__url)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        WebViewPageArgs {
      val __url : String?
      if (savedStateHandle.contains("url")) {
        __url = savedStateHandle["url"]
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      return WebViewPageArgs(__url)
    }
  }

  fun toBundle(): Bundle {
    val __result = Bundle()
    // The key is written even when url is null, so a later fromBundle call on this result never
    // throws.
    __result.putString("url", this.url)
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result["url"] = this.url
    return __result
  }
}
