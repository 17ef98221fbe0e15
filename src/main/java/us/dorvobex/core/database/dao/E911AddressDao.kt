/*
 * Declares the Room queries for address rows keyed by user id: a nullable blocking lookup, an
 * RxJava Single lookup, an insert returning the row id, an update, and deletes by entity or by
 * user id.
 */
package us.dorvobex.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Single
import us.dorvobex.core.database.entity.E911AddressEntity

/**
 * Room DAO for the e911_address table; one row per user.
 */
@Dao
interface E911AddressDao {
    /**
     * The Single fails instead of emitting null when no row matches.
     */
    @Query("SELECT * FROM e911_address WHERE user_id = :userId LIMIT 1")
    fun getE911AddressAsync(userId: Long): Single<E911AddressEntity>

    @Query("SELECT * FROM e911_address WHERE user_id = :userId LIMIT 1")
    fun getE911Address(userId: Long): E911AddressEntity?

    @Insert
    fun addE911Address(e911Address: E911AddressEntity): Long

    @Update
    fun updateE911Address(e911Address: E911AddressEntity): Int

    @Query("DELETE FROM e911_address WHERE user_id = :userId")
    fun removeE911Address(userId: Long): Int

    @Delete
    fun removeE911Address(e911Address: E911AddressEntity): Int
}
