package us.dorvobex.core.apiImpl.chat

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import us.dorvobex.core.api.IChatManager
import us.dorvobex.core.api.ISDKManager
import us.dorvobex.core.models.chat.ChatMessage
import us.dorvobex.core.models.chat.ChatStateEvent
import us.dorvobex.core.models.sip.APIEvent
import us.dorvobex.core.util.Logger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

typealias ChatMessageId = Long

class ChatManagerImpl(private val sdkManager: ISDKManager) : IChatManager {
    private val channels = ConcurrentHashMap<CallHandle, ChatChannel>()
    /**
     * A single thread handles all incoming-data and finish events, so they run in the order they
     * arrive.
     */
    private val scheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    init {
        sdkManager.apiEvents
                .onErrorReturnItem(APIEvent(-1, -1, -1))
                .filter { isChannelEvent(it) }
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .flatMapCompletable { apiEvent ->
                    Completable.fromAction {
                        Logger.i(TAG, "TextinDataAvail: $apiEvent")
                        // param1 is used as the call handle. An event for a handle with no channel
                        // is only logged.
                        channels[apiEvent.param1]?.incomingMessageAvailable()
                                ?: Logger.w(TAG, "Incorrect state!!! apiEvent was received but channel was not found")
                    }
                }
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .doOnError(::logIncomingError)
                .onErrorComplete()
                .subscribe({}, ::logSubscriptionError)

        sdkManager.apiEvents
                .onErrorReturnItem(APIEvent(-1, -1, -1))
                .filter { isFinishEvent(it) }
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .flatMapCompletable { apiEvent ->
                    finishChat(apiEvent.param1)
                }
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .doOnError(::logFinishError)
                .onErrorComplete()
                .subscribe({}, ::logFinishSubscriptionError)
    }

    override fun finishChat(callHandle: CallHandle): Completable {
        Logger.i(TAG, "finishChat: callHandle $callHandle")

        // defer builds the action only on subscription, so nothing happens until the returned
        // Completable is subscribed.
        return Completable.defer {
            Completable
                    .fromAction {
                        if (channels[callHandle] == null) {
                            Logger.i(TAG, "chatChannel for callHandle: $callHandle doesn't exist or was already finished")
                            return@fromAction
                        }

                        // The lock is on the class object, so every ChatManagerImpl instance
                        // shares it and start and finish of any handle are serialized together.
                        // The map is read again inside because another thread may have removed the
                        // channel after the unlocked check.
                        synchronized(ChatManagerImpl::class.java) {
                            if (channels[callHandle] == null) {
                                Logger.i(TAG, "inside synchronized block " +
                                        "chatChannel for callHandle: $callHandle doesn't exist or was already finished")
                                return@fromAction
                            } else {
                                Logger.w(TAG, "finish chatChannel for callHandle: $callHandle")
                                // The channel is finished before it leaves the map, so a
                                // concurrent lookup can still reach it while it is shutting down.
                                channels[callHandle]?.finishChat()
                                channels.remove(callHandle)
                            }
                        }
                    }
        }
    }

    override fun startChat(callHandle: CallHandle): Completable {
        Logger.i(TAG, "startChat: callHandle $callHandle")
        return Completable
                .defer {
                    Completable.fromAction {
                        // channel state 0 means the channel is already started
                        val channel = channels[callHandle]
                        if (channel == null || channel.channelState != 0) {
                            synchronized(ChatManagerImpl::class.java) {
                                // The double check keeps two callers from both building a channel
                                // for one handle. A channel that is present but not in state 0 is
                                // replaced by a new one.
                                if (channels[callHandle] == null || channels[callHandle]?.channelState != 0) {
                                    Logger.w(TAG, "start chatChannel for callHandle: $callHandle")
                                    val newChannel = ChatChannel(sdkManager, callHandle)
                                    // The channel is started before it is put in the map, so other
                                    // threads never see a channel that has not been started.
                                    newChannel.startChat()
                                    channels[callHandle] = newChannel
                                } else {
                                    Logger.i(TAG, "inside synchronized block " +
                                            "chatChannel for callHandle: $callHandle already started")
                                }
                            }
                        } else {
                            Logger.i(TAG, "chatChannel for callHandle: $callHandle already started")
                        }
                    }
                }
    }

    override fun sendMessage(callHandle: CallHandle, msg: String): Completable {
        // If the handle has no channel, this does nothing and still completes normally.
        return Completable.defer { Completable.fromAction { channels[callHandle]?.sendMessage(msg) } }
    }

    override fun removeLastChar(callHandle: CallHandle): Completable {
        return Completable.defer { Completable.fromAction { channels[callHandle]?.removeLastChar() } }
    }

    override fun markAllAsRead(callHandle: CallHandle): Completable {
        return Completable.defer { Completable.fromAction { channels[callHandle]?.markAllAsRead() } }
    }

    override fun markMessageAsRead(callHandle: CallHandle, msgId: ChatMessageId): Completable {
        return Completable.defer { Completable.fromAction { channels[callHandle]?.markMessageAsRead(msgId) } }
    }

    /**
     * The channel is looked up once, when this is called. A channel started later is not seen, and
     * a missing channel gives a stream that completes at once.
     */
    override fun getMessages(callHandle: CallHandle): Flowable<List<ChatMessage>> = channels[callHandle]
            ?.state
            ?.map { it.toMessageList() }
            ?: Flowable.empty()

    override fun getUnreadMessagesCounter(callHandle: CallHandle): Flowable<Int> =
            channels[callHandle]?.unreadMessagesCounterSubject ?: Flowable.empty()

    override fun observeIncomingStream(callHandle: CallHandle): Flowable<CharSequence> =
            channels[callHandle]?.incomingStreamSubject ?: Flowable.empty()

    override fun getChatLifecycleEvents(callHandle: CallHandle): Observable<ChatStateEvent> =
            channels[callHandle]
                    ?.state
                    ?.map { it.toStateEvent() }
                    ?.toObservable()
                    ?: Observable.empty()

    companion object {
        const val TAG = "ChatManagerImpl"
    }
}
