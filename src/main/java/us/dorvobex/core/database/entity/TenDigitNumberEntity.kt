/*
 * A Room row for a ten-digit number tied to a user id, with its server id and type, that is also
 * Parcelable. The CREATOR reads back three longs and then two strings, matching the writes one for
 * one.
 */
package us.dorvobex.core.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * serverId is the number's id on the server; id is the local row id. Written to a parcel in
 * constructor order.
 */
@Entity(tableName = "ten_digit_number")
data class TenDigitNumberEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "user_id") val userId: Long = 0,
    @ColumnInfo(name = "server_id") val serverId: Long = 0,
    @ColumnInfo(name = "number") val number: String? = null,
    @ColumnInfo(name = "type") val type: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(userId)
        out.writeLong(serverId)
        // writeString accepts null and readString returns it, so a missing number or type survives
        // the round trip.
        out.writeString(number)
        out.writeString(type)
    }

    companion object {
        /**
         * Exposed as a static field so Android can find it by name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<TenDigitNumberEntity> {
            override fun createFromParcel(parcel: Parcel) = TenDigitNumberEntity(
                parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<TenDigitNumberEntity>(size)
        }
    }
}
