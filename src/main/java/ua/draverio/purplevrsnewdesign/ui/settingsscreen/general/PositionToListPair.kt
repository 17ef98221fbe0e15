/*
 * Pairs the device list fixed at construction with each incoming value; despite its parameter
 * name, that value is an AudioDevice, not an index.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import us.dorvobex.core.models.devices.AudioDevice

class PositionToListPair(private val list: List<AudioDevice>)
    : (AudioDevice) -> Pair<List<AudioDevice>, AudioDevice> {

    override fun invoke(selectedPosition: AudioDevice): Pair<List<AudioDevice>, AudioDevice> {
        return Pair(list, selectedPosition)
    }
}
