/*
 * Parcelable record tying an address string to a user id and a server id, so it can travel in
 * Android parcels.
 */
package us.dorvobex.core.database.entity

import android.os.Parcel
import android.os.Parcelable

data class IMAddressEntity(
    val id: Long = 0,
    val userId: Long = 0,
    val serverId: Long = 0,
    val address: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(userId)
        out.writeLong(serverId)
        out.writeString(address)
    }

    class Creator : Parcelable.Creator<IMAddressEntity> {
        override fun createFromParcel(parcel: Parcel): IMAddressEntity {
            // Reads the three longs back as id, userId, serverId, then the nullable address.
            return IMAddressEntity(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readString())
        }

        override fun newArray(size: Int): Array<IMAddressEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IMAddressEntity> = Creator()
    }
}
