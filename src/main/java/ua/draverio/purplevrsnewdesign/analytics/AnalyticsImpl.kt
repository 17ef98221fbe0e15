/*
 * Sends analytics calls to Firebase Analytics, fetching the shared instance from the application
 * context on every call instead of storing it.
 */
package ua.draverio.purplevrsnewdesign.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Analytics (Google Firebase) wrapper
 */
class AnalyticsImpl(private val appContext: Context) : IAnalyticsLogger {

    override fun logEvent(name: String?) {
        logEvent(name, (null))
    }

    /**
     * A null name throws NullPointerException here before reaching Firebase; a null params logs
     * the event without parameters.
     */
    override fun logEvent(name: String?, params: Bundle?) {
        FirebaseAnalytics.getInstance(appContext).logEvent(name!!, params)
    }

    /**
     * A null activity throws NullPointerException at the !! call.
     */
    override fun setCurrentScreenName(activity: Activity?, screenName: String?, classOverride: String?) {
        FirebaseAnalytics.getInstance(appContext).setCurrentScreen(activity!!, screenName, classOverride)
    }

    override fun setUserProperty(name: String?, value: String?) {
        FirebaseAnalytics.getInstance(appContext).setUserProperty(name!!, value)
    }

    /**
     * A null userId is passed through, which Firebase treats as clearing the user ID.
     */
    override fun setUserId(userId: String?) {
        FirebaseAnalytics.getInstance(appContext).setUserId(userId)
    }
}
