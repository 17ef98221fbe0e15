/*
 * Watches SDK phone events, samples a connected call's media statistics once per second and
 * uploads the samples once the call leaves the connected state. The init block holds the whole
 * pipeline: each PhoneConnected event starts startCollectingCallStatistics, whose Single emits one
 * Collector when the call stops being connected. getUserGuidFromCall then resolves the local
 * user's guid and sendStatistic builds and posts a CallStatsRequest. Each sample is one
 * comma-separated line from preparePayload. Failures in the guid lookup or upload are turned into
 * completion, so one bad call does not end tracking of later calls.
 */
package us.dorvobex.core.apiImpl

import android.content.Context
import android.util.Base64

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.TimeUnit

import us.dorvobex.core.api.ICallManager
import us.dorvobex.core.api.ICallStatisticCollector
import us.dorvobex.core.api.ISDKManager
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.models.CallDirection
import us.dorvobex.core.models.sip.Call
import us.dorvobex.core.models.sip.CallStatistics
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.model.request.CallStatsRequest
import us.dorvobex.core.util.DeviceUtil
import us.dorvobex.core.util.Logger
import us.dorvobex.sdk.api.API

open class CallStatisticCollectorImpl(
    private val appContext: Context,
    private val networkManager: INetworkManager,
    private val sdkManager: ISDKManager,
    private val callManager: ICallManager,
    private val userRepository: IUserRepository
) : ICallStatisticCollector {

    /**
     * Mutable accumulator for one call: the latest Call read for the handle and its sample lines
     * in arrival order.
     */
    private data class Collector(
        var call: Call? = null,
        var statistics: LinkedList<String> = LinkedList()
    )

    companion object {
        private const val SEPARATOR = ","
        /**
         * 60 * 30 = 1800 samples, which at one sample per second keeps the most recent 30 minutes
         * of a call.
         */
        private const val MAX_ITEMS = 60 * 30
        private const val TAG = "CallStatisticCollector"
    }

    /**
     * Runs as soon as the instance is built, and each PhoneConnected event's param1 is used as the
     * call handle. Because flatMapSingle is used, several calls can be collected at the same time.
     */
    init {
        sdkManager.apiEvents
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .filter {
                it.event == API.SDKPhoneInfo.PhoneState.PhoneConnected
            }
            .doOnNext {
                Logger.i(TAG, "start track call")
            }
            .flatMapSingle { apiEvent ->
                startCollectingCallStatistics(apiEvent.param1)
            }
            .doOnNext {
                Logger.i(
                    TAG,
                    "api event: phone state: ${it.call?.callHandle}, statistics size: ${it.statistics.size}"
                )
            }
            .flatMapSingle { collector ->
                getUserGuidFromCall(collector.call).flatMapCompletable { guid ->
                    sendStatistic(
                        callHandle = collector.call!!.callHandle,
                        guid = guid,
                        userNumber = if (collector.call!!.direction == CallDirection.Incoming)
                            collector.call!!.to
                        else
                            collector.call!!.from,
                        number = if (collector.call!!.direction == CallDirection.Incoming)
                            collector.call!!.from
                        else
                            collector.call!!.to,
                        direction = collector.call!!.direction,
                        deviceId = DeviceUtil.getDeviceId(appContext),
                        data = collector.statistics
                    )
                }.onErrorComplete().toSingleDefault(collector)
            }
            .doOnSubscribe {
                Logger.i(TAG, "doOnSubscribe start track calls")
            }
            .doOnDispose {
                Logger.i(TAG, "doOnDispose stop track calls")
            }
            .subscribe(
                {},
                {
                    // An error that reaches here ends the subscription, and no later calls are
                    // tracked after that.
                    Logger.i(TAG, "error, stop track calls: $it")
                }
            )
    }

    /**
     * The first tick comes one second after subscription. takeWhile ends the stream on the first
     * tick where the call is not CallConnected, and only then does collectInto emit the Collector.
     * If the call is already gone at the first tick, the Collector has a null call and an empty
     * list, and getUserGuidFromCall errors on it downstream.
     */
    private fun startCollectingCallStatistics(callHandle: Int): Single<Collector> {
        return Observable.interval(1, TimeUnit.SECONDS)
            .takeWhile {
                sdkManager.sdk.getCallState(callHandle).callStatus == API.SDKCallState.CallState.CallConnected
            }
            .map {
                try {
                    // The state is checked again because it can change between takeWhile and this
                    // map. A SIPException becomes a failed Result, and the filter below drops that
                    // tick instead of ending the stream.
                    if (sdkManager.sdk.getCallState(callHandle).callStatus == API.SDKCallState.CallState.CallConnected) {
                        val statistics = callManager.getCallStatistics(callHandle)
                        // blockingFirst holds the interval's scheduler thread until getCall emits.
                        val call = callManager.getCall(callHandle).blockingFirst()

                        Result.success(Pair(call, preparePayload(statistics)))
                    } else {
                        Result.failure(IllegalStateException("Call was disconnected"))
                    }
                } catch (e: ISDKManager.SIPException) {
                    Result.failure(e)
                }
            }
            .filter {
                it.isSuccess
            }
            .collectInto(Collector()) { collector, result ->
                result.getOrNull()?.let {
                    // The call is overwritten on every tick, so the Collector holds the last Call
                    // read while the call was connected.
                    collector.call = it.first
                    collector.statistics.add(it.second)
                    // The list is trimmed to a fixed window: the 1801st sample makes the size
                    // 1801, and the oldest entry is removed to bring it back to 1800.
                    if (collector.statistics.size > MAX_ITEMS) {
                        collector.statistics.removeAt(0)
                    }
                }
            }
            .doOnSubscribe {
                Logger.i(TAG, "start track call, handle=$callHandle")
            }
            .doOnSuccess { Logger.i(TAG, "startCollectingCallStatistics doOnSuccess") }
    }

    /**
     * Picks the local party's address, which is to for incoming calls and from otherwise. A null
     * call or a null or empty address skips the lookup and falls through to the Single error.
     */
    protected open fun getUserGuidFromCall(call: Call?): Single<String> {
        return if (call != null) {
            val phoneOrEmail = if (call.direction == CallDirection.Incoming) {
                call.to
            } else {
                call.from
            }?.takeIf { it.isNotEmpty() }

            if (phoneOrEmail != null) {
                userRepository
                    .getUserByPhoneNumber(phoneOrEmail)
                    .map {
                        it.guid
                    }
            } else {
                null
            }
        } else {
            null
        } ?: Single.error(IllegalStateException("user was not found"))
    }

    /**
     * Builds a fixed sequence of 29 values joined by 28 commas, with no field names. A reader can
     * tell the values apart only by position. videoTx begins with bitrate but videoRx begins with
     * targetRate, so reordering any append changes what each column means.
     */
    private fun preparePayload(callStatistics: CallStatistics): String {
        return StringBuilder()
            .append(callStatistics.audioTx.packetCount)
            .append(SEPARATOR)
            .append(callStatistics.audioTx.totPacketsLost)
            .append(SEPARATOR)
            .append(callStatistics.audioRx.packetCount)
            .append(SEPARATOR)
            .append(callStatistics.audioRx.totPacketsLost)
            .append(SEPARATOR)
            .append(callStatistics.audioTx.roundTripTime)
            .append(SEPARATOR)
            .append(callStatistics.videoTx.bitrate)
            .append(SEPARATOR)
            .append(callStatistics.videoTx.resyncRequests)
            .append(SEPARATOR)
            .append(callStatistics.videoTx.packetCount)
            .append(SEPARATOR)
            .append(callStatistics.videoTx.totPacketsLost)
            .append(SEPARATOR)
            .append(callStatistics.videoTx.frameWidth)
            .append(SEPARATOR)
            .append(callStatistics.videoTx.frameHeight)
            .append(SEPARATOR)
            .append(callStatistics.videoTx.targetRate)
            .append(SEPARATOR)
            .append(callStatistics.videoTx.frameRate)
            .append(SEPARATOR)
            .append(callStatistics.videoTx.jitter)
            .append(SEPARATOR)
            .append(callStatistics.videoRx.targetRate)
            .append(SEPARATOR)
            .append(callStatistics.videoRx.resyncRequests)
            .append(SEPARATOR)
            .append(callStatistics.videoRx.packetCount)
            .append(SEPARATOR)
            .append(callStatistics.videoRx.totPacketsLost)
            .append(SEPARATOR)
            .append(callStatistics.videoRx.frameWidth)
            .append(SEPARATOR)
            .append(callStatistics.videoRx.frameHeight)
            .append(SEPARATOR)
            .append(callStatistics.videoRx.bitrate)
            .append(SEPARATOR)
            .append(callStatistics.videoRx.frameRate)
            .append(SEPARATOR)
            .append(callStatistics.videoRx.jitter)
            .append(SEPARATOR)
            .append(callStatistics.videoRx.roundTripTime)
            .append(SEPARATOR)
            .append(callStatistics.textTx.packetCount)
            .append(SEPARATOR)
            .append(callStatistics.textTx.totPacketsLost)
            .append(SEPARATOR)
            .append(callStatistics.textRx.packetCount)
            .append(SEPARATOR)
            .append(callStatistics.textRx.totPacketsLost)
            .append(SEPARATOR)
            .append(callStatistics.textTx.roundTripTime)
            .toString()
    }

    /**
     * Builds the request, encodes the samples and posts them through deviceApi, completing when
     * the response arrives. For outgoing calls, source is userNumber and destination is number;
     * for other directions the two are swapped. With the init block's arguments, an incoming call
     * from A to B gives source A and destination B.
     */
    internal fun sendStatistic(
        callHandle: Int,
        guid: String,
        userNumber: String?,
        number: String?,
        direction: CallDirection,
        deviceId: String,
        data: List<String>
    ): Completable {
        return Single.just(
            CallStatsRequest()
        ).map {
            it.guid = guid
            // The app version is read on each send, inside the Single, not when the class is
            // constructed.
            it.softwareVersion = DeviceUtil.getAppVersion(appContext)
            if (direction == CallDirection.Outgoing) {
                it.destinationTDN = number
                it.sourceTDN = userNumber

            } else {
                it.destinationTDN = userNumber
                it.sourceTDN = number
            }

            it
        }.map {
            val payloadSize = data.size
            // Samples are joined one per line, and payloadSize carries the sample count. An empty
            // list makes reduce throw, which fails this Completable.
            val sum = data.reduce { acc, s -> acc + "\n" + s }

            // A fresh random key is made on every send, so two sends of the same data carry
            // different keys.
            it.encodeKey = UUID.randomUUID().toString()
            it.platformId = deviceId
            // Base64.DEFAULT puts line breaks into the encoded text. Base64.NO_WRAP would give a
            // single line.
            it.payload = Base64.encodeToString(sum.toByteArray(), Base64.DEFAULT)
            it.payloadSize = payloadSize

            it
        }.flatMap {
            networkManager
                .deviceApi.sendCallStats(
                    it
                )
        }.doOnSubscribe {
            Logger.i(
                TAG,
                "sendStatistic: callHandle=$callHandle, guid=$guid, userNumber=$userNumber, number=$number, direction=${direction}, deviceId=$deviceId, data size=${data.size}"
            )
        }.doOnSuccess {
            Logger.i(TAG, "sendStatistic success. response=$it")
        }.doOnError {
            // The error is only logged here and still fails the Completable. In the init pipeline,
            // onErrorComplete turns that failure into completion.
            Logger.i(TAG, "sendStatistic error. $it")
        }.ignoreElement()
    }
}
