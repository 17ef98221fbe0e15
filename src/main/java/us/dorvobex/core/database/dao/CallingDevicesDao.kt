/*
 * Declares the calling_device operations: single and list inserts, deletes by entity or by user, a
 * list update, and two reads of one user's devices. One read returns a Single and the other blocks
 * the caller.
 */
package us.dorvobex.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Single
import us.dorvobex.core.database.entity.CallingDeviceEntity

/**
 * Room DAO for the calling_device table; user_id is the local id of the owning user.
 */
@Dao
interface CallingDevicesDao {
    @Insert
    fun addCallingDevices(device: CallingDeviceEntity): Long

    @Insert
    fun addCallingDevices(device: List<CallingDeviceEntity>): List<Long>

    @Delete
    fun removeCallingDevices(device: CallingDeviceEntity): Int

    @Delete
    fun removeCallingDevices(devices: List<CallingDeviceEntity>): Int

    @Update
    fun updateCallingDevice(devices: List<CallingDeviceEntity>): Int

    @Query("DELETE FROM calling_device WHERE user_id = :userId")
    fun removeCallingDevices(userId: Long): Int

    @Query("SELECT calling_device.* FROM calling_device WHERE user_id = :userId")
    fun getCallingDevicesAsync(userId: Long): Single<List<CallingDeviceEntity>>

    @Query("SELECT calling_device.* FROM calling_device WHERE user_id = :userId")
    fun getCallingDevices(userId: Long): List<CallingDeviceEntity>
}
