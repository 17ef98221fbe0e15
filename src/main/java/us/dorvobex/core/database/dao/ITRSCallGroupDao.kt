/*
 * Declares a cache of call-group numbers: reading every row through a Single, inserting a batch
 * that returns row ids, and clearing the table while returning how many rows went.
 */
package us.dorvobex.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.Single
import us.dorvobex.core.database.entity.ITRSCallNumberEntity

/**
 * Room DAO for the cached ITRS call-group numbers.
 */
@Dao
interface ITRSCallGroupDao {
    @Query("SELECT * FROM ITRSCallNumberEntity")
    fun getCallGroupNumbers(): Single<List<ITRSCallNumberEntity>>

    @Insert
    fun addCallGroupNumbers(numbers: List<ITRSCallNumberEntity>): List<Long>

    @Query("DELETE FROM ITRSCallNumberEntity")
    fun removeAll(): Int
}
