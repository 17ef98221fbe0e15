/*
 * Updates the SIP password of the registration whose username matches the user's first ten-digit
 * number, once the SDK is running. The SDK state stream is read on the IO scheduler, and an
 * uninitialised SDK is started. The chain waits for the first Running state, takes one snapshot of
 * the registration states, and searches it. If the state stream ends before Running, the result
 * fails with NoSuchElementException.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import us.dorvobex.core.api.ISDKManager
import us.dorvobex.core.api.ISIPRegistrationManager
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.models.sip.SDKState

class RefreshSipPasswordUseCase @Inject constructor(
    private val sdkManager: ISDKManager,
    private val registrationManager: ISIPRegistrationManager
) {

    fun execute(user: UserEntity): Completable = sdkManager.getSDKState()
        .toObservable()
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .map { it.newState }
        .flatMap {
            // Starting the SDK still emits Uninitialised, which the filter below drops, so the
            // chain waits for a later Running state from the same stream.
            if (it == SDKState.Uninitialised) Observable.fromCallable {
                sdkManager.startSdk()
                it
            }
            else Observable.just(it)
        }
        .filter { it == SDKState.Running }
        .firstElement()
        .flatMapSingle { registrationManager.getSIPRegistrationStates().firstOrError() }
        .flatMapCompletable { states ->
            Completable.defer {
                Completable.fromAction {
                    // With no ten-digit numbers, or no registration matching the first one,
                    // nothing is refreshed and the Completable still completes normally.
                    if (user.tenDigitNumbers.isNotEmpty()) {

                        var state =
                                states.find { it.username == user.tenDigitNumbers[0].number!! }
                        if (state != null)
                            registrationManager.refreshSipPassword(state.index, user.sipPassword!!)
                    }
                }
            }
        }

}
