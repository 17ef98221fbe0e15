/*
 * Declares Room's access to the states table: read every row once, insert a batch and return its
 * row ids, and clear the table and return the count removed.
 */
package us.dorvobex.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.Single
import us.dorvobex.core.database.entity.StateEntity

/**
 * Room DAO for the states table.
 */
@Dao
interface StatesDao {
    @Query("SELECT * FROM states")
    fun getStates(): Single<List<StateEntity>>

    @Insert
    fun addStates(states: List<StateEntity>): List<Long>

    @Query("DELETE FROM states")
    fun removeAll(): Int
}
