package ua.draverio.purplevrsnewdesign.ui.callscreen

import android.view.SurfaceView
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import ua.draverio.purplevrsnewdesign.BuildConfig
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.core.App
import ua.draverio.purplevrsnewdesign.model.CallOptions
import ua.draverio.purplevrsnewdesign.tools.AutoCaller
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.RegisterLocalVideoViewUseCase
import ua.draverio.purplevrsnewdesign.usecase.RegisterRemoteVideoViewUseCase
import ua.draverio.purplevrsnewdesign.usecase.SendDTMFToneUseCase
import ua.draverio.purplevrsnewdesign.usecase.UnregisterLocalVideoViewUseCase
import ua.draverio.purplevrsnewdesign.usecase.UnregisterRemoteVideoViewUseCase
import ua.draverio.purplevrsnewdesign.usecase.sipMessage.StopObserveSipMessageUseCase
import us.dorvobex.core.api.ICallManager
import us.dorvobex.core.api.IIssueReportManager
import us.dorvobex.core.models.CallDirection
import us.dorvobex.core.models.CallType
import us.dorvobex.core.models.sip.CallState
import us.dorvobex.core.models.sip.CallTransfer
import us.dorvobex.core.models.sip.CallTransferSide
import us.dorvobex.core.models.sip.ChannelType
import us.dorvobex.core.util.Logger

@Suppress("TooManyFunctions", "LargeClass")
class CallViewModel(
    private val domain: CallDomain,
    private val callManager: ICallManager,

    private val registerLocalVideoViewUseCase: RegisterLocalVideoViewUseCase,
    private val registerRemoteVideoViewUseCase: RegisterRemoteVideoViewUseCase,
    private val unregisterLocalVideoViewUseCase: UnregisterLocalVideoViewUseCase,
    private val unregisterRemoteVideoViewUseCase: UnregisterRemoteVideoViewUseCase,
    private val sendDTMFToneUseCase: SendDTMFToneUseCase,
    private val stopObserveSipMessageUseCase: StopObserveSipMessageUseCase,

    private val issueReportManager: IIssueReportManager
) : BaseViewModel() {
    private lateinit var autoCaller: AutoCaller

    private var callStatisticsSubscription: Disposable? = null
    private var apiEventsSubscription: Disposable? = null
    private var connectingStateSubscription: Disposable? = null
    private var stationMessagesDisposable: Disposable? = null
    private var issueReportStateDisposable: Disposable? = null

    class ShowDialPadNumberAction : Action()
    class HideDialPadNumberAction : Action()

    private lateinit var _state: MutableLiveData<State>
    private lateinit var _actions: MutableLiveData<Action>

    /**
     * The type numbers are stable identifiers for each local video layout position, from 0 to 7.
     */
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

    enum class HVUConnectionState {
        NotAvailable,
        Available,
        Dialing,
        Connected,
        Disconnected,
        Failed
    }

    open class Action

    class AnimateDtmfTone(val tone: Char) : Action()
    class RegisterVideoViewsAction(
        val isHardwareRender: Boolean,
        val callHandle: Int) : Action()

    /**
     * Sent when a transfer hands this screen over to a new call handle, carrying the number and
     * the control state to restore.
     */
    class RecreateWithNewCallHandle(val callHandle: Int, val number: String, val callControlsState: CallControlsState) : Action()

    class ShowIssueReportProgress(
        val state: IIssueReportManager.IssueReport.State,
        val progress: Long
    ) : Action()

    data class State(
        val callHandle: Int,
        val destinationUserId: Int,
        val callDirection: CallDirection,
        val timerValue: String,
        val number: String,
        val connectingTextResID: Int,
        val connectingCounter: Int,
        val callOptions: CallOptions,
        val callType: CallType,
        val callCapabilities: Int,
        val channels: MutableSet<ChannelType>,
        val isCameraOn: Boolean,
        val isMicOn: Boolean,
        val hvuConnectionState: HVUConnectionState,
        val isUnreadChatCounterShown: Boolean,
        val isChatShown: Boolean,
        val isDialPadShown: Boolean,
        val statisticsMode: Int,
        val isChangeCallOnHoldStateEnable: Boolean,
        val isChangeVideoPrivacyStateEnable: Boolean,
        val isChangeMicrophoneStateEnable: Boolean,
        val isSwitchSurfaceEnable: Boolean,
        val isLabsMode: Boolean,
        val issueReportingEnabled: Boolean,
        val isChatEnable: Boolean,
        val callOnHoldType: Int,
        val blockFocusOnEnd: Boolean,
        val autoCallerToolInfo: Int,
        val autoCallerToolOn: Boolean,
        val callFlow: CallDomain.CallFlow,
        val isSendSecondShown: Boolean,
        val isCallTransferPickerShown: Boolean,
        val isSendSecondNumberEnable: Boolean,
        val isCallTransferEnable: Boolean,
        val isEncrypted:Boolean,
        val isDialPadEnable:Boolean,
        val isTransferViewVisible:Boolean,
        val callTransferMessage:Int,
        val callTransferNumber:String,
        val localVideoLayoutPosition: Position,
        val isCallTransferAvailable: Boolean
    )

    fun onCallDisconnectedEvent(callTransfer: CallTransfer?) {
        Logger.i(CALL_VIEW_MODEL_TAG, "APIEvents: CallDisconnected")

        Logger.i(CALL_VIEW_MODEL_TAG, "observeAPIEvents endCall();")
        // All per-call subscriptions are torn down before any transfer or exit handling, so no
        // events from the old call handle reach the new or closing screen.
        unsubscribeCallStatistics()
        unsubscribeAPIEvents()
        stopObserveSipMessageUseCase.execute(domain.callInfo.callHandle)
        stationMessagesDisposable?.dispose()
        connectingStateSubscription?.dispose()

        // When this side is the referrer in a transfer, the screen is rebuilt for the transfer
        // call instead of being closed.
        if (callTransfer != null && callTransfer.transferSide == CallTransferSide.Referrer) {
            //if last call disconnected because of transfer
            // refresh UI of call view
            // with new callhandle
            Logger.i(CALL_VIEW_MODEL_TAG, "transferState == CallTransferState.Completed")

            // The camera and mic flags are carried into the recreated screen, so the call controls
            // keep their state across the new call handle; with no prior state both default to
            // false.
            _state.value.let { pastState ->
                _actions.value = RecreateWithNewCallHandle(
                    callHandle = callTransfer.transferCallHandle,
                    number = callTransfer.number,
                    callControlsState = CallControlsState(
                        isCameraOn = pastState?.isCameraOn ?: false,
                        isMicMuted = pastState?.isMicOn ?: false
                    )
                )
            }
        }

        Logger.i(CALL_VIEW_MODEL_TAG, "endCall")

        // Only a disconnect that happens during an established or transfer call is reported to the
        // auto caller; firstOrError takes the current state once, and the filter completes
        // silently otherwise.
        autoCaller.state
            .firstOrError().filter {
                it.callState == CallState.Transfer
                        || it.callState == CallState.Established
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

        // Only the referrer side keeps the UI open; every other disconnect, including a transfer
        // seen from the other side, exits.
        if (callTransfer != null && callTransfer.transferSide == CallTransferSide.Referrer) {
            Logger.i(CALL_VIEW_MODEL_TAG, "Transfer completed. Stay")
        } else {
            Logger.i(CALL_VIEW_MODEL_TAG, "no transfer. exitin.. ${domain.callInfo.callHandle}")
            exitUi()
        }
    }

    fun unsubscribeAPIEvents() {
        apiEventsSubscription?.dispose()
    }

    fun unsubscribeCallStatistics() {
        callStatisticsSubscription?.dispose()
    }

    fun sendTone(tone: Char) {
        // The tone animation is triggered only after the tone has been sent successfully.
        disposable.add(sendDTMFToneUseCase.execute(tone.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _actions.value = AnimateDtmfTone(tone)
                }, { error ->
                    error.printStackTrace()
                }))
    }

    fun selectViewForRendering() {
        // The render mode and the current call handle are paired so both video views are
        // registered for the same call in a single action.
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

    fun registerRemoteVideo(remoteView: SurfaceView, callHandle: Int) {
        Logger.i(CALL_VIEW_MODEL_TAG, "registerRemoteVideo()")

        disposable.add(registerRemoteVideoViewUseCase.execute(RegisterRemoteVideoViewUseCase.Param(
                callHandle = callHandle,
                remoteView = remoteView,
                color = App.instance.appComponent.app().resources.getColor(R.color.rifle_green)))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.i(CALL_VIEW_MODEL_TAG, "registerRemoteVideo() success")
                }, { error ->
                    error.printStackTrace()
                }))
    }

    fun registerLocalVideo(localView: SurfaceView) {
        // This blocks the calling thread until the position is known, so the local view layout is
        // set before the view is registered.
        val position = domain.position.blockingGet()
        processPosition(position)
        disposable.add(registerLocalVideoViewUseCase.execute(RegisterLocalVideoViewUseCase.Param(
                localView = localView,
                color = App.instance.appComponent.app().resources.getColor(R.color.rifle_green)))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.i(CALL_VIEW_MODEL_TAG, "registerLocalVideo() success")
                }, { error ->
                    error.printStackTrace()
                }))
    }

    fun unregisterRemoteVideo(remoteView: SurfaceView) {
        Logger.i(CALL_VIEW_MODEL_TAG, "unregisterRemoteVideo()")
        // This subscription is not added to the shared disposable, so it still completes if the
        // view model is cleared during teardown.
        unregisterRemoteVideoViewUseCase.execute(remoteView)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.i(CALL_VIEW_MODEL_TAG, "unregisterRemoteVideo() success")
                }, { error ->
                    error.printStackTrace()
                })
    }

    fun unregisterLocalVideo(localView: SurfaceView) {
        Logger.i(CALL_VIEW_MODEL_TAG, "unregisterLocalVideo()")
        // The second argument is passed as true; its meaning is defined by the use case.
        unregisterLocalVideoViewUseCase.execute(localView, true)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.i(CALL_VIEW_MODEL_TAG, "unregisterLocalVideo() success")
                }, { error ->
                    error.printStackTrace()
                })
    }

    fun endCall() {
        // defer builds the action at subscription time, so the call handle is read when endCall
        // actually runs on the io thread.
        disposable.add(Completable.defer {
            Completable.fromAction {
                callManager.endCall(domain.callInfo.callHandle)
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe())
    }

    fun openDialpad() {
        _actions.value = ShowDialPadNumberAction()
    }

    fun closeDialpad() {
        _actions.value = HideDialPadNumberAction()
    }

    fun observeIssueReportState() {
        // onBackpressureLatest drops intermediate progress reports when the UI is slower than the
        // report stream, keeping only the latest.
        issueReportStateDisposable = issueReportManager.getReports()
        .onBackpressureLatest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ report ->
                    _actions.postValue(ShowIssueReportProgress(report.state, report.info))
                }, { error -> error.printStackTrace() })

        // The subscription is tracked both here, for early unsubscribe, and in the shared
        // disposable, for cleanup when the view model is cleared.
        disposable.add(issueReportStateDisposable!!)
    }

    fun unsubscribeIssueReportState() {
        issueReportStateDisposable?.dispose()
        // The field is cleared so a later observeIssueReportState starts a fresh subscription.
        issueReportStateDisposable = null
    }

    companion object {
        const val CALL_VIEW_MODEL_TAG = "Call.VM"
    }
}
