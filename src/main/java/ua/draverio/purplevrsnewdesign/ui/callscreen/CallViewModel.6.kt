package ua.draverio.purplevrsnewdesign.ui.callscreen

import android.app.Application
import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.analytics.IAnalyticsLogger
import ua.draverio.purplevrsnewdesign.job.SendChatLogOnEmailWorker
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.sipMessage.ObserveStationMessagesUseCase
import ua.draverio.purplevrsnewdesign.usecase.sipMessage.SendCommandToStationUseCase
import ua.draverio.purplevrsnewdesign.usecase.sipMessage.StartObserveSipMessageUseCase
import us.dorvobex.core.models.chat.ChatMessage
import us.dorvobex.core.models.chat.ChatMsgDirection
import us.dorvobex.core.models.chat.HvuAvailableStationMessage
import us.dorvobex.core.models.chat.HvuConnectedStationMessage
import us.dorvobex.core.models.chat.HvuConnectionFailureMessage
import us.dorvobex.core.models.chat.HvuDialingMessage
import us.dorvobex.core.models.chat.StationMessage
import us.dorvobex.core.models.chat.VIStationConnectedMessage
import us.dorvobex.core.util.Logger
import java.util.concurrent.TimeUnit

class CallViewModel(
        private val app: Application,
        internal val domain: CallDomain,
        private val gson: Gson,
        private val resources: Resources,
        private val analyticsLogger: IAnalyticsLogger,
        private val getCurrentUserUseCase: GetCurrentUserUseCase,
        private val startObserveSipMessage: StartObserveSipMessageUseCase,
        private val observeStationMessagesUseCase: ObserveStationMessagesUseCase,
        private val sendCommandToStationUseCase: SendCommandToStationUseCase
) : BaseViewModel() {

    companion object {
        private const val TAG = "Call.VM"
        private const val CONNECTING_STATE_DURATION_SEC: Long = 4
        private const val EVENT_HVU_CHAT_MESSAGE = "chat_messages_on_call"
        private const val KEY_COUNT_TOTAL = "chat_messages_count_total"
        private const val KEY_COUNT_OUTGOING = "chat_messages_count_outgoing"
        private const val KEY_COUNT_INCOMING = "chat_messages_count_incoming"
    }

    private var connectingStateSubscription: Disposable? = null
    private var stationMessagesDisposable: Disposable? = null

    private var wasTooltipShown = false

    private lateinit var _state: MutableLiveData<State>
    private lateinit var _actions: MutableLiveData<Action>

    private fun observeChatFinish() {
        // last(emptyList()) waits for the message stream to complete, so the log is sent only when
        // the chat ends; a stream that completes with no emissions still sends an empty list.
        domain.getChatMessageList(domain.callInfo.callHandle)
                .last(emptyList())
                .doOnSuccess { list -> logChatMessagesCountToAnalytics(list) }
                .flatMapCompletable { list ->
                    Completable.defer {
                        // Building and enqueuing is deferred until subscription, so the request is
                        // made on the io scheduler and only after the final list is known.
                        Completable.fromAction {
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

    private fun exitUi() {
        // Only the first emission matters; any error, such as no current user, maps to loggedIn =
        // false instead of failing.
        getCurrentUserUseCase.execute()
                .firstOrError()
                .map { true }
                .onErrorReturn { false }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loggedIn ->
                    _actions.value = ExitAction(loggedIn)
                }, {
                    // This fallback is reached only if something downstream of onErrorReturn
                    // throws, since upstream errors are already mapped to false.
                    _actions.value = ExitAction(false)
                })
    }

    private fun logChatMessagesCountToAnalytics(messages: List<ChatMessage>) {
        // Relay on/off announcements are not counted as chat messages
        val filteredMessages = messages.filter {
            // Messages are matched by substring against the localized announce texts, so any
            // message that contains either text is excluded from all three counts.
            !it.message.contains(resources.getString(R.string.announce_relay_off_msg))
                    && !it.message.contains(resources.getString(R.string.announce_relay_on_msg))
        }

        analyticsLogger.logEvent(EVENT_HVU_CHAT_MESSAGE, Bundle().apply {
            putInt(KEY_COUNT_TOTAL, filteredMessages.size)
            putInt(KEY_COUNT_INCOMING, filteredMessages.filter { it.direction == ChatMsgDirection.Incoming }.size)
            // Every direction other than Incoming counts as outgoing, so incoming plus outgoing
            // always equals total; for example 5 kept messages with 2 incoming log 5, 2 and 3.
            putInt(KEY_COUNT_OUTGOING, filteredMessages.filter { it.direction != ChatMsgDirection.Incoming }.size)
        })
    }

    private fun startObserveMessages(callHandle: Int) {
        // The SIP listener for this call is started before the station stream is subscribed.
        startObserveSipMessage.execute(callHandle)
        // This handle is kept separately from the shared disposable, so its lifetime is not tied
        // to that container.
        stationMessagesDisposable = observeStationMessagesUseCase.execute(callHandle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ stationMessage ->
                    processHvuMessage(stationMessage)
                }, { throwable ->
                    Logger.e(TAG, "startObserveMessages: ${throwable.message}")
                })
    }

    private fun processHvuMessage(stationMessage: StationMessage) {
        when (stationMessage) {
            is HvuDialingMessage -> {
                // All state updates use copy on the current value, so nothing changes while _state
                // holds null.
                _state.value = _state.value?.copy(hvuState = HVUConnectionState.Dialing)
                _actions.value = ShowHVUDialingAction()
            }
            is HvuAvailableStationMessage -> {
                _state.value = _state.value?.copy(hvuState = if (stationMessage.hvuAvailable) HVUConnectionState.Available
                else HVUConnectionState.NotAvailable)

                _actions.value = if (stationMessage.hvuAvailable) ShowHVUAvailableAction()
                else ShowHVUNotAvailableAction()

                // The tooltip action is posted at most once per view model; it overwrites the
                // availability action set just above, so an observer that reads only the latest
                // value sees the tooltip instead.
                if (stationMessage.hvuAvailable && !wasTooltipShown) {
                    wasTooltipShown = true
                    _actions.value = ShowHVUTooltipAction()
                }
            }
            is HvuConnectedStationMessage -> {
                if (stationMessage.hvuConnected) {
                    _actions.value = ShowHVUConnectedAction()
                    _state.value = _state.value?.copy(hvuState = HVUConnectionState.Connected)
                } else {
                    _actions.value = ShowHVUDisconnectedAction()
                    _state.value = _state.value?.copy(hvuState = HVUConnectionState.Disconnected)
                    // Disconnected is set and then immediately replaced by Available, so observers
                    // may see only Available; the Disconnected step lives on in
                    // ShowHVUDisconnectedAction.
                    _state.value = _state.value?.copy(hvuState = HVUConnectionState.Available)
                }
            }
            is HvuConnectionFailureMessage -> {
                _actions.value = ShowHVUFailAction()
                _state.value = _state.value?.copy(hvuState = HVUConnectionState.Failed)
                // Failed is set and then immediately replaced by Available, so the station stays
                // dialable again after a failure.
                _state.value = _state.value?.copy(hvuState = HVUConnectionState.Available)
            }
            is VIStationConnectedMessage -> sendHvuEnableCommand()
        }
    }

    private fun sendHvuEnableCommand() {
        // _state.value must be set before any station command runs; the !! throws otherwise.
        disposable.add(sendCommandToStationUseCase
                .execute(_state.value!!.callHandle, "hvuEnable=true")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.i(TAG, "sendHvuEnableRequest: completed")
                }, { throwable ->
                    Logger.e(TAG, "sendHvuEnableRequest: ${throwable.message}")
                }))
    }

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

    fun wasTooltipShown() = wasTooltipShown

    /**
     * The interval runs until connectingStateSubscription is disposed; calling this again
     * overwrites the handle and leaves the earlier timer running.
     */
    protected fun onCallProceeding() {
        _state.value = _state.value?.copy(callTypeText = R.string.ring)
        // The first tick fires immediately, then every 4 seconds; ticks 0, 1, 2 show statusText 1,
        // 2, 3.
        connectingStateSubscription = Flowable.interval(0, CONNECTING_STATE_DURATION_SEC, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The tick is incremented so the counter shown starts at 1 rather than 0.
                    _state.value = _state.value?.copy(callTypeText = R.string.ring, statusText = it.inc().toInt())

                }, { throwable ->
                    Logger.e(TAG, "onCallProceeding: ${throwable.message}")
                })
    }

    // region === Actions ===

    open class Action

    class ShowHVUTooltipAction : Action()
    class ExitAction(val userLoggedIn: Boolean) : Action()
    class ShowHVUNotAvailableAction : Action()
    class ShowHVUAvailableAction : Action()
    class ShowHVUDialingAction : Action()
    class ShowHVUConnectedAction : Action()
    class ShowHVUDisconnectedAction : Action()
    class ShowHVUFailAction : Action()

    enum class HVUConnectionState {
        NotAvailable,
        Available,
        Dialing,
        Connected,
        Disconnected,
        Failed
    }
    // endregion
}
