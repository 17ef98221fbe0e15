package ua.draverio.purplevrsnewdesign.ui.callscreen

import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.tools.AutoCaller
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.FeatureConfigUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetUserByIDUseCase
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersCompletable
import us.dorvobex.core.api.ISDKManager
import us.dorvobex.core.models.sip.SDKResult
import us.dorvobex.core.util.Logger

class CallViewModel : BaseViewModel() {

    companion object {
        private const val LOG_TAG = "Call.VM"
    }

    lateinit var domain: CallDomain
    lateinit var autoCaller: AutoCaller

    private lateinit var getUserByIDUseCase: GetUserByIDUseCase
    private lateinit var featureConfigUseCase: FeatureConfigUseCase

    /**
     * Every emission is handled by observeChatEnabledState; true values restart the chat pipeline.
     */
    private lateinit var isChatEnabled: BehaviorSubject<Boolean>

    private lateinit var _state: MutableLiveData<State>
    val state: LiveData<State> get() = _state

    fun initCameraState(callControlsState: CallControlsState?) {
        // A missing controls state is treated as video off.
        disposable.add(domain.isVideoOn(callControlsState?.isVideoOn ?: false)
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { isOn ->
                setTurnOnCameraWhenBecomeForaground(isOn)
                turnCamera(isOn)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { Logger.i(LOG_TAG, "initCameraState: success") },
                { it.printStackTrace() }
            ))
    }

    private fun setupInitialMic(callControlsState: CallControlsState?) {
        // A missing controls state is treated as audio off.
        disposable.add(domain.setupInitialMuteState(callControlsState?.isAudioOn ?: false)
            .compose(applySchedulersCompletable())
            .subscribe(
                { Logger.i(LOG_TAG, "setupInitialMic user settings") },
                { it.printStackTrace() }
            ))
    }

    private fun observeChatEnabledState() {
        // State is updated on the main thread before the filter, so false is shown too; only true
        // values go on to start the chat.
        disposable.add(isChatEnabled
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { _state.value = _state.value?.copy(isChatEnabled = it) }
            .observeOn(Schedulers.io())
            .filter { it }
            .flatMapCompletable { domain.startChat() }
            .compose(applySchedulersCompletable())
            .subscribe(
                {
                    // Incoming messages and chat finish are observed only once a chat has started.
                    Logger.i(LOG_TAG, "isChatEnabled subject emitted. Start chat success")
                    observeIncomingMessages()
                    observeChatFinish()
                },
                { it.printStackTrace() }
            ))
    }

    private var observeIncomingMessagesSubscription: Disposable? = null
    private fun observeIncomingMessages() {
        // Each chat start replaces the previous incoming-message subscription, so repeated true
        // emissions never leave two listeners adding to the flag.
        observeIncomingMessagesSubscription?.let { disposable.remove(it) }
        observeIncomingMessagesSubscription = domain
            .observeIncomingStream()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The new-message flag is raised only while the chat is hidden; a null state
                // leaves it untouched.
                if (_state.value?.isChatShown == false) {
                    _state.value = _state.value?.copy(isNewMessageReceived = true)
                }
            }
        disposable.add(observeIncomingMessagesSubscription!!)
    }

    /**
     * Only the first ENABLED state is used; the config count is read once at that point and stored
     * as its absolute value.
     */
    private fun observeAutoCallerState() {
        disposable.add(autoCaller.state
            .filter { it == AutoCaller.State.AutoCallerState.ENABLED }
            .firstOrError()
            .flatMap { autoCaller.configState.firstOrError() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _state.value = _state.value?.copy(
                    isAutoCallerEnabled = true,
                    autoCallerCount = Math.abs(it.callCount)
                ) },
                { it.printStackTrace() }
            ))
    }

    private fun observeCallFlow() {
        disposable.add(domain.getCallFlow()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A CallError whose SIPException message equals the HAPIRET_TOO_MANY_CALLS
                    // name closes the call UI instead of being published as the call flow; any
                    // other error reaches the state unchanged.
                    if (
                        it.state == CallDomain.CallFlow.CallFlowState.CallError &&
                        (it.error as ISDKManager.SIPException?)?.message == SDKResult.HAPIRET_TOO_MANY_CALLS.name
                    ) {
                        exitUi()
                    } else {
                        _state.value = _state.value?.copy(callFlow = it)
                    }
                },
                { it.printStackTrace() }
            ))
    }

    private fun observeLabsMode() {
        // Results are held back one second before reaching the state.
        disposable.add(domain.isLabsModeEnabled()
            .delay(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _state.value = _state.value?.copy(isLabsModeEnabled = it) },
                { it.printStackTrace() }
            ))
    }

    private fun observeIssueReportingFeatureState() {
        // A failed user lookup becomes an empty name, which is passed as null so the feature is
        // looked up without a user.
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
                { _state.value = _state.value?.copy(isIssueReportingEnabled = it) },
                { it.printStackTrace() }
            ))
    }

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

    /**
     * Ticks start at zero and count whole seconds from subscription, e.g. tick 75 becomes "01:15"
     * through formatElapsedTime.
     */
    private fun observeTimer() {
        disposable.add(Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { TimeUnit.SECONDS.toMillis(it) }
            .map { TimeUnit.MILLISECONDS.toSeconds(it) }
            .map { DateUtils.formatElapsedTime(it) }
            .subscribe(
                { _state.value = _state.value?.copy(formattedTime = it) },
                { it.printStackTrace() }
            ))
    }

    fun onEndClicked() {
        // The disconnected text is set before the call is ended so the screen shows it while
        // tearing down.
        _state.value = _state.value?.copy(errorStateText = R.string.disconnectedstate)
        endCall()
    }

    open class Action
}
