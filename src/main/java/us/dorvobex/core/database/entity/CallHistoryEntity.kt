/*
 * Room row for call_history, one call per row with its server id, owning user id, parties,
 * duration, platform, type, and start and end times stored as Long values. Only contactName and
 * isRead are mutable, so other edits need a copy.
 */
package us.dorvobex.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "call_history"
)
/**
 * isRead defaults to true both in Kotlin and, through defaultValue 1, in the column, so rows added
 * without it count as read.
 */
data class CallHistoryEntity
    constructor(
        @PrimaryKey(autoGenerate = true) val id: Long = 0,
        @ColumnInfo(name = "serverId") val serverId: Long = 0,
        @ColumnInfo(name = "userId") val userId: Long = 0,
        @ColumnInfo(name = "contactName") var contactName: String = "",
        @ColumnInfo(name = "destination") val destination: String = "",
        @ColumnInfo(name = "duration") val duration: Long = 0,
        @ColumnInfo(name = "platform") val platform: String = "",
        @ColumnInfo(name = "source") val source: String = "",
        @ColumnInfo(name = "type") val type: String = "",
        @ColumnInfo(name = "isRead", defaultValue = "1") var isRead: Boolean = true,
        @ColumnInfo(name = "startDateUTC") val startDateUTC: Long = 0,
        @ColumnInfo(name = "endDateUTC") val endDateUTC: Long = 0,
        @ColumnInfo(name = "isAnonymous") val isAnonymous: Boolean = false,
)
