/*
 * Room row for blocked_number, one number per row tied to a user id.
 */
package us.dorvobex.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "blocked_number"
)
data class BlockedNumberEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    @ColumnInfo(name = "user_id") var userId: Long = 0,
    @ColumnInfo(name = "number") var number: String? = null
)
