/*
 * Reads, adds and deletes rows of blocked numbers, listing and bulk-deleting them per user.
 */
package us.dorvobex.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.Flowable
import us.dorvobex.core.database.entity.BlockedNumberEntity

/**
 * Room DAO for the blocked_number table.
 */
@Dao
interface BlockedNumbersDao {
    /**
     * Room emits the matching list again whenever the table changes.
     */
    @Query("SELECT * FROM blocked_number WHERE user_id = :userId")
    fun getBlockedNumbers(userId: Long): Flowable<List<BlockedNumberEntity>>

    @Insert
    fun addBlockedNumber(blockedNumber: BlockedNumberEntity): Long

    /**
     * Returns the new row ids in the order of the given list.
     */
    @Insert
    fun addBlockedNumber(blockedNumbers: List<BlockedNumberEntity>): List<Long>

    /**
     * Matches on number alone, across every user; returns the count deleted.
     */
    @Query("DELETE FROM blocked_number WHERE number = :number")
    fun removeBlockedNumber(number: String?): Int

    /**
     * Returns the count deleted, zero if the user had none.
     */
    @Query("DELETE FROM blocked_number WHERE user_id = :userId")
    fun removeAllBlockedNumbers(userId: Long): Int
}
