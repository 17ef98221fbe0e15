/*
 * Hands the chosen device to the repository as the selected microphone or speaker; each call runs
 * synchronously on the caller's thread, and any repository exception propagates to the caller.
 */
package ua.draverio.purplevrsnewdesign.usecase.audioSources

import us.dorvobex.core.api.IDeviceAudioRepository
import us.dorvobex.core.models.devices.AudioDevice
import javax.inject.Inject

class SetAudioInputsOutputsListUseCase @Inject constructor(private val deviceAudioRepository: IDeviceAudioRepository) {

    @Throws(Exception::class)
    fun setInput(audioDevice: AudioDevice) {
        deviceAudioRepository.selectMicrophone(audioDevice)
    }

    @Throws(Exception::class)
    fun setOutput(audioDevice: AudioDevice) {
        deviceAudioRepository.selectSpeaker(audioDevice)
    }

}
