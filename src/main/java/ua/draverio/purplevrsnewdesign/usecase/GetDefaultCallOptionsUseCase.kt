/*
 * Builds the default call options for a user by waiting for the repository's special instructions
 * and then filling a new CallOptions from the user's stored settings plus those instructions. Each
 * value the special instructions stream delivers produces one fresh options object, and the result
 * is returned as an Observable for the UseCase base.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import ua.draverio.purplevrsnewdesign.model.CallOptions

import us.dorvobex.core.api.ISettingsRepository
import us.dorvobex.core.database.entity.UserEntity

class GetDefaultCallOptionsUseCase @Inject constructor(
        private val settingsRepository: ISettingsRepository,
        @WorkerQualifier workerScheduler: Scheduler,
        @ResultQualifier resultScheduler: Scheduler) : UseCase<UserEntity, CallOptions>(workerScheduler, resultScheduler) {

    override fun create(input: UserEntity): Observable<CallOptions> = settingsRepository
            .specialInstructions.flatMap { specialInstructions ->
                Single.fromCallable {
                    val callOptions = CallOptions()
                    // When the user has no settings, the five fields keep whatever defaults
                    // CallOptions gives them, and only the special instructions are filled in.
                    input.userSettings?.let {
                        callOptions.viLanguage = it.viLanguage
                        callOptions.isAnnounceRelay = it.announceVRS
                        callOptions.vcoType = it.vcoType
                        callOptions.vcoNumber = it.vcoNumber
                        callOptions.vcoExt = it.vcoExt
                    }

                    callOptions.specialInstructions = specialInstructions
                    callOptions
                }
            }.toObservable()
}
