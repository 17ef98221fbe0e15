/*
 * Returns the repository's labs-mode flag as a Single, passing it through without scheduling or
 * mapping.
 */
package ua.draverio.purplevrsnewdesign.usecase.settings

import io.reactivex.Single
import javax.inject.Inject
import us.dorvobex.core.api.ISettingsRepository

class GetIsLabsModeUseCase @Inject constructor(private val settingsRepository: ISettingsRepository) {
    fun execute(): Single<Boolean> {
        return settingsRepository.isLabsModeOn
    }
}
