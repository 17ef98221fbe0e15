/*
 * Holds one mail item's ids, URL, sender number and name, user id, thumbnail, date as both text
 * and a Date, and read, contact-exists and sender-private flags. It is passed between components
 * as a Parcelable. writeToParcel and Creator.createFromParcel handle the twelve fields in one
 * fixed order, and both must keep it.
 */
package ua.draverio.purplevrsnewdesign.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PurpleMailItem(
		var id: Long = 0,
		var serverId: Long = 0,
		var url: String?= null,
		var number: String? = null,
		var date: String? = null,
		var unformattedDate: Date? = null,
		var senderName: String? = null,
		var userId: Long = 0,
		var isRead: Boolean = false,
		var isContactExists: Boolean = false,
		var thumbnail: String? = null,
		var isSenderPrivate: Boolean = false) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {
			writeLong(id)
			writeLong(serverId)
			writeString(url)
			writeString(number)
			writeString(date)
			// The Date is written as a Serializable, which also carries null, and is cast back to
			// Date? when read.
			writeSerializable(unformattedDate)
			writeString(senderName)
			writeLong(userId)
			writeInt(if (isRead) 1 else 0)
			writeInt(if (isContactExists) 1 else 0)
			writeString(thumbnail)
			writeInt(if (isSenderPrivate) 1 else 0)
		}
	}

	class Creator : Parcelable.Creator<PurpleMailItem> {

		override fun createFromParcel(source: Parcel): PurpleMailItem {
			return PurpleMailItem().apply {
				id = source.readLong()
				serverId = source.readLong()
				url = source.readString()
				number = source.readString()
				date = source.readString()
				unformattedDate = source.readSerializable() as Date?
				senderName = source.readString()
				userId = source.readLong()
				// Each flag was written as 1 or 0, so any non-zero int reads as true.
				isRead = source.readInt() != 0
				isContactExists = source.readInt() != 0
				thumbnail = source.readString()
				isSenderPrivate = source.readInt() != 0
			}
		}

		override fun newArray(size: Int): Array<PurpleMailItem?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PurpleMailItem> = Creator()
	}

}
