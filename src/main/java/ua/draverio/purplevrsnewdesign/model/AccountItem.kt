/*
 * Holds one account's identity, login flags, registration status and badge count, and writes
 * itself into an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the same
 * twelve fields in the same order and with the same types. Changing one side alone misaligns every
 * later read.
 */
package ua.draverio.purplevrsnewdesign.model

import android.os.Parcel
import android.os.Parcelable
import us.dorvobex.core.models.sip.RegistrationEvent

data class AccountItem(
        var id: Long = 0L,
        var serverId: Long = -1L,
        var guid: String? = null,
        var name: String? = null,
        var phoneNumber: String? = null,
        var initials: String? = null,
        var isActive: Boolean = false,
        var isLoggedIn: Boolean = false,
        var isPINCodeSetup: Boolean = false,
        var avatar: Int = -1,
        var status: RegistrationEvent = RegistrationEvent.RegistrationRemoved,
        var badgeCounter: Int = 0) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(serverId)
        parcel.writeString(guid)
        parcel.writeString(name)
        parcel.writeString(phoneNumber)
        parcel.writeString(initials)
        // Booleans travel as ints (true as 1, false as 0) and are read back as "nonzero is true".
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isLoggedIn) 1 else 0)
        parcel.writeInt(if (isPINCodeSetup) 1 else 0)
        parcel.writeInt(avatar)
        // Status is written by its enum constant name and restored with valueOf, which needs that
        // exact name to come back.
        parcel.writeString(status.name)
        parcel.writeInt(badgeCounter)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountItem> {
            override fun createFromParcel(parcel: Parcel) =
                    AccountItem(
                            parcel.readLong(),
                            parcel.readLong(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readInt() != 0,
                            parcel.readInt() != 0,
                            parcel.readInt() != 0,
                            parcel.readInt(),
                            RegistrationEvent.valueOf(parcel.readString()!!),
                            parcel.readInt())

            // Returns an array of the requested size holding only nulls, ready to be filled.
            override fun newArray(size: Int) = arrayOfNulls<AccountItem>(size)
        }
    }
}
