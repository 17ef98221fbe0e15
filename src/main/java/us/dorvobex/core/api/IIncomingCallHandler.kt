package us.dorvobex.core.api

import android.content.Context
import android.os.Bundle
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Hooks that let the app decide on and react to incoming calls; the same extras Bundle is passed
 * through every step.
 */
interface IIncomingCallHandler {

    /**
     * Called when an incoming call is received.
     *
     * @param appContext
     * @param extras
     */
    fun onIncomingCall(appContext: Context, extras: Bundle?): Completable

    /**
     * Sets additional data to the Bundle which will be passed when a new call is received.
     *
     * @param extras
     */
    fun prepareExtrasForIncomingCall(extras: Bundle?): Bundle?

    /**
     * Called when the incoming call was accepted.
     */
    fun onAcceptIncomingCall(appContext: Context, extras: Bundle?)

    /**
     * Called when the incoming call was missed.
     */
    fun onMissedIncomingCall(appContext: Context, extras: Bundle?)

    /**
     * Provides whether the incoming call can be accepted.
     *
     * @param extras
     * @return result telling whether the incoming call can be accepted
     */
    fun canAcceptIncomingCall(extras: Bundle?): Single<Result<Boolean>>

}
