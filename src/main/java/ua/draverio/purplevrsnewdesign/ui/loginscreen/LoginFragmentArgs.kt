/*
 * Carries the optional pre-filled login for the login screen and converts it to and from a Bundle
 * or a SavedStateHandle under the single key "preFilledLogin". Writing always stores the key, even
 * when the value is null, and reading turns a missing key into null, so a round trip keeps the
 * value.
 */
package ua.draverio.purplevrsnewdesign.ui.loginscreen

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
        val preFilledLogin: String? = null
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("preFilledLogin", this@LoginFragmentArgs.preFilledLogin)
    }

    fun toSavedStateHandle(): androidx.lifecycle.SavedStateHandle =
            androidx.lifecycle.SavedStateHandle().apply {
                set("preFilledLogin", this@LoginFragmentArgs.preFilledLogin)
            }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            return LoginFragmentArgs(
                    preFilledLogin = if (bundle.containsKey("preFilledLogin")) {
                        bundle.getString("preFilledLogin")
                    } else {
                        null
                    }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: androidx.lifecycle.SavedStateHandle):
                LoginFragmentArgs = LoginFragmentArgs(
                preFilledLogin = if (savedStateHandle.contains("preFilledLogin")) {
                    savedStateHandle.get<String?>("preFilledLogin")
                } else {
                    null
                }
        )
    }
}
