/*
 * Signs out every stored user and completes once all of them are done. For each user it
 * unregisters push notifications, unregisters SIP with the user's first ten-digit number, and then
 * removes or deactivates the user. It takes no schedulers and applies none itself.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Completable
import io.reactivex.Observable

import javax.inject.Inject

import us.dorvobex.core.api.ISIPRegistrationManager

class SignOutAllAccountsUserUseCase @Inject constructor(
    private val getUserListUseCase: GetUserListUseCase,
    private val unregisterPushNotificationsUseCase: UnregisterPushNotificationsUseCase,
    private val removeOrDiactivateUserUseCase: RemoveOrDiactivateUserUseCase,
    private val sipRegistrationManager: ISIPRegistrationManager
) {

    fun execute(): Completable {
        return getUserListUseCase.execute()
            .firstOrError()
            .onErrorReturnItem(emptyList())
            .flatMap { users ->
                Observable.fromIterable(users).flatMapSingle { user ->
                    unregisterPushNotificationsUseCase.execute(
                        UnregisterPushNotificationsUseCase.Params(
                            "YOUR_PUSH_APP_ID",
                            user
                        ), true
                    )
                        .flatMapCompletable {
                            Completable.defer {
                                Completable.fromAction {
                                    sipRegistrationManager.performUnregistering(user.tenDigitNumbers[0].number!!)
                                }
                            }
                        }
                        .andThen(removeOrDiactivateUserUseCase.execute(user))
                        .toSingleDefault(
                            user
                        )
                }.toList()
            }.ignoreElement()
    }

    companion object {
        const val TAG = "SignOutAllAccountsUserUseCase"
    }
}
