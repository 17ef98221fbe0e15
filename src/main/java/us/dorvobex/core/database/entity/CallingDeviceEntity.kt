/*
 * Room row for calling_device, holding a destination and its type per user_id and serverId,
 * Parcelable so it can pass through Android bundles. getUserByPhoneNumber joins this table on
 * user_id.
 */
package us.dorvobex.core.database.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(
    tableName = "calling_device"
)
data class CallingDeviceEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "user_id") val userId : Long = 0,
    @ColumnInfo(name = "serverId") val serverId : Long = 0,
    @ColumnInfo(name = "destination") val destination : String? = null,
    @ColumnInfo(name = "destinationType") val destinationType : String? = null,
    @ColumnInfo(name = "primaryDestination", defaultValue = "0") val primaryDestination: Boolean = false
): Parcelable
