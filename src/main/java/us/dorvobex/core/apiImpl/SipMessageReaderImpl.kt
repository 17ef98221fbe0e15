/*
 * Listens for text messages that arrive on a connected SIP call and decodes them as station
 * commands. Each command is either answered, applied to local settings, or republished as a typed
 * station message. The init block subscribes once to the SDK event stream, reads each message
 * batch on an IO thread, and hands it to process on the main thread, where the decoded command
 * string picks a handler. Handlers that answer build a reply delimited by "||" and "|" and send it
 * back through proceedCommand and sendMessage, which Base64-encodes the text. Status changes and
 * connect notices are pushed into the shared messages subject that getMessages exposes.
 */
package us.dorvobex.core.apiImpl

import android.app.AlarmManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.SystemClock
import android.util.Base64

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.HashMap
import java.util.TimeZone

import org.joda.time.Period
import org.joda.time.format.PeriodFormatterBuilder

import us.dorvobex.core.api.IEnvironmentRepository
import us.dorvobex.core.api.ISDKManager
import us.dorvobex.core.api.ISettingsRepository
import us.dorvobex.core.api.ISipMessageReader
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.models.StoredVRSUser
import us.dorvobex.core.models.chat.HvuAvailableStationMessage
import us.dorvobex.core.models.chat.HvuConnectedStationMessage
import us.dorvobex.core.models.chat.HvuConnectionFailureMessage
import us.dorvobex.core.models.chat.HvuDialingMessage
import us.dorvobex.core.models.chat.StationMessage
import us.dorvobex.core.models.chat.VIStationConnectedMessage
import us.dorvobex.core.util.DeviceUtil
import us.dorvobex.core.util.Logger
import us.dorvobex.core.util.NetworkConnectivity
import us.dorvobex.core.util.SystemPropertiesUtil
import us.dorvobex.core.util.Utils
import us.dorvobex.core.util.WiFiUtils
import us.dorvobex.sdk.api.API
import us.dorvobex.sdk.api.APIException

class SipMessageReaderImpl(
        private val sdkManager: ISDKManager,
        private val environmentRepository: IEnvironmentRepository,
        private val settingsRepository: ISettingsRepository,
        private val userRepository: IUserRepository,
        private val context: Context
) : ISipMessageReader {

    /**
     * Hot subject shared by every getMessages caller. A subscriber only sees messages emitted
     * after it subscribes, and process is the only code here that emits into it.
     */
    val messages = PublishSubject.create<StationMessage>()

    /**
     * Runs once per instance, so each instance reads and processes incoming messages on its own.
     */
    init {
        // Only MessageReceived events whose call (param1) is CallConnected are read. Each event
        // becomes a pair of call handle and message parts. Empty strings are dropped and a batch
        // left empty is skipped, so a readSipMessage failure, which returns an empty array,
        // produces nothing downstream.
        sdkManager.apiEvents
                .filter { event -> event.event == API.SDKEvent.Event.MessageReceived }
                .filter { event -> sdkManager.sdk.getCallState(event.param1).callStatus == API.SDKCallState.CallState.CallConnected }
                .doOnEach { event -> Logger.i(TAG, "event: ${event.value?.event} param1: ${event.value?.param1} param2: ${event.value?.param2}") }
                .flatMapSingle { event -> Single.defer { Single.fromCallable {event.param1 to readSipMessage(event.param1)} } }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { event ->
                    event.first to event.second.filterTo(ArrayList()) { it.isNotEmpty() }.toTypedArray()
                }
                .filter { event -> event.second.isNotEmpty() }
                .doOnNext { event -> Logger.i(TAG, "sip message received: ${event.first} ${event.second.contentToString()}") }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable { message ->
                    Completable.defer {
                        // onErrorComplete turns any exception from process into completion of that
                        // single message, so the outer chain keeps handling later messages instead
                        // of terminating. Such exceptions include a parts array shorter than two
                        // entries or an unparseable number.
                        Completable.fromAction { process(message.first, message.second) }
                                .onErrorComplete()
                    }
                }
                .subscribe({ Logger.i(TAG, "read SIP messages success!") }, { Logger.e(TAG, "read SIP messages failure: ${it.message}") })
    }

    /**
     * Returns a view of the shared subject whatever callHandle is passed. The BUFFER strategy
     * keeps items a slow subscriber has not requested yet rather than dropping them.
     */
    override fun getMessages(callHandle: Int): Flowable<StationMessage> {
        return messages.toFlowable(BackpressureStrategy.BUFFER)
    }

    override fun startReceivingSipMessages(callHandle: Int) {

    }

    override fun stopReceivingSipMessages(callHandle: Int) {

    }

    /**
     * Blocking SDK read, called from the init pipeline on an IO thread. An APIException becomes an
     * empty array, which the pipeline then filters out.
     */
    fun readSipMessage(callHandle: Int): Array<String> {
        Logger.i(TAG, "readTextMessage() callHandle: $callHandle")
        return try {
            sdkManager.sdk.readTextMessage(callHandle)
        } catch (e: APIException) {
            emptyArray()
        }
    }

    /**
     * Deferred so the SDK send happens only when the Completable is subscribed, on whatever
     * scheduler the caller chooses. A SIPException from sendMessage surfaces as the Completable's
     * error.
     */
    override fun sendMessageAsync(callHandle: Int, message: String, params: String): Completable {
        return Completable.defer { Completable.fromAction { sendMessage(callHandle, message, params) } }
    }

    /**
     * The text is UTF-8 encoded and Base64-wrapped on one line, so "ab" goes out as "YWI=". An
     * APIException from the SDK is rethrown as ISDKManager.SIPException with its message, or with
     * an empty message when it has none.
     */
    override fun sendMessage(callHandle: Int, message: String, params: String) {
        val sipMessage = Base64.encodeToString(message.toByteArray(), Base64.NO_WRAP)
        Logger.i(TAG, "sendMessage: $message Base64: $sipMessage")
        try {
            sdkManager.sdk.sendTextMessageWithParams(callHandle, sipMessage, params)
        } catch (e: APIException) {
            Logger.i(TAG, "Error while sendMessage" + e.message)
            throw ISDKManager.SIPException(e.message ?: "")
        }
    }

    /**
     * Expects sipMessage[0] to be the Base64 command and sipMessage[1] to be the content type
     * suffix, which is prefixed with "Content-Type:" and reused for any reply. Branches are chosen
     * by substring, so the first matching case wins.
     */
    fun process(callHandle: Int, sipMessage: Array<String>) {
        val command = String(Base64.decode(sipMessage[0], Base64.NO_WRAP), Charsets.UTF_8)
        Logger.d(TAG, "Command from VI station: $command")
        val contentType = CONTENT_TYPE + sipMessage[1]
        when {
            command.contains("myMethod=commandSet||command=") -> {
                // For setter commands the argument is the last "="-separated piece; for a command
                // ending in "=es" that piece is "es". The split uses a literal delimiter, not a
                // regex.
                val commandFromString = command.split(EQUALS_REGEX)
                when {
                    // Order matters because matching uses contains. A string matching none of
                    // these cases is ignored without a reply.
                    command.contains("aboutdevice") -> aboutDeviceCommand(callHandle, contentType)
                    command.contains("deletepin") -> resetPINCommand(commandFromString[commandFromString.size - 1])
                    command.contains("networkconfig") -> networkConfigurationCommand(callHandle, contentType)
                    command.contains("gettimezones") -> getTimeZonesCommand(callHandle, contentType)
                    command.contains("settimezone") -> setTimeZoneCommand(commandFromString[commandFromString.size - 1])
                    command.contains("getlanguages") -> getLanguagesCommand(callHandle, contentType)
                    command.contains("setlanguage") -> setLanguageCommand(commandFromString[commandFromString.size - 1])
                    command.contains("getcontactsorts") -> getContactSortingCommand(callHandle, contentType)
                    command.contains("setcontactsort") -> setContactSortingCommand(commandFromString[commandFromString.size - 1])
                    command.contains("getchatemailopts") -> getEmailChatLogCommand(callHandle, contentType)
                    command.contains("setchatopt") -> setEmailChatLogCommand(commandFromString[commandFromString.size - 1])
                    command.contains("getispeeds") -> getMaxCallSpeedsCommand(callHandle, contentType)
                    command.contains("setispeed") -> setMaxCallSpeedCommand(commandFromString[commandFromString.size - 1])
                    command.contains("runscreensetup") -> runSetupWizardCommand()
                }
            }
            // Carries no payload; subscribers only learn that the event happened.
            command.contains("myMethod=viConnected") -> messages.onNext(VIStationConnectedMessage())
            command.contains("myMethod=statusChange") -> {
                // Each "||" piece is split at "=" and stored as key to value, with a later
                // duplicate key overwriting an earlier one. For
                // "myMethod=statusChange||hvuAvailable=true||hvuCall=dialing" this emits
                // HvuAvailableStationMessage(true) followed by HvuDialingMessage. A piece without
                // "=" throws here, and onErrorComplete drops the whole message.
                val pairs = command.split("||")
                val commandValues = mutableMapOf<String, String>()
                pairs.forEach {
                    val split = it.split(EQUALS_REGEX)
                    commandValues[split[0]] = split[1]
                }
                // toBoolean is true only for "true", ignoring case; any other value reports false.
                commandValues["hvuAvailable"]?.let { messages.onNext(HvuAvailableStationMessage(it.toBoolean())) }
                // Unknown hvuCall values emit nothing.
                commandValues["hvuCall"]?.let {
                    when (it) {
                        "disconnected" -> messages.onNext(HvuConnectedStationMessage(false))
                        "connected" -> messages.onNext(HvuConnectedStationMessage(true))
                        "noAnswer" -> messages.onNext(HvuConnectionFailureMessage("noAnswer"))
                        "conferenceFailure" -> messages.onNext(HvuConnectionFailureMessage("conferenceFailure"))
                        "dialing" -> messages.onNext(HvuDialingMessage())
                    }
                }
            }
        }

    }

    @Throws(APIException::class)
    fun populateNumber(callHandle: Int, phoneNumber: String) {
        val method = "myMethod=populateNumber||" +
                "phNumber=$phoneNumber||line=0"
        Logger.d(TAG, "Populate number method: $method")
        this.sendMessage(callHandle, method, "${CONTENT_TYPE}application/X-PurpleVRS+text")
        Logger.d(TAG, "Command sent")
    }

    /**
     * Reply lines are joined with "|", and the first line follows "command=" directly.
     */
    private fun aboutDeviceCommand(callHandle: Int, contentType: String) {
        val commandBuilder = StringBuilder()
        with(commandBuilder) {
            append("myMethod=commandSet||")
            append("command=")

            append("Software Version: ")
            val pwsServer = environmentRepository.getCurrentEnvironment().pwsServer
            val version = DeviceUtil.getAppVersion(context)
            // The environment tag comes from the first substring found in the server name, checked
            // in this order. With version "2.1" and a server name containing "staging", the line
            // reads "2.1 (STAG)|".
            append(
                when {
                    pwsServer.contains("dev") -> "$version (DEV)$DIVIDER"
                    pwsServer.contains("staging") -> "$version (STAG)$DIVIDER"
                    pwsServer.contains("test") -> "$version (TEST)$DIVIDER"
                    pwsServer.contains("training") -> "$version (TRAIN)$DIVIDER"
                    else -> "$version$DIVIDER"
                }
            )
            append("Device ID: ")
            append("${DeviceUtil.getDeviceId(context)}$DIVIDER")
            append("System Version: ")
            append("${SystemPropertiesUtil.get(BSP_VERSION)}$DIVIDER")
            append("Platform API: ")
            append("${sdkManager.sdkVersion}$DIVIDER")
            append("Uptime: ")
            // Time since boot, excluding deep sleep, as the SystemClock.uptimeMillis contract
            // defines it.
            val period = Period(SystemClock.uptimeMillis())
            // Zero-valued fields are left out, and a zero is printed only for the last field when
            // everything is zero. For example, 3,725,000 ms prints as "1 hour, 2 minutes, 5
            // seconds".
            val formatter = PeriodFormatterBuilder()
                    .printZeroRarelyLast()
                    .appendDays().appendSuffix(" day", " days")
                    .appendSeparator(", ")
                    .appendHours().appendSuffix(" hour", " hours")
                    .appendSeparator(", ")
                    .appendMinutes().appendSuffix(" minute", " minutes")
                    .appendSeparator(", ")
                    .appendSeconds().appendSuffix(" second", " seconds")
                    .toFormatter()
            append(formatter.print(period))
        }
        val response = commandBuilder.toString()
        Logger.d(TAG, "About device response: $response")
        proceedCommand(callHandle, response, contentType)
    }

    /**
     * The username is the last "=" piece of the command. The stored user's first component is
     * taken as the user id, and that user's settings are loaded and saved with the PIN cleared.
     * Any failure is only printed.
     */
    private fun resetPINCommand(username: String) {
        userRepository
                .getStoredUser(username)
                .flatMap { user ->
                    val (userId) = user
                    return@flatMap userRepository.getUserSettings(userId)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMapCompletable { settings ->
                    settings.pin = null
                    return@flatMapCompletable userRepository.updateUserSettings(settings)
                }
                .subscribe({}, { it.printStackTrace() })
    }

    private fun sendStoredUsersGUIDs(callHandle: Int) {
        val commandBuilder = StringBuilder()
        with(commandBuilder) {
            append("myMethod=getDeviceGUIDS||")
            append("result=true||")

            val storedUsers: Map<String, StoredVRSUser> = HashMap()
            if (storedUsers.isEmpty()) return
            append("count=${storedUsers.count()}")
            storedUsers.forEach { (_, value) ->
                append(DIVIDER + DIVIDER)
                append("guid=${value.guid}")
                append(DIVIDER).append(DIVIDER)
                append("Name=${value.firstName} ${value.lastName} (${value.username})")
            }

        }
        val command = commandBuilder.toString()
        Logger.d(TAG, "device GUIDs: $command")
        proceedCommand(callHandle, command, "${CONTENT_TYPE}application/X-PurpleVRS+text")
    }

    /**
     * The reply is built only after isEthernetStatic delivers, so nothing is sent if that lookup
     * fails.
     */
    private fun networkConfigurationCommand(callHandle: Int, contentType: String) {
        settingsRepository.isEthernetStatic().subscribe(
                { isEthernetStatic ->
                    val commandBuilder = StringBuilder()
                    with(commandBuilder) {
                        append("myMethod=commandSet||")
                        append("command=")

                        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val connectivity = NetworkConnectivity.getInstance(context)
                        append("Connection Type: ")
                        val isConnectedWifi = connectivity.isConnectedWifi()
                        append(if (isConnectedWifi) "wifi" else "wired").append(DIVIDER)
                        // Wi-Fi reports TCP/IP as DHCP whenever the WifiManager has DHCP info, and
                        // adds the link speed, which WifiInfo reports in Mbps. The wired branch
                        // relies on the stored static flag instead and reports no speed.
                        if (isConnectedWifi) {
                            append("IP: ")
                            append(WiFiUtils.getIPAddress(true)).append(DIVIDER)
                            val wifiMan = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                            append("TCP/IP: ")
                            append(if (wifiMan.dhcpInfo != null) "DHCP" else "manual").append(DIVIDER)
                            append("Speed: ")
                            append("Up to ").append(wifiMan.connectionInfo.linkSpeed)
                                    .append("Mbps")
                        } else {
                            append("IP: ")
                            append(WiFiUtils.getIPAddress(true)).append(DIVIDER)
                            append("TCP/IP: ")
                            append(if (isEthernetStatic) "manual" else "DHCP").append(DIVIDER)

                        }
                    }
                    val command = commandBuilder.toString()
                    Logger.d(TAG, "Network configuration response: $command")
                    proceedCommand(callHandle, command, contentType)
                },
                { it.printStackTrace() }
        )
    }

    /**
     * Each zone becomes an id and a display name separated by "|".
     */
    private fun getTimeZonesCommand(callHandle: Int, contentType: String) {
        val commandBuilder = StringBuilder()
        with(commandBuilder) {
            append("myMethod=commandSet||")
            append("command=svptzdata")
            Utils.getTimeZonesList().forEach { zoneId ->
                append(DIVIDER).append(zoneId).append(DIVIDER)
                // The display name drops everything up to the first "/" and turns underscores into
                // spaces, so "America/New_York" becomes "New York". An id without "/" is used
                // whole, because indexOf returns -1 and the substring starts at 0.
                append(zoneId.substring(zoneId.indexOf('/') + 1).replace("_", " "))
            }
        }
        val command = commandBuilder.toString()
        Logger.d(TAG, "Get timezone response: $command")
        proceedCommand(callHandle, command, contentType)
    }

    /**
     * Stores the zone's position in the same list that getTimeZonesCommand offered, then applies
     * the zone system-wide through AlarmManager. An id not in the list is stored as -1.
     */
    private fun setTimeZoneCommand(timeZoneID: String) {
        Logger.d(TAG, "Current timezone: ${TimeZone.getDefault().id}")
        val timeZones = Utils.getTimeZonesList()
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        settingsRepository.setTimezone(timeZones.indexOf(timeZoneID))
        alarmManager.setTimeZone(timeZoneID)
        Logger.d(TAG, "Reset timezone: ${TimeZone.getDefault().id}")
    }

    /**
     * Fixed list of code and name pairs; setLanguageCommand stores whichever code comes back.
     */
    private fun getLanguagesCommand(callHandle: Int, contentType: String) {
        val command = "myMethod=commandSet||" +
                "command=languages$DIVIDER" +
                "en${DIVIDER}English$DIVIDER" + //language keys
                "es${DIVIDER}Spanish"
        Logger.d(TAG, "Get language response: $command")
        proceedCommand(callHandle, command, contentType)
    }

    /**
     * The settings update runs asynchronously on an IO thread, so startVriUserSaverService is
     * called without waiting for it to finish. Update errors are only logged.
     */
    private fun setLanguageCommand(language: String) {
        userRepository.getCurrentUser()
                .subscribeOn(Schedulers.io())
                .flatMap { (userId) -> userRepository.getUserSettings(userId) }
                .flatMapCompletable { settings ->
                    settings.language = language
                    userRepository.updateUserSettings(settings)
                }
                .subscribe({}, { Logger.e(TAG, "Error updating language", it) })
        startVriUserSaverService()
    }

    /**
     * The numeric codes 0 and 1 are what setContactSortingCommand parses back with toInt.
     */
    private fun getContactSortingCommand(callHandle: Int, contentType: String) {
        val command = "myMethod=commandSet||" +
                "command=contactsorts$DIVIDER" +
                "0${DIVIDER}First Name${DIVIDER}" +
                "1${DIVIDER}Last Name"
        Logger.d(TAG, "Get contact sorting response: $command")
        proceedCommand(callHandle, command, contentType)
    }

    /**
     * A non-numeric code throws inside flatMapCompletable and reaches the error logger, leaving
     * the settings unchanged.
     */
    private fun setContactSortingCommand(sortingType: String) {
        userRepository.getCurrentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap { (userId) -> userRepository.getUserSettings(userId) }
                .flatMapCompletable { settings ->
                    settings.contactsSortType = sortingType.toInt()
                    userRepository.updateUserSettings(settings)
                }
                .subscribe({ }, { Logger.e(TAG, "Error setting contact sorting", it) })
    }

    /**
     * Offers only the codes 0 and 3; setEmailChatLogCommand stores the chosen code as is.
     */
    private fun getEmailChatLogCommand(callHandle: Int, contentType: String) {
        val command = "myMethod=commandSet||" +
                "command=chatemailopts$DIVIDER" +
                "0${DIVIDER}Yes$DIVIDER" +
                "3${DIVIDER}No"
        Logger.d(TAG, "Get email chat log response: $command")
        proceedCommand(callHandle, command, contentType)
    }

    /**
     * toInt runs before the chain is built, on the calling thread. A non-numeric option therefore
     * throws out of process, and onErrorComplete drops the message.
     */
    private fun setEmailChatLogCommand(option: String) {
        val chatOpt = option.toInt()
        userRepository.getCurrentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap { (userId) -> userRepository.getUserSettings(userId) }
                .flatMapCompletable { settings ->
                    settings.emailChatLog = chatOpt
                    userRepository.updateUserSettings(settings)
                }
                .subscribe({}, { Logger.e(TAG, "Error updating email chat log", it) })
    }

    /**
     * Codes match the list sent by getMaxCallSpeedsCommand and map to bandwidth values from
     * 1024000 down to 256000. Any other code leaves the bandwidth unchanged.
     */
    private fun setMaxCallSpeedCommand(speed: String) {
        when (speed) {
            "0" -> sdkManager.setCallBandwidth(1024000)
            "1" -> sdkManager.setCallBandwidth(768000)
            "2" -> sdkManager.setCallBandwidth(512000)
            "3" -> sdkManager.setCallBandwidth(384000)
            "4" -> sdkManager.setCallBandwidth(256000)
        }
    }

    private fun getMaxCallSpeedsCommand(callHandle: Int, contentType: String) {
        val command = "myMethod=commandSet||" +
                "command=ispeeds$DIVIDER" +
                "0${DIVIDER}Up to 1Mbps$DIVIDER" +
                "1${DIVIDER}Up to 768kbps$DIVIDER" +
                "2${DIVIDER}Up to 512kbps$DIVIDER" +
                "3${DIVIDER}Up to 384kbps$DIVIDER" +
                "4${DIVIDER}Up to 256kbps"
        Logger.d(TAG, "Get max call speed response: $command")
        proceedCommand(callHandle, command, contentType)
    }

    private fun runSetupWizardCommand() {
    }

    /**
     * Shared send path for every reply. A SIPException from sendMessage propagates to the caller
     * and skips the log line.
     */
    private fun proceedCommand(callHandle: Int, command: String, contentType: String) {
        sendMessage(callHandle, command, contentType)
        Logger.d(TAG, "Response sent from device")
    }

    private fun startVriUserSaverService() {
        Logger.i(TAG, "SyncUserService started")
    }

    companion object {
        const val TAG = "SipMessageReader"
        private const val CONTENT_TYPE = "Content-Type:"
        /**
         * Separates fields within a value, while "||" separates key=value pairs.
         */
        private const val DIVIDER = "|"
        /**
         * Passed to String.split, which treats it as a literal delimiter.
         */
        private const val EQUALS_REGEX = "="
        /**
         * System property key read for the "System Version" line of the about-device reply.
         */
        const val BSP_VERSION = "ro.bsp.version"
    }
}
