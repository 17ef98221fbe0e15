/*
 * Re-checks each stored user's do-not-disturb timer. DND stays on while the timeout has not
 * elapsed, and the timer fields are cleared once it has. Each user's settings are written in turn,
 * and any error ends the Completable as completion rather than failure.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.util.Logger

class CheckDndTimerUseCase @Inject constructor(
    private val userRepository: IUserRepository,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : ActionUseCase(workerScheduler, resultScheduler) {


    /**
     * Only the first emitted users list is used. If that stream fails or is empty, the list is
     * treated as empty and nothing is updated.
     */
    override fun create() = userRepository.getUsersList()
        .firstOrError()
        .onErrorReturnItem(listOf())
        .flatMapCompletable { users ->
            Observable
                .fromIterable(users)
                .concatMap { user ->
                    val settings = user.userSettings ?: throw Exception("empty use settings")
                    // Example: DND started 10 minutes ago with a 30-minute timeout gives 600000 <
                    // 1800000 ms, so DND stays on. A startDndTime of 0 gives a huge elapsed time
                    // and resets the timer.
                    val elapsedTime = System.currentTimeMillis() - settings.startDndTime
                    val timeOut = settings.dndTimeoutMinutes
                    val timeOutToMillis = TimeUnit.MINUTES.toMillis(timeOut.toLong())
                    Logger.i(TAG, "user:${user.username}  passed: ${TimeUnit.MILLISECONDS.toMinutes(elapsedTime)} minutes; timeout: ${settings.dndTimeoutMinutes} minutes")

                    if (elapsedTime < timeOutToMillis) {
                        settings.doNotDisturbOn = true
                        Logger.i(TAG, "dnd status on")

                    } else {
                        settings.startDndTime = 0L
                        settings.dndTimeoutMinutes = 0
                        settings.doNotDisturbOn = false
                        Logger.i(TAG, "dnd status off")

                    }

                    // toSingleDefault(user) makes each completed write emit, so concatMap finishes
                    // one user before starting the next. A user with null userSettings throws, and
                    // the users after it are not updated.
                    userRepository
                        .updateUserSettings(settings)
                        .toSingleDefault(user)
                        .toObservable()
                }
                .toList()
                .ignoreElement()
        }
        .onErrorComplete()

    companion object {
        const val TAG = "CheckDndTimerUseCase"
    }
}
