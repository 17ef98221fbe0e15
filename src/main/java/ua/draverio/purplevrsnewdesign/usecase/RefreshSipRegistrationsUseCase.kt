/*
 * Re-registers every SIP account slot that has a username, once the SDK is running. It follows the
 * same sequence as the password refresh: read the state on IO, start an uninitialised SDK, and
 * wait for Running. It then takes one snapshot of the registration states and refreshes each
 * non-empty entry by index.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import us.dorvobex.core.api.ISDKManager
import us.dorvobex.core.api.ISIPRegistrationManager
import us.dorvobex.core.models.sip.SDKState

/**
 * Refresh SIP registration statuses.
 */
class RefreshSipRegistrationsUseCase @Inject constructor(
    private val sdkManager: ISDKManager,
    private val registrationManager: ISIPRegistrationManager
) {

    /**
     * The result completes after every refresh call returns, and fails with NoSuchElementException
     * if the state stream ends before Running.
     */
    fun execute(): Completable = sdkManager.getSDKState()
        .toObservable()
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .map { it.newState }
        .flatMap {
            if (it == SDKState.Uninitialised) Observable.fromCallable {
                sdkManager.startSdk()
                it
            } else Observable.just(it)
        }
        .filter { it == SDKState.Running }
        .firstElement()
        .flatMapSingle { registrationManager.getSIPRegistrationStates().firstOrError() }
        .map { states ->
            states.filter { it.username.isNotEmpty() }
        }
        .flatMapCompletable { states ->
            Completable.defer {
                Completable.fromAction {
                    // Entries with empty usernames were filtered out above, so there is one call
                    // per remaining index, in list order; an empty list simply completes.
                    for (state in states) {
                        registrationManager.refreshSipRegistration(state.index)
                    }
                }
            }
        }

}
