/*
 * Stores destination rows in the v2v_destinations table, each owned by a user through user_id. The
 * class is Parcelable so a row can be passed between Android components. Parceling writes the
 * eight fields in a fixed order, and createFromParcel reads them back in that same order through
 * the constructor.
 */
package us.dorvobex.core.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a user also deletes their destination rows through the cascade. The user_id index lets
 * relation lookups and foreign-key checks find rows without scanning the whole table.
 */
@Entity(
    tableName = "v2v_destinations",
    foreignKeys = [ForeignKey(
        entity = UserEntity::class,
        parentColumns = ["id"],
        childColumns = ["user_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["user_id"])]
)
data class V2VDestinationEntity(
    @PrimaryKey(autoGenerate = true)
    var `id`: Long = 0L,

    @ColumnInfo(name = "user_id")
    var userId: Long = 0L,

    @ColumnInfo(name = "destination")
    var destination: String? = null,

    @ColumnInfo(name = "is_primary_destination")
    var isPrimaryDestination: Boolean = false,

    @ColumnInfo(name = "v2vd_order")
    var v2VDestinationOrder: Long = 0L,

    @ColumnInfo(name = "v2vd_id")
    var v2VDestinationID: Long = 0L,

    @ColumnInfo(name = "v2vd_type_id")
    var v2VDestinationTypeID: String? = null,

    @ColumnInfo(name = "v2vd_type_name")
    var v2VDestinationTypeName: String? = null,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(userId)
        dest.writeString(destination)
        // The flag is written as 1 or 0, and any nonzero int is read back as true.
        dest.writeInt(if (isPrimaryDestination) 1 else 0)
        dest.writeLong(v2VDestinationOrder)
        dest.writeLong(v2VDestinationID)
        dest.writeString(v2VDestinationTypeID)
        dest.writeString(v2VDestinationTypeName)
    }

    /**
     * Android looks up a static field named CREATOR on Parcelable classes, and naming the
     * companion CREATOR provides it. Its reads must stay in the same order as writeToParcel and as
     * the constructor parameters.
     */
    companion object CREATOR : Parcelable.Creator<V2VDestinationEntity> {
        override fun createFromParcel(parcel: Parcel) = V2VDestinationEntity(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<V2VDestinationEntity?>(size)
    }
}
