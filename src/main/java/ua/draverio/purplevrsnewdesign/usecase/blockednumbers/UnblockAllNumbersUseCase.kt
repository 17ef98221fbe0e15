/*
 * Unblocks every number stored as blocked for a user, one at a time, first on the server and then
 * in the local repository. The blocked list is read once, flattened into single entries, and each
 * entry is handled in order with blocking calls on the IO scheduler. The returned Completable
 * finishes after all entries are done and logs the outcome. The first failing call ends it with an
 * error, and entries already handled stay unblocked.
 */
package ua.draverio.purplevrsnewdesign.usecase.blockednumbers

import com.google.gson.Gson

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import us.dorvobex.core.api.IContactRepository
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.util.Logger

class UnblockAllNumbersUseCase @Inject constructor(
    private val networkManager: INetworkManager,
    private val contactRepository: IContactRepository,
    private val gson: Gson
) {

    data class Result(
        val status: Status,
        val error: Throwable? = null
    ) {
        enum class Status { SUCCESS, ERROR }
    }

    fun execute(input: UserEntity): Completable {
        // One request map is reused for every entry. Each entry overwrites both keys before it is
        // serialised, so values never carry over from the previous number.
        val map = HashMap<String, String>()
        map["guid"] = input.guid ?: ""
        // take(1) turns a list stream that may keep emitting into a single snapshot. Without it,
        // toList would wait for the source to complete.
        return contactRepository.getBlockedNumbers(input.id)
            .take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMapIterable { it }
            .map {
                map["guid"] = input.guid ?: ""
                map["PhoneNumber"] = it.number ?: ""
                // The call blocks until the server answers, so each number is unblocked remotely
                // before it is removed locally. A null number is sent as an empty string.
                networkManager.blockNumberApi.unblockNumber(gson.toJson(map))
                    .blockingFirst()
                // The local removal runs only after the server call returned. If it throws, the
                // whole chain errors.
                contactRepository.removeBlockedNumber(it.number ?: "").blockingAwait()
                it
            }
            .toList()
            .toObservable()
            // Completes once every blocked number has been processed
            .concatMapCompletable { Completable.complete() }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnComplete { Logger.i(TAG, "UnblockAllNumbers completed") }
            .doOnError { Logger.e(TAG, "UnblockAllNumbers err: ", it) }
    }

    companion object {
        const val TAG = "UnblockAllNumbers"
    }
}
