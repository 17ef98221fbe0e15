/*
 * Runs the call screen. It turns call events from the call manager and the call domain into one
 * immutable State, published through LiveData, and into one-shot Action objects that the view
 * reacts to. The view calls init and setupCall. Once setupCall has initialized the domain, each
 * call handle it yields starts observeAPIEvents, and that method's connected, proceeding and
 * disconnected transitions drive call statistics, chat, station messages, the auto-caller hang-up
 * and the exit from the screen. Every state change copies the current State, and most writes
 * happen on the main thread after observeOn. Subscriptions live in the shared disposable
 * container, and a few are also kept in fields so that disconnect handling can dispose them one by
 * one.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import android.app.Application
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.format.DateUtils
import android.view.SurfaceView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.BuildConfig
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.analytics.IAnalyticsLogger
import ua.draverio.purplevrsnewdesign.core.App
import ua.draverio.purplevrsnewdesign.job.SendChatLogOnEmailWorker
import ua.draverio.purplevrsnewdesign.model.CallInfo
import ua.draverio.purplevrsnewdesign.model.CallOptions
import ua.draverio.purplevrsnewdesign.model.ReportHolder
import ua.draverio.purplevrsnewdesign.test.EspressoIdlingResource
import ua.draverio.purplevrsnewdesign.tools.AutoCaller
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.FeatureConfigUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentEnvironmentUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetUserByIDUseCase
import ua.draverio.purplevrsnewdesign.usecase.RegisterLocalVideoViewUseCase
import ua.draverio.purplevrsnewdesign.usecase.RegisterRemoteVideoViewUseCase
import ua.draverio.purplevrsnewdesign.usecase.SendDTMFToneUseCase
import ua.draverio.purplevrsnewdesign.usecase.SubmitReportUseCase
import ua.draverio.purplevrsnewdesign.usecase.UnregisterLocalVideoViewUseCase
import ua.draverio.purplevrsnewdesign.usecase.UnregisterRemoteVideoViewUseCase
import ua.draverio.purplevrsnewdesign.usecase.contacts.GetContactNameUseCase
import ua.draverio.purplevrsnewdesign.usecase.sipMessage.ObserveStationMessagesUseCase
import ua.draverio.purplevrsnewdesign.usecase.sipMessage.SendCommandToStationUseCase
import ua.draverio.purplevrsnewdesign.usecase.sipMessage.StartObserveSipMessageUseCase
import ua.draverio.purplevrsnewdesign.usecase.sipMessage.StopObserveSipMessageUseCase
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersCompletable
import us.dorvobex.core.api.ICallManager
import us.dorvobex.core.api.IIssueReportManager
import us.dorvobex.core.api.ISDKManager
import us.dorvobex.core.models.CallDirection
import us.dorvobex.core.models.CallType
import us.dorvobex.core.models.chat.ChatMessage
import us.dorvobex.core.models.chat.ChatMsgDirection
import us.dorvobex.core.models.chat.HvuAvailableStationMessage
import us.dorvobex.core.models.chat.HvuConnectedStationMessage
import us.dorvobex.core.models.chat.HvuConnectionFailureMessage
import us.dorvobex.core.models.chat.HvuDialingMessage
import us.dorvobex.core.models.chat.StationMessage
import us.dorvobex.core.models.chat.VIStationConnectedMessage
import us.dorvobex.core.models.sip.Call
import us.dorvobex.core.models.sip.CallOnHoldType
import us.dorvobex.core.models.sip.CallState
import us.dorvobex.core.models.sip.CallTransfer
import us.dorvobex.core.models.sip.CallTransferSide
import us.dorvobex.core.models.sip.CallTransferState
import us.dorvobex.core.models.sip.ChannelType
import us.dorvobex.core.models.sip.SDKResult
import us.dorvobex.core.util.DeviceUtil
import us.dorvobex.core.util.Logger
import us.dorvobex.core.util.NumberUtil
import us.dorvobex.sdk.api.APIException

/**
 * The constructor takes every collaborator by injection. The internal members domain, callManager,
 * getContactNameUseCase and autoCaller can be reached from the rest of the module, while the other
 * collaborators stay private.
 */
@Suppress("TooManyFunctions", "LargeClass")
class CallViewModel @Inject constructor(private val app: Application,
                                        internal val domain: CallDomain,
                                        private val gson: Gson,
                                        private val resources: Resources,
                                        private val analyticsLogger: IAnalyticsLogger,
                                        internal val callManager: ICallManager,
                                        internal val getContactNameUseCase: GetContactNameUseCase,
                                        internal var autoCaller: AutoCaller,
                                        private val getUserByIDUseCase: GetUserByIDUseCase,
                                        private val getCurrentUserUseCase: GetCurrentUserUseCase,
                                        private val registerLocalVideoViewUseCase: RegisterLocalVideoViewUseCase,
                                        private val registerRemoteVideoViewUseCase: RegisterRemoteVideoViewUseCase,
                                        private val unregisterLocalVideoViewUseCase: UnregisterLocalVideoViewUseCase,
                                        private val unregisterRemoteVideoViewUseCase: UnregisterRemoteVideoViewUseCase,
                                        private val sendDTMFToneUseCase: SendDTMFToneUseCase,
                                        private val startObserveSipMessage: StartObserveSipMessageUseCase,
                                        private val stopObserveSipMessageUseCase: StopObserveSipMessageUseCase,
                                        private val observeStationMessagesUseCase: ObserveStationMessagesUseCase,
                                        private val sendCommandToStationUseCase: SendCommandToStationUseCase,
                                        private val featureConfigUseCase: FeatureConfigUseCase,
                                        private val getCurrentEnvironmentUseCase: GetCurrentEnvironmentUseCase,
                                        private val submitReportUseCase: SubmitReportUseCase,
                                        private val issueReportManager: IIssueReportManager,
) : BaseViewModel() {

    // Base type for one-shot events posted to actions. Because actions is a LiveData, an observer
    // that subscribes again receives the last Action once more. Consecutive setValue calls on the
    // main thread reach each active observer in order.
    open class Action

    companion object {
        /**
         * TAG, LOG_TAG and CALL_VIEW_MODEL_TAG all hold the same log tag, so log lines from every
         * method can be filtered together.
         */
        const val TAG = "Call.VM"
        private const val LOG_TAG = "Call.VM"

        /**
         * Sentinel for "no timed hang-up". The CallConnected branch of observeAPIEvents filters
         * this value out, so endCall is scheduled only for a real auto-caller duration.
         */
        const val DEFAULT_CALL_DURATION = -1L
        /**
         * Period in seconds of the ringing counter in onCallProceeding. The counter therefore
         * ticks at 0, 4, 8 seconds and so on.
         */
        private const val CONNECTING_STATE_DURATION_SEC: Long = 4
        /**
         * Analytics event name; the three keys below it name the counts that
         * logChatMessagesCountToAnalytics writes into the event bundle.
         */
        private const val EVENT_HVU_CHAT_MESSAGE = "chat_messages_on_call"
        private const val KEY_COUNT_TOTAL = "chat_messages_count_total"
        private const val KEY_COUNT_OUTGOING = "chat_messages_count_outgoing"
        private const val KEY_COUNT_INCOMING = "chat_messages_count_incoming"
        const val CALL_VIEW_MODEL_TAG = "Call.VM"
    }

    // The init block sets _state to a default State before any method can run. The many
    // `_state.value!!` reads rely on that, and the `?.copy` writes never actually meet null.
    private var _state: MutableLiveData<State>
    val state: LiveData<State>
    private var _actions: MutableLiveData<Action>
    val actions: LiveData<Action>

    // apiEventsSubscription, on the next line, holds the transition stream from observeAPIEvents
    // outside the shared container, so that unsubscribeAPIEvents can stop only that stream when
    // the call disconnects.
    var callStatisticsSubscription: Disposable? = null
    var apiEventsSubscription: Disposable? = null

    // Holds the ringing counter started by onCallProceeding. onCallConnected and
    // onCallDisconnectedEvent both dispose it, so the counter stops once the call connects or
    // ends.
    var connectingStateSubscription: Disposable? = null

    // Replaced each time observeIncomingMessages runs. The previous subscription is first removed
    // from the container, so only one unread-message listener stays registered.
    var observeIncomingMessagesSubscription: Disposable? = null

    // Station (HVU) message stream set by startObserveMessages. It is not added to the shared
    // container, so onCallDisconnectedEvent is the only place that disposes it.
    private var stationMessagesDisposable: Disposable? = null

    // Set by observeIssueReportState and cleared by unsubscribeIssueReportState. It is also added
    // to the shared container, so clearing the view model stops it as well.
    private var issueReportStateDisposable: Disposable? = null

    // Makes sure ShowHVUTooltipAction is emitted at most once for the life of this view model, on
    // the first "HVU available" station message.
    var wasTooltipShown: Boolean = false

    // Exposes the mutable LiveData read-only through state and actions, and seeds a default State
    // so that every later copy starts from real values.
    init {
        _state = MutableLiveData()
        state = _state
        _actions = MutableLiveData()
        actions = _actions
        _state.value = State()
    }

    // Starts every observer the screen needs, in this order, with no early exit. The elapsed timer
    // begins at zero right away, and the mic and camera start from the controls passed in; null
    // controls mean both are off. Each call adds new subscriptions, so calling it twice duplicates
    // every observer.
    fun init(callControlsState: CallControlsState) {
        observeTimer()
        observeVidelLayoutPosition()
        observeLabsMode()
        observeIssueReportingFeatureState()
        observeCallFlow()
        showContactNumberOrName()
        observeAutoCallerState()
        observeChatEnabledState()
        setupInitialMic(callControlsState)
        initCameraState(callControlsState)
    }

    /**
     * Every emission is handled by observeChatEnabledState; true values restart the chat pipeline.
     */
    // Starts as false until a value is pushed to the subject.
    protected var isChatEnabled: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    // Reads isCameraOn on the io thread, stores it in turnOnCameraWhenBecomeForaground, and then
    // switches the camera off. For example, with the camera on, the flag becomes true and the
    // camera goes off; appMovedToForeground later switches it back on. A null state here throws
    // from the `!!`.
    fun appMovedToBackground() {
        // Remember whether the camera was on so it can be restored in foreground
        disposable.add(Single.just(_state.value!!.isCameraOn)
                .subscribeOn(Schedulers.io())
                .doOnSuccess { state -> turnOnCameraWhenBecomeForaground = state }
                .flatMapCompletable { turnCamera(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { Logger.i(TAG, "appMovedToBackground success") },
                        { error -> Logger.e(TAG, "appMovedToBackground error", error) }
                )
        )
    }

    // Camera state to restore when the app returns to the foreground. initCameraState and
    // appMovedToBackground overwrite it.
    var turnOnCameraWhenBecomeForaground = true
    // Applies the stored camera state. Only after turnCamera completes is the flag reset to false;
    // a failed camera call leaves the flag unchanged and is only logged.
    fun appMovedToForeground() {
        disposable.add(
            turnCamera(turnOnCameraWhenBecomeForaground)
                .doOnComplete {
                    turnOnCameraWhenBecomeForaground = false
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { Logger.i(TAG, "appMovedToForeground success") },
                        { error -> Logger.e(TAG, "appMovedToForeground error", error) }
                ))
    }

    // A null callInfo throws IllegalStateException before any work starts. The Espresso idling
    // counter raised here is lowered at the end of onCallInitialized. doOnSubscribe sits
    // downstream of subscribeOn, so beforeCallInitialized runs on the thread that calls subscribe,
    // which lets it write LiveData directly. The domain's setCallInfo must complete before
    // initCallParams is subscribed.
    fun setupCall(callInfo: CallInfo?) {
        check(callInfo != null) { "CallInfo can't be null" }
        Logger.i(TAG, "setupCall: " + callInfo.callType)
        EspressoIdlingResource.incrementWithMessage("setting up call")

        disposable.add(
                domain.setCallInfo(callInfo)
                        .andThen(domain.initCallParams())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { beforeCallInitialized() }
                        .subscribe(
                                { onCallInitialized() },
                                { error -> Logger.e(TAG, "setupCall error", error) }
                        )
        )
    }

    // Chooses "dialing" for outgoing calls and "ring" for incoming ones. It also hides the timer,
    // header, tooltip, forms, progress and rating, and disables the mic toggle, until
    // onCallInitialized or onCallConnected enables them again.
    protected fun beforeCallInitialized() {
        Logger.i("setCallInfo", "beforeCallInitialized: getCallType")
        val text = if(domain.callInfo.callDirection == CallDirection.Outgoing)
            R.string.dialing else R.string.ring
        _state.value = _state.value?.copy(
            connectingTextResID = text,
            isChangeMicrophoneStateEnable = false,
            connectedTimerVisibility = false,
            headerVisibility = false,
            tooltipVisibility = false,
            extraFormVisibility = false,
            callFeedbackFormVisibility = false,
            progressVisibility = false,
            feedbackRating = false
        )
    }

    // Every caller that needs a single handle takes firstOrError, and onCallInitialized subscribes
    // to all emissions.
    fun getCallHandle(): Observable<Int> {
        return domain.getCallHandleSubject()
    }

    // Each handle the domain emits starts another observeAPIEvents, so a second emission adds a
    // second set of call subscriptions. A failure to apply the audio device is logged and does not
    // stop initialization. For incoming calls the connected-style header, timer and rating are
    // shown straight away. The mic toggle is disabled for SERVICE_CALL, and the feedback form
    // appears only for VRS and CUSTOMER_CARE_CALL. Outgoing calls keep the beforeCallInitialized
    // state until the call stream reports a transition.
    fun onCallInitialized() {
        Logger.i("setCallInfo", "onCallInitialized: getCallType: " + domain.callInfo.callType)
        disposable.add(
                getCallHandle()
                        .subscribe(
                                { callHandle -> observeAPIEvents(callHandle) },
                                { error -> Logger.e(TAG, "onCallInitialized: call handle error", error) }
                        )
        )

        try {
            // Only APIException is caught here. Any other exception escapes from the success
            // callback of setupCall's subscription.
            domain.applySelectedAudioDevice()
        } catch (apiException: APIException) {
            Logger.e(TAG, "onCallInitialized: applySelectedAudioDevice api exception", apiException)
        }

        val callType = domain.callInfo.callType
        _state.value = _state.value?.copy(callType = callType)

        if (domain.callInfo.callDirection == CallDirection.Incoming) {
            _state.value = _state.value?.copy(
                connectingTextResID = R.string.empty_string,
                callDuration = 0,
                connectedTimerVisibility = true,
                headerVisibility = true,
                tooltipVisibility = true,
                feedbackRating = true,
                extraFormVisibility = false,
                isChangeMicrophoneStateEnable = callType != CallType.SERVICE_CALL,
                callFeedbackFormVisibility = callType == CallType.VRS || callType == CallType.CUSTOMER_CARE_CALL
            )
            // Incoming calls load statistics here. For every call, the CallConnected transition in
            // observeAPIEvents loads them again.
            displayCallStatistics()
        } else {
            Logger.i(TAG, "onCallInitialized: outgoing call")
        }

        // Must run after callType is copied into the state above, because the transfer check
        // compares _state.value's callType with P2P.
        initCallTransferFeature()

        EspressoIdlingResource.decrementWithMessage("onCallInitialized")
    }

    // Report in progress. startIssueReport replaces it, and addScreenshot reads it after the view
    // delivers the screenshot result.
    var currentReportHolder = ReportHolder()

    // Falls back to false when no controls are given. The domain's answer is stored as the
    // foreground-restore flag before the camera is switched, so a later background and foreground
    // cycle keeps the choice. Only the subscribeOn closest to the source takes effect.
    fun initCameraState(callControlsState: CallControlsState?) {
        disposable.add(domain.isVideoOn(callControlsState?.isVideoOn ?: false)
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { isOn ->
                turnOnCameraWhenBecomeForaground = isOn
                turnCamera(isOn)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { Logger.i(LOG_TAG, "initCameraState: success") },
                { it.printStackTrace() }
            ))
    }

    // Passes the audio flag from the controls, or false when the controls are null, to the
    // domain's initial mute setup; failures are only printed.
    private fun setupInitialMic(callControlsState: CallControlsState?) {
        disposable.add(domain.setupInitialMuteState(callControlsState?.isAudioOn ?: false)
            .compose(applySchedulersCompletable())
            .subscribe(
                { Logger.i(LOG_TAG, "setupInitialMic user settings") },
                { it.printStackTrace() }
            ))
    }

    // Every emission updates isChatEnable on the main thread, and only true values reach
    // domain.startChat on the io thread. flatMapCompletable merges all started chats, so its
    // success callback runs only after isChatEnabled itself completes and every started chat has
    // completed. An error from any startChat ends the whole chain, and later emissions are then
    // ignored.
    private fun observeChatEnabledState() {
        disposable.add(isChatEnabled
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { _state.value = _state.value?.copy(isChatEnable = it) }
            .observeOn(Schedulers.io())
            .filter { it }
            .flatMapCompletable { domain.startChat() }
            .compose(applySchedulersCompletable())
            .subscribe(
                {
                    Logger.i(LOG_TAG, "isChatEnabled subject emitted. Start chat success")
                    observeIncomingMessages()
                    observeChatFinish()
                },
                { it.printStackTrace() }
            ))
    }

    // Removes the previous listener from the container before creating a new one, so repeated chat
    // starts keep a single listener.
    private fun observeIncomingMessages() {
        observeIncomingMessagesSubscription?.let { disposable.remove(it) }
        observeIncomingMessagesSubscription = domain
            .observeIncomingStream()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // An incoming message raises the unread badge only while the chat panel is hidden.
                // A shown panel, or a null state, leaves the badge as it is.
                if (_state.value?.isChatShown == false) {
                    _state.value = _state.value?.copy(isUnreadChatCounterShown = true)
                }
            }
        disposable.add(observeIncomingMessagesSubscription!!)
    }

    // Waits for the first Running auto-caller state, then takes the first config. If state
    // completes without ever reporting Running, firstOrError fails and the error is only printed.
    // The shown count is the absolute value, so a callCount of -3 shows as 3.
    private fun observeAutoCallerState() {
        disposable.add(autoCaller.state
            .filter { it == AutoCaller.State.AutoCallerState.Running }
            .firstOrError()
            .flatMap { autoCaller.configState.firstOrError() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _state.value = _state.value?.copy(
                    autoCallerToolOn = true,
                    autoCallerToolInfo = Math.abs(it.callCount)
                ) },
                { it.printStackTrace() }
            ))
    }

    // Stores every call-flow value in the state, except one case that leaves the screen instead.
    private fun observeCallFlow() {
        disposable.add(domain.getCallFlow()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Leaves the screen only for a CallError whose error is a SIPException with
                    // the HAPIRET_TOO_MANY_CALLS message. Any other error type fails the safe
                    // cast, so its flow is stored in the state like a normal value.
                    if (
                        it.state == CallDomain.CallFlow.CallFlowState.CallError &&
                        (it.error as? ISDKManager.SIPException)?.message == SDKResult.HAPIRET_TOO_MANY_CALLS.name
                    ) {
                        exitUi()
                    } else {
                        _state.value = _state.value?.copy(callFlow = it)
                    }
                },
                { it.printStackTrace() }
            ))
    }

    // The one-second delay runs on RxJava's computation scheduler before the result is moved to
    // the main thread.
    private fun observeLabsMode() {
        disposable.add(domain.isLabsModeEnabled()
            .delay(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _state.value = _state.value?.copy(isLabsMode = it) },
                { it.printStackTrace() }
            ))
    }

    // Looks up the destination user's name. A failed lookup becomes an empty string, which ifEmpty
    // turns into a null user parameter for the "issueReporting" feature flag. The flag's first
    // value is applied after one second.
    private fun observeIssueReportingFeatureState() {
        disposable.add(getUserByIDUseCase.execute(domain.getCallInfo().destinationUserId)
            .firstOrError()
            .map { it.username }
            .onErrorReturn { "" }
            .flatMap { userName ->
                featureConfigUseCase.execute(
                    FeatureConfigUseCase.Params("issueReporting", userName.ifEmpty { null })
                )
                    .firstOrError()
            }
            .delay(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _state.value = _state.value?.copy(issueReportingEnabled = it) },
                { it.printStackTrace() }
            ))
    }

    // Applies the stored local-video position one second after init, through processPosition.
    private fun observeVidelLayoutPosition() {
        disposable.add(
            domain.getPosition()
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { processPosition(it) },
                    { it.printStackTrace() }
                )
        )
    }

    // Counts whole seconds from the moment init subscribes, not from call connection. The two unit
    // conversions cancel out, so tick n is formatted as n seconds; for example, 65 becomes "01:05"
    // and 3725 becomes "1:02:05".
    private fun observeTimer() {
        disposable.add(Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { TimeUnit.SECONDS.toMillis(it) }
            .map { TimeUnit.MILLISECONDS.toSeconds(it) }
            .map { DateUtils.formatElapsedTime(it) }
            .subscribe(
                { _state.value = _state.value?.copy(timerValue = it) },
                { it.printStackTrace() }
            ))
    }

    // Shows the disconnected text first. The screen itself leaves only when the call stream
    // reports CallDisconnected.
    fun onEndClicked() {
        _state.value = _state.value?.copy(errorStateText = R.string.disconnectedstate)
        endCall()
    }

    // Snapshots the hold type from the state, together with the first call handle. Any value other
    // than CallOnHoldType.None.value retrieves the call; None puts it on hold. The call stream
    // later writes the resulting hold type back into the state.
    fun onCallOnHoldClicked() {
        disposable.add(Single.just(_state.value!!.callOnHoldType)
            .zipWith(getCallHandle().firstOrError()) { callOnHoldType, callHandle ->
                callOnHoldType to callHandle
            }.flatMapCompletable {
                Completable.defer {
                    Completable.fromAction {
                        if (it.first != CallOnHoldType.None.value)
                            callManager.retrieveCall(it.second)
                        else
                            callManager.callOnHold(it.second)
                    }
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ Logger.i("Call.VM", "toggleOnHold success") }, { it.printStackTrace() }))
    }

    // Toggles the camera from the current isCameraOn. The new value reaches the state only through
    // the call stream in observeAPIEvents.
    fun onVideoPrivacyClicked() {
        disposable.add(Single.just(_state.value!!.isCameraOn)
            .subscribeOn(Schedulers.io())
            .flatMapCompletable {
                turnCamera(it.not())
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ Logger.i("Call.VM", "onVideoPrivacyClicked success") }, { it.printStackTrace() }))
    }

    // Toggles the mic from the current isMicOn. As with the camera, the state changes only when
    // the call stream reports the new micOn.
    fun onMicrophoneClicked() {
        disposable.add(Single.just(_state.value!!.isMicOn)
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { turnMic(it.not()) }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ Logger.i("Call.VM", "onMicrophoneClicked success") }, { it.printStackTrace() }))
    }

    // Both helpers resolve the first call handle and pass it, with the target value and this view
    // model, to TurnMicCompletable or TurnCameraCompletable.
    private fun turnMic(state: Boolean) = getCallHandle().firstOrError().flatMapCompletable { callHandle ->
        TurnMicCompletable(state, this).invoke(callHandle)
    }

    private fun turnCamera(state: Boolean) = getCallHandle().firstOrError().flatMapCompletable { callHandle ->
        TurnCameraCompletable(state, this).invoke(callHandle)
    }

    // The current position passes through VideoLayoutPositionIncrementer. The result is saved in
    // the domain, and toSingle hands the same value to processPosition once the save completes.
    // Because observeOn comes before map, the save is subscribed from the main thread.
    fun onChangeVideoLayoutPositionClicked() {
        disposable.add(domain.getPosition()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .map(VideoLayoutPositionIncrementer)
            .flatMap { position ->
                domain.setPosition(position).toSingle { position }
            }
            .subscribe(::processPosition, { it.printStackTrace() }))
    }

    // Toggles the second-number panel. Opening it hides the chat first.
    // HideSendSecondNumberAction(false) tells the view that chat is not about to open, whereas
    // onChatClicked sends true.
    fun onSendSecondNumberClicked() {
        if (_state.value?.isSendSecondShown == true) {
            _actions.value = HideSendSecondNumberAction(false)

            _state.value = _state.value?.copy(isSendSecondShown = false)
        } else {
            _state.value = _state.value?.copy(isChatShown = false, isSendSecondShown = true)
            _actions.value = HideChatAction()
            _actions.value = ShowSendSecondNumberAction(domain.callInfo.destinationUserId, domain.callInfo.callHandle)
        }
    }

    // Transfer is offered only when the "callTransfer" feature flag, looked up by the
    // destination's username or null if the lookup fails, is true and the call type in the state
    // is P2P.
    private fun initCallTransferFeature() {
        disposable.add(getUserByIDUseCase.execute(domain.callInfo.destinationUserId)
            .firstOrError()
            .map { user ->
                user.username
            }.onErrorReturn { "" }
            .flatMap { username ->
                featureConfigUseCase.execute(FeatureConfigUseCase.Params("callTransfer", username.takeIf { it.isNotEmpty() })).firstOrError()
            }
            .map { isCallTransferAvailable ->
                when {
                    isCallTransferAvailable -> _state.value!!.callType == CallType.P2P
                    else -> false
                }
            }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _state.value = _state.value?.copy(isCallTransferAvailable = it)
            }, { it.printStackTrace() }))
    }

    // Works like onSendSecondNumberClicked, for the transfer picker: closing hides the picker, and
    // opening hides the chat first and then shows the picker for the current destination and
    // handle.
    fun onCallTransferClicked() {
        if (_state.value?.isCallTransferPickerShown == true) {
            _actions.value = HideCallTransferAction()
            _state.value = _state.value?.copy(isCallTransferPickerShown = false)
        } else {
            _state.value = _state.value?.copy(isChatShown = false, isCallTransferPickerShown = true)
            _actions.value = HideChatAction()
            _actions.value = ShowCallTransferAction(domain.callInfo.destinationUserId, domain.callInfo.callHandle)
        }
    }

    // Opening the chat also closes the second-number panel and copies the handle and number from
    // the domain's callInfo into the state. Both opening and closing reset full-screen mode.
    fun onChatClicked() {
        if (_state.value!!.isChatShown) {
            _state.value = _state.value?.copy(isChatFullScreen = false, isChatShown = false)
            _actions.value = HideChatAction()
        } else {
            _actions.value = HideSendSecondNumberAction(true)
            _state.value = _state.value?.copy(
                callHandle = domain.callInfo.callHandle,
                number = domain.callInfo.number,
                isChatFullScreen = false,
                isChatShown = true,
                isSendSecondShown = false
            )
            _actions.value = ShowChatAction(domain.callInfo.callHandle, domain.callInfo.number)
        }
    }

    // Builds a fresh holder only after the report id arrives. With a screenshot, the view is asked
    // for one and must then call addScreenshot; without one, the report is submitted right away.
    fun startIssueReport(comment:String,addScreenshot:Boolean) {
        disposable.add(submitReportUseCase.startReport()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reportId ->
                currentReportHolder = ReportHolder()
                currentReportHolder.reportId = reportId
                currentReportHolder.comment = comment
                currentReportHolder.attachScreenshot = addScreenshot
                if (currentReportHolder.attachScreenshot){
                    _actions.value = ReqestScreenshotAction()
                }else{
                    submitIssueReport(currentReportHolder)
                }
            }, { e -> e.printStackTrace() }))
    }

    // A null comment is sent as an empty string. The device id comes from DeviceUtil for the
    // application context.
    private fun submitIssueReport(currentReportHolder: ReportHolder) {
        disposable.add(submitReportUseCase.submitReport(currentReportHolder.reportId, currentReportHolder.comment?:"", DeviceUtil.getDeviceId(app))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ Logger.i("Call.VM","submitIssueReport success") }, { e -> e.printStackTrace() }))
    }

    // A null intent reports an error through postValue and submits nothing. Otherwise the
    // screenshot is attached after a fixed three-second wait, and the report is submitted only
    // when the attach completes.
    fun addScreenshot(resultCode:Int, intent:Intent?) {
        if (intent != null) {
            disposable.add(Single.timer(3, TimeUnit.SECONDS)
                .flatMapCompletable { submitReportUseCase.addScreenshot(currentReportHolder.reportId,resultCode,intent)  }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ submitIssueReport(currentReportHolder)}, { e -> e.printStackTrace() }))
        } else {
            _actions.postValue(ShowSubmitReportError())
        }
    }

    // Shows the formatted number at once, then replaces it with each name ContactNameResolver
    // produces for an emitted environment. On error the raw, unformatted number is shown.
    // onCallConnected calls this again after it rewrites callInfo.number.
    private fun showContactNumberOrName() {
        EspressoIdlingResource.incrementWithMessage("show contact number or name")
        val number = domain.callInfo.number
        _state.value = _state.value?.copy(contactFirstName = NumberUtil.getFormattedPhoneNumber(number))
        disposable.add(getCurrentEnvironmentUseCase.execute()
            .flatMapSingle { environment -> ContactNameResolver(number, this).invoke(environment) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                EspressoIdlingResource.decrementWithMessage("After show contact number or name")
            }
            .subscribe({
                contactFirstName ->
                _state.value =  _state.value?.copy(contactFirstName = contactFirstName)
                Logger.i("GetContactNameUseCase", "showContactNumberOrName: $contactFirstName")
            }, { throwable ->
            _state.value =  _state.value?.copy(contactFirstName = number)
            throwable.printStackTrace()
            }))
    }

    // Maps the stored integer to a Position, and any unknown value falls back to BottomLeft. For
    // example, 3 gives TopRight and 9 gives BottomLeft.
    private fun processPosition(i: Int) {
        val position = Position.values().find { position ->   position.type == i } ?: Position.BottomLeft
        _state.value = _state.value?.copy(localVideoLayoutPosition = position)
    }

    // ======================================== Observing Call =========================================================

    /** observe and monitor incoming events from API **/
    fun observeAPIEvents(callHandle: Int) {
        // Opens two subscriptions to the same call. The first keeps only changes of callState, so
        // each transition is handled once. It lives in apiEventsSubscription, not in the
        // container, so disconnect handling can stop it. The second receives every update and
        // mirrors the call's fields into the state.
        Logger.i(TAG, "observeAPIEvents : call handle $callHandle")
        apiEventsSubscription = callManager.getCall(callHandle)
                .distinctUntilChanged { t1, t2 ->
                    return@distinctUntilChanged t1.callState == t2.callState
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ call ->
                    Logger.i(TAG, "call status changed >>>> ${call.callState}")
                    // Only the disconnected, connected and proceeding transitions do anything;
                    // every other state is ignored.
                    when (call.callState) {
                        CallState.CallDisconnected -> {
                            onCallDisconnectedEvent(call.callTransfer)
                        }
                        CallState.CallConnected -> {
                            displayCallStatistics() //display statistics

                            // Produces the auto-caller duration only when the auto-caller is
                            // Running and its config is inited; otherwise it produces
                            // DEFAULT_CALL_DURATION. For example, Running with an inited config
                            // whose callDuration is 60 passes 60 on to CallDurationTimerDelay, and
                            // the call is then ended.
                            disposable.add(Single.zip(autoCaller.state.firstOrError(), autoCaller.configState.firstOrError(), { autoCallerState, config ->
                                if (autoCallerState == AutoCaller.State.AutoCallerState.Running && config.inited) {
                                    return@zip config.callDuration
                                }
                                DEFAULT_CALL_DURATION
                            })
                                    .filter {
                                        // filter turns the Single into a Maybe, so the sentinel
                                        // value completes empty and no hang-up is scheduled.
                                        it != DEFAULT_CALL_DURATION
                                    }.doOnSuccess {
                                        // The auto-caller learns of the connection only while no
                                        // transfer has been accepted. A null state skips this step
                                        // too.
                                        if (_state.value?.isCallTransferAccepted == false) {
                                            Logger.d(TAG, "onCallConnected: SKIP record Duration")
                                            autoCaller.changeCallState(AutoCaller.State.CallState.CallConnected)
                                        }
                                    }
                                    .flatMapSingle(CallDurationTimerDelay)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        endCall()
                                    }, { it.printStackTrace() }))
                            // Runs synchronously in the transition handler, while the timed
                            // hang-up above runs on its own.
                            onCallConnected(call)
                        }
                        // A proceeding call shows the ringing text and starts the counter.
                        CallState.CallProceeding -> {
                            onCallProceeding()
                        }
                        else -> {
                        }
                    }
                }, {
                    Logger.e(TAG, "api event: call disconnected: ", it)
                })
        disposable.add(callManager.getCall(callHandle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.i(TAG, "call state changed >>>> $it")
                    // Copies the call's encryption, camera, mic, capabilities, channels and hold
                    // type on every update. These fields are the only source for the camera, mic
                    // and hold toggles.
                    _state.setValue(_state.value!!.copy(
                            isEncrypted = it.encrypted,
                            isCameraOn = it.cameraOn,
                            isMicOn = it.micOn,
                            callCapabilities = it.callCapabilities,
                            channels = it.channels,
                            callOnHoldType = it.callOnHoldType.value
                    ))

                    // Transfer handling depends on which side this device is on.
                    it.callTransfer?.let { transfer ->
                        if (transfer.transferSide == CallTransferSide.Redirectee) {
                            // The redirectee counts a transfer as accepted while it is Requested
                            // or Inited. An accepted transfer forces the Half layout; otherwise
                            // the stored position is read back.
                            val isCallTransferAccepted = (transfer.transferState == CallTransferState.Requested || transfer.transferState == CallTransferState.Inited)
                            val isButtonOnlyRemote = if (!isCallTransferAccepted) {
                                // blockingGet waits on the main thread until the domain returns
                                // the stored position.
                                val currentPosition: Int? = domain.getPosition().blockingGet()
                                Position.values().find { position -> currentPosition == position.type } ?: Position.BottomLeft
                            } else {
                                Position.Half
                            }

                            // On a failed transfer, the redirectee shows a toast, enables every
                            // control again and clears the transfer text and number. Any other
                            // state locks the controls and shows "connecting" with the transfer
                            // number.
                            if (transfer.transferState == CallTransferState.Failed) {
                                _actions.setValue(ShowToastAction("Call transfer failed"))
                                _state.setValue(_state.value?.copy(
                                        isDialPadEnable = true,
                                        isAddContactButtonVisible = true,
                                        isChangeVideoPrivacyStateEnable = true,
                                        isStartInEnabled = true,
                                        showStartAnimation = true,
                                        needDisableToastStartButtons = false,
                                        isBusy = true,
                                        isCallTransferEnable = true,
                                        isButtonVisible = true,
                                        isCallTransferAccepted = isCallTransferAccepted,
                                        callTransferMessage = 0,
                                        callTransferNumber = "",
                                        localVideoLayoutPosition = isButtonOnlyRemote
                                ))
                            } else {
                                _state.setValue(_state.value?.copy(
                                        isDialPadEnable = false,
                                        isAddContactButtonVisible = false,
                                        isChangeVideoPrivacyStateEnable = false,
                                        isStartInEnabled = false,
                                        showStartAnimation = false,
                                        needDisableToastStartButtons = false,
                                        isBusy = false,
                                        isCallTransferEnable = false,
                                        isButtonVisible = false,
                                        isCallTransferAccepted = isCallTransferAccepted,
                                        callTransferMessage = R.string.connecting,
                                        callTransferNumber = transfer.number,
                                        localVideoLayoutPosition = isButtonOnlyRemote
                                ))
                            }
                        } else if (it.callTransfer!!.transferSide == CallTransferSide.Referrer) {
                            // The referrer counts a transfer as accepted when it is Inited or
                            // Completed. A failure here enables the controls again without a
                            // toast, and other states show the "being transferred" text.
                            val isCallReferAccepted = (transfer.transferState == CallTransferState.Inited || transfer.transferState == CallTransferState.Completed)
                            val isButtonOnlyRemote = if (!isCallReferAccepted) {
                                val currentPosition: Int? = domain.getPosition().blockingGet()
                                Position.values().find { position -> currentPosition == position.type } ?: Position.BottomLeft
                            } else {
                                Position.Half
                            }

                            if (transfer.transferState == CallTransferState.Failed) {
                                _state.setValue(_state.value?.copy(
                                        isDialPadEnable = true,
                                        isAddContactButtonVisible = true,
                                        isChangeVideoPrivacyStateEnable = true,
                                        isStartInEnabled = true,
                                        showStartAnimation = true,
                                        needDisableToastStartButtons = false,
                                        isBusy = true,
                                        isCallTransferEnable = true,
                                        isButtonVisible = true,
                                        isCallTransferAccepted = isCallReferAccepted,
                                        callTransferMessage = 0,
                                        callTransferNumber = "",
                                        localVideoLayoutPosition = isButtonOnlyRemote
                                ))
                            } else {
                                _state.setValue(_state.value?.copy(
                                        isDialPadEnable = false,
                                        isAddContactButtonVisible = false,
                                        isChangeVideoPrivacyStateEnable = false,
                                        isStartInEnabled = false,
                                        showStartAnimation = false,
                                        needDisableToastStartButtons = false,
                                        isBusy = false,
                                        isCallTransferEnable = false,
                                        isButtonVisible = false,
                                        isCallTransferAccepted = isCallReferAccepted,
                                        callTransferMessage = R.string.call_is_being_transferred,
                                        callTransferNumber = transfer.number,
                                        localVideoLayoutPosition = isButtonOnlyRemote
                                ))
                            }
                        }
                    }

                    // Chat is allowed when either text channel is present. This runs on every call
                    // update, so isChatEnabled emits again each time, and each true value starts
                    // domain.startChat again in observeChatEnabledState.
                    val isCapabilityFine = it.channels.contains(ChannelType.TextOut) || it.channels.contains(ChannelType.TextIn)
                    isChatEnabled.onNext(isCapabilityFine)
                }, {
                    Logger.e(TAG, "call state error: ", it)
                }))
    }

    /** collect data about call statistics **/
    protected fun displayCallStatistics() {
        // Pairs the statistics mode with the first call handle. A nonzero mode stores the handle,
        // the destination user id converted to Int (Long.toInt keeps the low 32 bits) and the
        // mode. A zero mode or any error sets the mode to 0.
        disposable.add(domain.getStatisticsVisibility()
                .zipWith(getCallHandle().firstOrError(), BiFunction<Int, Int, Pair<Int, Int>> { callStatVisibility, callHandle ->
                    return@BiFunction Pair(callStatVisibility, callHandle)
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.d(TAG, "collectCallStatistics() success statisticMode: ${it.first}")
                    // Mode 0 means statistics are hidden, so the handle and user id are left
                    // unchanged.
                    if (it.first != 0) {
                        _state.setValue(_state.value?.copy(
                                callHandle = it.second,
                                destinationUserId = domain.getCallInfo().destinationUserId.toInt(),
                                statisticsMode = it.first
                        ))
                    } else {
                        _state.setValue(_state.value?.copy(
                                statisticsMode = 0
                        ))
                    }
                }, {
                    Logger.e(TAG, "collectCallStatistics() error", it)
                    _state.setValue(_state.value?.copy(
                            statisticsMode = 0
                    ))
                }))
    }

    /** update the state for a connected call and start the chat if the call allows it **/
    protected fun onCallConnected(call: Call) {
        // Takes the call type from the domain's callInfo, not from the state, and uses it for
        // every enablement rule below.
        val callTypeFromCallInfo = domain.getCallInfo().callType
        disposable.add(getCallHandle()
                .firstOrError()
                .subscribe({ callHandle ->

                    startObserveMessages(callHandle)

                    // the remote number depends on the call direction
                    val number = if (call.direction == CallDirection.Outgoing) call.to else call.from
                    // Writing the number back into the domain's callInfo lets
                    // showContactNumberOrName, onChatClicked and the chat log worker use the
                    // remote party's number.
                    domain.getCallInfo().number = number
                    // SERVICE_CALL keeps the dialpad and the mic toggle disabled. Busy is set only
                    // for VRS and CUSTOMER_CARE_CALL, and the transfer button follows what the
                    // call reports it supports.
                    _state.setValue(_state.value?.copy(
                            callHandle = callHandle,
                            number = number,
                            contactName = R.string.empty_string,
                            thumbnail = 0,
                            isDialPadEnable = callTypeFromCallInfo != CallType.SERVICE_CALL,
                            isAddContactButtonVisible = true,
                            isChangeVideoPrivacyStateEnable = true,
                            isChangeMicrophoneStateEnable = callTypeFromCallInfo != CallType.SERVICE_CALL,
                            isStartInEnabled = true,
                            isBusy = callTypeFromCallInfo == CallType.VRS || callTypeFromCallInfo == CallType.CUSTOMER_CARE_CALL,
                            callType = callTypeFromCallInfo,
                            callCapabilities = call.callCapabilities,
                            channels = call.channels,
                            isCallTransferEnable = call.isCallTransferSupported,
                            isButtonVisible = true,
                            needDisableToastStartButtons = false
                    ))
                    // Looks up the name again with the number just written to the domain.
                    showContactNumberOrName()

                    // On a successful start, the same unread-message and chat-finish observers as
                    // in observeChatEnabledState are started. Errors are only logged.
                    disposable.add(Single.fromCallable<Boolean> {
                        // bit 4 of the call capabilities
                        (call.callCapabilities and 4) == 4
                    }
                            .flatMapCompletable {
                                domain.startChat()
                            }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                Logger.i(TAG, "onCallConnected: hasCapability. Start chat success")
                                observeIncomingMessages()
                                observeChatFinish()
                            }, {
                                Logger.e(TAG, "onCallConnected: error start chat ", it)
                            }))
                }, {
                    Logger.e(TAG, "onCallConnected: error ", it)
                }))
        // The ringing counter stops right away, whatever happens to the handle lookup above.
        connectingStateSubscription?.dispose()
    }

    private fun observeChatFinish() {
        // Waits for the chat list stream to complete, keeps its last list (or an empty list if
        // nothing was emitted), logs the counts, and then queues one background job carrying the
        // user id, the opponent number and the JSON of the list. This runs after every successful
        // chat start, so each start can queue another job.
        domain.getChatMessageList(domain.callInfo.callHandle)
                .last(emptyList())
                .doOnSuccess { list -> logChatMessagesCountToAnalytics(list) }
                .flatMapCompletable { list ->
                    Completable.defer {
                        Completable.fromAction {
                            // keepResultsForAtLeast(0) lets WorkManager discard the finished job's
                            // record as early as it allows.
                            val request = OneTimeWorkRequest.Builder(SendChatLogOnEmailWorker::class.java)
                                    .addTag("SendChatLogOnEmailWorker")
                                    .keepResultsForAtLeast(0, TimeUnit.MILLISECONDS)
                                    .setInputData(Data.Builder()
                                            .putLong("userId", domain.callInfo.destinationUserId)
                                            .putString("opponentNumber", domain.callInfo.number)
                                            .putString("serializedChatList", gson.toJson(list))
                                            .build())
                                    .build()
                            WorkManager.getInstance(app.applicationContext).enqueue(request)
                        }
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    Logger.e(TAG, "observeChatFinish: success email sent")
                }, { throwable ->
                    Logger.e(TAG, "observeChatFinish: ${throwable.message}")
                })
    }

    // Counts the user as logged in when the current-user stream emits at least one value. An error
    // or an empty stream gives false. Either way ExitAction goes to the view.
    private fun exitUi() {
        getCurrentUserUseCase.execute()
                .firstOrError()
                .map { true }
                .onErrorReturn { false }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loggedIn ->
                    _actions.value = ExitAction(loggedIn)
                }, {
                    _actions.value = ExitAction(false)
                })
    }

    // Drops any message that contains either relay announcement text, then counts what remains.
    // Every direction other than Incoming counts as outgoing. For example, five messages with one
    // relay announcement, three incoming and one outgoing log a total of 4, incoming 3 and
    // outgoing 1.
    private fun logChatMessagesCountToAnalytics(messages: List<ChatMessage>) {
        // Relay on/off announcements are not counted as chat messages
        val filteredMessages = messages.filter {
            !it.message.contains(resources.getString(R.string.announce_relay_off_msg))
                    && !it.message.contains(resources.getString(R.string.announce_relay_on_msg))
        }

        analyticsLogger.logEvent(EVENT_HVU_CHAT_MESSAGE, Bundle().apply {
            putInt(KEY_COUNT_TOTAL, filteredMessages.size)
            putInt(KEY_COUNT_INCOMING, filteredMessages.filter { it.direction == ChatMsgDirection.Incoming }.size)
            putInt(KEY_COUNT_OUTGOING, filteredMessages.filter { it.direction != ChatMsgDirection.Incoming }.size)
        })
    }

    private fun startObserveMessages(callHandle: Int) {
        // SIP message observation must be started for the handle before station messages are
        // subscribed. onCallDisconnectedEvent stops both.
        startObserveSipMessage.execute(callHandle)
        stationMessagesDisposable = observeStationMessagesUseCase.execute(callHandle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ stationMessage ->
                    processHvuMessage(stationMessage)
                }, { throwable ->
                    Logger.e(TAG, "startObserveMessages: ${throwable.message}")
                })
    }

    // Drives the HVU state and the matching view actions from station messages. Disconnected and
    // Failed are written and then immediately replaced with Available. Because setValue dispatches
    // synchronously, active observers see both values, but the stored state ends as Available.
    private fun processHvuMessage(stationMessage: StationMessage) {
        when (stationMessage) {
            is HvuDialingMessage -> {
                _state.value = _state.value?.copy(hvuConnectionState = HVUConnectionState.Dialing)
                _actions.value = ShowHVUDialingAction()
            }
            is HvuAvailableStationMessage -> {
                _state.value = _state.value?.copy(hvuConnectionState = if (stationMessage.hvuAvailable) HVUConnectionState.Available
                else HVUConnectionState.NotAvailable)

                _actions.value = if (stationMessage.hvuAvailable) ShowHVUAvailableAction()
                else ShowHVUNotAvailableAction()

                // The tooltip is shown only on the first report that the HVU is available.
                if (stationMessage.hvuAvailable && !wasTooltipShown) {
                    wasTooltipShown = true
                    _actions.value = ShowHVUTooltipAction()
                }
            }
            is HvuConnectedStationMessage -> {
                if (stationMessage.hvuConnected) {
                    _actions.value = ShowHVUConnectedAction()
                    _state.value = _state.value?.copy(hvuConnectionState = HVUConnectionState.Connected)
                } else {
                    _actions.value = ShowHVUDisconnectedAction()
                    _state.value = _state.value?.copy(hvuConnectionState = HVUConnectionState.Disconnected)
                    _state.value = _state.value?.copy(hvuConnectionState = HVUConnectionState.Available)
                }
            }
            is HvuConnectionFailureMessage -> {
                _actions.value = ShowHVUFailAction()
                _state.value = _state.value?.copy(hvuConnectionState = HVUConnectionState.Failed)
                _state.value = _state.value?.copy(hvuConnectionState = HVUConnectionState.Available)
            }
            is VIStationConnectedMessage -> sendHvuEnableCommand()
        }
    }

    // Sent when the VI station reports a connection. The target is the state's callHandle, which
    // keeps its default of -1 until onCallConnected or displayCallStatistics sets it.
    private fun sendHvuEnableCommand() {
        disposable.add(sendCommandToStationUseCase
                .execute(_state.value!!.callHandle, "hvuEnable=true")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.i(TAG, "sendHvuEnableRequest: completed")
                }, { throwable ->
                    Logger.e(TAG, "sendHvuEnableRequest: ${throwable.message}")
                }))
    }

    // Asks the station to dial the HVU. The result arrives later as station messages, not here.
    fun sendHvuDialRequest() {
        disposable.add(sendCommandToStationUseCase
                .execute(_state.value!!.callHandle, "myMethod=hvuDial")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.i(TAG, "sendHvuDialRequest: completed")
                }, { throwable ->
                    Logger.e(TAG, "sendHvuDialRequest: ${throwable.message}")
                }))
    }

    // Asks the station to hang up the HVU. As with dialing, the outcome arrives as station
    // messages.
    fun sendHvuHangupRequest() {
        disposable.add(sendCommandToStationUseCase
                .execute(_state.value!!.callHandle, "myMethod=hvuHangup")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.i(TAG, "sendHvuHangupRequest completed: ")
                }, { throwable ->
                    Logger.e(TAG, "sendHvuHangupRequest: ${throwable.message}")
                }))
    }

    // Same value as the public wasTooltipShown property.
    fun wasTooltipShown() = wasTooltipShown

    // Shows the ringing text, then ticks every four seconds starting immediately. The counter is
    // tick + 1, so it shows 1, 2, 3 at 0, 4 and 8 seconds.
    protected fun onCallProceeding() {
        _state.value = _state.value?.copy(connectingTextResID = R.string.ring)
        connectingStateSubscription = Flowable.interval(0, CONNECTING_STATE_DURATION_SEC, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _state.value = _state.value?.copy(connectingTextResID = R.string.ring, connectingCounter = it.inc().toInt())

                }, { throwable ->
                    Logger.e(TAG, "onCallProceeding: ${throwable.message}")
                })
    }

    // Stops statistics, the transition stream, SIP and station messages and the ringing counter.
    // It then tells a running auto-caller that the call ended. A transfer in which this device is
    // the referrer keeps the screen open with the new handle; every other case leaves the screen.
    fun onCallDisconnectedEvent(callTransfer: CallTransfer?) {
        Logger.i(CALL_VIEW_MODEL_TAG, "APIEvents: CallDisconnected")

        Logger.i(CALL_VIEW_MODEL_TAG, "observeAPIEvents endCall();")
        unsubscribeCallStatistics()
        unsubscribeAPIEvents()
        stopObserveSipMessageUseCase.execute(domain.callInfo.callHandle)
        stationMessagesDisposable?.dispose()
        connectingStateSubscription?.dispose()

        // Only the referrer side gets RecreateWithNewCallHandle. The previous camera and mic
        // values come from the last state, and a null state turns both off.
        if (callTransfer != null && callTransfer.transferSide == CallTransferSide.Referrer) {
            //if last call disconnected because of transfer
            // refresh UI of call view
            // with new callhandle
            Logger.i(CALL_VIEW_MODEL_TAG, "transferState == CallTransferState.Completed")

            _state.value.let { pastState ->
                _actions.value = RecreateWithNewCallHandle(
                    callHandle = callTransfer.transferCallHandle,
                    number = callTransfer.number,
                    callControlsState = CallControlsState(
                        isVideoOn = pastState?.isCameraOn ?: false,
                        isAudioOn = pastState?.isMicOn ?: false
                    )
                )
            }
        }

        Logger.i(CALL_VIEW_MODEL_TAG, "endCall")

        // filter turns the Single into a Maybe. When the auto-caller is not Running, nothing is
        // reported, and errors are printed only in debug builds.
        autoCaller.state
            .firstOrError().filter {
                it == AutoCaller.State.AutoCallerState.Running
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                autoCaller.changeCallState(AutoCaller.State.CallState.CallDisconnected)
            },
                { error ->
                    if (BuildConfig.DEBUG) {
                        error.printStackTrace()
                    }
                })

        if (callTransfer != null && callTransfer.transferSide == CallTransferSide.Referrer) {
            Logger.i(CALL_VIEW_MODEL_TAG, "Transfer completed. Stay")
        } else {
            Logger.i(CALL_VIEW_MODEL_TAG, "no transfer. exitin.. ${domain.callInfo.callHandle}")
            // Ends the screen through exitUi, which decides ExitAction's logged-in flag.
            exitUi()
        }
    }

    // Stops only the transition stream. The update stream opened in observeAPIEvents stays in the
    // shared container.
    fun unsubscribeAPIEvents() {
        apiEventsSubscription?.dispose()
    }

    fun unsubscribeCallStatistics() {
        callStatisticsSubscription?.dispose()
    }

    // The tone is sent as a one-character string. The view animates it only after the send
    // succeeds.
    fun sendTone(tone: Char) {
        disposable.add(sendDTMFToneUseCase.execute(tone.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _actions.value = AnimateDtmfTone(tone)
                }, { error ->
                    error.printStackTrace()
                }))
    }

    // Sends RegisterVideoViewsAction with the hardware-rendering flag and the first handle. It
    // then posts a new but equal State, which LiveData delivers to observers anyway.
    fun selectViewForRendering() {
        disposable.add(domain.isHardwareRendering()
                .zipWith(getCallHandle().firstOrError(), BiFunction<Boolean, Int, Pair<Boolean, Int>>({ isHardwareRendering, callHandle ->
                    isHardwareRendering to callHandle
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (isHardwareRendering, callHandle) ->
                    _actions.value = RegisterVideoViewsAction(isHardwareRendering, callHandle)
                    // re-post the unchanged state so observers refresh
                    _state.value = _state.value!!.copy()
                }, { error ->
                    error.printStackTrace()
                }))
    }

    // Registers the remote view on the main thread with a background color read through the
    // application component.
    fun registerRemoteVideo(remoteView: SurfaceView, callHandle: Int) {
        Logger.i(CALL_VIEW_MODEL_TAG, "registerRemoteVideo()")

        disposable.add(registerRemoteVideoViewUseCase.execute(RegisterRemoteVideoViewUseCase.Param(
                callHandle = callHandle,
                view = remoteView,
                color = App.instance.appComponent.app().resources.getColor(R.color.rifle_green)))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.i(CALL_VIEW_MODEL_TAG, "registerRemoteVideo() success")
                }, { error ->
                    error.printStackTrace()
                }))
    }

    // Reads the stored position with a blocking call and applies it before registering, so the
    // local view starts in its saved corner.
    fun registerLocalVideo(localView: SurfaceView) {
        val position = domain.position.blockingGet()
        processPosition(position)
        disposable.add(registerLocalVideoViewUseCase.execute(RegisterLocalVideoViewUseCase.Param(
                view = localView,
                color = App.instance.appComponent.app().resources.getColor(R.color.rifle_green)))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.i(CALL_VIEW_MODEL_TAG, "registerLocalVideo() success")
                }, { error ->
                    error.printStackTrace()
                }))
    }

    // Not added to the shared container, so clearing that container does not cancel this
    // unregistration.
    fun unregisterRemoteVideo(remoteView: SurfaceView) {
        Logger.i(CALL_VIEW_MODEL_TAG, "unregisterRemoteVideo()")
        unregisterRemoteVideoViewUseCase.execute(remoteView)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.i(CALL_VIEW_MODEL_TAG, "unregisterRemoteVideo() success")
                }, { error ->
                    error.printStackTrace()
                })
    }

    // Also kept out of the shared container, like unregisterRemoteVideo.
    fun unregisterLocalVideo(localView: SurfaceView) {
        Logger.i(CALL_VIEW_MODEL_TAG, "unregisterLocalVideo()")
        unregisterLocalVideoViewUseCase.execute(localView, true)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.i(CALL_VIEW_MODEL_TAG, "unregisterLocalVideo() success")
                }, { error ->
                    error.printStackTrace()
                })
    }

    // Ends the call on the io thread and ignores the result. The screen closes only through the
    // disconnect handling in observeAPIEvents.
    fun endCall() {
        disposable.add(Completable.defer {
            Completable.fromAction {
                callManager.endCall(domain.callInfo.callHandle)
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe())
    }

    // The view opens the dialpad when it receives ShowDialPadNumberAction.
    fun openDialpad() {
        _actions.value = ShowDialPadNumberAction()
    }

    fun closeDialpad() {
        _actions.value = HideDialPadNumberAction()
    }

    // onBackpressureLatest keeps only the newest report when the main thread falls behind.
    // postValue also collapses values posted before the main thread runs, so the view may skip
    // intermediate progress. Calling this again replaces the field, and the earlier subscription
    // then stays only in the shared container.
    fun observeIssueReportState() {
        issueReportStateDisposable = issueReportManager.getReports()
        .onBackpressureLatest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ report ->
                    _actions.postValue(ShowIssueReportProgress(report.state, report.info))
                }, { error -> error.printStackTrace() })

        // Registering the subscription in the shared container stops it when the view model is
        // cleared, even if unsubscribeIssueReportState is never called.
        disposable.add(issueReportStateDisposable!!)
    }

    // Setting the field to null lets a later observeIssueReportState start from scratch.
    fun unsubscribeIssueReportState() {
        issueReportStateDisposable?.dispose()
        issueReportStateDisposable = null
    }

    // type is the integer the domain stores for the local video position, and processPosition maps
    // it back. Half is forced while a transfer is accepted.
    enum class Position(var type: Int) {
        BottomLeft(0),
        TopLeft(1),
        MiddleTop(2),
        TopRight(3),
        BottomRight(4),
        MiddleBottom(5),
        Half(6),
        OnlyRemote(7)
    }

    // Immutable snapshot of the whole screen, replaced through copy on every change. callHandle
    // and destinationUserId stay -1 until set. The camera defaults to on and the mic to off, and
    // callOnHoldType holds the raw value compared with CallOnHoldType.None.value.
    data class State(
        val callHandle: Int = -1,
        val destinationUserId: Int = -1,
        val callDirection: CallDirection = CallDirection.Outgoing,
        val timerValue: String = "",
        val number: String = "",
        val connectingTextResID: Int = 0,
        val connectingCounter: Int = 0,
        val callOptions: CallOptions? = null,
        val callType: CallType = CallType.UNKNOWN,
        val callCapabilities: Int = -1,
        val channels: Set<ChannelType> = emptySet(),
        val isCameraOn: Boolean = true,
        val isMicOn: Boolean = false,
        val hvuConnectionState: HVUConnectionState = HVUConnectionState.NotAvailable,
        val isUnreadChatCounterShown: Boolean = false,
        val isChatShown: Boolean = false,
        val isDialPadShown: Boolean = false,
        val statisticsMode: Int = 0,
        val isChangeCallOnHoldStateEnable: Boolean = false,
        val isChangeVideoPrivacyStateEnable: Boolean = false,
        val isChangeMicrophoneStateEnable: Boolean = false,
        val isSwitchSurfaceEnable: Boolean = false,
        val isLabsMode: Boolean = false,
        val issueReportingEnabled: Boolean = false,
        val isChatEnable: Boolean = false,
        val callOnHoldType: Int = CallOnHoldType.None.value,
        val blockFocusOnEnd: Boolean = false,
        val autoCallerToolInfo: Int = 0,
        val autoCallerToolOn: Boolean = false,
        val callFlow: CallDomain.CallFlow = CallDomain.CallFlow(CallDomain.CallFlow.CallFlowState.CheckSIPConnection),
        val isSendSecondShown: Boolean = false,
        val isCallTransferPickerShown: Boolean = false,
        val isSendSecondNumberEnable: Boolean = false,
        val isCallTransferEnable: Boolean = false,
        val isEncrypted: Boolean = false,
        val isDialPadEnable: Boolean = false,
        val isTransferViewVisible: Boolean = false,
        val callTransferMessage: Int = 0,
        val callTransferNumber: String = "",
        val localVideoLayoutPosition: Position = Position.BottomLeft,
        val isCallTransferAvailable: Boolean = false,
        val isCallTransferAccepted: Boolean = false,
        val isChatFullScreen: Boolean = false,
        val contactFirstName: String = "",
        val contactName: Int = 0,
        val thumbnail: Int = 0,
        val errorStateText: Int = 0,
        val callDuration: Long = 0,
        val connectedTimerVisibility: Boolean = false,
        val headerVisibility: Boolean = false,
        val tooltipVisibility: Boolean = false,
        val extraFormVisibility: Boolean = false,
        val callFeedbackFormVisibility: Boolean = false,
        val progressVisibility: Boolean = false,
        val feedbackRating: Boolean = false,
        val isAddContactButtonVisible: Boolean = false,
        val isStartInEnabled: Boolean = false,
        val showStartAnimation: Boolean = false,
        val needDisableToastStartButtons: Boolean = false,
        val isBusy: Boolean = false,
        val isButtonVisible: Boolean = false,
    )

    // region === Actions ===

    class ShowSendSecondNumberAction(val destinationUserId: Long ,val callHandle: Int): Action()
    // Carries a literal message for the view to show as a toast, as used for a failed transfer on
    // the redirectee side.
    class ShowToastAction(val message: String): Action()
    class ShowHVUTooltipAction : Action()
    class ShowDialPadNumberAction : Action()
    class HideDialPadNumberAction : Action()
    // progress carries report.info from the issue report manager unchanged.
    class ShowIssueReportProgress(val state: IIssueReportManager.IssueReport.State, val progress: Long): Action()
    class ShowSubmitReportError: Action()
    // willChatShow is true when the panel closes because the chat is opening, and false when the
    // panel is simply toggled off.
    class HideSendSecondNumberAction(val willChatShow: Boolean) : Action()
    class ShowCallTransferAction(val destinationUserId: Long ,val callHandle: Int): Action()
    class HideCallTransferAction : Action()
    class ReqestScreenshotAction(): Action()
    class ShowChatAction(val callHandle: Int, val number: String): Action()
    class AnimateDtmfTone(val tone: Char): Action()
    class HideChatAction: Action()
    class RegisterVideoViewsAction(val isHardwareRender: Boolean, val callHandle: Int): Action()
    class ExitAction(val userLoggedIn: Boolean): Action()
    // Carries the transfer's new call handle and number, together with the camera and mic states
    // to restore on the recreated screen.
    class RecreateWithNewCallHandle(val callHandle: Int, val number: String, val callControlsState: CallControlsState): Action()
    class ShowSnackBarAction(val res: Int): Action()
    class ShowHVUNotAvailableAction : Action()
    class ShowHVUAvailableAction : Action()
    class ShowHVUDialingAction : Action()
    class ShowHVUConnectedAction : Action()
    class ShowHVUDisconnectedAction : Action()
    class ShowHVUFailAction : Action()
    // endregion

    enum class HVUConnectionState {
        // Disconnected and Failed are only ever set briefly; processHvuMessage replaces both with
        // Available at once.
        NotAvailable,
        Available,
        Dialing,
        Connected,
        Disconnected,
        Failed,
    }
}
