/*
 * Registers the user's first ten-digit number over SIP and emits true when the manager call
 * returns. The input is checked when create is called, so a user without numbers gets an immediate
 * error. Otherwise the manager call runs inside a deferred Completable once per subscription.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import us.dorvobex.core.api.ISIPRegistrationManager
import us.dorvobex.core.database.entity.UserEntity

class PerformSIPRegistrationUseCase @Inject constructor(
    private val sipRegistrationManager: ISIPRegistrationManager,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : UseCase<UserEntity, Boolean>(workerScheduler, resultScheduler) {
    override fun create(input: UserEntity): Observable<Boolean> {
        // Registration needs at least one 10D number
        if (input.tenDigitNumbers.isNullOrEmpty()) {
            // This is returned at call time, so the registration manager is never touched for such
            // a user.
            return Observable.error(IllegalArgumentException("User must have at least one valid 10D number"))
        }

        return Completable.defer {
            Completable.create { emitter ->
                try {
                    // Get the first 10D number
                    val phoneNumber = input.tenDigitNumbers[0].number!!
                    // Trimming drops the stray space when one name part is blank, for example
                    // "Ann" and "" give "Ann".
                    val userName = "${input.firstName} ${input.lastName}".trim()
                    sipRegistrationManager.performRegistration(
                        tenDigitNumber = phoneNumber,
                        displayName = userName,
                        sipDomain = input.sipDomain!!,
                        sipUsername = input.sipUsername!!,
                        sipPassword = input.sipPassword!!,
                        isEncrypted = input.userSettings!!.isEncryptedProxy,
                        encryptedProxy = if (input.userSettings!!.isEncryptedProxy) input.userSettings!!.encryptedProxy!! else ""
                    )
                    emitter.onComplete()
                } catch (e: Exception) {
                    // Any exception, including a null field hit by !!, ends the stream with an
                    // error, never with false. tryOnError skips the global handler if the
                    // subscriber has already disposed.
                    emitter.tryOnError(e)
                }
            }
        }.toSingleDefault(true)
            .toObservable()
    }
}
