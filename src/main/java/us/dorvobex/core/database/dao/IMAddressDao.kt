/*
 * Declares access to im_address rows keyed by user_id: reading a user's addresses either deferred
 * through a Single or blocking, inserting and updating batches, and deleting either all rows of a
 * user or given entities.
 */
package us.dorvobex.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Single
import us.dorvobex.core.database.entity.IMAddressEntity

/**
 * Room DAO for the im_address table.
 */
@Dao
interface IMAddressDao {
    @Query("SELECT * FROM im_address WHERE user_id = :userId")
    fun getIMAddressAsync(userId: Long): Single<List<IMAddressEntity>>

    @Query("SELECT * FROM im_address WHERE user_id = :userId")
    fun getIMAddress(userId: Long): List<IMAddressEntity>

    @Insert
    fun addIMAddress(imAddresses: List<IMAddressEntity>): List<Long>

    @Update
    fun updateIMAddress(imAddresses: List<IMAddressEntity>): Int

    /**
     * This overload deletes by user_id rather than by entity, and returns how many rows were
     * removed, 0 when none.
     */
    @Query("DELETE FROM im_address WHERE user_id = :userId")
    fun removeIMAddress(userId: Long): Int

    @Delete
    fun removeIMAddress(imAddresses: List<IMAddressEntity>): Int
}
