/*
 * Models one phone number of a contact: local, server and contact ids, favorite and blocked flags,
 * and a numeric type id. It can be passed as a Parcelable. writeToParcel and Creator must handle
 * the fields in the same order, because a Parcel is read back in sequence with no field names.
 * Type.valueOf and getTypeDescription each turn the type id into a constant or a label, and both
 * throw for any id the enum does not list.
 */
package ua.draverio.purplevrsnewdesign.model

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import ua.draverio.purplevrsnewdesign.R

data class Number(
		var id: Long = 0,
		var serverId: Long = 0,
		var contactId: Long = 0,
		var isFavorite: Boolean = false,
		var isBlocked: Boolean = false,
		var number: String = "",
		var typeID: Int = 0) : Parcelable {

	enum class Type private constructor(var typeId: Int) {
		Work(1), Home(2), Mobile(3), Personal(5), Pager(6), Main(7), FaxHome(8), FaxWork(9), Other(10);

		companion object {

			/**
			 * Overloads the enum's generated valueOf(String) by taking the numeric id. For
			 * example, valueOf(7) gives Main, while 0 (the default typeID of a new Number) or 4
			 * throws.
			 */
			fun valueOf(typeId: Int): Type = when (typeId) {
				1 -> Work
				2 -> Home
				3 -> Mobile
				5 -> Personal
				6 -> Pager
				7 -> Main
				8 -> FaxHome
				9 -> FaxWork
				10 -> Other
				else -> throw IllegalArgumentException("Can't match number typeId: $typeId")
			}
		}
	}


	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeLong(id)
		dest.writeLong(serverId)
		dest.writeLong(contactId)
		// Booleans are written as the ints 1 or 0, and the reader treats any non-zero value as
		// true.
		dest.writeInt(if (isFavorite) 1 else 0)
		dest.writeInt(if(isBlocked) 1 else 0)
		dest.writeString(number)
		dest.writeInt(typeID)
	}

	class Creator : Parcelable.Creator<Number> {
		override fun createFromParcel(source: Parcel): Number {
			return Number().apply {
				id = source.readLong()
				serverId = source.readLong()
				contactId = source.readLong()
				isFavorite = source.readInt() != 0
				isBlocked = source.readInt() != 0
				// The writer stores the non-null number field, so the !! only throws if the parcel
				// holds a null string at this position.
				number = source.readString()!!
				typeID = source.readInt()
			}
		}

		override fun newArray(size: Int): Array<Number?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Number> = Creator()

		@JvmOverloads
		 fun getTypeDescription(res: Resources? = null, typeID: Int): String {
			val typeDescription: String
			if (typeID == Type.Main.typeId) {
				typeDescription = if (res != null) res.getString(R.string.number_type_main) ?: "Main" else "Main"
			} else if (typeID == Type.Home.typeId) {
				typeDescription = if (res != null) res.getString(R.string.number_type_home) ?: "Home" else "Home"
			} else if (typeID == Type.Mobile.typeId) {
				typeDescription = if (res != null) res.getString(R.string.number_type_mobile) ?: "Mobile" else "Mobile"
			} else if (typeID == Type.Personal.typeId) {
				typeDescription = if (res != null) res.getString(R.string.number_type_personal) ?: "Personal" else "Personal"
			} else if (typeID == Type.Pager.typeId) {
				typeDescription = if (res != null) res.getString(R.string.number_type_pager) ?: "Pager" else "Pager"
			} else if (typeID == Type.Work.typeId) {
				typeDescription = if (res != null) res.getString(R.string.number_type_work) ?: "Work" else "Work"
			} else if (typeID == Type.FaxHome.typeId) {
				typeDescription = if (res != null) res.getString(R.string.number_type_fax_home) ?: "Fax home" else "Fax home"
			} else if (typeID == Type.FaxWork.typeId) {
				typeDescription = if (res != null) res.getString(R.string.number_type_fax_work) ?: "Fax Work" else "Fax Work"
			} else if (typeID == Type.Other.typeId) {
				typeDescription = if (res != null) res.getString(R.string.number_type_other) ?: "Other" else "Other"
			} else {
				throw IllegalArgumentException("Can't match number type")
			}
			return typeDescription
		}
	}
}
