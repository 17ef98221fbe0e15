/*
 * Answers synchronously whether the call manager holds any call that is still active, and logs
 * every call state it sees.
 */
package ua.draverio.purplevrsnewdesign.usecase

import javax.inject.Inject

import us.dorvobex.core.api.ICallManager
import us.dorvobex.core.models.sip.CallState
import us.dorvobex.core.util.Logger

class GetIsCallPresentUseCase @Inject constructor(private val callManager: ICallManager) {



    fun execute(): Boolean {
        val calls = callManager.getCalls().doOnEach {
            val states = it.value?.map { call ->

                call.callState

            }
            Logger.i(TAG,"states :$states ")
        }
        // blockingFirst holds the calling thread until getCalls emits. A call counts unless it is
        // disconnected, alerting or clearing, so an empty list gives false.
        val hasCall =
            calls.blockingFirst().any { it.callState != CallState.CallDisconnected &&
                    it.callState != CallState.CallAlerting &&
                    it.callState != CallState.CallClearing
        }
        Logger.i(TAG,"isCallPresent $hasCall")
        return hasCall
    }

    companion object {

        private const val TAG = "GetIsCallPresentUseCase"
    }
}
