/*
 * Holds a user record (account details, credentials, SIP settings, linked lists and three optional
 * nested objects) and copies it into and out of an Android Parcel by hand. writeToParcel writes
 * every field in a fixed order, and Creator.createFromParcel reads them back in exactly that
 * order, so any added, removed or reordered field must change in both places. Booleans travel as
 * ints, lists as a count followed by their elements, and each nullable nested object sits behind a
 * 1 or 0 presence flag.
 */
package us.dorvobex.core.database.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class UserEntity(
    var id: Long = 0,

    var serverId: Long = 0,

    var guid: String? = null,

    var emailAddress: String? = null,

    var firstName: String? = null,

    var lastName: String? = null,

    var username: String? = null,

    var password: String? = null,

    var isActive: Boolean = false,

    var rememberMe: Boolean = false,

    var isDeleted: Boolean = false,

    var avatarHash: Int = 0,

    var sipUsername: String? = null,

    var sipPassword: String? = null,

    var sipDomain: String? = null,

    var userTypedUsername: String? = null,

    var userTypedPassword: String? = null,

    var nickname: String? = null,

    var pushNotificationToken: String? = null,

    var insertDate: Long = 0,

    var imAddresses: List<IMAddressEntity> = emptyList(),

    var tenDigitNumbers: List<TenDigitNumberEntity> = emptyList(),

    var callingDevices: List<CallingDeviceEntity> = emptyList(),

    var v2VDestinations: List<V2VDestinationEntity> = emptyList(),

    var prisonInfo: PrisonInfoEntity? = null,

    var e911Address: E911AddressEntity? = null,

    var userSettings: UserSettingsEntity? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserEntity> = Creator()
    }

    /**
     * Constructor arguments are positional, so each read must sit at the same index as its
     * parameter. An int of 1 for isActive becomes true through != 0, and avatarHash is a plain int
     * read between the booleans and sipUsername. Each nested flag is read before its creator is
     * called, so a creator only consumes bytes when 1 was written.
     */
    class Creator : Parcelable.Creator<UserEntity> {
        // Each list is read as its element count followed by that many elements.
        override fun createFromParcel(parcel: Parcel) = UserEntity(
            parcel.readLong(), parcel.readLong(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0,
            parcel.readInt() != 0, parcel.readInt(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readLong(),
            parcel.readInt().let { count -> ArrayList<IMAddressEntity>(count).apply{ repeat(count){ add(IMAddressEntity.CREATOR.createFromParcel(parcel))}} },
            parcel.readInt().let { count -> ArrayList<TenDigitNumberEntity>(count).apply{ repeat(count){ add(TenDigitNumberEntity.CREATOR.createFromParcel(parcel))}} },
            parcel.readInt().let { count -> ArrayList<CallingDeviceEntity>(count).apply{ repeat(count){ add(parcelableCreator<CallingDeviceEntity>().createFromParcel(parcel))}} },
            parcel.readInt().let { count -> ArrayList<V2VDestinationEntity>(count).apply{ repeat(count){ add(V2VDestinationEntity.CREATOR.createFromParcel(parcel))}} },
            if(parcel.readInt() == 0) null else PrisonInfoEntity.CREATOR.createFromParcel(parcel),
            if(parcel.readInt() == 0) null else E911AddressEntity.CREATOR.createFromParcel(parcel),
            if(parcel.readInt() == 0) null else UserSettingsEntity.CREATOR.createFromParcel(parcel)
        )

        /**
         * Parcel uses this for arrays of users; every slot starts null.
         */
        override fun newArray(size: Int): Array<UserEntity?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Zero means the written form holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        writeLong(id)
        writeLong(serverId)
        writeString(guid)
        writeString(emailAddress)
        writeString(firstName)
        writeString(lastName)
        writeString(username)
        writeString(password)
        // Booleans are written as 1 or 0 because the creator turns them back with != 0.
        writeInt(if(isActive) 1 else 0)
        writeInt(if(rememberMe) 1 else 0)
        writeInt(if(isDeleted) 1 else 0)
        writeInt(avatarHash)
        writeString(sipUsername)
        writeString(sipPassword)
        writeString(sipDomain)
        writeString(userTypedUsername)
        writeString(userTypedPassword)
        writeString(nickname)
        writeString(pushNotificationToken)
        writeLong(insertDate)
        // Inside this with, size is the list's, while writeInt still goes to the parcel from the
        // outer with. An empty list writes only 0, and a list of two writes 2 and then both
        // elements.
        with(imAddresses){
            writeInt(size)
            forEach {
                // Each element writes itself with the same flags, and the creator must consume
                // exactly what it writes.
                it.writeToParcel(parcel, flags)
            }
        }
        with(tenDigitNumbers){
            writeInt(size)
            forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        with(callingDevices){
            writeInt(size)
            forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        with(v2VDestinations){
            writeInt(size)
            forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // let returns Unit rather than null, so the run branch writes 0 only when prisonInfo is
        // null, and a present value writes 1 followed by its contents.
        prisonInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        e911Address?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        userSettings?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }
}
