/*
 * Declares the queries Room implements for ten-digit numbers. Reads by user id come in reactive,
 * one-shot and blocking forms, and a further reactive read follows the active user through a join
 * with user. Writes are batch insert and update, plus deletion of all a user's rows or of given
 * entities matched by id.
 */
package us.dorvobex.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Flowable
import io.reactivex.Single
import us.dorvobex.core.database.entity.TenDigitNumberEntity

/**
 * Room DAO for the ten_digit_number table; the call without a user id follows the active user.
 */
@Dao
interface TenDigitNumberDao {
    /**
     * Re-emits when either table changes, so switching the active user yields that user's numbers.
     */
    @Query("SELECT ten_digit_number.* FROM ten_digit_number INNER JOIN user ON user.id = ten_digit_number.user_id WHERE user.is_active = 1")
    fun observeUserTenDigitNumber(): Flowable<List<TenDigitNumberEntity>>

    @Query("SELECT * FROM ten_digit_number WHERE user_id = :userId")
    fun observeUserTenDigitNumber(userId: Long): Flowable<List<TenDigitNumberEntity>>

    @Query("SELECT * FROM ten_digit_number WHERE user_id = :userId")
    fun getTenDigitNumberAsync(userId: Long): Single<List<TenDigitNumberEntity>>

    /**
     * Returns the rows directly on the calling thread rather than through Rx.
     */
    @Query("SELECT * FROM ten_digit_number WHERE user_id = :userId")
    fun getTenDigitNumber(userId: Long): List<TenDigitNumberEntity>

    @Insert
    fun addTenDigitNumber(tenDigitNumbers: List<TenDigitNumberEntity>): List<Long>

    /**
     * Matches each entity by id and returns the total rows changed.
     */
    @Update
    fun updateTenDigitNumber(tenDigitNumbers: List<TenDigitNumberEntity>): Int

    @Query("DELETE FROM ten_digit_number WHERE user_id = :userId")
    fun removeTenDigitNumber(userId: Long): Int

    @Delete
    fun removeTenDigitNumber(tenDigitNumbers: List<TenDigitNumberEntity>): Int
}
