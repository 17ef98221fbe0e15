/*
 * Converts the call screen's single optional callInfo argument to and from a Bundle or
 * SavedStateHandle under the key "callInfo". Each direction checks at run time whether CallInfo is
 * Parcelable or Serializable and picks the matching store call. A missing key reads back as null,
 * so args with no callInfo round-trip unchanged.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.draverio.purplevrsnewdesign.model.CallInfo

public data class CallFragmentArgs(
  public val callInfo: CallInfo? = null,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both is stored as Parcelable; if it
    // implements neither, no entry is written.
    if (Parcelable::class.java.isAssignableFrom(CallInfo::class.java)) {
      result.putParcelable("callInfo", this.callInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CallInfo::class.java)) {
      result.putSerializable("callInfo", this.callInfo as Serializable?)
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CallInfo::class.java)) {
      result.set("callInfo", this.callInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CallInfo::class.java)) {
      result.set("callInfo", this.callInfo as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CallFragmentArgs {
      // Setting the class loader lets unparcelling resolve app classes such as CallInfo.
      bundle.setClassLoader(CallFragmentArgs::class.java.getClassLoader())
      val __callInfo : CallInfo?
      if (bundle.containsKey("callInfo")) {
        // Only a present key whose CallInfo type is neither Parcelable nor Serializable throws
        // UnsupportedOperationException; an absent key returns null without any type check.
        if (Parcelable::class.java.isAssignableFrom(CallInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(CallInfo::class.java)) {
          __callInfo = bundle.get("callInfo") as CallInfo?
        } else {
          throw UnsupportedOperationException(CallInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __callInfo = null
      }
      return CallFragmentArgs(__callInfo)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CallFragmentArgs {
      val __callInfo : CallInfo?
      if (savedStateHandle.contains("callInfo")) {
        if (Parcelable::class.java.isAssignableFrom(CallInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(CallInfo::class.java)) {
          __callInfo = savedStateHandle.get<CallInfo?>("callInfo")
        } else {
          throw UnsupportedOperationException(CallInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __callInfo = null
      }
      return CallFragmentArgs(__callInfo)
    }
  }
}
