/*
 * Models one contact and its list of Number entries, and makes it Parcelable so it can be passed
 * between Android components. The primary constructor holds every field with defaults, and the
 * secondary constructor fills only the scalar fields. writeToParcel and the CREATOR companion must
 * keep the same field order, with the numbers written as a count followed by each entry inline.
 * deepCopy returns an instance whose numbers list and entries are new objects, so editing them
 * leaves the source contact unchanged.
 */
package ua.draverio.purplevrsnewdesign.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class ContactItem(
        val id: Long = -1,
        var serverId: Long = -1,
        var userId: Long = 0,
        var firstName: String? = "",
        var lastName: String? = "",
        var contactImage: String? = null,
        var vcoPreference: String? = null,
        var language: String? = null,
        var sourceType: String?=null,
        var numbers: MutableList<Number> = ArrayList(),
        var avatarHashCode: Int = 0,
        var isFavourite: Boolean = false
): Parcelable{
    /**
     * Leaves numbers empty, avatarHashCode 0 and isFavourite false, the same defaults as the
     * primary constructor.
     */
    constructor(
            id: Long,
            serverId: Long,
            userId: Long,
            firstName: String?,
            lastName: String?,
            contactImage: String?,
            vcoPreference: String?,
            language: String?,
            sourceType: String?
    ):this(id,serverId,userId,firstName,
    lastName,contactImage,vcoPreference,language,sourceType, ArrayList(),0,false)

    fun deepCopy(): ContactItem {
        // copy() is shallow, so the clone would share the numbers list; the block below swaps in a
        // new list of copied entries.
        val clonedObject = this.copy()
        return clonedObject.apply {
            if (this@ContactItem.numbers != null) {
                this.numbers = ArrayList()
                for (number in this@ContactItem.numbers) {
                    this.numbers.add(number.copy())
                }
            }
        }
    }

    /**
     * Computed on every read: first name, then a space and the last name, falling back to the
     * first number's text when both names are empty.
     */
    val displayName: String get() {
        val sb = StringBuilder()
        if (!TextUtils.isEmpty(this.firstName)) {
            sb.append(this.firstName)
        }
        if (!TextUtils.isEmpty(this.lastName)) {
            sb.append(" ").append(this.lastName)
        }
        if (sb.isEmpty() && this.numbers.size > 0) {
            sb.append(this.numbers[0].number)
        }
        // Trimming drops the leading space when only the last name is set, e.g. firstName "" and
        // lastName "B" give " B", then "B".
        return sb.toString().trim { it <= ' ' }
    }

    /**
     * Equality uses only serverId and the numbers in order, so two items with different names or
     * ids still compare equal; hashCode is built from the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ContactItem) {
            if (other.numbers.size != this.numbers.size) {
                return false
            } else {
                for (i in 0 until this.numbers.size) {
                    if (this.numbers[i] != other.numbers[i]) {
                        return false
                    }
                }
            }
            // Reached only when the numbers match in length and order; id is never compared.
            return this.serverId == other.serverId
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        // Built from the same two fields that equals compares, so names and id do not change the
        // hash.
        return 31 * serverId.hashCode() + numbers.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel; a new field has to go
     * into both at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(serverId)
        parcel.writeLong(userId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(contactImage)
        parcel.writeString(vcoPreference)
        parcel.writeString(language)
        parcel.writeString(sourceType)

        // The count goes first so the reader knows how many Number entries follow inline.
        parcel.writeInt(numbers.size)
        numbers.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(avatarHashCode)
        // Stored as 1 or 0, and read back with any non-zero value meaning true.
        parcel.writeInt(if (isFavourite) 1 else 0)
    }

    /**
     * Named CREATOR so the companion is exposed as the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<ContactItem> {
        override fun createFromParcel(parcel: Parcel): ContactItem {
            // Kotlin evaluates arguments left to right, so each read lines up with the matching
            // write in writeToParcel.
            return ContactItem(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                ArrayList<Number>().apply {
                    // A count of 0 leaves the list empty; each Number reads its own fields from
                    // the current parcel position.
                    repeat(parcel.readInt()){
                        add(Number.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ContactItem?> {
            return arrayOfNulls(size)
        }
    }

}
