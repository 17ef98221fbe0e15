package ua.draverio.purplevrsnewdesign.usecase.sipMessage

import io.reactivex.Completable

import javax.inject.Inject

import us.dorvobex.core.api.ISipMessageReader

/**
 * Sends a command (e.g. "myMethod=hvuDial") to the VI station on the call as a SIP message.
 */
class SendCommandToStationUseCase @Inject constructor(
    private val sipMessageReader: ISipMessageReader
) {
    fun execute(callHandle: Int, command: String): Completable =
        sipMessageReader.sendMessageAsync(callHandle, command, "Content-Type:application/X-PurpleVRS+text")
}
