/*
 * Reads whether the pop-light feature is enabled, returning the settings repository's
 * Single<Boolean> as is, with no scheduling or error handling added.
 */
package ua.draverio.purplevrsnewdesign.usecase.popLight

import io.reactivex.Single
import javax.inject.Inject
import us.dorvobex.core.api.ISettingsRepository

class GetPopLightsFeatureStateUseCase
@Inject constructor(
    private val settingsRepository: ISettingsRepository
) {

    companion object {
        const val TAG = "GetPopLightsFeatureStateUseCase"
    }

    fun execute(): Single<Boolean> {
        return settingsRepository.isPopLightFeatureEnabled()
    }
}
