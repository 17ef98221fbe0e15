/*
 * Every call takes the call handle that selects the chat. Actions return Completable, while
 * message lists, unread counts and incoming text come back as Flowable streams.
 */
package us.dorvobex.core.api

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import us.dorvobex.core.models.chat.ChatMessage
import us.dorvobex.core.models.chat.ChatStateEvent

/**
 * Real-time text chat, one channel per call handle.
 */
interface IChatManager {

    fun finishChat(callHandle: Int): Completable

    fun startChat(callHandle: Int): Completable

    fun sendMessage(callHandle: Int, msg: String): Completable

    fun removeLastChar(callHandle: Int): Completable

    fun markAllAsRead(callHandle: Int): Completable

    fun markMessageAsRead(callHandle: Int, msgId: Long): Completable

    fun getMessages(callHandle: Int): Flowable<List<ChatMessage>>

    fun getUnreadMessagesCounter(callHandle: Int): Flowable<Int>

    fun observeIncomingStream(callHandle: Int): Flowable<CharSequence>

    /**
     * Lifecycle events come as an Observable, unlike the Flowable streams above, so they have no
     * backpressure.
     */
    fun getChatLifecycleEvents(callHandle: Int): Observable<ChatStateEvent>
}
