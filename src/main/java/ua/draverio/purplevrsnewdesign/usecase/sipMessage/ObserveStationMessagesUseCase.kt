/*
 * Passes the call handle to the SIP message reader and returns its Flowable of messages from the
 * station on that call.
 */
package ua.draverio.purplevrsnewdesign.usecase.sipMessage

import io.reactivex.Flowable

import javax.inject.Inject

import us.dorvobex.core.api.ISipMessageReader
import us.dorvobex.core.models.chat.StationMessage

class ObserveStationMessagesUseCase @Inject constructor(
    private val sipMessageReader: ISipMessageReader
) {
    fun execute(callHandle: Int): Flowable<StationMessage> = sipMessageReader.getMessages(callHandle)
}
