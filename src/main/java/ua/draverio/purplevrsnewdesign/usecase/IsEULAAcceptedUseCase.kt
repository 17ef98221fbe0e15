/*
 * Reports whether the EULA has been accepted by reading it from the settings repository, exposing
 * the answer through the use-case base class together with the injected worker and result
 * schedulers.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

import us.dorvobex.core.api.ISettingsRepository

class IsEULAAcceptedUseCase @Inject constructor(private val settingsRepository: ISettingsRepository,
                                                @WorkerQualifier workerScheduler: Scheduler,
                                                @ResultQualifier resultScheduler: Scheduler) : SimpleUseCase<Boolean>(workerScheduler, resultScheduler) {

    override fun create(): Observable<Boolean> {
        // The repository result is converted into the Observable type that the base class's create
        // contract expects.
        return settingsRepository.isEULAAccepted().toObservable()
    }

    companion object {
        const val TAG = "IsEULAAcceptedUseCase"
    }
}
