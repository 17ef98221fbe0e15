/*
 * Asks the SIP message reader to stop receiving SIP messages for the given call handle and returns
 * what the reader returns.
 */
package ua.draverio.purplevrsnewdesign.usecase.sipMessage

import javax.inject.Inject

import us.dorvobex.core.api.ISipMessageReader

class StopObserveSipMessageUseCase @Inject constructor(
    private val sipMessageReader: ISipMessageReader
) {
    fun execute(callHandle: Int) = sipMessageReader.stopReceivingSipMessages(callHandle)
}
