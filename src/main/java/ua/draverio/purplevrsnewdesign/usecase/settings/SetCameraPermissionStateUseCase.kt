/*
 * Stores whether camera permission was granted by plugging a repository write into the shared
 * UseCase base. The worker and result schedulers, picked by qualifier, are handed to that base.
 */
package ua.draverio.purplevrsnewdesign.usecase.settings

import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import ua.draverio.purplevrsnewdesign.usecase.UseCase
import us.dorvobex.core.api.ISettingsRepository

class SetCameraPermissionStateUseCase @Inject constructor(
    private val settingsRepo: ISettingsRepository,
    @WorkerQualifier workerScheduler: Scheduler, @ResultQualifier resultScheduler: Scheduler
) : UseCase<Boolean, Boolean>(workerScheduler, resultScheduler) {
    override fun create(input: Boolean): Observable<Boolean> {
        // The repository result is converted to an Observable to match the return type of create.
        return settingsRepo.setIsCameraPermissionGranted(input).toObservable()
    }

}
