/*
 * An address tied to a user id that can travel through an Android Parcel. writeToParcel writes the
 * fields in a fixed order, and Creator reads them back in that same order. CREATOR is the entry
 * point Android uses to rebuild the object.
 */
package us.dorvobex.core.database.entity

import android.os.Parcel
import android.os.Parcelable

data class E911AddressEntity(
    val id: Long = 0,
    val userId: Long = 0,
    val addressIsHomeOrWork: String? = null,
    var city: String? = null,
    var state: String? = null,
    var street1: String? = null,
    var street2: String? = null,
    var zip: String? = null
) : Parcelable {
    /**
     * Returns 0 because the fields are only longs and strings, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel exactly: two longs, then six strings. Reordering
     * or adding a field on only one side shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(this.id)
        out.writeLong(this.userId)
        out.writeString(this.addressIsHomeOrWork)
        out.writeString(this.city)
        out.writeString(this.state)
        out.writeString(this.street1)
        out.writeString(this.street2)
        out.writeString(this.zip)
    }

    class Creator : Parcelable.Creator<E911AddressEntity> {
        override fun createFromParcel(parcel: Parcel): E911AddressEntity {
            // The named arguments are evaluated in the order written, so the reads follow the
            // write order.
            return E911AddressEntity(
                    id = parcel.readLong(),
                    userId = parcel.readLong(),
                    addressIsHomeOrWork = parcel.readString(),
                    city = parcel.readString(),
                    state = parcel.readString(),
                    street1 = parcel.readString(),
                    street2 = parcel.readString(),
                    zip = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<E911AddressEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<E911AddressEntity> = Creator()
    }
}
