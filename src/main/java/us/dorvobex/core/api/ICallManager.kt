/*
 * Declares operations for placing, answering, ending and controlling calls, for toggling speaker,
 * microphone and camera, and for reading call state. Most methods name a call by an Int
 * callHandle, and makeCall also returns an Int. Call lists and single calls arrive through RxJava
 * Observables, while statistics and the encryption and presence checks return synchronously.
 */
package us.dorvobex.core.api

import android.os.Bundle
import io.reactivex.Observable
import us.dorvobex.core.models.sip.Call
import us.dorvobex.core.models.sip.CallStatistics
import us.dorvobex.sdk.api.APIException

interface ICallManager {
    /**
     * Int codes for endCall's reason parameter; default (0) is what endCall uses when no reason is
     * given.
     */
    object EndCallReason {
        const val default = 0
        const val systemRequest = 205
    }

    /**
     * Unlike endCall, rejectCall takes this closed enum, so only these two reasons can be passed.
     */
    enum class RejectionReason {
        UserRejectCall,
        Busy
    }

    /*
    * Call Commands
    * */
    fun isIncomingCallPresent(): Boolean

    fun getIncomingCallExtras(): Bundle?

    fun makeCall (callID: String? = null, numberToDial: String, callerID: String = "", callType: Int, reservation: String = "") : Int

    fun acceptCall (callHandle: Int, supportedCallCapabilities: Int)

    fun endCall (callHandle: Int, reason: Int = EndCallReason.default)

    fun rejectCall (callHandle: Int, reason: RejectionReason)

     /**
     * Sends DTMF tones on a call.
     * @param tone: The DTMF tone to be played.
     */
    fun sendDTMFTone (tone: String)

    /**
    * Transfers the call to the given number.
    */
    fun transferCall(callHandle: Int, number: String)

    fun isTransferSupported(callHandle: Int) : Boolean

    fun retrieveCall (callHandle: Int)

    fun callOnHold(callHandle: Int)

    /*
    * Audio Commands
    * */
    fun turnSpeakerOn()

    fun turnSpeakerOff()

    @Throws(APIException::class)
    fun turnMicOn()

    @Throws(APIException::class)
    fun turnMicOn(callHandle: Int)

    @Throws(APIException::class)
    fun turnMicOff()

    @Throws(APIException::class)
    fun turnMicOff(callHandle: Int)

    /*
    * Video Commands
    * */
    @Throws(APIException::class)
    fun turnCameraOn(callHandle: Int)

    fun turnCameraOff(callHandle: Int)

    fun switchSelfPreviewCamera()

    /*
    * Call API
    * */
    fun isOnCall(): Boolean

    fun isCallEncrypted(callHandle: Int): Boolean

    fun getCalls(): Observable<List<Call>>

    fun getCall(callHandler: Int): Observable<Call>

    fun getCallStatistics(callHandle: Int): CallStatistics
}
