/*
 * Resolves the current user's language. It loads the user on the io scheduler, fetches that user's
 * settings, and emits the language field. Any error along the chain is logged and replaced by the
 * configured default language.
 */
package ua.draverio.purplevrsnewdesign.usecase.settings

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.models.GeneralConfig
import us.dorvobex.core.util.Logger

class GetLanguageUseCase @Inject constructor(
    private val userRepository: IUserRepository,
    private val generalConfig: GeneralConfig
) {

    fun execute(): Single<String> {
        return userRepository.getCurrentUser().subscribeOn(Schedulers.io())
            .flatMap { userRepository.getUserSettings(it.id) }
            .doOnSuccess { Logger.i(TAG, "returned ${it?.language}: ") }
            .map { it?.language ?: "" }
            .doOnError { Logger.i(TAG, "GetLanguageUseCase: returning default value ") }
            .onErrorReturn { generalConfig.defaultLanguage }
    }

    companion object {
        const val TAG = "GetLanguageUseCase"
    }
}
