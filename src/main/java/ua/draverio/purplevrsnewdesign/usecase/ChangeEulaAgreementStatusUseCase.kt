/*
 * Passes the Boolean unchanged to the settings repository's setEULAAccepted and returns that
 * Completable as is, so true and false both go through with no check.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Scheduler
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import us.dorvobex.core.api.ISettingsRepository

class ChangeEulaAgreementStatusUseCase @Inject constructor(
    private val settingsRepository: ISettingsRepository,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : CompletableUseCase<Boolean>(workerScheduler, resultScheduler) {
    override fun create(input: Boolean) = settingsRepository.setEULAAccepted(input)

    companion object {
        const val TAG = "ChangeEulaAgreementStatusUseCase"
    }

}
