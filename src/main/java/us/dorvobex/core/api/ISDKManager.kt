package us.dorvobex.core.api

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import us.dorvobex.core.models.sip.APIEvent
import us.dorvobex.core.models.sip.SDKState
import us.dorvobex.core.models.sip.SDKStateEvent
import us.dorvobex.core.models.statistics.DeviceDescription
import us.dorvobex.sdk.api.API
import us.dorvobex.sdk.api.APIValue

/**
 * Starts and stops the SDK and exposes its API object, its state and API-event streams, and the
 * codec and bandwidth settings.
 */
interface ISDKManager {

    /**
     * SDK errors passed on to callers; the message is the SDK result name where there is one.
     */
    class SIPException(message: String) : Exception(message)

    val sdkAsync: Single<API>

    val sdk: API

    val sdkState: Flowable<SDKStateEvent>

    val currentSDKState: SDKState

    val codecCapability: Int

    val selectedHardwareCodec: Int

    val userAgent: String

    val sdkVersion: String

    val deviceDescription: DeviceDescription

    val apiEvents: Observable<APIEvent>

    fun getSDK(): API = sdk

    fun getSDKAsync(): Single<API> = sdkAsync

    fun getSDKState(): Flowable<SDKStateEvent> = sdkState

    fun getAPIEvents(): Observable<APIEvent> = apiEvents

    fun getSDKVersion(): String = sdkVersion

    fun startSdk()

    fun stopSdk()

    fun setCallBandwidth(bandwidth: Int)

    fun setHardwareCodec(codecCode: Int)

    fun setH264Enabled(isEnabled: Boolean)

    fun setH265Enabled(isEnabled: Boolean)

    fun setPreferredCodec(videoMode: APIValue.VIDEO_MODE)

    fun setLineEnabled(callHandle: Int, state: Boolean)
}
