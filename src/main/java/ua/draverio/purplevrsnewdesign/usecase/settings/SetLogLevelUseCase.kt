/*
 * Changes the HTTP log level in two steps. settingsRepository.setLogLevel stores it first. Only
 * after that Completable completes does the interceptor take the HttpLogLevel's level. If storing
 * fails, the interceptor keeps its old level.
 */
package ua.draverio.purplevrsnewdesign.usecase.settings

import io.reactivex.Completable
import javax.inject.Inject
import okhttp3.logging.HttpLoggingInterceptor
import us.dorvobex.core.api.ISettingsRepository
import us.dorvobex.core.models.diagnostic.HttpLogLevel

class SetLogLevelUseCase @Inject constructor(
    private val settingsRepository: ISettingsRepository,
    private val httpLoggingInterceptor: HttpLoggingInterceptor
) {
    fun execute(logLevel: HttpLogLevel): Completable =
        settingsRepository.setLogLevel(logLevel)
            .andThen(Completable.fromAction { httpLoggingInterceptor.level = logLevel.level })
}
