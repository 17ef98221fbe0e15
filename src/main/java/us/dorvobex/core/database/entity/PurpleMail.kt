package us.dorvobex.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A stored video mail. serverId is the mail's id on the server; unformattedDate is kept as epoch
 * milliseconds and date as the display text.
 */
@Entity(tableName = "purple_mail")
data class PurpleMail(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    @ColumnInfo(name = "server_id", defaultValue = "0") var serverId: Long = 0,
    @ColumnInfo(name = "user_id") var userId: Long = 0,
    var url: String? = null,
    var date: String? = null,
    @ColumnInfo(name = "unformatted_date") var unformattedDate: Date? = null,
    var number: String? = null,
    @ColumnInfo(name = "sender_name") var senderName: String? = null,
    var preview: String? = null,
    @ColumnInfo(name = "is_read") var read: Int = 0
)
