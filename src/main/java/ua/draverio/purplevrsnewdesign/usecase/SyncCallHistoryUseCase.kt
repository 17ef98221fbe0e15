/*
 * Fetches a user's call history from the server, carries read flags over from stored history,
 * saves a new last-sync time in the user settings and replaces the stored history. The data flows
 * in this order: a JSON request built from the user's guid, the API call, a fresh read of the
 * stored settings, mapping to entities, sorting newest first, the read-flag merge, the settings
 * update and the history replacement. Any failure along the chain becomes an ERROR Result, so the
 * stream never ends with an error. Each run writes two shared date fields, so runs that overlap on
 * one instance would share them.
 */
package ua.draverio.purplevrsnewdesign.usecase

import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

import us.dorvobex.core.api.ICallHistoryRepository
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.model.request.CallHistoryRequest
import us.dorvobex.core.mapper.CallHistoryEntityMapper
import us.dorvobex.core.util.Logger

class SyncCallHistoryUseCase @Inject constructor(
        private val networkManager: INetworkManager,
        private val callHistoryRepository: ICallHistoryRepository,
        private val userRepository: IUserRepository,
        private val gson: Gson,
        @WorkerQualifier workerScheduler: Scheduler,
        @ResultQualifier resultScheduler: Scheduler)
    : UseCase<UserEntity, SyncCallHistoryUseCase.Result>(workerScheduler, resultScheduler) {

    /**
     * Both fields are overwritten on every run and read only within it.
     */
    private var currentSyncDate = 0L
    private var previousSyncDate = 0L

    override fun create(input: UserEntity) : Observable<Result> {
        // Deferring builds a fresh request on each subscription rather than once, when create is
        // called.
        return Single.defer {
            Single.fromCallable {
                val request = CallHistoryRequest()
                request.guid = input.guid
                gson.toJson(request)
            }
        }.flatMap { networkManager.callHistoryApi.getCallHistory(it).firstOrError() }
            // The settings as stored once the history is here, not the input's copy read before the
            // fetch: they are written back below, and a setting changed meanwhile would be put back.
            .flatMap { calls -> userRepository.getUserSettings(input.id).map { input.userSettings = it; calls } }
            .map { callHistory -> CallHistoryEntityMapper(input.id).map(callHistory.calls.toList()) }
            .flatMap { unsortedCallHistory ->
                val newCallHistory = unsortedCallHistory.sortedByDescending { it.startDateUTC }
                // An empty server response has no newest call; that is logged as null.
                Logger.i(TAG, "newest call: ${newCallHistory.firstOrNull()?.startDateUTC}")
                // If the stored settings are null, this throws, and onErrorReturn below turns it
                // into an ERROR result.
                previousSyncDate = input.userSettings!!.callHistoryLastSync
                Logger.i(TAG, "oldest call: $previousSyncDate")
                // The count of calls newer than the stored last-sync time is only logged; nothing
                // else uses it.
                Logger.i(TAG, "new calls: ${newCallHistory.filter { it.startDateUTC > previousSyncDate }.size}")
                // The newest call's start time (or, with no calls, the stored value) becomes the next
                // last-sync value, saved to the settings before the history is replaced.
                currentSyncDate = newCallHistory.firstOrNull()?.startDateUTC ?: previousSyncDate

                // With a stored value of 0, every fetched call is marked read, so none of them
                // counts as unread after the first sync.
                if (previousSyncDate == 0L) { // means client's syncing call history for the first time
                    return@flatMap Single.defer {
                        Single.fromCallable {
                            newCallHistory.forEach { it.isRead = true }
                            newCallHistory
                        }
                    }.flatMap {
                        input.userSettings!!.callHistoryLastSync = currentSyncDate
                        userRepository.updateUserSettings(input.userSettings!!)
                            .toSingleDefault(it)
                    }
                }
                // If reading the stored history fails, it is treated as empty, so every fetched
                // call keeps the isRead value the mapper gave it.
                return@flatMap callHistoryRepository.getReadCallHistory(input.id)
                    .onErrorReturnItem(emptyList())
                    .map { oldCallHistory ->
                        oldCallHistory.forEach { oldCallEntity ->
                            newCallHistory.forEach { newCallEntity ->
                                if (newCallEntity.serverId == oldCallEntity.serverId) {
                                    // Example: a stored call with serverId 7 that is read makes
                                    // the fetched call with serverId 7 read; fetched calls with no
                                    // stored match keep their mapped value.
                                    newCallEntity.isRead = oldCallEntity.isRead
                                }
                            }
                        }
                        newCallHistory
                    }.flatMap {
                        // The merge path saves the same last-sync value as the first-sync path,
                        // and likewise does so before the history is replaced.
                        input.userSettings!!.callHistoryLastSync = currentSyncDate
                        input.userSettings?.let { entity ->
                            userRepository.updateUserSettings(entity).toSingleDefault(it)
                        }
                    }
            }.flatMap {
                // The sorted, merged list replaces the user's stored history; once this completes,
                // the run reports SUCCESS.
                callHistoryRepository.replaceCallHistory(input.id, it.toMutableList())
            }
            .map { Result(Result.Status.SUCCESS) }
            .onErrorReturn { Result(Result.Status.ERROR, it) }
            .toObservable()
    }

    /**
     * The error field is set only for ERROR results and holds the throwable caught anywhere in the
     * chain.
     */
    data class Result(val status: Status, val error: Throwable? = null){

        enum class Status {
            SUCCESS, ERROR
        }
    }

    companion object {
        private const val TAG = "SyncCallHistoryUseCase"
    }
}
