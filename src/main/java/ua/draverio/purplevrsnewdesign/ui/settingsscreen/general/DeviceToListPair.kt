/*
 * Pairs the audio device list fixed at construction with each device passed in, so downstream code
 * gets both the list and the selection together.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import us.dorvobex.core.models.devices.AudioDevice

class DeviceToListPair(private val list: List<AudioDevice>)
    : (AudioDevice) -> Pair<List<AudioDevice>, AudioDevice> {

    override fun invoke(selectedDevice: AudioDevice): Pair<List<AudioDevice>, AudioDevice> {
        return Pair(list, selectedDevice)
    }
}
