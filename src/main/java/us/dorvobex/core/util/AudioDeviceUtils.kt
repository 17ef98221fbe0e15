/*
 * Picks and applies audio input and output devices through the SDK property API. Device lists are
 * rebuilt on each call: a count comes from the phone category, then the name, unique id and status
 * come from consecutive per-device categories, and the type is inferred from substrings of the
 * unique id. Selection walks a fixed priority chain over that list and writes the chosen unique id
 * to the audio input or output property. Choosing an input also turns the echo suppressor on or
 * off for that device type. Failures while listing or selecting are logged and swallowed, so
 * callers of the auto-select paths see no exception.
 */
package us.dorvobex.core.util

import us.dorvobex.sdk.api.API
import us.dorvobex.sdk.api.APICategory
import us.dorvobex.sdk.api.APIException
import us.dorvobex.sdk.api.APIProperty
import us.dorvobex.sdk.api.APIValue

class AudioDeviceUtils {

    /**
     * Snapshot of one device as read from its category; status is the raw SDK integer, compared
     * against the Available value when a device is chosen.
     */
    data class Device(
        val name: String,
        val uniqueId: String,
        val type: DeviceType,
        val status: Int,
    )

    enum class DeviceType {
        Handset, Speaker, WiredHeadset, Bluetooth, Hdmi
    }

    /**
     * Reacts to a single property-change notification. A status change in any input category
     * reselects the input, one in an output category reselects the output, and anything else only
     * logs. Input is tested first, so at most one direction is switched per call.
     */
    fun selectAudioDevice(
        api: API,
        changedCategory: Int,
        changedProperty: Int,
        preferredInput: String? = null,
        preferredOutput: String? = null,
    ) {
        if (isSwitchInputNeeded(changedCategory, changedProperty)) {
            selectInput(api, preferredInput)
        } else if (isSwitchOutputNeeded(changedCategory, changedProperty)) {
            selectOutput(api, preferredOutput)
        } else {
            Logger.d(TAG,"Switch is not needed")
        }
    }

    /**
     * Reselects both directions unconditionally, input before output; a failure in the input step
     * is caught inside selectInput and does not stop the output step.
     */
    fun autoSelectAudioInputOutput(
        api: API,
        preferredInput: String? = null,
        preferredOutput: String? = null,
    ) {
        Logger.i(TAG, "autoSelectAudioInputOutput() preferredInput: $preferredInput preferredOutput: $preferredOutput")
        selectInput(api, preferredInput)
        selectOutput(api, preferredOutput)
    }

    private fun selectInput(api: API, preferredInput: String? = null) {
        Logger.i(TAG, "selectInput() preferredInput: $preferredInput")
        try {
            val inputs: List<Device> = buildInputsList(api)
            printAudioInputs(inputs)
            val wiredHeadset = getAvailableDevice(inputs, DeviceType.WiredHeadset)
            // The preferred device is matched by id only, without the availability check the other
            // candidates get; a null preference matches nothing because unique ids are non-null
            // strings.
            val preferredDevice = inputs.find { it.uniqueId == preferredInput }
            val bluetooth = getAvailableDevice(inputs, DeviceType.Bluetooth)
            val speaker = getAvailableDevice(inputs, DeviceType.Speaker)
            val handset = getAvailableDevice(inputs, DeviceType.Handset)
            // Priority order: an available wired headset wins even over the preferred device, then
            // the preferred one, then available Bluetooth, speaker and handset. If none qualifies,
            // the exception below is caught at the end of this method and the current input stays
            // unchanged.
            val deviceToSelect = (
                wiredHeadset
                    ?: preferredDevice
                    ?: bluetooth
                    ?: speaker
                    ?: handset
                    ?: throw IllegalStateException("Illegal state while select input")
                )
            selectDevice(api, deviceToSelect, isInput = true)
        } catch (e: Exception) {
            Logger.i(TAG, "error while selecting input", e)
        }
    }

    private fun selectOutput(api: API, preferredOutput: String? = null) {
        Logger.i(TAG, "selectOutput() preferredOutput: $preferredOutput")
        try {
            val outputs: List<Device> = buildOutputsList(api)
            printAudioOutputs(outputs)
            val wiredHeadset = getAvailableDevice(outputs, DeviceType.WiredHeadset)
            val preferredDevice = outputs.find { it.uniqueId == preferredOutput }
            val hdmi = getAvailableDevice(outputs, DeviceType.Hdmi)
            val bluetooth = getAvailableDevice(outputs, DeviceType.Bluetooth)
            val speaker = getAvailableDevice(outputs, DeviceType.Speaker)
            val handset = getAvailableDevice(outputs, DeviceType.Handset)
            // Same chain as for inputs, with HDMI placed after the preferred device and before
            // Bluetooth; for example, with an available HDMI and Bluetooth output and no wired
            // headset or preference match, HDMI is chosen.
            val deviceToSelect = (
                    wiredHeadset
                        ?: preferredDevice
                        ?: hdmi
                        ?: bluetooth
                        ?: speaker
                        ?: handset
                        ?: throw IllegalStateException("Illegal state while select output")
                    )
            selectDevice(api, deviceToSelect, isInput = false)
        } catch (e: Exception) {
            Logger.i(TAG, "error while selecting output", e)
        }
    }

    /**
     * Writes the device's unique id to the audio input or output property; for inputs the echo
     * suppressor is then enabled except on Bluetooth and wired headsets. SDK errors from the write
     * propagate, while errors in the suppressor step are only logged.
     */
    @Throws(APIException::class)
    fun selectDevice(api: API, device: Device, isInput: Boolean) {
        Logger.i(TAG, "selectDevice() device: $device isInput: $isInput")
        val property = if (isInput) APIProperty.AUDIO_INPUT else APIProperty.AUDIO_OUTPUT
        api.setPropertyString(
            APICategory.AUDIO.category(),
            property.property(),
            device.uniqueId
        )
        if (isInput) {
            val allowed = isEchoSuppressorAllowed(device)
            setupEchoSuppressor(api, allowed)
        }
    }

    private fun isEchoSuppressorAllowed(device: Device): Boolean {
        return device.type != DeviceType.Bluetooth &&
                device.type != DeviceType.WiredHeadset
    }

    /**
     * A nonzero property value reads as enabled.
     */
    @Throws(APIException::class)
    fun getEchoSuppressor(api: API): Boolean {
        val state = api.getPropertyInt(APICategory.AUDIO.category(), APIProperty.AUDIO_ECHO_SUPPRESSOR.property()) != 0
        Logger.i(TAG, "getEchoSuppressor() echoSuppressor: $state")
        return state
    }

    /**
     * The current value is read only for logging; the write is skipped when the SDK reports the
     * property read-only, leaving the suppressor as it was.
     */
    private fun setupEchoSuppressor(api: API, state: Boolean) {
        try {
            val isReadOnly = api.isPropertyReadOnly(
                APICategory.AUDIO.category(),
                APIProperty.AUDIO_ECHO_SUPPRESSOR.property()
            )
            val echoSuppressorValue = api.getPropertyInt(
                APICategory.AUDIO.category(),
                APIProperty.AUDIO_ECHO_SUPPRESSOR.property()
            ) != 0
            Logger.i(TAG, "setupEchoSuppressor() state: $state isReadOnly: $isReadOnly echoSuppressorValue: $echoSuppressorValue")
            if (!isReadOnly) {
                api.setPropertyInt(
                    APICategory.AUDIO.category(),
                    APIProperty.AUDIO_ECHO_SUPPRESSOR.property(),
                    if (!state) 0 else 1
                )
            }
        } catch (e: Exception) {
            Logger.e(TAG, "setupEchoSuppressor() error", e)
        }
    }

    /**
     * Resolves the id stored in the audio input property against a freshly built list. Throws
     * IllegalStateException when no listed device has that id, which also happens when building
     * the list failed and returned empty.
     */
    @Throws(APIException::class)
    fun getCurrentAudioInput(api: API): Device {
        val currentInput = api.getPropertyString(
            APICategory.AUDIO.category(),
            APIProperty.AUDIO_INPUT.property()
        )
        Logger.i(TAG, "getCurrentAudioInput() input: $currentInput")
        val inputs = buildInputsList(api)
        printAudioInputs(inputs)
        return inputs.find { it.uniqueId == currentInput }
            ?: throw IllegalStateException("Can't find current selected audio input.")
    }

    /**
     * Reads the input count from the phone category, then for each index i from 1 reads the device
     * fields from the i-th audio-in category. Any APIException, or an id whose type cannot be
     * recognised, discards the whole list and returns empty.
     */
    fun buildInputsList(api: API): List<Device> {
        return try {
            val availableInputDevicesAmount = api.getPropertyInt(
                APICategory.PHONE.category(),
                APIProperty.PHONE_AUDIOINPUTS.property()
            )
            Logger.i(TAG, "buildInputsList() availableInputDevicesAmount: $availableInputDevicesAmount")
            val inputs = mutableListOf<Device>()
            // Category lookup relies on AUDIO_IN_1 and its successors being consecutive in
            // APICategory: i = 3 maps to the entry two places after AUDIO_IN_1. A count of zero or
            // less gives an empty range and an empty list.
            for (i in 1..availableInputDevicesAmount) {
                val name = api.getPropertyString(
                    APICategory.values()[APICategory.AUDIO_IN_1.ordinal - 1 + i].category(),
                    APIProperty.AUDIODEVICE_NAME.property()
                )
                val uniqueId = api.getPropertyString(
                    APICategory.values()[APICategory.AUDIO_IN_1.ordinal - 1 + i].category(),
                    APIProperty.AUDIODEVICE_UNIQUEID.property()
                )
                val type = getDeviceType(uniqueId)
                val status = api.getPropertyInt(
                    APICategory.values()[APICategory.AUDIO_IN_1.ordinal - 1 + i].category(),
                    APIProperty.AUDIODEVICE_STATUS.property(),
                )
                inputs.add(Device(name = name, uniqueId = uniqueId, type = type, status = status))
            }
            inputs.toList()
        } catch (e: APIException) {
            Logger.e(TAG, "error build list of inputs", e)
            emptyList()
        } catch (e: IllegalArgumentException) {
            Logger.e(TAG, "error build list of inputs", e)
            emptyList()
        }
    }

    /**
     * Output counterpart of getCurrentAudioInput, with the same exception when the stored id is
     * not listed.
     */
    @Throws(APIException::class)
    fun getCurrentAudioOutput(api: API): Device {
        val currentOutput = api.getPropertyString(
            APICategory.AUDIO.category(),
            APIProperty.AUDIO_OUTPUT.property()
        )
        Logger.i(TAG, "getCurrentAudioInput() output: $currentOutput")
        val output = buildOutputsList(api)
        printAudioOutputs(output)
        return output.find { it.uniqueId == currentOutput }
            ?: throw IllegalStateException("Can't find current selected audio output.")
    }

    /**
     * Mirrors buildInputsList over the audio-out categories starting at AUDIO_OUT_1, but catches
     * every exception, so any failure in the loop yields an empty list.
     */
    fun buildOutputsList(api: API): List<Device> {
        return try {
            val availableOutputDevicesAmount = api.getPropertyInt(
                APICategory.PHONE.category(),
                APIProperty.PHONE_AUDIOOUTPUTS.property()
            )
            Logger.i(TAG, "buildOutputsList() availableOutputDevicesAmount: $availableOutputDevicesAmount")
            val inputs = mutableListOf<Device>()
            for (i in 1..availableOutputDevicesAmount) {
                val name = api.getPropertyString(
                    APICategory.values()[APICategory.AUDIO_OUT_1.ordinal - 1 + i].category(),
                    APIProperty.AUDIODEVICE_NAME.property()
                )
                val uniqueId = api.getPropertyString(
                    APICategory.values()[APICategory.AUDIO_OUT_1.ordinal - 1 + i].category(),
                    APIProperty.AUDIODEVICE_UNIQUEID.property()
                )
                val type = getDeviceType(uniqueId)
                val status = api.getPropertyInt(
                    APICategory.values()[APICategory.AUDIO_OUT_1.ordinal - 1 + i].category(),
                    APIProperty.AUDIODEVICE_STATUS.property(),
                )
                inputs.add(Device(name = name, uniqueId = uniqueId, type = type, status = status))
            }
            inputs.toList()
        } catch (e: Exception) {
            Logger.e(TAG, "error build list of outputs", e)
            emptyList()
        }
    }

    private fun getDeviceType(uniqueId: String): DeviceType {
        // Branches are tried in order and the first case-insensitive substring match wins; an id
        // containing both "speaker" and "bluetooth" is typed Speaker. An id with none of the five
        // substrings throws, which empties the list in the builders.
        val type = when {
            uniqueId.contains("handset", true) -> DeviceType.Handset
            uniqueId.contains("speaker", true) -> DeviceType.Speaker
            uniqueId.contains("wired-headset", true) -> DeviceType.WiredHeadset
            uniqueId.contains("bluetooth", true) -> DeviceType.Bluetooth
            uniqueId.contains("hdmi", true) -> DeviceType.Hdmi
            else -> throw IllegalArgumentException("Cant recognize type of device with uniqueId: $uniqueId")
        }
        return type
    }

    /**
     * Returns the first device of the given type whose status equals the SDK's Available value, in
     * the order the builders read them, which is by category index; null if none.
     */
    private fun getAvailableDevice(devices: List<Device>, type: DeviceType): Device? {
        return devices
            .filter { it.type == type }
            .filter { it.status == APIValue.AUDIODEVICE_STATUS.Available.value() }
            .firstOrNull()
    }

    private fun printAudioInputs(inputs: List<Device>) {
        Logger.i(TAG, ">>>>>>>>>>>>>>inputs>>>>>>>>>>>>>>>>>")
        inputs.forEach {
            Logger.i(TAG, it.toString())
        }
        Logger.i(TAG, "<<<<<<<<<<<<<<inputs<<<<<<<<<<<<<<<<<")
    }

    private fun printAudioOutputs(inputs: List<Device>) {
        Logger.i(TAG, ">>>>>>>>>>>>>>outputs>>>>>>>>>>>>>>>>>")
        inputs.forEach {
            Logger.i(TAG, it.toString())
        }
        Logger.i(TAG, "<<<<<<<<<<<<<<outputs<<<<<<<<<<<<<<<<<")
    }

    companion object {
        const val TAG = "AudioDeviceUtils"
        /**
         * True only for a status change whose category number falls in the inclusive range from
         * the first to the last audio-in category.
         */
        fun isSwitchInputNeeded(changedCategory: Int, changedProperty: Int): Boolean {
            return changedProperty == APIProperty.AUDIODEVICE_STATUS.property() &&
                        changedCategory in APICategory.AUDIO_IN_1.category()..APICategory.AUDIO_IN_LAST.category()
        }

        /**
         * Same test over the audio-out category range.
         */
        fun isSwitchOutputNeeded(changedCategory: Int, changedProperty: Int): Boolean {
            return changedProperty == APIProperty.AUDIODEVICE_STATUS.property() &&
                        changedCategory in APICategory.AUDIO_OUT_1.category()..APICategory.AUDIO_OUT_LAST.category()
        }
    }
}
