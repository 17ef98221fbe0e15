/*
 * Sends a number into an existing call as a SIP message whose body names a populateNumber method
 * and carries the number. The call handle and number travel together in Params.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Completable
import io.reactivex.Scheduler

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

import us.dorvobex.core.api.ISipMessageReader
import us.dorvobex.core.util.Logger

class SendSecondNumberUseCase @Inject constructor(
    private val sipMessageReader: ISipMessageReader,
    @WorkerQualifier
    workerScheduler: Scheduler,
    @ResultQualifier
    resultScheduler: Scheduler
) : CompletableUseCase<SendSecondNumberUseCase.Params>(workerScheduler, resultScheduler) {

    override fun create(input: Params): Completable {
        return Completable.fromAction {
            Logger.i("dialNumber", "sendSecondNumber1: $input")
            // For number 5551234 the body is myMethod=populateNumber||phNumber=5551234||line=0,
            // with line always 0 and fields joined by double bars.
            val text = "myMethod=populateNumber||phNumber=${input.number}||line=0";
            // callHandle is passed through unchanged to pick the call, and the third argument is
            // the content-type header sent with the message.
            sipMessageReader.sendMessage(
                input.callHandle,
                text,
                "Content-Type:application/X-PurpleVRS+text"
            )
        }
    }

    data class Params(val callHandle: Int, val number: String)
}
