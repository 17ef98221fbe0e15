/*
 * Declares the queries for a user's call log. They cover a live list, a one-time read of calls
 * already marked read, a bulk mark-as-read, deletion by user or by serverId, and a list insert.
 */
package us.dorvobex.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.Flowable
import io.reactivex.Single
import us.dorvobex.core.database.entity.CallHistoryEntity

/**
 * Room DAO for the call_history table, newest call first.
 */
@Dao
interface CallHistoryDao {
    @Query("SELECT * FROM call_history WHERE userId = :userId ORDER BY startDateUTC DESC")
    fun getCallHistory(userId: Long): Flowable<List<CallHistoryEntity>>

    @Query("SELECT * FROM call_history WHERE userId = :userId AND isRead = 1")
    fun getReadCallHistory(userId: Long): Single<List<CallHistoryEntity>>

    @Query("UPDATE call_history SET isRead = 1 WHERE userId = :userId")
    fun markAllCallsAsRead(userId: Long): Int

    @Query("DELETE FROM call_history WHERE userId = :userId")
    fun removeCallHistory(userId: Long): Int

    /**
     * Matches serverId, not the local id, and applies to all users.
     */
    @Query("DELETE FROM call_history WHERE serverId = :id")
    fun removeCallHistoryRecord(id: Long): Int

    @Insert
    fun insertCallHistory(calls: List<CallHistoryEntity>): List<Long>
}
