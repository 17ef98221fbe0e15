/*
 * Declares SIP registration and unregistration for a device id and for ten-digit numbers, with
 * RxJava variants for the device calls. The blocking calls return an Int and declare
 * InterruptedException, and refresh and timeout methods take an Int index. Registration states and
 * core events are streamed as Flowables.
 */
package us.dorvobex.core.api

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import us.dorvobex.core.models.sip.SDKRegistrationEvent
import us.dorvobex.core.models.sip.SIPRegistrationState
import us.dorvobex.sdk.api.APIException

interface ISIPRegistrationManager {

    /**
     * DEVICE_ID_SIP_SLOT_INDEX is 0, the first of MAX_SIP_SLOTS_COUNT (8) slots, so slot indices
     * run 0 to 7.
     */
    companion object {
        const val DEVICE_ID_SIP_SLOT_INDEX = 0
        const val MAX_SIP_SLOTS_COUNT = 8
    }

    /*
    * SIP Account
    * */
    @Throws(InterruptedException::class, APIException::class)
    fun performDeviceSipRegistration(deviceId: String, sipDomain: String): Int

    fun performDeviceSipRegistrationAsync(deviceId: String, sipDomain: String): Single<Int>

    fun performDeviceUnregistering()

    fun performDeviceUnregisteringAsync() : Completable

    /**
     * Only InterruptedException is declared here, not APIException; displayName and encryptedProxy
     * default to empty strings and isEncrypted to false.
     */
    @Throws(InterruptedException::class)
    fun performRegistration(
        tenDigitNumber: String,
        displayName: String = "",
        sipDomain: String,
        sipUsername: String,
        sipPassword: String,
        isEncrypted: Boolean = false,
        encryptedProxy: String = ""
    ): Int

    fun performUnregistering()

    fun performUnregistering(number: String)

    fun refreshSipPassword (index: Int, sipPassword: String)

    fun refreshSipRegistration (index: Int)

    fun setSipRegistrationTimeout (index: Int, timeoutSeconds: Int)

    fun getSIPRegistrationStates(): Flowable<Array<SIPRegistrationState>>

    /**
     * All events returned from core.
     */
    fun getRegistrationEvents() : Flowable<SDKRegistrationEvent>
}
