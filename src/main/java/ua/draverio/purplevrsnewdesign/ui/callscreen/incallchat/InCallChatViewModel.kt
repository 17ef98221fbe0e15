/*
 * Drives the in-call chat for one call handle. init stores the handle, emits the current display
 * mode and subscribes to the chat manager's message stream, which is mapped, reversed and
 * published as state on the main thread. Every emitted list holding an unread item triggers one
 * markAllAsRead request. Typing, deleting and sending are forwarded to the chat manager as
 * requests whose errors are only logged. Other calls rely on init having run first, since
 * callHandle starts at -1.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen.incallchat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.mappers.ChatMessagesMapper
import ua.draverio.purplevrsnewdesign.model.ChatMessageItem
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.utils.SingleLiveEvent

import us.dorvobex.core.api.IChatManager
import us.dorvobex.core.util.Logger

class InCallChatViewModel @Inject constructor(
    private val chatManager: IChatManager
) : BaseViewModel() {

    companion object {
        const val TAG = "InCallChatViewModel"
    }

    /**
     * Kept apart from the base disposable so observeMessages can drop a previous subscription
     * before starting a new one.
     */
    private var chatMessagesDisposable: Disposable? = null

    private val _state = MutableLiveData<List<ChatMessageItem>>()
    val state: LiveData<List<ChatMessageItem>>
        get() = _state

    private val _actions = SingleLiveEvent<Action>()
    val actions: LiveData<Action>
        get() = _actions

    private var callHandle: Int = -1
    /**
     * Starts as FullView, so goToFullVewState does nothing until goToInTrayState has run.
     */
    private var chatUIState = ChatUIState.FullView

    init {
        // Observers see an empty list before any messages arrive.
        _state.value = emptyList()
    }

    fun init(callHandle: Int) {
        this.callHandle = callHandle
        _actions.value = ShowChatState(chatUIState)
        observeMessages()
    }

    private fun observeMessages() {
        unsubscribeMessages()
        chatMessagesDisposable = chatManager.getMessages(callHandle)
            .map { ChatMessagesMapper().map(it) }
            .onErrorReturnItem(emptyList())
            .subscribeOn(Schedulers.io())
            .doOnNext { list ->
                // one markAllAsRead call is enough once any unread message is found
                for (chatMessageItem in list) {
                    if (!chatMessageItem.isRead) {
                        chatManager.markAllAsRead(callHandle)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe({
                                //no op
                            }, {
                                Logger.e(TAG, "markAllAsRead error", it)
                            })
                        break
                    }
                }
            }
            .map { it.reversed() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                Logger.i(TAG, "observeMessages changed ${list.size}")
                // Any non-empty list forces full view with input focus, while chatUIState itself
                // is left unchanged.
                if (list.isNotEmpty()) {
                    _actions.value = ShowChatState(ChatUIState.FullView, true)
                }
                _state.value = list
            }, {
                Logger.e(TAG, "observeMessages error", it)
            })
        // Also added to the base class's disposable collection.
        disposable.add(chatMessagesDisposable!!)
    }

    fun inputChanged(text: String) {
        disposable.add(chatManager.sendMessage(callHandle, text)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                //no op
            }, {
                Logger.e(TAG, "inputChanged [text: $text] error", it)
            })
        )
    }

    fun removeLastChar() {
        disposable.add(chatManager.removeLastChar(callHandle)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                //no op
            }, {
                Logger.e(TAG, "removeLastChar error", it)
            })
        )
    }

    /**
     * Sending passes U+2028 to the same sendMessage call that inputChanged uses; no accumulated
     * text is passed here.
     */
    fun send() {
        // U+2028 (line separator)
        disposable.add(chatManager.sendMessage(callHandle, "\u2028")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                //no op
            }, {
                Logger.e(TAG, "send error", it)
            })
        )
    }

    private fun unsubscribeMessages() {
        chatMessagesDisposable?.let {
            if (!it.isDisposed)
                it.dispose()
            chatMessagesDisposable = null
        }
    }

    fun goToFullVewState() {
        // The early return means no action is emitted when the mode is unchanged.
        if (chatUIState == ChatUIState.FullView) return
        chatUIState = ChatUIState.FullView
        _actions.value = ShowChatState(ChatUIState.FullView, true)
    }

    fun goToInTrayState() {
        if (chatUIState == ChatUIState.InTray) return
        chatUIState = ChatUIState.InTray
        _actions.value = ShowChatState(ChatUIState.InTray, true)
    }

    open class Action
    /**
     * requestFocusOnInput defaults to false, as in the action that init emits; mode switches and
     * new messages pass true.
     */
    class ShowChatState(
        val chatUIState: ChatUIState,
        val requestFocusOnInput: Boolean = false
    ) : Action()
}
