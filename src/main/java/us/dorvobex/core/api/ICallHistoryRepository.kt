package us.dorvobex.core.api

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import us.dorvobex.core.database.entity.CallHistoryEntity

/**
 * The user's call history kept in the local database; getCallHistory emits again on every change.
 */
interface ICallHistoryRepository {

    fun getCallHistory(userId: Long): Flowable<List<CallHistoryEntity>>

    fun getReadCallHistory(userId: Long): Single<List<CallHistoryEntity>>

    fun cleanCallHistory(userId: Long): Single<Int>

    fun replaceCallHistory(userId: Long, records: MutableList<CallHistoryEntity>): Single<List<Long>>

    fun removeCallHistoryRecord(callId: Long): Single<Int>

    fun markAllCallsAsRead(userId: Long): Completable
}
