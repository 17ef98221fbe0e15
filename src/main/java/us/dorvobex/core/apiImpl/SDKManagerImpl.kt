/*
 * Starts and configures a native calling SDK that runs inside the foreground SDKService, and
 * exposes its state, events and device details to the rest of the app. The sdk getter is the entry
 * point. It registers broadcast receivers, starts the service, waits for a Running broadcast,
 * applies the initial property set through initProperties and returns the service's API. Nearly
 * every other member reads or writes SDK properties through that getter, so any of them may
 * trigger startup. State and API broadcasts reach listeners that push into Rx subjects. Start and
 * stop both lock the class object, and stopSdk waits for state broadcasts on its own lock.
 */
package us.dorvobex.core.apiImpl

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.core.content.ContextCompat

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import us.dorvobex.core.api.ICertificateRepository
import us.dorvobex.core.api.ISDKManager
import us.dorvobex.core.api.ISIPPropertiesRepository
import us.dorvobex.core.api.ISettingsRepository
import us.dorvobex.core.mapper.APIEventMapper
import us.dorvobex.core.mapper.SDKStateMapper
import us.dorvobex.core.models.GeneralConfig
import us.dorvobex.core.models.sip.APIEvent
import us.dorvobex.core.models.sip.SDKState
import us.dorvobex.core.models.sip.SDKStateEvent
import us.dorvobex.core.models.statistics.DeviceDescription
import us.dorvobex.core.util.DeviceUtil
import us.dorvobex.core.util.Logger
import us.dorvobex.core.util.NetworkTypeUtils
import us.dorvobex.core.util.Utils
import us.dorvobex.sdk.api.API
import us.dorvobex.sdk.api.APICategory
import us.dorvobex.sdk.api.APIException
import us.dorvobex.sdk.api.APIProperty
import us.dorvobex.sdk.api.APIValue
import us.dorvobex.sdk.receiver.APIEventBroadcastReceiver
import us.dorvobex.sdk.receiver.SDKStateBroadcastReceiver
import us.dorvobex.sdk.receiver.event.SDKAPIListener
import us.dorvobex.sdk.receiver.event.SDKStateListener
import us.dorvobex.sdk.service.SDKService

/**
 * Holds no API reference of its own: the live API and service state are always read from
 * SDKService's static accessors. The repositories supply the choices applied at startup, and the
 * codec setters write those choices back.
 */
class SDKManagerImpl(
        private val appContext: Context,
        private val generalConfig: GeneralConfig,
        private val notificationHandlerClazz: Class<*>,
        private val settingsRepository: ISettingsRepository,
        private val sipPropertiesRepository: ISIPPropertiesRepository,
        private val certificateRepository: ICertificateRepository
) : ISDKManager {

    /**
     * Nothing runs until subscription, and each subscriber reads the sdk getter again on the
     * thread it subscribes on. Because that getter can block for up to ten seconds during startup,
     * subscribing on the main thread would block it. A failed start reaches the subscriber as an
     * IllegalStateException error.
     */
    override val sdkAsync: Single<API>
        get() = Single.defer { Single.fromCallable { Logger.i(TAG, "Thread: ${Thread.currentThread().name} getSDKAsync()"); sdk } }

    /**
     * Returns the running API and starts the service on first use. It throws IllegalStateException
     * when the service has not reported Running with an API before the wait ends.
     */
    override val sdk: API
        get() {
            // This fast path runs without the lock and needs both a non-null API and the Running
            // state. A service that is still starting or stopping falls through to the locked
            // section.
            if (SDKService.getAPI().get() != null && SDKService.getServiceState() == SDKService.SDKState.Running) {
                return SDKService.getAPI().get()!!
            }

            // The lock is the class object, the same monitor stopSdk uses, so only one thread can
            // start or stop the service at a time. Threads queued behind a successful start see
            // Running at the next check and return at once.
            synchronized(SDKManagerImpl::class.java) {
                // This second check inside the lock catches a start that another thread completed
                // while this one was waiting.
                if (SDKService.getServiceState() == SDKService.SDKState.Running) {
                    return SDKService.getAPI().get()!!
                }

                // The long-lived receivers that feed apiEvents and sdkState are connected before
                // the service starts, so the transition to Running reaches sdkState subscribers.
                apiEventReceiver.Register(appContext, apiEventListener)
                sdkStateReceiver.Register(appContext, sdkStateListener)

                // This one-shot receiver exists only to wake this thread, and it unregisters
                // itself on the first Running broadcast.
                val initSDKStateReceiver = SDKStateBroadcastReceiver()
                initSDKStateReceiver.Register(appContext, SDKStateListener { _, newState ->
                    if (newState == SDKService.SDKState.Running) {
                        // Unregistering and notifying under initLock pairs with the timed wait
                        // below, which holds the same monitor.
                        synchronized(initLock) {
                            initSDKStateReceiver.Unregister()
                            initLock.notifyAll()
                        }
                    }
                })

                // The service is started only after every receiver is registered, so the Running
                // broadcast cannot be sent before anyone listens for it.
                startSdkService()

                // Waits at most ten seconds. The code after it cannot tell a wake-up from a
                // timeout, so it rechecks the service state directly.
                synchronized(initLock) { initLock.wait(10000L) }

                // Properties are applied only on this path, the one that started the service. A
                // thread that finds the service already Running skips them.
                if (SDKService.getAPI().get() != null && SDKService.getServiceState() == SDKService.SDKState.Running) {
                    Logger.i(TAG, "getSDK() initProperties()")
                    initProperties(SDKService.getAPI().get()!!, appContext)
                    Logger.i(TAG, "getSDK() after initProperties()")
                    return SDKService.getAPI().get()!!
                }
            }

            // Reached when the ten-second wait ends without both a Running state and a non-null
            // API. Getters below that catch only APIException let this exception through to their
            // callers.
            throw IllegalStateException("Can't initialize SDK")
        }



    /**
     * The BehaviorSubject replays the latest transition to new subscribers, starting with
     * Uninitialised to Uninitialised. LATEST backpressure keeps only the newest event for a slow
     * consumer.
     */
    override val sdkState: Flowable<SDKStateEvent>
        get() = sdkStateSubject.toFlowable(BackpressureStrategy.LATEST)

    /**
     * Maps the service's current state directly rather than reading the subject, so it reflects
     * SDKService even before any broadcast has arrived.
     */
    override val currentSDKState: SDKState
        get() = SDKStateMapper().map(SDKService.getServiceState())

    /**
     * Reading this value starts the SDK if needed. An APIException during the read is logged and
     * yields 0.
     */
    override val codecCapability: Int
        get() {
            return try {
                sdk.getPropertyInt(APICategory.VIDEO.category(), APIProperty.VIDEO_HARDWARE_CODEC_CAPABILITIES.property()).also {
                    Logger.i(TAG, "getCodecCapability() codecCapability: $it")
                }
            } catch (e: APIException) {
                Logger.e(TAG, "Error getCodecCapability()", e)
                0
            }
        }

    /**
     * Same pattern as codecCapability: an APIException yields 0, while a failed SDK start still
     * throws.
     */
    override val selectedHardwareCodec: Int
        get() {
            return try {
                sdk.getPropertyInt(APICategory.VIDEO.category(), APIProperty.VIDEO_HARDWARE_CODEC_SELECTED.property()).also {
                    Logger.i(TAG, "getSelectedHardwareCodec() codecSelected: $it")
                }
            } catch (e: APIException) {
                Logger.e(TAG, "Error getSelectedHardwareCodec()", e)
                0
            }
        }

    /**
     * Builds a slash-separated agent string from the platform name, app version, SDK version,
     * Android release, device name (the configured one or Build.MODEL), carrier and network type.
     * For example, platform "App", version "2.1", SDK "5.0", release "13", model "M1", carrier "C"
     * and network "LTE" give "App/2.1", the SDK label with "5.0", then " Android/13 Device/M1
     * Carrier/C/Network/LTE".
     */
    override val userAgent: String
        get() {
            try {
                return with(StringBuilder()) {
                    append(generalConfig.platformName)
                    append("/")
                    append(DeviceUtil.getAppVersion(appContext))
                    append(" XyclopsSDK/")
                    append(sdk.getPropertyString(APICategory.PHONE.category(), APIProperty.PHONE_VERSION.property()))
                    append(" Android/")
                    append(Build.VERSION.RELEASE)
                    append(" Device/")
                    append(generalConfig.deviceName ?: Build.MODEL)
                    append(" Carrier/")
                    append(Utils.getCarrierName(appContext))
                    append("/Network/")
                    append(NetworkTypeUtils.getNetworkType(appContext))
                    // Removes every CR and LF from the whole string, so the value that
                    // initProperties sets as the SIP user agent stays on one line. The resulting
                    // string is the value of the with block.
                    replace(Regex("[\n\r]"), "").toString()
                }
            } catch (e: APIException) {
                Logger.e(TAG, "Error getUserAgent()", e)
            }
            // Only an APIException while reading the SDK version leads here and yields an empty
            // string; any other exception propagates.
            return ""
        }

    override val sdkVersion: String
        get() {
            try {
                return sdk.getPropertyString(APICategory.PHONE.category(), APIProperty.PHONE_VERSION.property())
            } catch (e: APIException) {
                Logger.e(TAG, "Error getSDKVersion()", e)
            }
            return ""
        }

    /**
     * Fills a fresh DeviceDescription field by field from SDK properties. An APIException at any
     * read stops the filling, and the partly filled object is still returned, with later fields
     * left at their defaults.
     */
    override val deviceDescription: DeviceDescription
        get() {
            val deviceDescription = DeviceDescription()
            try {
                deviceDescription.apply {
                    cpuInfo.apply {
                        cache = sdk.getPropertyInt(APICategory.PHONE.category(), APIProperty.PHONE_CPU_CACHE_SIZE.property())
                        count = sdk.getPropertyInt(APICategory.PHONE.category(), APIProperty.PHONE_CPU_COUNT.property())
                        // APIValue.CPU_FEATURES renders the integer as names joined by '|'. These
                        // are rejoined with commas, and the two X86 names are relabelled as ARM,
                        // so "A|B_X86_NEON" becomes "A,B_ARM_NEON".
                        features = APIValue.CPU_FEATURES
                                .toString(sdk.getPropertyInt(APICategory.PHONE.category(), APIProperty.PHONE_CPU_FEATURES.property()))
                                .split('|')
                                .joinToString(separator = ",")
                                .replace("_X86_NEON", "_ARM_NEON")
                                .replace("_X86_VFP", "_ARM_VFP")
                        frequency = sdk.getPropertyInt(APICategory.PHONE.category(), APIProperty.PHONE_CPU_FREQUENCY.property())
                    }

                    devices.apply {
                        // The camera category is the first camera's category plus the selected
                        // video input, so the resolution and name describe the active input. Width
                        // 1280 and height 720 give "1280x720".
                        val dev = sdk.getPropertyInt(APICategory.VIDEO.category(), APIProperty.VIDEO_INPUT.property())
                        val category = APICategory.CAMERA_1.category() + dev
                        val maxWidth = sdk.getPropertyInt(category, APIProperty.CAMERA_WIDTHMAX.property())
                        val maxHeight = sdk.getPropertyInt(category, APIProperty.CAMERA_HEIGHTMAX.property())
                        camera.apply {
                            maxResolution = "${maxWidth}x${maxHeight}"
                            name = sdk.getPropertyString(category, APIProperty.CAMERA_NAME.property())
                        }
                        audioIn = sdk.getPropertyString(APICategory.AUDIO.category(), APIProperty.AUDIO_INPUT.property())
                        audioOut = sdk.getPropertyString(APICategory.AUDIO.category(), APIProperty.AUDIO_OUTPUT.property())
                        flasher = "" // no values for this field
                    }

                    codecInfo.apply {

                        // H.263 is reported as software for both available and selected, without
                        // querying the SDK.
                        setAvailableH263(APIValue.VIDEO_HARDWARE_CODEC.toString(
                                APIValue.VIDEO_HARDWARE_CODEC.Software))
                        setSelectedH263(APIValue.VIDEO_HARDWARE_CODEC.toString(
                                APIValue.VIDEO_HARDWARE_CODEC.Software))
                        // The H.264 and H.265 provider lists go through the same conversion as the
                        // CPU features, from '|'-joined names to comma-joined ones.
                        setAvailableH264(APIValue.VIDEO_HARDWARE_CODEC.toString(
                                sdk.getPropertyInt(APICategory.VIDEO.category(), APIProperty.VIDEO_AVAILABLE_H264_PROVIDERS.property())
                        ).split('|').joinToString(separator = ","))
                        setSelectedH264(APIValue.VIDEO_HARDWARE_CODEC.toString(
                                sdk.getPropertyInt(APICategory.VIDEO.category(), APIProperty.VIDEO_SELECTED_H264_PROVIDER.property())
                        ).split('|').joinToString(separator = ","))

                        setSelectedH265(APIValue.VIDEO_HARDWARE_CODEC.toString(
                                sdk.getPropertyInt(APICategory.VIDEO.category(), APIProperty.VIDEO_SELECTED_H265_PROVIDER.property())
                        ).split('|').joinToString(separator = ","))

                        setAvailableH265(APIValue.VIDEO_HARDWARE_CODEC.toString(
                                sdk.getPropertyInt(APICategory.VIDEO.category(), APIProperty.VIDEO_AVAILABLE_H265_PROVIDERS.property())
                        ).split('|').joinToString(separator = ","))
                    }
                }
            } catch (e: APIException) {
                e.printStackTrace()
            }

            return deviceDescription
        }

    /**
     * A PublishSubject delivers only events that arrive after subscription.
     */
    override val apiEvents: Observable<APIEvent>
        get() {
            return apiEventSubject
        }

    /**
     * Maps both sides of a service transition to the app's SDKState and pushes them as one event
     * into sdkState.
     */
    private val sdkStateListener: SDKStateListener = SDKStateListener { previous, current ->
        Logger.i(TAG, "SDKStateListener SDKState($previous ==> $current)")
        val mapper = SDKStateMapper()
        val oldState = mapper.map(previous)
        val newState = mapper.map(current)
        sdkStateSubject.onNext(SDKStateEvent(oldState, newState))
    }

    /**
     * Maps each raw SDK event and forwards it synchronously to apiEvents subscribers, on the
     * thread of the receiver callback.
     */
    private val apiEventListener: SDKAPIListener = SDKAPIListener { event ->
        APIEventMapper().apply {
            apiEventSubject.onNext(map(event))
        }
    }

    /**
     * It is declared after the listeners that use it. That order works because the listener bodies
     * run only on callbacks, and receivers are registered only after construction.
     */
    private val apiEventSubject: PublishSubject<APIEvent> = PublishSubject.create()

    private val sdkStateSubject: BehaviorSubject<SDKStateEvent> =
            BehaviorSubject.createDefault(SDKStateEvent(SDKState.Uninitialised, SDKState.Uninitialised))

    private val sdkStateReceiver: SDKStateBroadcastReceiver = SDKStateBroadcastReceiver()

    private val apiEventReceiver: APIEventBroadcastReceiver = APIEventBroadcastReceiver()

    /**
     * Monitor for the startup wait in the sdk getter.
     */
    private val initLock = Object()

    /**
     * Monitor used only by waitForStates during shutdown.
     */
    private val stopLock = Object()

    /**
     * Applies the initial configuration to a freshly started API and is called only from the sdk
     * getter while the class lock is held. The two try blocks are independent, so a certificate
     * failure does not block the other settings. Within the second block, however, the first
     * APIException skips every setting after it.
     */
    @Throws(Exception::class)
    private fun initProperties(api: API, appContext: Context) {
        // The trusted root certificate path is passed only when the file exists.
        try {
            certificateRepository.certificate.run {
                Logger.i(TAG, "exists: ${exists()} certFile: $absolutePath")
                if (exists()) {
                    api.setPropertyString(APICategory.PHONE.category(), APIProperty.PHONE_TRUSTED_ROOTCERTS.property(), absolutePath)
                }
            }
        } catch (apiException: APIException) {
            Logger.e(TAG, "Error while Set certificate file path" + apiException.message)
        }
        try {
            api.apply {
                setPropertyInt(APICategory.CALL_1.category(), APIProperty.CALL_PROTOCOL.property(), APIValue.CALL_PROTOCOL.SIP.value())
                setPropertyInt(APICategory.IP.category(), APIProperty.IP_PORT_USAGE_STRATEGY.property(), APIValue.IP_PORT_USAGE_STRATEGY.Incremental.value())

                setPropertyInt(APICategory.IP.category(), APIProperty.IP_RTP_PORT_MIN.property(), 43000)
                setPropertyInt(APICategory.IP.category(), APIProperty.IP_RTP_PORT_MAX.property(), 43100)
                // blockingGet holds this thread until the repository delivers the value. The
                // privacy image path and the hardware encode flag below behave the same way.
                setPropertyInt(APICategory.IP.category(), APIProperty.IP_PROTOCOL_PREFERENCE.property(), settingsRepository.preferredIpProtocol.blockingGet())
                setPropertyInt(APICategory.PHONE.category(), APIProperty.PHONE_CALL_FILTERING.property(), APIValue.PHONE_CALL_FILTER.ViaRegistrar.value())

                // Has its own try block, so an echo-setting failure is logged there and does not
                // abort the rest of this block.
                setAudioProperties(this, appContext)

                // The output property's writability alone decides whether both the input and the
                // output device strings are written.
                if (!isPropertyReadOnly(APICategory.AUDIO.category(), APIProperty.AUDIO_OUTPUT.property())) {
                    setPropertyString(APICategory.AUDIO.category(), APIProperty.AUDIO_INPUT.property(), "{1/speaker.input}")
                    setPropertyString(APICategory.AUDIO.category(), APIProperty.AUDIO_OUTPUT.property(), "{1/speaker.output}")
                }

                // The qualifier reaches the manager's getter rather than anything on the API
                // receiver. Reading it calls the sdk getter again, which returns from its first
                // check because the service is already Running.
                val userAgent = this@SDKManagerImpl.userAgent
                Logger.i(TAG, "userAgent: $userAgent")

                setPropertyInt(APICategory.VIDEO.category(), APIProperty.VIDEO_CAMERA_IDLE_RESOLUTION.property(), APIValue.VIDEO_RESOLUTION.HD720P.value())
                setPropertyInt(APICategory.VIDEO.category(), APIProperty.VIDEO_RESOLUTION.property(), APIValue.VIDEO_RESOLUTION.Auto.value())
                setPropertyInt(APICategory.VIDEO.category(), APIProperty.VIDEO_MODE.property(), sipPropertiesRepository.preferredCodec.value())
                setPropertyInt(APICategory.VIDEO.category(), APIProperty.VIDEO_CAMERA_RELEASE_DELAY.property(), 2000)

                // The platform name "VRI" gets CALL_BANDWIDTH, an MTU of 1200 and G722 as the high
                // audio mode. Every other platform uses the stored bandwidth, G711 for both modes,
                // and also sets the threshold here.
                if (generalConfig.platformName == "VRI") {
                    setCallBandwidth(this, CALL_BANDWIDTH)
                    setPropertyInt(APICategory.IP.category(), APIProperty.IP_MTU_SIZE.property(), 1200)
                    setPropertyInt(APICategory.AUDIO.category(), APIProperty.AUDIO_LOW_MODE.property(), APIValue.AUDIO_MODE.G711.value())
                    setPropertyInt(APICategory.AUDIO.category(), APIProperty.AUDIO_HIGH_MODE.property(), APIValue.AUDIO_MODE.G722.value())
                } else {
                    // Both branches use the private overload, which catches its own APIException,
                    // so a bandwidth failure does not stop initialization.
                    setCallBandwidth(this, sipPropertiesRepository.bandwidth)

                    setPropertyInt(APICategory.AUDIO.category(), APIProperty.AUDIO_LOW_MODE.property(), APIValue.AUDIO_MODE.G711.value())
                    setPropertyInt(APICategory.AUDIO.category(), APIProperty.AUDIO_HIGH_MODE.property(), APIValue.AUDIO_MODE.G711.value())
                    setPropertyInt(APICategory.AUDIO.category(), APIProperty.AUDIO_MODE_THRESHOLD.property(), 512000)
                }

                // The same stored image path serves as both the missing-video graphic and the busy
                // graphic.
                setPropertyString(APICategory.VIDEO.category(), APIProperty.VIDEO_MISSING_GRAPHIC_FILENAME.property(), sipPropertiesRepository.privacyImagePath.blockingGet())

                setPropertyString(APICategory.VIDEO.category(), APIProperty.VIDEO_BUSY_GRAPHIC_FILENAME.property(), sipPropertiesRepository.privacyImagePath.blockingGet())

                setPropertyString(APICategory.SIP_DEFS.category(), APIProperty.SIPDEF_USER_AGENT.property(), userAgent)

                //비용 절감을 위해 입력 오디오 모드를 낮은 모드(AUDIO_LOW)로 설정하기 위한 임계치입니다.(bps 단위, 0은 비용절감 기능을 사용 안함.)
                setPropertyInt(APICategory.AUDIO.category(), APIProperty.AUDIO_MODE_THRESHOLD.property(), 512000)

                //비디오 HD사용 시 가로획면 비율 (Aspect Ratio)
                setPropertyInt(APICategory.VIDEO.category(), APIProperty.VIDEO_HD_SPECT_RATIO.property(), APIValue.VIDEO_HD_ASPECT_RATIO.HDAspect_4_3.value())

                //SDK 초기 비디오를 Portrait 모드에서 시작할지, Landscape 모드에서 시작 할지를 구동환경에 따라 설정할 수 있도록 만듬
                setPropertyInt(APICategory.VIDEO.category(), APIProperty.VIDEO_ENCODER_ORIENTATION_MODE.property(), APIValue.VIDEO_ENCODER_ORIENTATION_MODE.OrientLandscape.value())

                //Timeout to disconnect when incoming audio/video stream stops
                setPropertyInt(APICategory.IP.category(), APIProperty.IP_MEDIA_RECEIVE_TIMEOUT.property(), 90)

                //Selected hardware codec follows the hardware encode setting
                val hardwareEncodeCap = settingsRepository.isHardwareEncode.blockingGet()
                // The hardware encode flag maps to 256 when on and 1 when off. setHardwareCodec
                // can later overwrite this value.
                setPropertyInt(APICategory.VIDEO.category(), APIProperty.VIDEO_HARDWARE_CODEC_SELECTED.property(),
                        if (hardwareEncodeCap) 256 else 1)

                // Reapplies the H.264 and H.265 provider choices held in the repository.
                setH264Enabled(sipPropertiesRepository.h264Provider)

                setH265Enabled(sipPropertiesRepository.h265Provider)

                // sets up speaker volume level in % ( 0 ~ 100 )
                setPropertyInt(APICategory.AUDIO.category(), APIProperty.AUDIO_CALL_VOLUME.property(), 50)
            }
        } catch (e: APIException) {
            Logger.e(TAG, "Error while applying settings to the SIP API", e)
        }
    }

    /**
     * Picks the echo suppressor value from which properties the SDK lets this code change. When
     * both are writable the suppressor is set to 0, and when only the suppressor is writable it is
     * set to 1. When the suppressor is read-only nothing is written. The AEC property is only
     * read, and the state before and after is logged.
     */
    private fun setAudioProperties(api: API, appContext: Context) {
        val ECHO_SUPPRESSOR = APIProperty.AUDIO_ECHO_SUPPRESSOR.property()
        try {
            val isPropertyEdittableAEC = !api.isPropertyReadOnly(APICategory.AUDIO.category(), APIProperty.AUDIO_AEC_ENABLE.property())
            // The value named for AGC is the echo suppressor's writability, and agcEnabled below
            // likewise reads the echo suppressor property.
            val isPropertyEdittableAGC = !api.isPropertyReadOnly(APICategory.AUDIO.category(), ECHO_SUPPRESSOR)
            var aecMode = api.getPropertyInt(APICategory.AUDIO.category(), APIProperty.AUDIO_AEC_ENABLE.property())
            var agcEnabled = api.getPropertyInt(APICategory.AUDIO.category(), ECHO_SUPPRESSOR) != 0
            Logger.i(TAG, "Before: AEC = ${APIValue.AUDIO_AEC_ENABLE.values()[aecMode]} " +
                    "${if (isPropertyEdittableAEC) "Editable" else "ReadOnly"}, AGC = ${agcEnabled} " +
                    if (isPropertyEdittableAGC) "Editable" else "ReadOnly")

            if (isPropertyEdittableAEC) {
                if (isPropertyEdittableAGC)
                    api.setPropertyInt(APICategory.AUDIO.category(), APIProperty.AUDIO_ECHO_SUPPRESSOR.property(), 0)
            } else {
                if (isPropertyEdittableAGC)
                    api.setPropertyInt(APICategory.AUDIO.category(), APIProperty.AUDIO_ECHO_SUPPRESSOR.property(), 1)
            }

            val isEdittableAECAfter = !api.isPropertyReadOnly(APICategory.AUDIO.category(), APIProperty.AUDIO_AEC_ENABLE.property())
            val isEdittableAGCAfter = !api.isPropertyReadOnly(APICategory.AUDIO.category(), ECHO_SUPPRESSOR)
            aecMode = api.getPropertyInt(APICategory.AUDIO.category(), APIProperty.AUDIO_AEC_ENABLE.property())
            agcEnabled = api.getPropertyInt(APICategory.AUDIO.category(), ECHO_SUPPRESSOR) != 0
            Logger.i(TAG, "After: AEC = ${APIValue.AUDIO_AEC_ENABLE.values()[aecMode]} " +
                    "${if (isEdittableAECAfter) "Editable" else "ReadOnly"}, AGC = ${agcEnabled} " +
                    if (isEdittableAGCAfter) "Editable" else "ReadOnly")
        } catch (e: APIException) {
            Logger.e(TAG, "Error while applying AEC/AGC to the SIP API" + e.message)
        }
    }

    /**
     * Sets the maximum and target bandwidth to the same value and logs both back. It takes the API
     * as a parameter, so it runs during initialization without going through the sdk getter.
     */
    private fun setCallBandwidth(api: API, bandwidth: Int) {
        try {
            api.setPropertyInt(APICategory.CALL_1.category(), APIProperty.CALL_MAXIMUM_BANDWIDTH.property(), bandwidth)
            api.setPropertyInt(APICategory.CALL_1.category(), APIProperty.CALL_TARGET_BANDWIDTH.property(), bandwidth)
            Logger.i(TAG, "APICategory.CALL_1, APIProperty.CALL_MAXIMUM_BANDWIDTH: ${api.getPropertyInt(APICategory.CALL_1.category(), APIProperty.CALL_MAXIMUM_BANDWIDTH.property())}")
            Logger.i(TAG, "APICategory.CALL_1, APIProperty.CALL_TARGET_BANDWIDTH: ${api.getPropertyInt(APICategory.CALL_1.category(), APIProperty.CALL_TARGET_BANDWIDTH.property())}")
        } catch (e: APIException) {
            Logger.e(TAG, "Error Setting Call Max and Target Bandwidth", e)
        }
    }

    /**
     * Passes the notification handler's class name to the service as the
     * "notificationManagerClass" extra. ContextCompat calls startForegroundService on Android 8.0
     * and later, and startService before that.
     */
    private fun startSdkService() {
        val bundle = Bundle()
        bundle.putString("notificationManagerClass", notificationHandlerClazz.name)
        val serviceIntent = Intent(appContext, SDKService::class.java).putExtras(bundle)
        ContextCompat.startForegroundService(appContext, serviceIntent)
    }

    /**
     * Reading sdk is enough to start the service and apply properties. It may block for up to ten
     * seconds and throws IllegalStateException if the start fails.
     */
    override fun startSdk() {
        Logger.i(TAG, "startSdk()")
        sdk
    }

    override fun stopSdk() {
        Logger.i(TAG, "stopSdk()")
        // Exits quickly without locking when there is no API and the service reports
        // Uninitialised.
        if (SDKService.getAPI().get() == null && SDKService.getServiceState() == SDKService.SDKState.Uninitialised) {
            Logger.i(TAG, "stopSdk() sdk is in Uninitialized state. no need to stop again")
            return
        }

        Logger.i(TAG, "stopSdk before sync")
        // Holds the same class lock as the sdk getter, so a start cannot begin while a stop is
        // waiting.
        synchronized(SDKManagerImpl::class.java) {
            Logger.i(TAG, "stopSdk inside sync")
            // Rechecks under the lock, because a concurrent stop may have finished while this
            // thread was waiting.
            if (SDKService.getAPI().get() != null && SDKService.getServiceState() != SDKService.SDKState.Uninitialised) {
                try {
                    // From Running, the service is told to stop itself, and this thread waits up
                    // to ten seconds for Uninitialised before logging the outcome.
                    if (SDKService.getServiceState() == SDKService.SDKState.Running) {
                        (SDKService.getService().get() as SDKService?)?.stopSelf()
                        waitForStates(listOf(SDKService.SDKState.Uninitialised))
                        checkSdkState()
                    } else {
                        Logger.i(TAG, "stopSdk() sdk has been stopped already 2 ")
                        // In any other state the service may still be changing, so the code first
                        // waits for it to settle at Running or Uninitialised. If it then still
                        // holds an API or is Running, it is stopped the same way as above.
                        waitForStates(listOf(SDKService.SDKState.Running, SDKService.SDKState.Uninitialised))
                        if (SDKService.getAPI().get() == null && SDKService.getServiceState() != SDKService.SDKState.Running) {
                            Logger.i(TAG, "stopSdk() sdk stopped successfully")
                        } else {
                            (SDKService.getService().get() as SDKService?)?.stopSelf()
                            waitForStates(listOf(SDKService.SDKState.Uninitialised))
                            checkSdkState()
                        }
                    }
                } catch (e: Exception) {
                    // InterruptedException from the waits and any other exception are only logged
                    // here, and the service may be left in whatever state it reached.
                    Logger.e(TAG, "error waiting for new state ", e)
                }
            } else {
                Logger.i(TAG, "stopSdk() sdk has been stopped already 1")
            }
        }
    }

    /**
     * Only logs the result; it neither retries nor reports failure to the caller.
     */
    private fun checkSdkState() {
        Logger.i(TAG, "stopSdk() sdk stopped. checking state")
        if (SDKService.getAPI().get() == null && SDKService.getServiceState() == SDKService.SDKState.Uninitialised) {
            Logger.i(TAG, "stopSdk() sdk stopped successfully")
        } else {
            Logger.e(TAG, "stopSdk() sdk stopped unsuccessfully!")
        }
    }

    /**
     * Registers a one-shot receiver that notifies stopLock when any of the given states is
     * broadcast, then waits up to ten seconds. It returns the same way after a match or a timeout,
     * so callers recheck the state themselves.
     */
    @Throws(InterruptedException::class)
    private fun waitForStates(states: List<SDKService.SDKState>) {
        Logger.i(TAG, "stopSdk() waitForStates: ${states.joinToString { it.toString() }}")
        val waitForStateReceiver = SDKStateBroadcastReceiver()

        waitForStateReceiver.Register(appContext, SDKStateListener { _, newState ->
            if (states.contains(newState)) {
                synchronized(stopLock) {
                    Logger.i(TAG, "stopSdk() waitForStates new state: $newState")
                    waitForStateReceiver.Unregister()
                    stopLock.notifyAll()
                }
            }
        })
        synchronized(stopLock) { stopLock.wait(10000L) }
    }

    /**
     * The runtime form of the bandwidth setter. It goes through the sdk getter, so it may start
     * the SDK, and it catches only APIException.
     */
    override fun setCallBandwidth(bandwidth: Int) {
        try {
            sdk.apply {
                setPropertyInt(APICategory.CALL_1.category(), APIProperty.CALL_MAXIMUM_BANDWIDTH.property(), bandwidth)
                setPropertyInt(APICategory.CALL_1.category(), APIProperty.CALL_TARGET_BANDWIDTH.property(), bandwidth)
            }
        } catch (e: APIException) {
            Logger.e(TAG, "******Error Setting Call Max and Target Bandwidth*******", e)
        }
    }

    /**
     * Writes the code exactly as given, with no range check.
     */
    override fun setHardwareCodec(codecCode: Int) {
        try {
            sdk.setPropertyInt(APICategory.VIDEO.category(), APIProperty.VIDEO_HARDWARE_CODEC_SELECTED.property(), codecCode)
        } catch (e: APIException) {
            Logger.e(TAG, "Error setHardwareCodec() codecCode: $codecCode", e)
        }
    }

    /**
     * Saves the flag to the repository only after the SDK accepts the write, so the stored flag
     * stays unchanged when the write fails.
     */
    override fun setH264Enabled(isEnabled: Boolean) {
        // Enabled maps to 256 and disabled to 1, whereas setH265Enabled uses 0 for disabled.
        val isChecked = if (isEnabled) 256 else 1
        try {
            Logger.i(TAG, "setH264Enabled: $isChecked")
            sdk.setPropertyInt(APICategory.VIDEO.category(), APIProperty.VIDEO_SELECTED_H264_PROVIDER.property(), isChecked)
            sipPropertiesRepository.h264Provider = isEnabled
        } catch (e: APIException) {
            Logger.e(TAG, "Error setH264Enabled() try to set : $isEnabled", e)
            // On failure, the codec that matches the preferred mode is enabled instead. A call
            // that already tried to enable a codec does not retry that same codec.
            if (sipPropertiesRepository.preferredCodec == APIValue.VIDEO_MODE.H265) {
                // For example, with H.265 preferred, a failed H.264 disable enables H.265 instead.
                // If that also fails, setH265Enabled sees isEnabled true and preference H.265, so
                // it stops. Every fallback chain between the two setters ends after one extra
                // call.
                setH265Enabled(true)
            } else if (!isEnabled) {
                setH264Enabled(true)
            }
        }
    }

    /**
     * The preference is saved before the SDK write, so the repository holds the requested mode
     * even if the write fails. On failure the code falls back to H.264, which overwrites the saved
     * mode. An H.264 failure is only logged, which ends the recursion.
     */
    override fun setPreferredCodec(videoMode: APIValue.VIDEO_MODE) {
        try {
            sipPropertiesRepository.preferredCodec = videoMode
            sdk.setPropertyInt(APICategory.VIDEO.category(), APIProperty.VIDEO_MODE.property(), videoMode.value())
        } catch (e: APIException) {
            Logger.e(TAG, "Error setPreferredCodec() try to set : $videoMode set default", e)
            if (videoMode != APIValue.VIDEO_MODE.H264) {
                setPreferredCodec(APIValue.VIDEO_MODE.H264)
            }
        }
    }

    /**
     * Follows the same save-after-success rule as setH264Enabled. On failure with H.265 preferred,
     * only a failed disable retries by enabling; otherwise H.264 is enabled instead.
     */
    override fun setH265Enabled(isEnabled: Boolean) {
        val isChecked = if (isEnabled) 256 else 0
        try {
            Logger.i(TAG, "setH265Enabled: $isChecked")
            sdk.setPropertyInt(APICategory.VIDEO.category(), APIProperty.VIDEO_SELECTED_H265_PROVIDER.property(), isChecked)
            sipPropertiesRepository.h265Provider = isEnabled
        } catch (e: APIException) {
            Logger.e(TAG, "Error setH265Enabled() try to set : $isEnabled", e)
            if (sipPropertiesRepository.preferredCodec == APIValue.VIDEO_MODE.H265) {
                if (!isEnabled) setH265Enabled(true)
            } else {
                setH264Enabled(true)
            }
        }
    }

    /**
     * Turns one of four call lines on or off by setting its protocol to SIP or None. Handles
     * outside 1 to 4 are logged and ignored, so the when's else branch cannot be reached.
     */
    override fun setLineEnabled(callHandle: Int, state: Boolean) {
        Logger.i(TAG, "setLineEnabled() callHandle: $callHandle state: $state")
        if (!(callHandle in 1..4)) {
            Logger.i(TAG, "setLineEnabled() callHandle: is not valid!!!")
            return
        }
        try {
            with(sdk) {
                val property = when (callHandle) {
                    1 -> APICategory.CALL_1.category()
                    2 -> APICategory.CALL_2.category()
                    3 -> APICategory.CALL_3.category()
                    4 -> APICategory.CALL_4.category()
                    else -> throw IllegalArgumentException()
                }
                val value = if (state) APIValue.CALL_PROTOCOL.SIP.value() else APIValue.CALL_PROTOCOL.None.value()
                setPropertyInt(property, APIProperty.CALL_PROTOCOL.property(), value)
            }
        } catch (e: APIException) {
            Logger.e(TAG, "Error setLineEnabled() callHandle: $callHandle state: $state", e)
        }
    }

    /**
     * TAG labels every log line from this class. CALL_BANDWIDTH replaces the stored bandwidth for
     * the platform name checked in initProperties.
     */
    companion object {
        const val TAG = "SDKManagerImpl"
        const val CALL_BANDWIDTH = 768000
    }
}
