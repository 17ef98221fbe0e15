package ua.draverio.purplevrsnewdesign.ui.callscreen

import android.app.Application
import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.analytics.IAnalyticsLogger
import ua.draverio.purplevrsnewdesign.model.CallInfo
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

import us.dorvobex.core.api.ICallManager
import us.dorvobex.core.api.IIssueReportManager
import us.dorvobex.core.models.CallDirection
import us.dorvobex.core.models.CallType
import us.dorvobex.core.util.Logger
import us.dorvobex.sdk.api.APIException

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

    open class Action

    companion object {
        const val TAG = "Call.VM"
    }

    private var _state: MutableLiveData<State>
    val state: LiveData<State>
    private var _actions: MutableLiveData<Action>
    val actions: LiveData<Action>

    var callStatisticsSubscription: Disposable? = null
    var apiEventsSubscription: Disposable? = null

    var connectingStateSubscription: Disposable? = null

    var observeIncomingMessagesSubscription: Disposable? = null

    private var stationMessagesDisposable: Disposable? = null

    private var issueReportStateDisposable: Disposable? = null

    var wasTooltipShown: Boolean = false

    // The state holds a default State from construction, so the non-null assertion in
    // appMovedToBackground holds unless the value is later set to null.
    init {
        _state = MutableLiveData()
        state = _state
        _actions = MutableLiveData()
        actions = _actions
        _state.value = State()
    }

    // Starts the observers for this screen, then applies the initial microphone and camera state
    // from callControlsState.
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

    // Starts as false until a value is pushed to the subject.
    protected var isChatEnabled: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    // The camera state is captured before turnCamera(false) runs, so the stored flag reflects what
    // the user had, not the forced off state.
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

    // Starts true so the first foreground event turns the camera on; appMovedToBackground
    // overwrites it with the camera state seen at that moment.
    var turnOnCameraWhenBecomeForaground = true
    fun appMovedToForeground() {
        disposable.add(
            turnCamera(turnOnCameraWhenBecomeForaground)
                .doOnComplete {
                    // The flag is consumed once the camera has been restored, so a later
                    // foreground event without a preceding background event leaves the camera off.
                    turnOnCameraWhenBecomeForaground = false
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { Logger.i(TAG, "appMovedToForeground success") },
                        { error -> Logger.e(TAG, "appMovedToForeground error", error) }
                ))
    }

    fun setupCall(callInfo: CallInfo?) {
        // A null CallInfo throws IllegalStateException here, before the idling counter is raised
        // or anything is subscribed.
        check(callInfo != null) { "CallInfo can't be null" }
        Logger.i(TAG, "setupCall: " + callInfo.callType)
        // Paired with the decrement at the end of onCallInitialized; if setup fails, the error
        // path logs only and the counter stays raised.
        EspressoIdlingResource.incrementWithMessage("setting up call")

        // setCallInfo must complete before initCallParams starts, and beforeCallInitialized runs
        // on subscription, ahead of both.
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

    // Resets the screen to its pre-connection look: the timer label shows dialing for outgoing
    // calls and ring otherwise, and timer, header, tooltip, forms, progress and rating stay
    // hidden.
    protected fun beforeCallInitialized() {
        Logger.i("setCallInfo", "beforeCallInitialized: getCallType")
        val text = if(domain.callInfo.callDirection == CallDirection.Outgoing)
            R.string.dialing else R.string.ring
        _state.value = _state.value?.copy(
            timerTextRes = text,
            audioControlsEnabled = false,
            connectedTimerVisibility = false,
            headerVisibility = false,
            tooltipVisibility = false,
            extraFormVisibility = false,
            callFeedbackFormVisibility = false,
            progressVisibility = false,
            feedbackRating = false
        )
    }

    fun getCallHandle(): Observable<Int> {
        return domain.getCallHandleSubject()
    }

    // Runs on the main thread after call parameters are set; it writes LiveData values directly.
    fun onCallInitialized() {
        Logger.i("setCallInfo", "onCallInitialized: getCallType: " + domain.callInfo.callType)
        // Every value emitted by the call handle subject starts observeAPIEvents for that handle.
        disposable.add(
                getCallHandle()
                        .subscribe(
                                { callHandle -> observeAPIEvents(callHandle) },
                                { error -> Logger.e(TAG, "onCallInitialized: call handle error", error) }
                        )
        )

        // A failure to apply the audio device is logged and ignored so the rest of the call setup
        // still runs.
        try {
            domain.applySelectedAudioDevice()
        } catch (apiException: APIException) {
            Logger.e(TAG, "onCallInitialized: applySelectedAudioDevice api exception", apiException)
        }

        val callType = domain.callInfo.callType
        _state.value = _state.value?.copy(callType = callType)

        // Incoming calls switch straight to the connected layout with a zeroed duration; outgoing
        // calls keep the dialing state set by beforeCallInitialized.
        if (domain.callInfo.callDirection == CallDirection.Incoming) {
            _state.value = _state.value?.copy(
                timerTextRes = R.string.empty_string,
                callDuration = 0,
                connectedTimerVisibility = true,
                headerVisibility = true,
                tooltipVisibility = true,
                feedbackRating = true,
                extraFormVisibility = false,
                audioControlsEnabled = callType != CallType.SERVICE_CALL,
                callFeedbackFormVisibility = callType == CallType.VRS || callType == CallType.CUSTOMER_CARE_CALL
            )
            displayCallStatistics()
        } else {
            Logger.i(TAG, "onCallInitialized: outgoing call")
        }

        initCallTransferFeature()

        EspressoIdlingResource.decrementWithMessage("onCallInitialized")
    }

    var currentReportHolder = ReportHolder()

}
