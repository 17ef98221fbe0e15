/*
 * Wraps the repository's blocking microphone and speaker queries in RxJava Singles, so each list
 * is read only when subscribed to and an Exception thrown by the repository reaches the subscriber
 * through onError.
 */
package ua.draverio.purplevrsnewdesign.usecase.audioSources

import io.reactivex.Single
import us.dorvobex.core.api.IDeviceAudioRepository
import us.dorvobex.core.models.devices.AudioDevice
import javax.inject.Inject

class GetAudioInputsOutputsListUseCase @Inject constructor(private val deviceAudioRepository: IDeviceAudioRepository) {

    fun getInputs() = Single.create<List<AudioDevice>>({

        try {
            it.onSuccess(
                deviceAudioRepository.getAllMicrophones())
        } catch (excp: Exception) {
            it.onError(excp)
        }
    })

    fun getOutputs() = Single.create<List<AudioDevice>>({

        try {
            it.onSuccess(
                deviceAudioRepository.getAllSpeakers())
        } catch (excp: Exception) {
            it.onError(excp)
        }
    })

}
