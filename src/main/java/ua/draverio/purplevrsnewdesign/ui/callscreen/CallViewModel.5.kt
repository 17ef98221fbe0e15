package ua.draverio.purplevrsnewdesign.ui.callscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.tools.AutoCaller
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import us.dorvobex.core.api.ICallManager
import us.dorvobex.core.models.CallDirection
import us.dorvobex.core.models.CallType
import us.dorvobex.core.models.sip.Call
import us.dorvobex.core.models.sip.CallState
import us.dorvobex.core.models.sip.CallTransferSide
import us.dorvobex.core.models.sip.CallTransferState
import us.dorvobex.core.models.sip.ChannelType
import us.dorvobex.core.util.Logger

/**
 * Drives the call screen from one call handle by turning call-manager events into a single State
 * value for the view and one-off Action events.
 */
class CallViewModel(
        internal val domain: CallDomain,
        internal val callManager: ICallManager
) : BaseViewModel() {

    companion object {
        private const val TAG = "Call.VM"

        /**
         * Marker for "no auto-call duration"; the connected-call chain drops it, so nothing is
         * recorded or started when it comes back.
         */
        const val DEFAULT_CALL_DURATION = -1L
    }

    private var apiEventsSubscription: Disposable? = null

    private var connectingStateSubscription: Disposable? = null

    internal lateinit var autoCaller: AutoCaller

    open class Action

    class ShowToastAction(val message: String) : Action()

    /** Button position types **/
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

    /* encapsulated state field */
    private var _state: MutableLiveData<State> = MutableLiveData(State())

    /**
     * The view only reads state; every change goes through _state on the main thread.
     */
    val state: LiveData<State> = _state

    /* single action field */
    private lateinit var _actions: MutableLiveData<Action>

    private lateinit var isChatEnabled: BehaviorSubject<Boolean>

    // ======================================== Observing Call =========================================================

    /** observe and monitor incoming events from API **/
    fun observeAPIEvents(callHandle: Int) {
        Logger.i(TAG, "observeAPIEvents : call handle $callHandle")
        // Only changes of callState pass here, so each branch runs once per state change even when
        // other call fields update. The second subscription below sees every emission.
        apiEventsSubscription = callManager.getCall(callHandle)
                .distinctUntilChanged { t1, t2 ->
                    return@distinctUntilChanged t1.callState == t2.callState
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ call ->
                    Logger.i(TAG, "call status changed >>>> ${call.callState}")
                    when (call.callState) {
                        CallState.CallDisconnected -> {
                            onCallDisconnectedEvent(call.callTransfer)
                        }
                        CallState.CallConnected -> {
                            displayCallStatistics() //display statistics

                            var disposable = getDisposable()
                            // Takes only the first value of the auto-caller state and config. The
                            // configured duration is used only when the auto-caller is Running and
                            // its config is inited; otherwise the sentinel is returned.
                            disposable.add(Single.zip(autoCaller.getState().firstOrError(), autoCaller.getConfigState().firstOrError(), { autoCallerState, config ->
                                if (autoCallerState == AutoCaller.State.AutoCallerState.Running && config.inited) {
                                    return@zip config.callDuration
                                }
                                DEFAULT_CALL_DURATION
                            })
                                    .filter {
                                        it != DEFAULT_CALL_DURATION
                                    }.doOnSuccess {
                                        // Records the duration only when a state exists and no
                                        // transfer was accepted. A null state skips recording.
                                        if (_state.value?.isCallTransferAccepted == false) {
                                            Logger.d(TAG, "onCallConnected: SKIP record Duration")
                                            domain.recordDuration().subscribe()
                                        }
                                    }
                                    .flatMapSingle { inited ->
                                        if (autoCaller.ifNeedStartChat(inited)) {
                                            Logger.d(TAG, "onCallConnected: START chat")
                                            autoCaller.startChat()
                                                    .andThen(autoCaller.ifNeedSendMessage(inited))
                                        } else {
                                            Single.just(false)
                                        }
                                    }
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                    }, { it.printStackTrace() }))
                            // The auto-caller chain above runs asynchronously, so this state
                            // update can happen before or after it finishes.
                            onCallConnected(call)
                        }
                        CallState.CallProceeding -> {
                            onCallProceeding()
                        }
                        else -> {
                        }
                    }
                }, {
                    Logger.e(TAG, "api event: call disconnected: ", it)
                })
        val disposable = getDisposable()
        disposable.add(callManager.getCall(callHandle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.i(TAG, "call state changed >>>> $it")
                    // The !! holds because _state starts with State() and is only ever replaced by
                    // copies.
                    _state.setValue(_state.value!!.copy(
                            isEncrypted = it.encrypted,
                            cameraOn = it.cameraOn,
                            isMicOn = it.micOn,
                            callCapabilities = it.callCapabilities,
                            channels = it.channels,
                            callOnHoldType = it.callOnHoldType.value
                    ))

                    it.callTransfer?.let { transfer ->
                        if (transfer.transferSide == CallTransferSide.Redirectee) {
                            // For the redirectee side, a transfer counts as accepted while it is
                            // Requested or Inited.
                            val isCallTransferAccepted = (transfer.transferState == CallTransferState.Requested || transfer.transferState == CallTransferState.Inited)
                            val isButtonOnlyRemote = if (!isCallTransferAccepted) {
                                // This runs on the main thread and waits for the stored position.
                                // An unknown or null value falls back to BottomLeft. An accepted
                                // transfer always uses Half.
                                val currentPosition: Int? = domain.getPosition().blockingGet()
                                Position.values().find { position -> currentPosition == position.type } ?: Position.BottomLeft
                            } else {
                                Position.Half
                            }

                            if (transfer.transferState == CallTransferState.Failed) {
                                // Only the redirectee side shows a toast on failure; the referrer
                                // side below only restores the buttons.
                                _actions.setValue(ShowToastAction("Call transfer failed"))
                                // A failed transfer shows all controls again and clears the
                                // transfer number and message.
                                _state.setValue(_state.value?.copy(
                                        isKeyPadButtonVisible = true,
                                        isAddContactButtonVisible = true,
                                        isVideoButtonVisible = true,
                                        isStartInEnabled = true,
                                        showStartAnimation = true,
                                        needDisableToastStartButtons = false,
                                        isBusy = true,
                                        isCallTransferSupported = true,
                                        isButtonVisible = true,
                                        isCallTransferAccepted = isCallTransferAccepted,
                                        resourceMessage = 0,
                                        callTransferNumber = "",
                                        buttonPosition = isButtonOnlyRemote
                                ))
                            } else {
                                // While a transfer is in progress, controls are hidden and the
                                // "connecting" text is shown with the target number.
                                _state.setValue(_state.value?.copy(
                                        isKeyPadButtonVisible = false,
                                        isAddContactButtonVisible = false,
                                        isVideoButtonVisible = false,
                                        isStartInEnabled = false,
                                        showStartAnimation = false,
                                        needDisableToastStartButtons = false,
                                        isBusy = false,
                                        isCallTransferSupported = false,
                                        isButtonVisible = false,
                                        isCallTransferAccepted = isCallTransferAccepted,
                                        resourceMessage = R.string.connecting,
                                        callTransferNumber = transfer.number,
                                        buttonPosition = isButtonOnlyRemote
                                ))
                            }
                        } else if (it.callTransfer!!.transferSide == CallTransferSide.Referrer) {
                            // For the referrer side, acceptance means Inited or Completed, unlike
                            // the redirectee side.
                            val isCallReferAccepted = (transfer.transferState == CallTransferState.Inited || transfer.transferState == CallTransferState.Completed)
                            val isButtonOnlyRemote = if (!isCallReferAccepted) {
                                val currentPosition: Int? = domain.getPosition().blockingGet()
                                Position.values().find { position -> currentPosition == position.type } ?: Position.BottomLeft
                            } else {
                                Position.Half
                            }

                            if (transfer.transferState == CallTransferState.Failed) {
                                _state.setValue(_state.value?.copy(
                                        isKeyPadButtonVisible = true,
                                        isAddContactButtonVisible = true,
                                        isVideoButtonVisible = true,
                                        isStartInEnabled = true,
                                        showStartAnimation = true,
                                        needDisableToastStartButtons = false,
                                        isBusy = true,
                                        isCallTransferSupported = true,
                                        isButtonVisible = true,
                                        isCallTransferAccepted = isCallReferAccepted,
                                        resourceMessage = 0,
                                        callTransferNumber = "",
                                        buttonPosition = isButtonOnlyRemote
                                ))
                            } else {
                                _state.setValue(_state.value?.copy(
                                        isKeyPadButtonVisible = false,
                                        isAddContactButtonVisible = false,
                                        isVideoButtonVisible = false,
                                        isStartInEnabled = false,
                                        showStartAnimation = false,
                                        needDisableToastStartButtons = false,
                                        isBusy = false,
                                        isCallTransferSupported = false,
                                        isButtonVisible = false,
                                        isCallTransferAccepted = isCallReferAccepted,
                                        resourceMessage = R.string.call_is_being_transferred,
                                        callTransferNumber = transfer.number,
                                        buttonPosition = isButtonOnlyRemote
                                ))
                            }
                        }
                    }

                    // Chat is enabled when either text direction is present. For example, a call
                    // with only TextIn still enables it.
                    val isCapabilityFine = it.channels.contains(ChannelType.TextOut) || it.channels.contains(ChannelType.TextIn)
                    isChatEnabled().onNext(isCapabilityFine)
                }, {
                    Logger.e(TAG, "call state error: ", it)
                }))
    }

    /** collect data about call statistics **/
    protected fun displayCallStatistics() {
        // Pairs the statistics mode with the first call handle, so both values come from one
        // emission.
        val disposable = getDisposable()
        disposable.add(domain.getStatisticsVisibility()
                .zipWith(getCallHandle().firstOrError(), BiFunction<Int, Int, Pair<Int, Int>> { callStatVisibility, callHandle ->
                    return@BiFunction Pair(callStatVisibility, callHandle)
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.d(TAG, "collectCallStatistics() success statisticMode: ${it.first}")
                    // A mode of 0 means statistics are off. Only a non-zero mode fills in the
                    // handle and remote party.
                    if (it.first != 0) {
                        _state.setValue(_state.value?.copy(
                                callHandle = it.second,
                                remoteParty = domain.getCallInfo().destinationUserId.toInt(),
                                callStatisticsMode = it.first
                        ))
                    } else {
                        _state.setValue(_state.value?.copy(
                                callStatisticsMode = 0
                        ))
                    }
                }, {
                    Logger.e(TAG, "collectCallStatistics() error", it)
                    // On any failure, statistics are turned off instead of leaving an old mode in
                    // place.
                    _state.setValue(_state.value?.copy(
                            callStatisticsMode = 0
                    ))
                }))
    }

    /** update the state for a connected call and start the chat if the call allows it **/
    protected fun onCallConnected(call: Call) {
        // The call type is read once, before the handle arrives, and reused for every flag below.
        val callTypeFromCallInfo = domain.getCallInfo().callType
        var disposable = getDisposable()
        disposable.add(getCallHandle()
                .firstOrError()
                .subscribe({ callHandle ->

                    startObserveMessages(callHandle)

                    // the remote number depends on the call direction
                    val number = if (call.direction == CallDirection.Outgoing) call.to else call.from
                    // Stored back into the call info so later lookups use the remote number for
                    // this direction.
                    domain.getCallInfo().number = number
                    _state.setValue(_state.value?.copy(
                            callHandle = callHandle,
                            keypadButtonText = number,
                            contactName = R.string.empty_string,
                            thumbnail = 0,
                            isKeyPadButtonVisible = callTypeFromCallInfo != CallType.SERVICE_CALL,
                            isAddContactButtonVisible = true,
                            isVideoButtonVisible = true,
                            isStartInEnabled = true,
                            isBusy = callTypeFromCallInfo == CallType.VRS || callTypeFromCallInfo == CallType.CUSTOMER_CARE_CALL,
                            type = callTypeFromCallInfo,
                            callCapabilities = call.callCapabilities,
                            channels = call.channels,
                            isCallTransferSupported = call.isCallTransferSupported,
                            isButtonVisible = true,
                            needDisableToastStartButtons = false
                    ))
                    // Runs after the state above, so the name lookup starts from the number just
                    // written.
                    showContactNumberOrName()

                    var disposable = getDisposable()
                    // The flag is computed in the chain, but startChat() runs whether it is true
                    // or false; the flag only goes to ifNeedSendMessage.
                    disposable.add(Single.fromCallable<Boolean> {
                        // bit 4 of the call capabilities
                        (call.callCapabilities and 4) == 4
                    }
                            .flatMapCompletable {
                                autoCaller.startChat()
                                    .andThen(autoCaller.ifNeedSendMessage(it).flatMapCompletable { Completable.complete() })
                            }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                Logger.i(TAG, "onCallConnected: hasCapability. Start chat success")
                                // Message and finish observers start only after the chat started
                                // successfully; on error neither is attached.
                                observeIncomingMessages()
                                observeChatFinish()
                            }, {
                                Logger.e(TAG, "onCallConnected: error start chat ", it)
                            }))
                }, {
                    Logger.e(TAG, "onCallConnected: error ", it)
                }))
        // Once connected, the connecting-state subscription is no longer needed. The safe call
        // covers the case where it was never set.
        connectingStateSubscription?.dispose()
    }

}
