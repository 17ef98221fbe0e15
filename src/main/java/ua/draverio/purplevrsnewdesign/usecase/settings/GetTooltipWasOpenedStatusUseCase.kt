/*
 * Reports whether the tooltip was already opened by delegating straight to the settings
 * repository. No scheduling is applied, and TAG is only declared as a label.
 */
package ua.draverio.purplevrsnewdesign.usecase.settings

import io.reactivex.Single
import javax.inject.Inject
import us.dorvobex.core.api.ISettingsRepository

class GetTooltipWasOpenedStatusUseCase @Inject constructor(private val settingsRepo: ISettingsRepository) {
    fun execute(): Single<Boolean> {
        return settingsRepo.wasTooltipOpened()
    }

    companion object {
        const val TAG = "GetTooltipWasOpenedStatusUseCase"
    }
}
