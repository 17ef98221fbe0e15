/*
 * Holds one Room row for a user's call timer, prison and single-call flags and outbound
 * announcement. It is also Parcelable so it can pass between Android components. writeToParcel and
 * the CREATOR must handle the same fields with the same types, each at the same position.
 */
package us.dorvobex.core.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per user; user_id is the local id of the owning user row. Written to a parcel in
 * constructor order.
 */
@Entity(tableName = "prison_info")
data class PrisonInfoEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "user_id") val userId: Long = 0,
    @ColumnInfo(name = "call_timer") val callTimer: Long = 0,
    @ColumnInfo(name = "is_prison") val isPrison: Boolean = false,
    @ColumnInfo(name = "single_call_mode") val isSingleCallMode: Boolean = false,
    @ColumnInfo(name = "outbound_announcement") val outboundAnnouncement: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(userId)
        out.writeLong(callTimer)
        // Booleans travel as ints, 1 or 0. The reader treats any non-zero value as true, so a
        // written 1 comes back as true.
        out.writeInt(if (isPrison) 1 else 0)
        out.writeInt(if (isSingleCallMode) 1 else 0)
        out.writeString(outboundAnnouncement)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which Android looks up by name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrisonInfoEntity> {
            override fun createFromParcel(parcel: Parcel) = PrisonInfoEntity(
                parcel.readLong(), parcel.readLong(), parcel.readLong(),
                parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<PrisonInfoEntity>(size)
        }
    }
}
