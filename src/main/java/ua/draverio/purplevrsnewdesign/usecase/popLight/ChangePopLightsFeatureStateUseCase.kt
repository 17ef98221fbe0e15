/*
 * Turns the pop-light feature on or off by passing the Boolean straight to the settings repository
 * and returning its Completable, with no scheduling or error handling added.
 */
package ua.draverio.purplevrsnewdesign.usecase.popLight

import io.reactivex.Completable
import javax.inject.Inject
import us.dorvobex.core.api.ISettingsRepository

class ChangePopLightsFeatureStateUseCase
@Inject constructor(
    private val settingsRepository: ISettingsRepository
) {

    companion object {
        const val TAG = "ChangePopLightsFeatureStateUseCase"
    }

    fun execute(input: Boolean): Completable {
        return settingsRepository.setPopLightFeatureEnabled(input)
    }
}
