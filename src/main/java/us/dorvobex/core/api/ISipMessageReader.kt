package us.dorvobex.core.api

import io.reactivex.Completable
import io.reactivex.Flowable
import us.dorvobex.core.models.chat.StationMessage

/**
 * Reads the SIP messages of a call as station messages and sends messages on it.
 */
interface ISipMessageReader {

    fun getMessages(callHandle: Int): Flowable<StationMessage>

    fun startReceivingSipMessages(callHandle: Int)

    fun stopReceivingSipMessages(callHandle: Int)

    fun sendMessageAsync(callHandle: Int, message: String, params: String): Completable

    fun sendMessage(callHandle: Int, message: String, params: String)
}
