/*
 * Unregisters the user's first ten-digit number once the SDK reports Running. It starts the SDK
 * first if its state is Uninitialised, and it reads the state stream on the IO scheduler.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import us.dorvobex.core.api.ISDKManager
import us.dorvobex.core.api.ISIPRegistrationManager
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.models.sip.SDKState

class PerformSIPUnregistrationUseCase @Inject constructor(
    private val sdkManager: ISDKManager,
    private val registrationManager: ISIPRegistrationManager
) {

    fun execute(input: UserEntity): Completable {
        return sdkManager.sdkState
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { state ->
                state.newState
            }.flatMap { state ->
                if (state == SDKState.Uninitialised) {
                    // startSdk runs here, but the Uninitialised value passed on is dropped by the
                    // filter, so the chain waits for a later Running emission.
                    Observable.fromCallable {
                        sdkManager.startSdk()
                        state // Pass state to the next filter step
                    }
                } else {
                    Observable.just(state)
                }
            }
            .filter { it == SDKState.Running }
            .firstElement()
            .flatMapSingle {
                Single.fromCallable {
                    registrationManager.performUnregistering(input.tenDigitNumbers!![0].number!!)
                    Unit // Return Unit to indicate successful completion
                }
            }
            .ignoreElement()
    }
}
