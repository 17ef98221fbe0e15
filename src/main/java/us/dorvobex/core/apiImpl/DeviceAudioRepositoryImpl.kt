/*
 * Keeps the SDK's lists of available audio inputs and outputs, switches which device the SDK uses,
 * and remembers that choice. fillInputs and fillOutputs read a device count from the PHONE
 * category, walk indexes 1..count, and cache each device whose status is Available as an
 * AudioDevice holding its index, SDK unique ID and display name. getAllSpeakers and
 * getAllMicrophones refill and return these caches, and the getSelected methods match the saved
 * unique ID against them. Selecting a device writes its unique ID to the AUDIO category and to
 * settingsRepository through setAudioDeviceProperty. When that ID belongs to an attached USB
 * device without permission, a permission request goes out first, and the listener subscribed in
 * init repeats the write once the grant arrives. autoSwitchToPreferredDevice reacts to device
 * status changes by preferring wired, then speaker, then handset.
 */
package us.dorvobex.core.apiImpl

import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import android.text.TextUtils
import android.util.Pair
import us.dorvobex.core.api.IDeviceAudioRepository
import us.dorvobex.core.api.ISDKManager
import us.dorvobex.core.api.ISettingsRepository
import us.dorvobex.core.models.devices.AudioDevice
import us.dorvobex.core.util.Logger
import us.dorvobex.core.util.UsbDeviceAttachReceiver
import us.dorvobex.sdk.api.API
import us.dorvobex.sdk.api.APICategory
import us.dorvobex.sdk.api.APICategory.AUDIO
import us.dorvobex.sdk.api.APICategory.AUDIO_IN_1
import us.dorvobex.sdk.api.APICategory.AUDIO_IN_2
import us.dorvobex.sdk.api.APICategory.AUDIO_IN_3
import us.dorvobex.sdk.api.APICategory.AUDIO_IN_4
import us.dorvobex.sdk.api.APICategory.AUDIO_IN_5
import us.dorvobex.sdk.api.APICategory.AUDIO_IN_6
import us.dorvobex.sdk.api.APICategory.AUDIO_IN_7
import us.dorvobex.sdk.api.APICategory.AUDIO_IN_8
import us.dorvobex.sdk.api.APICategory.AUDIO_IN_9
import us.dorvobex.sdk.api.APICategory.AUDIO_IN_10
import us.dorvobex.sdk.api.APICategory.AUDIO_IN_LAST
import us.dorvobex.sdk.api.APICategory.AUDIO_OUT_1
import us.dorvobex.sdk.api.APICategory.AUDIO_OUT_2
import us.dorvobex.sdk.api.APICategory.AUDIO_OUT_3
import us.dorvobex.sdk.api.APICategory.AUDIO_OUT_4
import us.dorvobex.sdk.api.APICategory.AUDIO_OUT_5
import us.dorvobex.sdk.api.APICategory.AUDIO_OUT_6
import us.dorvobex.sdk.api.APICategory.AUDIO_OUT_7
import us.dorvobex.sdk.api.APICategory.AUDIO_OUT_8
import us.dorvobex.sdk.api.APICategory.AUDIO_OUT_9
import us.dorvobex.sdk.api.APICategory.AUDIO_OUT_10
import us.dorvobex.sdk.api.APICategory.AUDIO_OUT_LAST
import us.dorvobex.sdk.api.APICategory.PHONE
import us.dorvobex.sdk.api.APIException
import us.dorvobex.sdk.api.APIProperty
import us.dorvobex.sdk.api.APIProperty.AUDIODEVICE_NAME
import us.dorvobex.sdk.api.APIProperty.AUDIODEVICE_UNIQUEID
import us.dorvobex.sdk.api.APIProperty.AUDIO_INPUT
import us.dorvobex.sdk.api.APIProperty.AUDIO_OUTPUT
import us.dorvobex.sdk.api.APIProperty.PHONE_AUDIOINPUTS
import us.dorvobex.sdk.api.APIProperty.PHONE_AUDIOOUTPUTS
import us.dorvobex.sdk.api.APIValue
import us.dorvobex.sdk.util.usb.USBDeviceDescriptor

/**
 * The constructor queries the SDK at once through init, so the SDK that sdkManager returns is read
 * while this object is still being built.
 */
class DeviceAudioRepositoryImpl(
    private val sdkManager: ISDKManager,
    private val context: Context,
    private val usbDeviceAttachReceiver: UsbDeviceAttachReceiver,
    private val settingsRepository: ISettingsRepository
) : IDeviceAudioRepository {

    private val HANDSET_SPEAKER_OUTPUT = "{0/handset.output}"
    private val SPEAKERPHONE_OUTPUT = "{1/speaker.output}"
    private val WIRED_HEADSET_SPEAKERS_OUTPUT = "{2/wired-headset.output}"
    /**
     * Unlike the fixed IDs around it, this field and BLUETOOTH_DEVICE_NAME_INPUT are rewritten
     * with a bonded audio device's MAC each time getAllSpeakers or getAllMicrophones finds one.
     */
    private var BLUETOOTH_DEVICE_NAME_OUTPUT = "{bluetooth/macID.output}"
    private val HANDSET_SPEAKER_INPUT = "{0/handset.input}"
    private val SPEAKERPHONE_INPUT = "{1/speaker.input}"
    private val WIRED_HEADSET_SPEAKERS_INPUT = "{2/wired-headset.input}"
    private var BLUETOOTH_DEVICE_NAME_INPUT = "{bluetooth/macID.input}"
    /**
     * These caches are cleared and refilled by fillOutputs and fillInputs. They are returned to
     * callers as the same list objects and are read without a refill by the getSelected methods
     * and by getConnectedDeviceFirmwareName.
     */
    private val availableSpeakers = mutableListOf<AudioDevice>()
    private val availableMicrophones = mutableListOf<AudioDevice>()
    private val usbManager: UsbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager

    init {
        init()
    }

    private fun init() {
        // The subscription sits outside the try, so permission grants are still applied even when
        // filling the lists fails.
        subscribeToPermissions()
        try {
            fillInputs()
            fillOutputs()
        } catch (e: APIException) {
            Logger.e(TAG, "init: fill available audio err", e)
        }
    }

    private fun fillInputs() {
        availableMicrophones.clear()
        // The count read is not guarded here. An APIException leaves the list empty and reaches
        // the caller: init logs it, while getAllMicrophones passes it on.
        val count = sdkManager.getSDK()
            .getPropertyInt(APICategory.PHONE.category(), APIProperty.PHONE_AUDIOINPUTS.property())
        // The SDK indexes are 1-based. A count of 0 or less runs no iterations and leaves the list
        // empty.
        for (i in 1..count) {
            val status = getAudioInputHardwareStatus(i)

            // A failed status read yields 0 from getAudioInputHardwareStatus and is judged by this
            // same comparison against the ordinal of Available.
            if (status == APIValue.AUDIODEVICE_STATUS.Available.ordinal) {
                // The key is the 1-based SDK index that selectMicrophone later passes back to
                // getAudioInputHardwareUniqueID. Indexes above 10 still pass the status check but
                // get "" for both ID and name, so a count of 12 can add two devices with empty
                // fields.
                availableMicrophones.add(
                    AudioDevice(
                        i,
                        getAudioInputHardwareUniqueID(i),
                        getAudioInputHardwareNameForUser(i)
                    )
                )
            }
            // Every index is logged, including unavailable ones, and the unique ID and name are
            // read from the SDK a second time for the message.
            Logger.d(
                TAG, "getAllMicrophones " + APIValue.AUDIODEVICE_STATUS.find(status) +
                    " device --> uniqueID = ${getAudioInputHardwareUniqueID(i)}," +
                    " nameForUser = ${getAudioInputHardwareNameForUser(i)}"
            )

        }
    }

    /**
     * UsbManager.getDeviceList is a HashMap, so "last" here means the last entry in its iteration
     * order, not the most recently attached device. The result is "" when nothing is attached.
     */
    override fun getConnectedDeviceFirmwareVersion(): String {
        val usbDevices = usbManager.deviceList.values
        if (usbDevices.isEmpty()) {
            return ""
        }
        val usbDeviceDescriptor = USBDeviceDescriptor.examineUSBDevice(
            usbManager,
            usbDevices.toList().get(usbDevices.size - 1)
        )
        // The version from the parsed USB descriptor wins. The UsbDevice's own version string is
        // used only when examineUSBDevice returns null.
        return usbDeviceDescriptor?.getUSBVersion() ?: usbDevices.toList()
            .get(usbDevices.size - 1).version
    }

    override fun getConnectedDeviceFirmwareName(): String {
        val usbDevices = usbManager.deviceList.values
        if (usbDevices.isEmpty()) {
            return ""
        }
        // The count of available microphones doubles as the SDK index. With 2 available
        // microphones this reads AUDIO_IN_2's unique ID, and with none, index 0 falls to the else
        // branch and yields "".
        val sdkUniqueID = getAudioInputHardwareUniqueID(availableMicrophones.size)
        var matchedDevice: UsbDevice? = null
        // Below Lollipop no match is attempted, so the name always comes from the fallback below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            matchedDevice =
                USBDeviceDescriptor.identifyUsbDeviceFromSDKUniqueID(usbManager, sdkUniqueID)
        }


        val usbDeviceDescriptor =
            matchedDevice?.let { USBDeviceDescriptor.examineUSBDevice(usbManager, it) }

        // The fallbacks run in order: first the matched device's descriptor product name, then the
        // productName of the last entry in the device map, then "" when that is null.
        return usbDeviceDescriptor?.getProductName() ?: usbDevices.toList()
            .get(usbDevices.size - 1).productName ?: ""
    }

    private fun subscribeToPermissions() {
        // The Pair's first value is the property number, used both as the SDK property in the
        // AUDIO category and as the settings key. The second value is the SDK unique ID.
        usbDeviceAttachReceiver.permissionListener.subscribe({ propertyUniqueID: Pair<Int, String> ->
            Logger.i(
                TAG, "usbDeviceAttachReceiver: permission granted, saving.. " +
                    " ${propertyUniqueID.first} ${propertyUniqueID.second}"
            )
            // The grant leads to the same write as a direct selection. Errors emitted by the
            // listener source are only printed by the second lambda.
            setAudioDeviceProperty(propertyUniqueID.first, propertyUniqueID.second)
        }) { it.printStackTrace() }
    }

    override fun getAllSpeakers(): List<AudioDevice> {
        val bluetoothDeviceMac = getCurrentBTDeviceMac()
        if (!TextUtils.isEmpty(bluetoothDeviceMac)) {
            // The fields change only when a bonded audio/video device is found. Otherwise they
            // keep their earlier values.
            BLUETOOTH_DEVICE_NAME_OUTPUT = "{bluetooth/$bluetoothDeviceMac.output}"
            BLUETOOTH_DEVICE_NAME_INPUT = "{bluetooth/$bluetoothDeviceMac.input}"
        }

        fillOutputs()
        // The internal list itself is returned. The next fillOutputs clears and refills this same
        // object, so a caller holding it sees the contents change.
        return availableSpeakers
    }

    private fun fillOutputs() {
        availableSpeakers.clear()
        // Unlike fillInputs, a failed count read here is absorbed: the count becomes 0 and the
        // list stays empty instead of the exception propagating.
        val count = try {
            sdkManager.getSDK()
                .getPropertyInt(APICategory.PHONE.category(), APIProperty.PHONE_AUDIOOUTPUTS.property())
        } catch (e: APIException) {
            e.printStackTrace()
            0
        }

        for (i in 1..count) {
            val status = getAudioOutputHardwareStatus(i)

            // The same Available-ordinal test as for inputs applies, so an output is listed only
            // when its own status read succeeds with that value.
            if (status == APIValue.AUDIODEVICE_STATUS.Available.ordinal) {
                availableSpeakers.add(
                    AudioDevice(
                        i,
                        getAudioOutputHardwareUniqueID(i),
                        getAudioOutputHardwareNameForUser(i)
                    )
                )
            }
            Logger.d(
                TAG, "getAllSpeakers " + APIValue.AUDIODEVICE_STATUS.find(status) +
                    " device --> uniqueID = ${getAudioOutputHardwareUniqueID(i)}," +
                    " nameForUser = ${getAudioOutputHardwareNameForUser(i)}"
            )
        }
    }

    /**
     * The permission request, when one is needed, is only started. The SDK write and the saved
     * setting follow straight away, before the user has answered.
     */
    override fun selectSpeaker(audioDevice: AudioDevice) {
        // The key must be 1..10. Any other key turns into "", and that empty ID is still written
        // below.
        val sdkUniqueID = getAudioOutputHardwareUniqueID(audioDevice.key)

        val matchedDevice: UsbDevice? =
            USBDeviceDescriptor.identifyUsbDeviceFromSDKUniqueID(usbManager, sdkUniqueID)

        // Only IDs that resolve to an attached USB device lead to a permission request. Built-in
        // and Bluetooth outputs go straight to the write.
        if (matchedDevice != null) {
            requestPermissionIfNeeded(sdkUniqueID, matchedDevice, APIProperty.AUDIO_OUTPUT)
        }

        Logger.i(TAG, "selectSpeaker ${audioDevice.key}: $sdkUniqueID")
        // When a grant arrives later, the listener from subscribeToPermissions writes the property
        // and ID it receives a second time.
        setAudioDeviceProperty(AUDIO_OUTPUT.property(), sdkUniqueID)
        // AUDIO_OUT_1 selects the output row of DYNAMIC_LISTS, so the log shows the ID the SDK now
        // reports as selected.
        logCurrentAudioIO(APICategory.AUDIO_OUT_1)
    }

    override fun getAllMicrophones(): List<AudioDevice> {
        val bluetoothDeviceMac = getCurrentBTDeviceMac()
        if (!TextUtils.isEmpty(bluetoothDeviceMac)) {
            BLUETOOTH_DEVICE_NAME_OUTPUT = "{bluetooth/$bluetoothDeviceMac.output}"
            BLUETOOTH_DEVICE_NAME_INPUT = "{bluetooth/$bluetoothDeviceMac.input}"
        }

        // The exception from the input count read is not caught here, so it reaches the caller,
        // and the list stays empty after being cleared.
        fillInputs()

        return availableMicrophones
    }

    override fun selectMicrophone(audioDevice: AudioDevice) {
        val sdkUniqueID = getAudioInputHardwareUniqueID(audioDevice.key)

        Logger.i(TAG, "selectMicrophone ${audioDevice.key}: $sdkUniqueID")

        // The USB lookup and permission request run only on Lollipop and later. On older releases
        // the ID is written without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val matchedDevice: UsbDevice? =
                USBDeviceDescriptor.identifyUsbDeviceFromSDKUniqueID(usbManager, sdkUniqueID)

            if (matchedDevice != null) {
                requestPermissionIfNeeded(
                    sdkUniqueID,
                    matchedDevice,
                    APIProperty.AUDIO_INPUT
                )
            }
        }

        Logger.d(TAG, "Audio Input => $sdkUniqueID")
        // The property number of AUDIO_INPUT also becomes the settings key, which
        // getSelectedMicrophone reads back.
        setAudioDeviceProperty(AUDIO_INPUT.property(), sdkUniqueID)
        logCurrentAudioIO(APICategory.AUDIO_IN_1)
    }

    override fun getSelectedMicrophone(): AudioDevice? {
        // The key is the AUDIO_INPUT property number as a decimal string, the same key that
        // setAudioDeviceProperty writes.
        var saved =
            settingsRepository.getSelectedAudioProperty(AUDIO_INPUT.property().toString())

        // "SETTING_NOT_SET" is compared by exact string equality as the marker for no saved
        // choice.
        if (saved == "SETTING_NOT_SET") {
            // With no saved choice, the first cached device whose display name contains
            // "speakerphone" in any case is returned, for example "Speakerphone". Otherwise the
            // last cached device is returned. The cache is not refilled first, so the result
            // reflects the latest fill.
            return availableMicrophones.find { it.displayName.contains(other = "speakerphone",
                ignoreCase = true) } ?: availableMicrophones.lastOrNull()
        }

        // The result falls back to the last available device, and is null when the list is empty,
        // for example before the first fill or when no device reports Available.
        return availableMicrophones.find { it.hardwareId == saved } ?: availableMicrophones.lastOrNull()
    }

    override fun getSelectedSpeaker(): AudioDevice? {
        val saved =
            settingsRepository.getSelectedAudioProperty(AUDIO_OUTPUT.property().toString())

        // The output lookup uses the AUDIO_OUTPUT key and the same marker and speakerphone-name
        // default as getSelectedMicrophone.
        if (saved == "SETTING_NOT_SET") {
            return availableSpeakers.find { it.displayName.contains(other = "speakerphone",
                ignoreCase = true) } ?: availableSpeakers.lastOrNull()
        }

        // This uses the same fallback as for microphones: null when availableSpeakers is empty.
        return availableSpeakers.find { it.hardwareId == saved } ?: availableSpeakers.lastOrNull()
    }

    /**
     * Callers pass AUDIO_INPUT or AUDIO_OUTPUT as the last argument, so the eventual grant updates
     * the matching selection.
     */
    private fun requestPermissionIfNeeded(
        sdkUniqueID: String, matchedDevice: UsbDevice,
        permenentPermissionFrom: APIProperty
    ) {
        val productID = matchedDevice.productId
        val vendorID = matchedDevice.vendorId

        // Vendor IDs are checked against the keys and product IDs against the values separately,
        // so either match alone returns early. For example, an unrecorded product from a recorded
        // vendor is skipped too.
        val permenentPermissionDevices = usbDeviceAttachReceiver.permenentPermissionDevices

        // Skip devices that already have a permanent permission record
        if (permenentPermissionDevices.containsKey(vendorID)
            || permenentPermissionDevices.containsValue(productID)
        ) {
            return  // Permission already granted
        }

        // hasPermission reflects the grant currently held for this device. The request below is
        // made only when it is missing.
        if (!usbManager.hasPermission(matchedDevice)) {
            Logger.d(TAG, "Permission not yet granted, so requesting for '$sdkUniqueID'")

            // Extras identify the device and the property to set once permission is granted

            // Kept to this app, as Android 14 refuses a mutable PendingIntent for an implicit intent.
            val intent = Intent("USB_PERMISSION").setPackage(context.packageName).apply {
                // The same unique ID is stored under both "SDK.UniqueID" and "Preference.name".
                putExtra("SDK.UniqueID", sdkUniqueID)
                // The category is AUDIO, the same category that setAudioDeviceProperty writes to.
                putExtra("SDK.Category", AUDIO.category())
                // The property number tells the grant handling whether the input or the output
                // selection is meant.
                putExtra("SDK.property", permenentPermissionFrom.property())
                putExtra("Preference.name", sdkUniqueID)
            }

            // The request code is always 0 and the flag is FLAG_UPDATE_CURRENT. A newer request
            // therefore replaces the extras of any earlier pending one, and only the latest device
            // and property reach the receiver. It is mutable, as the system adds the device and
            // the grant to it, and Android 12 and later want the mutability stated.
            val permissionIntent = PendingIntent.getBroadcast(context, 0, intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                })

            // requestPermission is asynchronous. The method returns at once, and the result comes
            // back later through the broadcast.
            usbManager.requestPermission(matchedDevice, permissionIntent)
        } else {
            Logger.d(
                TAG, "Permission already granted for access to '$sdkUniqueID'"
            )
        }
    }

    /**
     * The SDK is written before the settings, so an exception from the SDK write leaves the saved
     * choice unchanged. The settings key is property.toString(), matching what the getSelected
     * methods read.
     */
    private fun setAudioDeviceProperty(property: Int, sdkUniqueID: String) {
        sdkManager.getSDK().setPropertyString(AUDIO.category(), property, sdkUniqueID)
        settingsRepository.setSelectedAudioProperty(
            property.toString(),
            sdkUniqueID
        )
    }

    /**
     * The category is found by enum position: i = 1 gives AUDIO_OUT_1, and i = 3 gives the
     * constant two places after it. This depends on the AUDIO_OUT constants being declared one
     * after another. Only APIException is caught, so an i that runs past the end of the enum
     * throws out of this method.
     */
    private fun getAudioOutputHardwareStatus(i: Int): Int {
        return try {
            sdkManager.getSDK().getPropertyInt(
                APICategory.values()[AUDIO_OUT_1.ordinal - 1 + i].category(),
                APIProperty.AUDIODEVICE_STATUS.property()
            )
        } catch (e: APIException) {
            e.printStackTrace()
            // A failed status read reports 0, which the callers compare like any other status.
            0
        }
    }

    /**
     * Indexing works as for outputs, counting from AUDIO_IN_1's position in APICategory.
     */
    private fun getAudioInputHardwareStatus(i: Int): Int {
        return try {
            sdkManager.getSDK().getPropertyInt(
                APICategory.values()[AUDIO_IN_1.ordinal - 1 + i].category(),
                APIProperty.AUDIODEVICE_STATUS.property()
            )
        } catch (e: APIException) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Indexes 1..10 map to categories explicitly, unlike the status lookup's ordinal arithmetic.
     * Any other index, and any APIException, yields "".
     */
    private fun getAudioOutputHardwareUniqueID(i: Int): String {
        return try {
            when (i) {
                1 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_OUT_1.category(),
                        APIProperty.AUDIODEVICE_UNIQUEID.property()
                    )
                }
                2 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_OUT_2.category(),
                        APIProperty.AUDIODEVICE_UNIQUEID.property()
                    )
                }
                3 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_OUT_3.category(),
                        APIProperty.AUDIODEVICE_UNIQUEID.property()
                    )
                }
                4 -> {
                    sdkManager.getSDK().getPropertyString(
                        APICategory.AUDIO_OUT_4.category(),
                        APIProperty.AUDIODEVICE_UNIQUEID.property()
                    )
                }
                5 -> {
                    sdkManager.getSDK().getPropertyString(
                        APICategory.AUDIO_OUT_5.category(),
                        APIProperty.AUDIODEVICE_UNIQUEID.property()
                    )
                }
                6 -> {
                    sdkManager.getSDK().getPropertyString(
                        APICategory.AUDIO_OUT_6.category(),
                        APIProperty.AUDIODEVICE_UNIQUEID.property()
                    )
                }
                7 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_OUT_7.category(),
                        APIProperty.AUDIODEVICE_UNIQUEID.property()
                    )
                }
                8 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_OUT_8.category(),
                        APIProperty.AUDIODEVICE_UNIQUEID.property()
                    )
                }
                9 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_OUT_9.category(),
                        APIProperty.AUDIODEVICE_UNIQUEID.property()
                    )
                }
                10 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_OUT_10.category(),
                        APIProperty.AUDIODEVICE_UNIQUEID.property()
                    )
                }
                else -> ""
            }
        } catch (e: APIException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Inputs follow the same 1..10 mapping as outputs, with "" outside it or on an APIException.
     */
    private fun getAudioInputHardwareUniqueID(i: Int): String {
        return try {
            when (i) {
                1 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_IN_1.category(),
                        APIProperty.AUDIODEVICE_UNIQUEID.property()
                    )
                }
                2 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_IN_2.category(),
                        APIProperty.AUDIODEVICE_UNIQUEID.property()
                    )
                }
                3 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_IN_3.category(),
                        APIProperty.AUDIODEVICE_UNIQUEID.property()
                    )
                }
                4 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_IN_4.category(),
                        APIProperty.AUDIODEVICE_UNIQUEID.property()
                    )
                }
                5 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_IN_5.category(),
                        APIProperty.AUDIODEVICE_UNIQUEID.property()
                    )
                }
                6 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_IN_6.category(),
                        APIProperty.AUDIODEVICE_UNIQUEID.property()
                    )
                }
                7 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_IN_7.category(),
                        APIProperty.AUDIODEVICE_UNIQUEID.property()
                    )
                }
                8 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_IN_8.category(),
                        APIProperty.AUDIODEVICE_UNIQUEID.property()
                    )
                }
                9 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_IN_9.category(),
                        APIProperty.AUDIODEVICE_UNIQUEID.property()
                    )
                }
                10 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_IN_10.category(),
                        APIProperty.AUDIODEVICE_UNIQUEID.property()
                    )
                }
                else -> ""
            }
        } catch (e: APIException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Display names for outputs use the same 1..10 mapping, with "" outside it or on an
     * APIException.
     */
    private fun getAudioOutputHardwareNameForUser(i: Int): String {
        return try {
            when (i) {
                1 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_OUT_1.category(),
                        APIProperty.AUDIODEVICE_NAME.property()
                    )
                }
                2 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_OUT_2.category(),
                        APIProperty.AUDIODEVICE_NAME.property()
                    )
                }
                3 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_OUT_3.category(),
                        APIProperty.AUDIODEVICE_NAME.property()
                    )
                }
                4 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_OUT_4.category(),
                        APIProperty.AUDIODEVICE_NAME.property()
                    )
                }
                5 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_OUT_5.category(),
                        APIProperty.AUDIODEVICE_NAME.property()
                    )
                }
                6 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_OUT_6.category(),
                        APIProperty.AUDIODEVICE_NAME.property()
                    )
                }
                7 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_OUT_7.category(),
                        APIProperty.AUDIODEVICE_NAME.property()
                    )
                }
                8 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_OUT_8.category(),
                        APIProperty.AUDIODEVICE_NAME.property()
                    )
                }
                9 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_OUT_9.category(),
                        APIProperty.AUDIODEVICE_NAME.property()
                    )
                }
                10 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_OUT_10.category(),
                        APIProperty.AUDIODEVICE_NAME.property()
                    )
                }
                else -> ""
            }
        } catch (e: APIException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Input names use the same mapping, so a name and an ID for one index always come from the
     * same AUDIO_IN category.
     */
    private fun getAudioInputHardwareNameForUser(i: Int): String {
        return try {
            when (i) {
                1 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_IN_1.category(),
                        APIProperty.AUDIODEVICE_NAME.property()
                    )
                }
                2 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_IN_2.category(),
                        APIProperty.AUDIODEVICE_NAME.property()
                    )
                }
                3 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_IN_3.category(),
                        APIProperty.AUDIODEVICE_NAME.property()
                    )
                }
                4 -> {
                    sdkManager.getSDK().getPropertyString(
                        APICategory.AUDIO_IN_4.category(),
                        APIProperty.AUDIODEVICE_NAME.property()
                    )
                }
                5 -> {
                    sdkManager.getSDK().getPropertyString(
                        APICategory.AUDIO_IN_5.category(),
                        APIProperty.AUDIODEVICE_NAME.property()
                    )
                }
                6 -> {
                    sdkManager.getSDK().getPropertyString(
                        APICategory.AUDIO_IN_6.category(),
                        APIProperty.AUDIODEVICE_NAME.property()
                    )
                }
                7 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_IN_7.category(),
                        APIProperty.AUDIODEVICE_NAME.property()
                    )
                }
                8 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_IN_8.category(),
                        APIProperty.AUDIODEVICE_NAME.property()
                    )
                }
                9 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_IN_9.category(),
                        APIProperty.AUDIODEVICE_NAME.property()
                    )
                }
                10 -> {
                    sdkManager.getSDK().getPropertyString(
                        AUDIO_IN_10.category(),
                        APIProperty.AUDIODEVICE_NAME.property()
                    )
                }
                else -> ""
            }
        } catch (e: APIException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * The category here comes from adding devIndex to the category number, not from enum
     * positions: devIndex 2 reads AUDIO_IN_1.category() + 2 and AUDIO_OUT_1.category() + 2. A null
     * api or a failed read gives false.
     */
    private fun isDeviceAvailable(api: API?, devIndex: Int): Boolean {
        var bFound = false
        if (api != null) {
            try {
                // A device counts as available when either its input or its output is available
                val propValue0 = api.getPropertyInt(
                    AUDIO_IN_1.category() + devIndex,
                    APIProperty.AUDIODEVICE_STATUS.property()
                )
                val propValu1 = api.getPropertyInt(
                    AUDIO_OUT_1.category() + devIndex,
                    APIProperty.AUDIODEVICE_STATUS.property()
                )
                // Availability is compared with value() here, not with the ordinal that the list
                // fills use.
                if (propValue0 == APIValue.AUDIODEVICE_STATUS.Available.value() || propValu1 == APIValue.AUDIODEVICE_STATUS.Available.value()) {
                    bFound = true
                }
            } catch (ex: APIException) {
                ex.printStackTrace()
            }
        }

        return bFound
    }

    /**
     * Only logs. A null api or an APIException leaves nothing logged, and nothing is thrown.
     */
    private fun logCurrentDeviceSelection(api: API?, bInput: Boolean) {
        if (api != null) {
            try {
                val category =
                    if (bInput) AUDIO_IN_1.category() else AUDIO_OUT_1.category()
                val property =
                    if (bInput) AUDIO_INPUT.property() else AUDIO_OUTPUT.property()
                // The SDK's selection number is 1-based. For example, AUDIO_INPUT = 2 gives index
                // AUDIO_IN_1.category() + 1.
                val index =
                    category + api.getPropertyInt(AUDIO.category(), property) - 1
                val id =
                    api.getPropertyString(index, AUDIODEVICE_UNIQUEID.property())
                val name = api.getPropertyString(index, AUDIODEVICE_NAME.property())

                Logger.d(TAG, ((if (bInput) "Input" else "Output") + "Device '$name' $id is selected"))
            } catch (ex: APIException) {
                ex.printStackTrace()
            }
        }
    }

    override fun autoSwitchToPreferredDevice(changedCategory: Int, changedProperty: Int) {
        val api = sdkManager.getSDK()

        // The switch logic runs only when the status property changes for a category inside the
        // AUDIO_OUT_1..AUDIO_OUT_LAST or AUDIO_IN_1..AUDIO_IN_LAST number ranges. A change to any
        // other property returns here.
        val bDevicePlugged = changedProperty == APIProperty.AUDIODEVICE_STATUS.property() && (changedCategory >= AUDIO_OUT_1.category() && changedCategory <= AUDIO_OUT_LAST.category()
                || changedCategory >= AUDIO_IN_1.category() && changedCategory <= AUDIO_IN_LAST.category()
                )

        if (!bDevicePlugged) {
            Logger.d(TAG, "Switch is not needed")
            // This early return also skips the selection logging at the end of the method.
            return
        } else {
            // The numbers 2, 1 and 0 are the same values as INDEX_WIRED_DEVICE,
            // INDEX_SPEAKER_DEVICE and INDEX_HANDSET_DEVICE.
            val isWiredAvailable = isDeviceAvailable(api, /* wired */ 2)
            val isSpeakerAvailable = isDeviceAvailable(api, /* speaker */ 1)
            val isBuiltMicAvailable = isDeviceAvailable(api, /* handset */ 0)

            // The branch order sets the priority: wired, then speaker, then handset. When none is
            // available, nothing is written.
            if (isWiredAvailable) {
                // Wired device needs no switch
                Logger.d(TAG, "Auto-switch to Wired..")
            } else if (isSpeakerAvailable) {
                // Force the speaker
                try {
                    val h = "Switching to Speaker.."
                    Logger.d(TAG, h)
                    // The written value is devIndex + 1 because the selection is 1-based. Writing
                    // 2 maps to AUDIO_OUT_1.category() + 1, which is the speaker at devIndex 1.
                    // These int writes bypass settingsRepository, so the getSelected methods still
                    // return the earlier saved choice.
                    api.setPropertyInt(AUDIO.category(), AUDIO_OUTPUT.property(), /* speaker */
                        2)
                    api.setPropertyInt(AUDIO.category(), AUDIO_INPUT.property(), /* speaker */
                        2)
                } catch (ex: APIException) {
                    ex.printStackTrace()
                }
            } else if (isBuiltMicAvailable) {
                // Force the handset
                try {
                    val h = "Switching to Handset.."
                    Logger.d(TAG, h)
                    // Writing 1 maps back to devIndex 0, the handset. Input and output are always
                    // switched together.
                    api.setPropertyInt(AUDIO.category(), AUDIO_OUTPUT.property(), /* handset */
                        1)
                    api.setPropertyInt(AUDIO.category(), AUDIO_INPUT.property(), /* handset */
                        1)
                } catch (ex: APIException) {
                    ex.printStackTrace()
                }
            }
        }
        // Both lines run after any of the three branches, including when no device was available.
        logCurrentDeviceSelection(api, true)
        logCurrentDeviceSelection(api, false)
    }

    private fun getCurrentBTDeviceMac(): String? {
        val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

        // getDefaultAdapter() returns null on hardware without Bluetooth; then no device is
        // found. bondedDevices also needs the Bluetooth connect permission on newer releases.
        val bluetoothDevices = mBluetoothAdapter?.bondedDevices ?: return null
        // Only bonded devices are examined, whether or not they are connected. The first
        // audio/video or wearable device in the set's iteration order wins.
        if (bluetoothDevices.size > 0) {
            val it: Iterator<BluetoothDevice> = bluetoothDevices.iterator()
            while (it.hasNext()) {
                val bluetoothDevice = it.next()
                val deviceBTName = bluetoothDevice.name
                val deviceBTMajorClass =
                    getBTMajorDeviceClass(bluetoothDevice.bluetoothClass.majorDeviceClass)
                Logger.d(
                    TAG, "getCurrentBTDevice --> " +
                        "deviceBTName = $deviceBTName, deviceBTMajorClass = $deviceBTMajorClass"
                )

                if (deviceBTMajorClass == "AUDIO_VIDEO") {
                    // The address is the Bluetooth MAC string that getAllSpeakers and
                    // getAllMicrophones place into the device ID fields.
                    return bluetoothDevice.address
                }
            }
        }
        return null
    }

    /**
     * Column positions within a DYNAMIC_LISTS row, used to look up the details of a device list.
     */

    private enum class ListIndexes {
        /**
         * Each constant's ordinal is the column index into a DYNAMIC_LISTS row, so reordering
         * these constants changes which column every lookup reads.
         */
        CategoryList, DeviceIndexOffset,
        NumDevicesCategory,
        NumDevicesProperty, CurDeviceCategory,
        CurDeviceProperty, IterDeviceName, IterDeviceId
    }

    private fun logCurrentAudioIO(listCategory: APICategory) {
        var deviceDetails: IntArray? = null
        // DYNAMIC_LISTS has rows only for AUDIO_IN_1 and AUDIO_OUT_1. Any other category leaves
        // deviceDetails null and logs nothing.
        for (detailRow in DYNAMIC_LISTS) {
            if (detailRow[ListIndexes.CategoryList.ordinal] == listCategory.category()) {
                deviceDetails = detailRow
                break
            }
        }

        try {
            val api: API = sdkManager.getSDK()
            if (deviceDetails != null) {
                val deviceCount: Int = api.getPropertyInt(
                    deviceDetails[ListIndexes.NumDevicesCategory.ordinal],
                    deviceDetails[ListIndexes.NumDevicesProperty.ordinal])
                val curDeviceUniqueID: Int = api.getPropertyInt(
                    deviceDetails[ListIndexes.CurDeviceCategory.ordinal],
                    deviceDetails[ListIndexes.CurDeviceProperty.ordinal])
                val offset: Int = deviceDetails.get(ListIndexes.DeviceIndexOffset.ordinal)
                // With the offset of -1, a selected value of 2 becomes zero-based index 1.
                val curDeviceIndex = curDeviceUniqueID + offset

                var deviceName: CharSequence? = null
                // A negative count from the SDK would make these array allocations throw, and that
                // exception is not caught below.
                val allDeviceNames = arrayOfNulls<CharSequence>(deviceCount)
                val allDeviceIDs = arrayOfNulls<CharSequence>(deviceCount)
                for (deviceIndex in 0 until deviceCount) {
                    val moreDeviceName: String? = api.getPropertyString(
                        listCategory.category() + deviceIndex,
                        deviceDetails[ListIndexes.IterDeviceName.ordinal])
                    val moreDeviceId: String? = api.getPropertyString(
                        listCategory.category() + deviceIndex,
                        deviceDetails[ListIndexes.IterDeviceId.ordinal])
                    allDeviceNames[deviceIndex] = moreDeviceName
                    allDeviceIDs[deviceIndex] = moreDeviceId
                    // On the first pass this stores device 0's unique ID, not its name, and a
                    // later pass overwrites it when the index matches the selection. For count 3
                    // and selection 2, the result is device 1's ID. A selection out of range
                    // leaves device 0's ID, and a count of 0 logs "null".
                    if (deviceName == null || deviceIndex == curDeviceIndex) deviceName = allDeviceIDs.get(deviceIndex).toString()
                }
                Logger.d(
                    TAG,
                    "current $listCategory --> $deviceName"
                )
            }
        } catch (ex: APIException) {
            // Only APIException is caught. Other failures propagate to selectSpeaker or
            // selectMicrophone.
            Logger.e(TAG, "Could not get $listCategory details: $ex")
        }
    }

    // WEARABLE is reported as "AUDIO_VIDEO" as well
    private fun getBTMajorDeviceClass(major: Int): String {
        // Unlisted major classes map to "unknown!", which getCurrentBTDeviceMac never accepts.
        return when (major) {
            BluetoothClass.Device.Major.MISC -> "MISC"
            BluetoothClass.Device.Major.COMPUTER -> "COMPUTER"
            BluetoothClass.Device.Major.PHONE -> "PHONE"
            BluetoothClass.Device.Major.NETWORKING -> "NETWORKING"
            // "AUDIO_VIDEO" is the only result that getCurrentBTDeviceMac acts on.
            BluetoothClass.Device.Major.AUDIO_VIDEO,
            BluetoothClass.Device.Major.WEARABLE -> "AUDIO_VIDEO"
            BluetoothClass.Device.Major.PERIPHERAL -> "PERIPHERAL"
            BluetoothClass.Device.Major.IMAGING -> "IMAGING"
            BluetoothClass.Device.Major.TOY -> "TOY"
            BluetoothClass.Device.Major.HEALTH -> "HEALTH"
            BluetoothClass.Device.Major.UNCATEGORIZED -> "UNCATEGORIZED"
            else -> "unknown!"
        }
    }

    companion object {
        private const val TAG = "DeviceAudioRepository"
        /**
         * These values match the devIndex literals that autoSwitchToPreferredDevice passes to
         * isDeviceAvailable.
         */
        const val INDEX_HANDSET_DEVICE = 0
        const val INDEX_SPEAKER_DEVICE = 1
        const val INDEX_WIRED_DEVICE = 2

        /**
         * Each row lists its columns in ListIndexes order. The -1 offset turns the SDK's 1-based
         * selection into the zero-based loop index used in logCurrentAudioIO.
         */
        private val DYNAMIC_LISTS: Array<IntArray> = arrayOf(
            intArrayOf(
                AUDIO_IN_1.category(), -1,  // List category, device index offset
                PHONE.category(),
                PHONE_AUDIOINPUTS.property(),  // Get number of items in the list
                AUDIO.category(),
                AUDIO_INPUT.property(),  // To get currently selected item from list
                AUDIODEVICE_NAME.property(),
                AUDIODEVICE_UNIQUEID.property() // Name and unique ID of each device in the list
            ),
            intArrayOf(
                AUDIO_OUT_1.category(), -1,  // List category, device index offset
                PHONE.category(),
                PHONE_AUDIOOUTPUTS.property(),  // Get number of items in the list
                AUDIO.category(),
                AUDIO_OUTPUT.property(),  // To get currently selected item from list
                AUDIODEVICE_NAME.property(),
                AUDIODEVICE_UNIQUEID.property() // Name and unique ID of each device in the list
            ))

    }

}
