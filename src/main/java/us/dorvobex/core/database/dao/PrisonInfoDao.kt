/*
 * Declares prison_info access per user: single and batch inserts returning row ids, update and
 * delete of one entity returning row counts, deletion by user, and lookup of a user's row,
 * deferred or blocking.
 */
package us.dorvobex.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Single
import us.dorvobex.core.database.entity.PrisonInfoEntity

/**
 * Room DAO for the prison_info table.
 */
@Dao
interface PrisonInfoDao {
    @Insert
    fun addPrisonInfo(info: PrisonInfoEntity): Long

    @Insert
    fun addPrisonInfo(infos: List<PrisonInfoEntity>): List<Long>

    @Delete
    fun removePrisonInfo(info: PrisonInfoEntity): Int

    @Update
    fun updatePrisonInfo(info: PrisonInfoEntity): Int

    @Query("DELETE FROM prison_info WHERE user_id = :userId")
    fun removePrisonInfo(userId: Long): Int

    @Query("SELECT prison_info.* FROM prison_info WHERE user_id = :userId")
    fun getPrisonInfoAsync(userId: Long): Single<PrisonInfoEntity?>

    @Query("SELECT prison_info.* FROM prison_info WHERE user_id = :userId")
    fun getPrisonInfo(userId: Long): PrisonInfoEntity?
}
