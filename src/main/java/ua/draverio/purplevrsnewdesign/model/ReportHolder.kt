/*
 * Carries a report id, an optional comment and a screenshot flag between components as a
 * Parcelable, writing and reading the three fields in the same order.
 */
package ua.draverio.purplevrsnewdesign.model

import android.os.Parcel
import android.os.Parcelable

data class ReportHolder(
		var reportId: Long = -1,
		var comment: String? = null,
		var attachScreenshot: Boolean = false) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeLong(this.reportId)
		dest.writeString(this.comment)
		dest.writeInt(if (attachScreenshot) 1 else 0)
	}

	class Creator : Parcelable.Creator<ReportHolder> {
		override fun createFromParcel(source: Parcel): ReportHolder {
			return ReportHolder().apply {
				// Reading starts from a default-constructed holder whose reportId is -1, and each
				// field is then overwritten in the order writeToParcel used.
				reportId = source.readLong()
				comment = source.readString()
				attachScreenshot = source.readInt() != 0
			}
		}

		override fun newArray(size: Int): Array<ReportHolder?> {
			return arrayOfNulls(size)
		}
	}


	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ReportHolder> = Creator()
	}
}
