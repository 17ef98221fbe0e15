/*
 * Passes through the repository's list of available HTTP log levels as a Single, with no
 * filtering, ordering or scheduling added.
 */
package ua.draverio.purplevrsnewdesign.usecase.settings

import io.reactivex.Single
import javax.inject.Inject
import us.dorvobex.core.api.ISettingsRepository
import us.dorvobex.core.models.diagnostic.HttpLogLevel

class GetLogLevelsUseCase @Inject constructor(private val settingsRepository: ISettingsRepository) {

    fun execute(): Single<List<HttpLogLevel>> {
        return settingsRepository.logLevels
    }
}
