/*
 * Exposes the settings repository's current HTTP log level as a Single, unchanged and without
 * added scheduling.
 */
package ua.draverio.purplevrsnewdesign.usecase.settings

import io.reactivex.Single
import javax.inject.Inject
import us.dorvobex.core.api.ISettingsRepository
import us.dorvobex.core.models.diagnostic.HttpLogLevel

class GetCurrentLogLevelUseCase @Inject constructor(private val settingsRepository: ISettingsRepository) {

    fun execute(): Single<HttpLogLevel> {
        return settingsRepository.currentLogLevel
    }
}
