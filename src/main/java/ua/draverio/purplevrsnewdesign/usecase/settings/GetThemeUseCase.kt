/*
 * Returns the stored theme name from the settings repository as a Single. TAG is only a log label
 * here.
 */
package ua.draverio.purplevrsnewdesign.usecase.settings

import io.reactivex.Single
import javax.inject.Inject
import us.dorvobex.core.api.ISettingsRepository

class GetThemeUseCase @Inject constructor(private val settingsRepo: ISettingsRepository) {
    fun execute(): Single<String> {
        return settingsRepo.theme
    }

    companion object {
        const val TAG = "GetThemeUseCase"
    }
}
