/*
 * Decides whether an incoming SIP call can be accepted, and then shows the incoming-call screen.
 * canAcceptIncomingCall first asks for a refresh of the callee account's SIP registration and
 * waits up to five seconds for an outcome. It then runs the DND timer check, and last applies its
 * acceptance rules in a fixed order. prepareExtrasForIncomingCall adds the matching user's id to
 * the call extras. onIncomingCall wakes the app when no main activity is alive, reads the app
 * state, and then either opens a dialog inside the main activity or starts a separate activity.
 */
package ua.draverio.purplevrsnewdesign.core

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.Result

import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.usecase.CheckDndTimerUseCase
import ua.draverio.purplevrsnewdesign.utils.wakeUp

import us.dorvobex.core.api.DestinationAccountAcceptCallException
import us.dorvobex.core.api.IIncomingCallHandler
import us.dorvobex.core.api.ISDKManager
import us.dorvobex.core.api.ISIPRegistrationManager
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.api.IncomingCallHandlerException
import us.dorvobex.core.api.TooManyCallsException
import us.dorvobex.core.models.GeneralConfig
import us.dorvobex.core.models.sip.RegistrationEvent
import us.dorvobex.core.util.Logger
import us.dorvobex.sdk.api.API
import us.dorvobex.sdk.receiver.event.SDKRegistrationEvent

class IncomingCallHandler(
    private val userRepository: IUserRepository,
    private val sdkManager: ISDKManager,
    val sipRegistrationManager: ISIPRegistrationManager,
    private val config: GeneralConfig,
    private val checkDndTimerUseCase: CheckDndTimerUseCase
) : IIncomingCallHandler {

    companion object {
        const val TAG = "IncomingCallHandler"
    }

    /**
     * Call failures come back as a Result value, not as a Single error. Errors from the refresh
     * wait, the timeout or the DND check are all swallowed by onErrorComplete, so the acceptance
     * rules always run. Single.defer delays all work until subscription and repeats the refresh
     * for each subscriber.
     */
    override fun canAcceptIncomingCall(extras: Bundle?): Single<Result<Boolean>> {
        Logger.i(TAG, "canAcceptIncomingCall extras: $extras")
        return Single.defer {
            // Takes one snapshot of the registration states. An error becomes an empty array, so
            // no account matches and no refresh is requested.
            sipRegistrationManager.getSIPRegistrationStates()
                .firstOrError()
                .onErrorReturnItem(emptyArray())
                .flatMapCompletable { sipStates ->
                    sipRegistrationManager.getRegistrationEvents()
                        .doOnSubscribe {
                            // The callee account is found by matching its username against the TO
                            // extra. With no match, the index stays -1 and no refresh is
                            // requested, so the wait below lasts until the timeout unless some
                            // other registration event arrives.
                            val to = extras?.getString("CallInfoExtras.TO")
                            val sipState = sipStates.firstOrNull { it.username == to }
                            Logger.i(TAG, "canAcceptIncomingCall sipState: $sipState")
                            val index = sipState?.index ?: -1

                            if (index != -1) {
                                sipRegistrationManager.refreshSipRegistration(index)
                            }
                        }
                        .filter {
                            // Only final outcomes end the wait, and success and failure both
                            // count. The filter does not check which account the event belongs to.
                            // With the timeout and onErrorComplete, a missing event only delays
                            // the decision by up to five seconds.
                            it.event == RegistrationEvent.RegistrationOk
                                    || it.event == RegistrationEvent.RegistrationFailed
                        }
                        .doOnNext {
                            Logger.i(TAG, "canAcceptIncomingCall RegistrationEvent: $it")
                        }
                        .firstOrError()
                        .timeout(5, TimeUnit.SECONDS)
                        .ignoreElement()
                        .onErrorComplete()
                }
                .onErrorComplete()
                .andThen(checkDndTimerUseCase.execute())
                .onErrorComplete()
                .andThen(Single.fromCallable {
                    Logger.i(TAG, "canAcceptIncomingCall after refresh")
                    // Defaults to -1 when the extras are null or have no handle.
                    val callHandle = extras?.getInt("CallInfoExtras.CALL_HANDLE", -1) ?: -1
                    val to = extras?.getString("CallInfoExtras.TO")

                    // Get user by phone number
                    val user = if (!to.isNullOrEmpty()) {
                        // Blocks the current thread on the lookup. Any exception gives a null
                        // user, which makes the prison and kiosk checks below false.
                        try {
                            userRepository.getUserByPhoneNumber(to)
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .blockingGet()
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }

                    // Check if user has SIP registration
                    val sipState = sipRegistrationManager.getSIPRegistrationStates()
                        .firstOrError()
                        .blockingGet()
                        .firstOrNull { it.username == to }

                    // A second snapshot of the states is read after the refresh. Unlike the user
                    // lookup, this blockingGet is not wrapped in try, so an error here errors the
                    // returned Single.
                    Logger.i(TAG, "canAcceptIncomingCall sipState: $sipState")

                    val sipIndex = sipState?.index ?: -1

                    // Check if SIP is connected
                    var isSipConnected = false
                    if (sipIndex != -1) {
                        // Connection is judged by the SDK's own registration state for that index.
                        // An unmatched account leaves isSipConnected false, so the first rule
                        // below rejects the call.
                        val registrationState = sdkManager.getSDK().getRegistrationState(sipIndex)
                        isSipConnected =
                            registrationState.state == SDKRegistrationEvent.Event.RegistrationOk
                    }

                    val isPrisonUser = user?.prisonInfo?.isPrison ?: false

                    // We still check if user is in kiosk mode for accepting calls
                    val isUserInKioskMode = user?.userSettings?.isKiosk ?: false

                    // Check if user can process incoming call: if no call already.
                    // Check against only not closed calls, not including current callHandle
                    val callStates = sdkManager.getSDK().callStates
                    // Example: calls with handle 7 (this call, ringing) and handle 3
                    // (disconnected) give false, while adding a connected call with handle 5 gives
                    // true. If the extras carry no handle, -1 is compared instead, so the current
                    // call also counts when it is not disconnected.
                    val hasCallNotClosed = callStates.any {
                        it.callStatus != API.SDKCallState.CallState.CallDisconnected
                                && it.callHandle != callHandle
                    }

                    when {
                        // Rules are tested top to bottom, so the first one that fails picks the
                        // exception. For example, a SIP problem is reported even if the user is
                        // also busy or in prison mode.
                        !isSipConnected -> Result.failure(
                            DestinationAccountAcceptCallException(
                                "Can't process incoming call user: ${user?.username} SIP connection problem"
                            )
                        )

                        // Check if user can process incoming call: if no call already.
                        // Check against only not closed calls, not including current callHandle
                        hasCallNotClosed -> Result.failure(
                            TooManyCallsException(
                                "Can't process incoming call user already on a call"
                            )
                        )

                        isPrisonUser -> Result.failure(
                            DestinationAccountAcceptCallException(
                                "Can't process incoming call user: ${user?.username} in prison mode"
                            )
                        )

                        // Only check kiosk mode if the config doesn't allow incoming calls in kiosk mode
                        isUserInKioskMode && !config.allowIncomingCallInKiosk -> Result.failure(
                            DestinationAccountAcceptCallException(
                                "Can't process incoming call user: ${user?.username} in kiosk mode and generalConfig.isAllowIncomingCallInKiosk: ${config.allowIncomingCallInKiosk}"
                            )
                        )

                        // Checked last so that displayAsSeparateScreen always has an activity
                        // class to start for calls that pass.
                        config.incomingActivityClass == null -> Result.failure(
                            IncomingCallHandlerException(
                                "Can't process incoming call. Incoming Activity Class was not provided"
                            )
                        )

                        else -> Result.success(true)
                    }
                })


        }
    }

    /**
     * Mutates the given Bundle in place and returns it, and returns null when it is null. USER_ID
     * is -1 when TO is empty, no user matches, or the lookup throws.
     */
    override fun prepareExtrasForIncomingCall(extras: Bundle?): Bundle? {
        Logger.i(TAG, "prepareExtrasForIncomingCall extras: $extras")
        val to = extras?.getString("CallInfoExtras.TO")
        val user = if (!to.isNullOrEmpty()) {
            try {
                userRepository.getUserByPhoneNumber(to)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .blockingGet()
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        extras?.putLong("CallInfoExtras.USER_ID", user?.id ?: -1L)
        return extras
    }

    override fun onIncomingCall(appContext: Context, extras: Bundle?): Completable {
        Logger.i(TAG, "onIncomingCall extras: $extras")
        return Completable.fromAction {
            // Without a live main activity, the app is woken and the thread blocks for the next
            // app-state emission. After two seconds it falls back to Background, so the call still
            // proceeds.
            if (!hasMainActivityReference()) {
                Logger.i(TAG, "waking up:")
                appContext.wakeUp()
                val appState = App.instance.appComponent.appStateHolder().appStatePublishSubject
                    .timeout(2, TimeUnit.SECONDS, Observable.just(AppStateHolder.State.Background))
                    .blockingFirst() // Waits for the application to wake up.
                Logger.i(TAG, "should be woken up. State: ${appState.name}")
            }
        }.andThen(
            App.instance.appComponent.appStateHolder().appState.firstOrError()
        )
            .flatMapCompletable { appState ->
                Completable.defer {
                    // The current state is read once after the wake step and decides where the
                    // call UI appears. The subscribeOn and observeOn calls run this action on the
                    // Android main thread.
                    Completable.fromAction {
                        Logger.i(TAG, "onIncomingCall app state: $appState")
                        // Check if the app is in the Foreground state.
                        when {
                            // Only Foreground with a live main activity gets the in-app dialog.
                            // Foreground without an activity, and every other state, use the
                            // separate screen.
                            appState == AppStateHolder.State.Foreground -> {
                                // Checked again because the activity is held weakly and may be
                                // gone since the wake step.
                                if (hasMainActivityReference()) {
                                    displayAsDialog(
                                        App.instance.mainActivityReference!!.get() as FragmentActivity,
                                        extras
                                    )
                                } else {
                                    Logger.i(TAG, "app in Foreground but main activity was not found.")
                                    displayAsSeparateScreen(appContext, extras)
                                }
                            }

                            else -> displayAsSeparateScreen(appContext, extras)
                        }
                    }.subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                }
            }
    }

    private fun hasMainActivityReference(): Boolean {
        // False both when no reference is stored and when the referenced activity has been
        // collected.
        return App.instance.mainActivityReference?.get() != null
    }

    private fun displayAsSeparateScreen(appContext: Context, extras: Bundle?) {
        Logger.i(TAG, "displayAsSeparateScreen")
        // All extras are copied into the intent, so the incoming activity gets the same call info,
        // including USER_ID if it was added earlier.
        val intent = Intent(
            /* packageContext = */ appContext,
            /* cls = */ config.incomingActivityClass
        )
        extras?.let { intent.putExtras(it) }
        // Started from a non-activity context, so the activity needs a new task.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
        )
        appContext.startActivity(intent)
    }

    private fun displayAsDialog(activity: FragmentActivity, extras: Bundle?) {
        Logger.i(TAG, "displayAsDialog")
        // The dialog is a destination on the global nav graph, and the extras are passed as its
        // arguments. runOnUiThread runs at once when already on the UI thread.
        activity.runOnUiThread {
            activity.findNavController(R.id.globalNavContainer)
                .navigate(R.id.incomingCallAsDialog, extras)
        }
    }

    /**
     * Accepting needs no extra work here.
     */
    override fun onAcceptIncomingCall(appContext: Context, extras: Bundle?) {
    }

    /**
     * A missed call is only logged.
     */
    override fun onMissedIncomingCall(appContext: Context, extras: Bundle?) {
        Logger.i(TAG, "onMissedIncomingCall()")
    }

}
