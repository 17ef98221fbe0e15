package ua.draverio.purplevrsnewdesign.ui.callscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.FeatureConfigUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetUserByIDUseCase
import us.dorvobex.core.api.ICallManager
import us.dorvobex.core.models.CallType
import us.dorvobex.core.models.sip.CallOnHoldType
import us.dorvobex.core.util.Logger

/**
 * Drives the in-call controls: toggles hold, camera, mic, layout and the chat, second-number and
 * transfer panels, publishing State and one-off Actions.
 */
class CallViewModel(
    private val domain: CallDomain,
    private val callManager: ICallManager,
    private val getUserByIDUseCase: GetUserByIDUseCase,
    private val featureConfigUseCase: FeatureConfigUseCase
) : BaseViewModel() {

    private var _state: MutableLiveData<State> = MutableLiveData()
    val state: LiveData<State> = _state
    private var _actions: MutableLiveData<Action> = MutableLiveData()

    fun onCallOnHoldClicked() {
        // The state is read when the click happens, and the !! throws right away if no State has
        // been posted yet.
        disposable.add(Single.just(_state.value!!.callOnHoldType)
            .zipWith(getCallHandle().firstOrError()) { callOnHoldType, callHandle ->
                callOnHoldType to callHandle
            }.flatMapCompletable {
                // Deferred so the hold or retrieve call runs only on subscription, on the io
                // scheduler.
                Completable.defer {
                    Completable.fromAction {
                        // Any hold type other than None counts as held, so the click retrieves the
                        // call; otherwise it puts the call on hold.
                        if (it.first != CallOnHoldType.None.value)
                            callManager.retrieveCall(it.second)
                        else
                            callManager.callOnHold(it.second)
                    }
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ Logger.i("Call.VM", "toggleOnHold success") }, { it.printStackTrace() }))
    }

    fun onVideoPrivacyClicked() {
        disposable.add(Single.just(_state.value!!.isCameraOn)
            .subscribeOn(Schedulers.io())
            .flatMapCompletable {
                // Asks for the opposite of the cached camera flag. State is not changed here, only
                // the call manager is told.
                turnCamera(it.not())
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ Logger.i("Call.VM", "onVideoPrivacyClicked success") }, { it.printStackTrace() }))
    }

    fun onMicrophoneClicked() {
        disposable.add(Single.just(_state.value!!.isMicOn)
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { turnMic(it.not()) }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ Logger.i("Call.VM", "onMicrophoneClicked success") }, { it.printStackTrace() }))
    }

    /**
     * firstOrError fails the chain if the handle stream completes without emitting.
     */
    private fun turnMic(state: Boolean) = getCallHandle().firstOrError().flatMapCompletable { callHandle ->
        TurnMicCompletable(state, this)(callHandle)
    }

    private fun turnCamera(state: Boolean) = getCallHandle().firstOrError().flatMapCompletable { callHandle ->
        TurnCameraCompletable(state, this)(callHandle)
    }

    fun onChangeVideoLayoutPositionClicked() {
        disposable.add(domain.getPosition()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .map { position ->
                when (position) {
                    // Cycles Default → Main → Small → Default. Any unrecognised stored value
                    // resets to Default.
                    CallVideoLayoutPosition.Default.value -> CallVideoLayoutPosition.Main.value
                    CallVideoLayoutPosition.Main.value -> CallVideoLayoutPosition.Small.value
                    else -> CallVideoLayoutPosition.Default.value
                }
            }
            .flatMap { position ->
                domain.setPosition(position).toSingle { position }
            }
            .subscribe(::processPosition, { it.printStackTrace() }))
    }

    fun onSendSecondNumberClicked() {
        if (_state.value?.isSendSecondShown == true) {
            // false tells the UI that the chat is not about to open in place of this panel.
            _actions.value = HideSendSecondNumberAction(false)

            _state.value = _state.value?.copy(isSendSecondShown = false)
        } else {
            // The panels are exclusive: the state flags change first, then the chat is hidden
            // before the new panel is shown.
            _state.value = _state.value?.copy(isChatShown = false, isSendSecondShown = true)
            _actions.value = HideChatAction()
            _actions.value = ShowSendSecondNumberAction(domain.callInfo.destinationUserId, domain.callInfo.callHandle)
        }
    }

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
                    // Transfer is offered only on P2P calls, even when the feature is enabled.
                    isCallTransferAvailable -> _state.value!!.callType == CallType.P2P
                    else -> false
                }
            }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // If no State exists yet, the result is dropped.
                _state.value = _state.value?.copy(isCallTransferAvailable = it)
            }, { it.printStackTrace() }))
    }

    fun onCallTransferClicked() {
        if (_state.value?.isCallTransferPickerShown == true) {
            _actions.value = HideCallTransferAction()
            _state.value = _state.value?.copy(isCallTransferPickerShown = false)
        } else {
            // Same order as the second-number panel: update the flags, hide the chat, then show
            // the picker.
            _state.value = _state.value?.copy(isChatShown = false, isCallTransferPickerShown = true)
            _actions.value = HideChatAction()
            _actions.value = ShowCallTransferAction(domain.callInfo.destinationUserId, domain.callInfo.callHandle)
        }
    }

    fun onChatClicked() {
        if (_state.value!!.isChatShown) {
            _state.value = _state.value?.copy(isChatFullScreen = false, isChatShown = false)
            _actions.value = HideChatAction()
        } else {
            // true because the chat is opened right after the second-number panel is hidden.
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

    /**
     * Actions carry one-off UI commands separately from the persistent State.
     */
    class ShowSendSecondNumberAction(val destinationUserId: Long, val callHandle: Int) : Action()

    class HideSendSecondNumberAction(val willChatShow: Boolean) : Action()

    class ShowCallTransferAction(val destinationUserId: Long, val callHandle: Int) : Action()

    class HideCallTransferAction : Action()

    class ShowChatAction(val callHandle: Int, val number: String) : Action()

    class HideChatAction : Action()

    open class Action
}
