/*
 * Inserts, deletes, updates and reads rows of v2v_destinations. Single and list inserts return the
 * new row ids. Deletes and updates return how many rows they changed. Each per-user query comes in
 * two forms: one returns the rows directly and one wraps them in an RxJava Single.
 */
package us.dorvobex.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Single
import us.dorvobex.core.database.entity.V2VDestinationEntity

/**
 * Room DAO for the v2v_destinations table.
 */
@Dao
interface V2VDastinationDao {
    /**
     * Room's default conflict rule is ABORT, so inserting a row whose primary key already exists
     * throws instead of replacing it.
     */
    @Insert
    fun addV2VDastination(V2VDestinationEntity: V2VDestinationEntity): Long

    @Insert
    fun addV2VDastination(v2vDestinations: List<V2VDestinationEntity>): List<Long>

    @Delete
    fun removeV2VDastination(V2VDestinationEntity: V2VDestinationEntity): Int

    @Delete
    fun removeV2VDastination(v2vDestinations: List<V2VDestinationEntity>): Int

    @Update
    fun updateV2VDastination(v2vDestinations: List<V2VDestinationEntity>): Int

    /**
     * Removes all of the user's rows in one statement and returns the count; an id with no rows
     * returns 0.
     */
    @Query("DELETE FROM v2v_destinations WHERE user_id = :userId")
    fun removeV2VDastination(userId: Long): Int

    /**
     * When the user has no rows, the Single emits an empty list rather than an error.
     */
    @Query("SELECT v2v_destinations.* FROM v2v_destinations WHERE user_id = :userId")
    fun getV2VDastinationAsync(userId: Long): Single<List<V2VDestinationEntity>>

    @Query("SELECT v2v_destinations.* FROM v2v_destinations WHERE user_id = :userId")
    fun getV2VDastination(userId: Long): List<V2VDestinationEntity>
}
