/*
 * Syncs each stored user that is not deleted and has a non-empty guid, one user at a time. It runs
 * either on a five-minute timer or once on demand. updateUser builds one sync pass. updateData
 * repeats that pass on every interval tick, and forceUpdateData runs it once. Both subscriptions
 * are handed to addDisposable from BasePresenter.
 */
package ua.draverio.purplevrsnewdesign.services.userUpdaterService

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.core.BasePresenter
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase
import ua.draverio.purplevrsnewdesign.usecase.SyncUserUseCase

import us.dorvobex.core.util.Logger

class SyncUserPresenter @Inject constructor(
    private val syncUserUseCase: SyncUserUseCase,
    private val getUserListUseCase: GetUserListUseCase
): BasePresenter() {

    companion object {
        /**
         * Minutes between ticks; the first pass starts one interval after subscribing, not at
         * once.
         */
        const val UPDATE_INTERVAL = 5
        const val TAG = "SyncUserPresenter"
    }

    fun updateData() {
        val syncUsers = Flowable.interval(UPDATE_INTERVAL.toLong(), TimeUnit.MINUTES)
            .doOnNext { Logger.i(TAG, "update user: started") }
            .flatMapCompletable {
                // flatMapCompletable does not wait for a running pass, so a slow pass can overlap
                // the next tick's pass.
                updateUser()
                    .doOnError { Logger.e(TAG, "updateData: ", it) }
                    .onErrorComplete()
            }
            .doOnComplete { Logger.i(TAG, "update user: finished") }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
        // A failed updateUser is logged and skipped, so later ticks still run.
        addDisposable(syncUsers.subscribe({}, { Logger.e(TAG, "updateData: ", it) }))
    }

    fun forceUpdateData() {
        val syncUser = updateUser()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
        // Errors from a forced sync go only to printStackTrace, not to Logger.
        addDisposable(syncUser.subscribe({}, { it.printStackTrace() }))
    }

    /**
     * Takes only the first list the use case emits, filters it, then syncs the users in order.
     * concatMap starts each sync only after the previous one ends, so an error from any user fails
     * the pass and skips the rest.
     */
    fun updateUser(): Completable {
        val syncUsers = getUserListUseCase.execute()
            .observeOn(Schedulers.io())
            .firstOrError()
            .doOnSuccess { Logger.i(TAG, "updateUser: raw users list: ${it.size}") }
            .map { users ->
                users.filter { !it.isDeleted && !it.guid.isNullOrEmpty() }
            }
            .doOnSuccess { Logger.i(TAG, "updateUser: logged in users list: ${it.size}") }
            .flatMap { users->

                Observable.fromIterable(users)
                    .doOnNext { Logger.i(TAG, "updateUser: start id: ${it.id} username: ${it.username}") }
                    .concatMap { syncUserUseCase.execute(it) }
                    .doOnNext { Logger.i(TAG, "updateUser: finish status: ${it.status}") }
                    .observeOn(Schedulers.trampoline())
                    .toList()
            }
            .doOnSuccess { Logger.i(TAG, "updateUser: finished all: ${it.size}") }
            .ignoreElement()
        // The Completable is cold: nothing runs until a subscriber arrives, and each subscription
        // fetches and syncs anew.
        return syncUsers
    }

}
