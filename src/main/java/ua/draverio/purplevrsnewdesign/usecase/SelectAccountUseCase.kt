/*
 * Makes the user with the given id the one marked active. It reads the current user list once,
 * finds the active user and the target, flips both flags, saves them in one update call, and then
 * sets the analytics user id and a feature-state property. If the target is missing, the
 * Completable ends with UserNotFoundException.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Completable
import io.reactivex.Scheduler

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.analytics.IAnalyticsLogger
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

import us.dorvobex.core.api.ISettingsRepository
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.database.entity.UserEntity

/**
 * This use case is responsible for switching between users.
 */
class SelectAccountUseCase @Inject constructor(
        @WorkerQualifier workerScheduler: Scheduler,
        @ResultQualifier resultScheduler: Scheduler,
        private val userRepository: IUserRepository,
        private val analyticsLogger: IAnalyticsLogger,
        private val settingsRepository: ISettingsRepository
) : CompletableUseCase<Long>(workerScheduler, resultScheduler) {

    /**
     * For users 1 (active) and 2, with input 2, user 1 becomes inactive, user 2 becomes active,
     * and both are passed to updateUser.
     */
    override fun create(input: Long): Completable {
        return userRepository
                .getUsersList()
                .firstOrError()
                .onErrorReturnItem(mutableListOf())
                .map {
                    val switchingUserId = input

                    var currentActiveUser: UserEntity? = null
                    var userToSwitch: UserEntity? = null
                    // If several users are active, the last active one in list order is the one
                    // deactivated.
                    it.forEach {
                        if (it.isActive) {
                            currentActiveUser = it
                        }
                        if (it.id == switchingUserId) {
                            userToSwitch = it
                        }
                    }
                    if (userToSwitch == null) {
                        throw UserNotFoundException("Can't select account. User with id: $switchingUserId was not found!")
                    } else {
                        Pair(currentActiveUser, userToSwitch!!)
                    }
                }.flatMapCompletable {
                    val changedUsers = mutableListOf<UserEntity>()

                    val activeUser = it.first
                    // When the input is already the active user, the same entity is set inactive,
                    // then active again, and appears twice in changedUsers.
                    if (activeUser != null) {
                        activeUser.isActive = false
                        changedUsers.add(activeUser)
                    }

                    val switchedUser = it.second
                    switchedUser.isActive = true
                    changedUsers.add(switchedUser)

                    // doFinally runs after the update completes, fails or is disposed, so
                    // analytics are set in every case; blockingGet blocks whichever thread that
                    // is.
                    userRepository.updateUser(changedUsers).doFinally {
                        analyticsLogger.setUserId(it.second.username)
                        analyticsLogger.setUserProperty("pop_light_feature_state", if (settingsRepository.isPopLightFeatureEnabled().blockingGet()) "enabled" else "disabled")
                    }
                }

    }

    open class SelectAccountException(val msg: String = "") : Exception(msg)
    open class UserNotFoundException(msg: String) : SelectAccountException(msg)
    open class IgnoreSwitchingException(msg: String) : SelectAccountException(msg)
}
