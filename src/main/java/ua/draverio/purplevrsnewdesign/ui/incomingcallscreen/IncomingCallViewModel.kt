/*
 * Runs the incoming-call screen. init reads the call extras from a Bundle, builds a CallInfo, then
 * starts parallel Rx subscriptions. The first waits for the first CallDisconnected API event and
 * exits. The second resolves the caller name from contacts, the sent display name or the formatted
 * number. The third loads the destination user's settings to reject the call, auto-answer it or
 * ring; with no user id, it instead checks that the call is addressed to this device. answer and
 * ignore accept or reject through use cases, publish the result as call state and navigation, and
 * exit clears every tracked subscription; init must run first because callInfo is lateinit.
 */
package ua.draverio.purplevrsnewdesign.ui.incomingcallscreen

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.mappers.AccountItemMapper
import ua.draverio.purplevrsnewdesign.model.CallInfo
import ua.draverio.purplevrsnewdesign.model.CallOptions
import ua.draverio.purplevrsnewdesign.navigation.Destination
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.AcceptCallUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetDeviceIdUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetUserByIDUseCase
import ua.draverio.purplevrsnewdesign.usecase.ObserveAPIEventsUseCase
import ua.draverio.purplevrsnewdesign.usecase.RefreshSipRegistrationsUseCase
import ua.draverio.purplevrsnewdesign.usecase.RejectCallUseCase
import ua.draverio.purplevrsnewdesign.usecase.contacts.GetContactByNumberUseCase
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersSingle
import ua.draverio.purplevrsnewdesign.utils.SingleLiveEvent
import ua.draverio.purplevrsnewdesign.utils.accept
import us.dorvobex.core.models.CallDirection
import us.dorvobex.core.models.CallType
import us.dorvobex.core.models.sip.APIEvent
import us.dorvobex.core.util.Logger
import us.dorvobex.core.util.NumberUtil

class IncomingCallViewModel @Inject constructor(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getUserByIDUseCase: GetUserByIDUseCase,
    private val getDeviceIdUseCase: GetDeviceIdUseCase,
    private val acceptCallUseCase: AcceptCallUseCase,
    private val rejectCallUseCase: RejectCallUseCase,
    private val observeAPIEventsUseCase: ObserveAPIEventsUseCase,
    private val getContactByNumberUseCase: GetContactByNumberUseCase,
    private val refreshSipRegistrationsUseCase: RefreshSipRegistrationsUseCase
) : BaseViewModel() {

    companion object {
        const val TAG = "IncomingCallViewModel"
    }

    private var dataBundle: Bundle? = null
    /**
     * One-shot event for the call outcome; ignoreIfNotAnswered also reads its current value to
     * decide whether the call still needs rejecting.
     */
    private val _callState = SingleLiveEvent<State.CallState>()
    private val _ringerState = SingleLiveEvent<State.RingerState>()
    private val _callerNameState = MutableLiveData<String>()
    /**
     * Public and mutable; it is only filled on the ringing path, after the do-not-disturb and
     * auto-answer checks both pass.
     */
    val calleeAccountNameState = MutableLiveData<String>()

    val callState: LiveData<State.CallState> = _callState
    val ringerState: LiveData<State.RingerState> = _ringerState
    val callerNameState: LiveData<String> = _callerNameState

    /**
     * answer, ignore and ignoreIfNotAnswered all read callHandle from here, so calling any of them
     * before init throws UninitializedPropertyAccessException.
     */
    private lateinit var callInfo: CallInfo

    fun init(data: Bundle) {
        dataBundle = data
        Logger.i(TAG, "dataBundle: $dataBundle")
        dataBundle?.let {
            // Missing extras fall back to handle 1 and direction "Incoming"; a direction string
            // that names no CallDirection constant makes valueOf throw IllegalArgumentException.
            val callHandle = it.getInt("CallInfoExtras.CALL_HANDLE", 1)
            val callDirection = CallDirection.valueOf(
                it.getString("CallInfoExtras.CALL_DIRECTION") ?: "Incoming"
            )
            // -1 is the sentinel for no target user and selects the branches below.
            val destinationUserId = it.getLong("CallInfoExtras.USER_ID", -1)
            val fromExtra = it.getString("CallInfoExtras.FROM")
            val to = it.getString("CallInfoExtras.TO")
            val callerDisplayName = it.getString("CallInfoExtras.FROM_NAME")

            Logger.i(TAG, "callHandle: $callHandle")
            Logger.i(TAG, "callDirection: $callDirection")
            Logger.i(TAG, "destinationUserId: $destinationUserId")
            Logger.i(TAG, "from: $fromExtra")
            Logger.i(TAG, "to: $to")
            Logger.i(TAG, "callerDisplayName: $callerDisplayName")

            // A missing FROM extra throws here. replace removes every "+1" in the string, not just
            // the leading one, e.g. "+12025550100" becomes "2025550100".
            val from = fromExtra!!.let { number ->
                if (number.startsWith("+1")) number.replace("+1", "") else number
            }

            callInfo = CallInfo(callHandle, callDirection, from)

            // firstElement takes only the first disconnect. The handler refreshes SIP
            // registrations, publishes Disconnected, then exits, which also disposes this
            // subscription.
            disposable.add(
                observeAPIEventsUseCase.execute()
                    .filter { it.event == APIEvent.APIEventType.CallDisconnected }
                    .firstElement()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Logger.i(TAG, "observeAPIEventsUseCase CallDisconnected")
                        refreshSipSessions()
                        _callState.value = State.CallState.Disconnected
                        exit()
                    }) { it.printStackTrace() }
            )

            // The contact lookup is scoped to the owning user's id, either the given user or the
            // current one. Any error becomes an empty list, so the name still falls back below.
            disposable.add(
                (if (destinationUserId != -1L) getUserByIDUseCase.execute(destinationUserId)
                 else getCurrentUserUseCase.execute())
                    .flatMap {
                        getContactByNumberUseCase.execute(
                            GetContactByNumberUseCase.Params(it.id, from)
                        )
                    }
                    .firstOrError()
                    .onErrorReturnItem(emptyList())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ resultContacts ->
                        Logger.i(TAG, "getContactByNumberUseCase ${resultContacts.size}")
                        // Priority is first contact's "first last" trimmed (e.g. "Ann" and ""
                        // gives "Ann"), then the non-empty display name, then the formatted
                        // number.
                        if (resultContacts.isNotEmpty()) {
                            _callerNameState.postValue(
                                "${resultContacts[0].firstName} ${resultContacts[0].lastName}".trim()
                            )
                        } else {
                            if (!callerDisplayName.isNullOrEmpty()) {
                                _callerNameState.postValue(callerDisplayName)
                            } else {
                                _callerNameState.postValue(NumberUtil.getFormattedPhoneNumber(from))
                            }
                        }
                    }) { it.printStackTrace() }
            )

            // Per-user settings decide how the call is handled and which options travel with it.
            if (destinationUserId != -1L) {
                disposable.add(
                    getUserByIDUseCase.execute(destinationUserId)
                        .firstOrError()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ userEntity ->
                            val userSettings = userEntity.userSettings!!
                            Logger.i(
                                TAG,
                                "setup incomingCall screen DoNotDisturb: ${userSettings.isDoNotDisturbOn} " +
                                        "AutoAnswer ${userSettings.isAutoAnswerSettingOn} Ringer: ${userSettings.isRingerVolumeOn}"
                            )

                            // The id and options are stored on callInfo before any decision, so an
                            // auto-answer passes them on to the call screen. viLanguage defaults
                            // to "English" when null or empty.
                            callInfo.destinationUserId = userEntity.id
                            val callOptions = CallOptions()
                            callOptions.vcoType = userSettings.vcoType
                            callOptions.vcoExt = userSettings.vcoExt
                            callOptions.vcoNumber = userSettings.vcoNumber
                            callOptions.isAnnounceRelay = userSettings.announceVRS
                            callOptions.viLanguage =
                                if (TextUtils.isEmpty(userSettings.viLanguage)) "English"
                                else userSettings.viLanguage
                            callInfo.callOptions = callOptions

                            // Do-not-disturb is checked first, so a user with both settings on has
                            // the call rejected. Neither early return posts a ringer state or
                            // callee name.
                            if (userSettings.isDoNotDisturbOn) {
                                ignore()
                                return@subscribe
                            }
                            if (userSettings.isAutoAnswerSettingOn) {
                                answer()
                                return@subscribe
                            }
                            // The user is mapped to an account item to show the callee account
                            // name; a mapping failure is only logged.
                            Single
                                .fromCallable { AccountItemMapper(true).map(userEntity) }
                                .compose(applySchedulersSingle())
                                .subscribe({ accountItem ->
                                    calleeAccountNameState.accept(accountItem.name!!)
                                }, {
                                    // A failed name lookup does not stop the ringer state below
                                    // from being posted.
                                    Logger.e(TAG, "error getting account name", it)
                                })
                            // Ringing starts only if the user's ringer setting is on; otherwise
                            // Skip tells the screen to stay silent.
                            _ringerState.postValue(
                                if (userSettings.isRingerVolumeOn) State.RingerState.Start
                                else State.RingerState.Skip
                            )
                        }) {
                            // On an error in loading the user, no ringer state is posted and the
                            // call is left pending.
                            Logger.e(TAG, "error process incoming call", it)
                        }
                )
            } else {
                // No target user: the call is for this device itself and is treated as a customer care call
                disposable.add(
                    getDeviceIdUseCase.execute()
                        .filter { it == to }
                        .firstOrError()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Reached only when a device id equal to TO is emitted. If the stream
                            // completes without a match, firstOrError signals
                            // NoSuchElementException, which is logged, and the ringer never
                            // starts.
                            callInfo.destinationUserId = destinationUserId
                            callInfo.callType = CallType.CUSTOMER_CARE_CALL
                            _ringerState.postValue(State.RingerState.Start)
                        }) {
                            Logger.e(TAG, "error process incoming call getDeviceIdUseCase", it)
                        }
                )
            }
        }
    }

    /**
     * Accepts the call by handle. On success the state is set to Answered on the main thread
     * before navigating to the call screen with the filled callInfo. On failure the screen simply
     * exits.
     */
    fun answer() {
        disposable.add(
            acceptCallUseCase.execute(AcceptCallUseCase.Input(callInfo.callHandle))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _callState.value = State.CallState.Answered
                    navigation.postValue(Destination.CallScreen(callInfo))
                }, {
                    Logger.e(TAG, "error answer incoming call", it)
                    exit()
                })
        )
    }

    /**
     * Rejects the call by handle. Success refreshes SIP registrations and publishes Ignored;
     * failure is only logged. Both outcomes exit the screen.
     */
    fun ignore() {
        disposable.add(
            rejectCallUseCase.execute(callInfo.callHandle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.i(TAG, "observeAPIEventsUseCase CALL IGNORED")
                    refreshSipSessions()
                    _callState.value = State.CallState.Ignored
                    exit()
                }, {
                    Logger.e(TAG, "error reject incoming call", it)
                    exit()
                })
        )
    }

    /**
     * Any state other than Answered, including no state yet, Ignored or Disconnected, leads to a
     * reject request.
     */
    fun ignoreIfNotAnswered() {
        Logger.i(TAG, "ignoreIfNotAnswered() ${_callState.value}")
        if (_callState.value != State.CallState.Answered) {
            ignore()
        }
    }

    /**
     * This subscription is not added to disposable, so the exit call that follows it does not
     * cancel the refresh. Both subscribe and observe run on io, since only logging follows.
     */
    private fun refreshSipSessions() {
        refreshSipRegistrationsUseCase.execute()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSubscribe { Logger.i(TAG, "refreshSipSessions() start") }
            .subscribe({
                Logger.i(TAG, "refreshSipSessions() success")
            }, {
                Logger.e(TAG, "refreshSipSessions() error", it)
            })
    }

    /**
     * Clearing first cancels pending work such as the disconnect watcher and user loading, so no
     * later callback can act after the Exit navigation.
     */
    private fun exit() {
        disposable.clear()
        navigation.postValue(Destination.Exit)
    }

    /**
     * Groups the two enums the screen observes: whether to ring and how the call ended.
     */
    sealed class State {
        enum class RingerState {
            Start, Skip
        }

        enum class CallState {
            Answered, Ignored, Disconnected
        }
    }
}
