/*
 * Declares the analytics operations the app calls, so callers depend on this contract rather than
 * on the Firebase-backed AnalyticsImpl.
 */
package ua.draverio.purplevrsnewdesign.analytics

import android.app.Activity
import android.os.Bundle

interface IAnalyticsLogger {
    fun logEvent(name: String?)
    fun logEvent(name: String?, params: Bundle?)
    fun setCurrentScreenName(activity: Activity?, screenName: String?, classOverride: String?)
    fun setUserProperty(name: String?, value: String?)
    fun setUserId(userId: String?)
}
