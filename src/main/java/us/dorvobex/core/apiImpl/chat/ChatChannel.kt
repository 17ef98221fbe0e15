/*
 * Wraps the SDK text chat of one call handle and turns its character stream into ChatMessage
 * objects. Each received or typed character goes through apply, which grows, trims or ends the
 * current incoming or outgoing message. Every change publishes a copied snapshot of the list to
 * the state and unread-count subjects, and raw received text also goes to the incoming stream.
 * startChat opens the channel, and incomingMessageAvailable reads new text. finishChat closes the
 * channel and completes all three subjects, so later publishes reach no subscriber.
 */
package us.dorvobex.core.apiImpl.chat

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import us.dorvobex.core.api.ISDKManager
import us.dorvobex.core.models.chat.ChatMessage
import us.dorvobex.core.models.chat.ChatMsgDirection
import us.dorvobex.core.models.chat.ChatMsgState
import us.dorvobex.core.models.chat.ChatStateEvent
import us.dorvobex.core.models.sip.APIEvent
import us.dorvobex.core.util.Logger
import us.dorvobex.sdk.api.APIException

typealias CallHandle = Int

internal fun isChannelEvent(event: APIEvent): Boolean = event.event == APIEvent.APIEventType.TextinDataAvail

/**
 * A dropped call, or either text direction closing, counts as the end of the chat.
 */
internal fun isFinishEvent(event: APIEvent): Boolean = event.event == APIEvent.APIEventType.CallDisconnected
        || event.event == APIEvent.APIEventType.TextInChannelClose
        || event.event == APIEvent.APIEventType.TextOutChannelClose

internal fun logIncomingError(error: Throwable) = Logger.e(ChatManagerImpl.TAG, "Error while reading incoming text", error)

internal fun logSubscriptionError(error: Throwable) = Logger.e(ChatManagerImpl.TAG, "Incoming text subscription failed", error)

internal fun logFinishError(error: Throwable) = Logger.e(ChatManagerImpl.TAG, "Error while finishing chat", error)

internal fun logFinishSubscriptionError(error: Throwable) = Logger.e(ChatManagerImpl.TAG, "Finish chat subscription failed", error)

/**
 * One real-time text (T.140) channel of a call. Text is sent as it is typed; a line separator
 * ends a message. The text read from the call builds the incoming messages the same way, with
 * backspace removing the last character.
 */
class ChatChannel(private val sdkManager: ISDKManager, private val callHandle: CallHandle) {

    /**
     * The messages of the channel and whether it is started, finished or idle.
     */
    class State(@ChatStateEvent.EventType val type: Int, private val messages: List<ChatMessage>) {
        fun toMessageList(): List<ChatMessage> = messages

        fun toStateEvent(): ChatStateEvent = ChatStateEvent(type, messages)
    }

    /**
     * 0 while the channel is open.
     */
    @Volatile
    var channelState: Int = CHANNEL_IDLE
        // Written only by startChat (open) and finishChat (closed); volatile so reads outside the
        // synchronized methods see the latest value.
        private set

    // Holds messages of both directions in the order they were started; incoming and outgoing
    // point into it at the message still being built.
    private val messages = mutableListOf<ChatMessage>()
    // Ids count up from 0 across both directions, so each message of the channel gets its own id.
    private var nextId = 0L
    private var incoming: ChatMessage? = null
    private var outgoing: ChatMessage? = null

    // Starts as IDLE with no messages, so a new subscriber gets a state at once.
    private val stateSubject = BehaviorSubject.createDefault(State(ChatStateEvent.EventType.IDLE, listOf()))
    private val unreadSubject = BehaviorSubject.createDefault(0)
    private val incomingSubject = PublishSubject.create<CharSequence>()

    val state: Flowable<State> = stateSubject.toFlowable(BackpressureStrategy.LATEST)

    val unreadMessagesCounterSubject: Flowable<Int> = unreadSubject.toFlowable(BackpressureStrategy.LATEST)

    // BUFFER keeps every received chunk for a slow subscriber rather than dropping any.
    val incomingStreamSubject: Flowable<CharSequence> = incomingSubject.toFlowable(BackpressureStrategy.BUFFER)

    // If the SDK call throws, the state is not changed and nothing is published.
    @Throws(APIException::class)
    fun startChat() {
        sdkManager.sdk.startTextChat(callHandle)
        channelState = CHANNEL_OPEN
        publish(ChatStateEvent.EventType.STARTED)
    }

    @Synchronized
    fun finishChat() {
        // A stop error is only logged, so the local cleanup below still runs.
        try {
            sdkManager.sdk.stopTextChat(callHandle)
        } catch (e: Exception) {
            Logger.e(ChatManagerImpl.TAG, "stopTextChat error for callHandle: $callHandle", e)
        }
        // Messages still in progress are closed, and empty ones removed. FINISHED is published
        // before the subjects complete, so subscribers see the final list.
        incoming?.let { finish(it) }
        outgoing?.let { finish(it) }
        incoming = null
        outgoing = null
        channelState = CHANNEL_CLOSED
        publish(ChatStateEvent.EventType.FINISHED)
        stateSubject.onComplete()
        unreadSubject.onComplete()
        incomingSubject.onComplete()
    }

    @Synchronized
    fun incomingMessageAvailable() {
        // Reads the text the SDK holds for this call; null or empty text publishes nothing.
        val text = sdkManager.sdk.readText(callHandle)
        if (text.isNullOrEmpty()) return
        // Text "hi" + LINE_SEPARATOR + "yo" finishes a message "hi" and starts "yo", leaving
        // incoming on "yo".
        text.forEach { char ->
            incoming = apply(incoming, char, ChatMsgDirection.Incoming)
        }
        // The raw text, control characters included, goes out on the stream, unlike the messages.
        incomingSubject.onNext(text)
        publish(ChatStateEvent.EventType.STARTED)
    }

    @Synchronized
    fun sendMessage(text: String) {
        // Text goes to the SDK before the local message changes; if writeText throws, the outgoing
        // message is left as it was.
        sdkManager.sdk.writeText(callHandle, text)
        text.forEach { char ->
            outgoing = apply(outgoing, char, ChatMsgDirection.Outgoing)
        }
        publish(ChatStateEvent.EventType.STARTED)
    }

    @Synchronized
    fun removeLastChar() {
        // Backspace is sent as a character so the far end trims its text too; locally it trims the
        // outgoing message.
        sdkManager.sdk.writeText(callHandle, BACKSPACE.toString())
        outgoing = apply(outgoing, BACKSPACE, ChatMsgDirection.Outgoing)
        publish(ChatStateEvent.EventType.STARTED)
    }

    @Synchronized
    fun markAllAsRead() {
        messages.forEach { it.isRead = true }
        // Republishes with the current state type, so only the read flags and unread count change.
        publish(stateSubject.value?.type ?: ChatStateEvent.EventType.STARTED)
    }

    @Synchronized
    fun markMessageAsRead(id: ChatMessageId) {
        // An unknown id changes nothing but still republishes.
        messages.find { it.id == id }?.isRead = true
        publish(stateSubject.value?.type ?: ChatStateEvent.EventType.STARTED)
    }

    /**
     * Applies one received or typed character to the message in progress and returns the message
     * still in progress afterwards (null once a line separator ended it).
     */
    private fun apply(current: ChatMessage?, char: Char, direction: ChatMsgDirection): ChatMessage? {
        return when (char) {
            // Any of the three separators ends a message; with no message in progress they do
            // nothing, so "\r\n" ends only one message.
            LINE_SEPARATOR, '\n', '\r' -> {
                current?.let { finish(it) }
                null
            }
            BACKSPACE -> {
                // Trims only the message in progress; with none, or on an empty one, nothing
                // happens, so a finished message is never reached.
                current?.apply { message = message.dropLast(1) }
            }
            else -> {
                // Other control characters and the byte order mark are dropped without starting a
                // message.
                if (Character.isISOControl(char) || char == BYTE_ORDER_MARK) return current
                // The first printable character starts a new message. Outgoing messages begin read
                // and incoming ones unread, so only received text raises the unread count.
                val message = current ?: ChatMessage(
                        callHandle = callHandle,
                        id = nextId++,
                        startTime = System.currentTimeMillis(),
                        isRead = direction == ChatMsgDirection.Outgoing,
                        direction = direction,
                        state = ChatMsgState.InProgress
                ).also { messages.add(it) }
                message.message += char
                message
            }
        }
    }

    private fun finish(message: ChatMessage) {
        message.state = ChatMsgState.Finished
        message.endTime = System.currentTimeMillis()
        // A message erased to nothing by backspaces is removed from the list rather than kept
        // empty.
        if (message.message.isEmpty()) messages.remove(message)
    }

    private fun publish(@ChatStateEvent.EventType type: Int) {
        // Subscribers get copies, so later edits to the live messages don't change a state they
        // already hold.
        val snapshot = messages.map { it.copy() }
        stateSubject.onNext(State(type, snapshot))
        // Two unread incoming messages and one outgoing message give a count of 2.
        unreadSubject.onNext(snapshot.count { !it.isRead })
    }

    companion object {
        const val CHANNEL_OPEN = 0
        const val CHANNEL_IDLE = 1
        const val CHANNEL_CLOSED = 2

        /**
         * BACKSPACE trims the last character in both directions; LINE_SEPARATOR, like newline and
         * carriage return, ends a message.
         */
        private const val BACKSPACE = '\u0008'
        private const val LINE_SEPARATOR = '\u2028'
        private const val BYTE_ORDER_MARK = '\uFEFF'
    }
}
