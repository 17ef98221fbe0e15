/*
 * Represents one call-log entry and makes it Parcelable so it can be written to and read from
 * Android Parcels. writeToParcel writes every field in declaration order, and Creator reads them
 * back in that same order, so the two must always change together.
 */
package ua.draverio.purplevrsnewdesign.model

import android.os.Parcel
import android.os.Parcelable

data class CallHistoryItem (
    val id: Long,
    val serverId: Long,
    val callType: CallType,
    var contactName: String = "",
    val phoneNumber: String,
    val callDate: Long,
    val duration: Long,
    var isCallerBlocked: Boolean = false,
    var isCallerHardcoded: Boolean = false,
    var isRead: Boolean = false,
    var isAnonymous: Boolean = false,
    var isContactExists: Boolean = false): Parcelable {
    /**
     * Parcelled by constant name, so valueOf throws when reading a name not listed here.
     */
    enum class CallType {
        IncomingMissed,
        IncomingConnected,
        OutgoingMissed,
        OutgoingConnected
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(serverId)
        parcel.writeString(callType.name)
        parcel.writeString(contactName)
        parcel.writeString(phoneNumber)
        parcel.writeLong(callDate)
        parcel.writeLong(duration)
        // Booleans travel as 1 or 0 ints, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isCallerBlocked) 1 else 0)
        parcel.writeInt(if (isCallerHardcoded) 1 else 0)
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeInt(if (isAnonymous) 1 else 0)
        parcel.writeInt(if (isContactExists) 1 else 0)
    }

    class Creator : Parcelable.Creator<CallHistoryItem> {
        override fun createFromParcel(parcel: Parcel): CallHistoryItem {
            // The !! calls throw on a null string, which writeToParcel never writes for these
            // non-null fields.
            return CallHistoryItem( parcel.readLong(), parcel.readLong(), CallType.valueOf(parcel.readString()!!),
                parcel.readString()!!, parcel.readString()!!, parcel.readLong(), parcel.readLong(), parcel.readInt() != 0,
                parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CallHistoryItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallHistoryItem> = Creator()
    }
}
