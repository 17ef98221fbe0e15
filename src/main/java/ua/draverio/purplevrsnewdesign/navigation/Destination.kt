/*
 * Closed set of navigation targets: targets that carry data are classes with constructor values,
 * the rest are singleton objects, so a when over Destination can be exhaustive.
 */
package ua.draverio.purplevrsnewdesign.navigation

import ua.draverio.purplevrsnewdesign.model.CallInfo

sealed class Destination {
    class CallScreen(val callInfo: CallInfo? = null) : Destination()
    class LoginScreen(val accountName : String? = null) : Destination()
    object MainScreen : Destination()
    object AccountListScreen : Destination()
    object ExitApp : Destination()
    object Exit : Destination()
    /**
     * userServerID is -1 when the caller supplies none.
     */
    class CredentialsChangedExternally(val accountName: String, val userServerID: Long = -1) :
        Destination()
    object UserLostNumber : Destination()
    object AppSystemSettings : Destination()
    object InputMethodWarning : Destination()
    object RequestDisplayOverOtherApps : Destination()
    object RequestPermissions : Destination()
    object EULADialogDestination : Destination()
}
