/*
 * Transfers an active call to another number through the call manager, checking transfer support
 * first; both the check and the transfer run lazily, only when the returned Completable is
 * subscribed.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Completable
import javax.inject.Inject
import us.dorvobex.core.api.ICallManager
import us.dorvobex.core.util.Logger

class TransferCallUseCase @Inject constructor(private val callManager: ICallManager) {

    fun execute(input: Params): Completable = Completable.fromAction {
        val transferSupported = callManager.isTransferSupported(callHandle = input.callHandle)
        Logger.i(TAG, "transferSupported: $transferSupported")
        if (transferSupported) {
            callManager.transferCall(
                callHandle = input.callHandle,
                number = input.number
            )
        } else {
            // Thrown inside fromAction, so it reaches subscribers as an onError signal rather than
            // escaping execute.
            throw Exception("Call transfer is not supported")
        }
    }

    data class Params(val callHandle: Int, val number: String)

    companion object {
        const val TAG = "TransferCallUseCase"
    }
}
