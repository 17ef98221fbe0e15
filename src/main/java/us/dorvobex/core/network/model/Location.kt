/*
 * Holds latitude and longitude as strings and is made Parcelable by hand, so writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package us.dorvobex.core.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Coordinates are kept as the text of Google's numbers.
 */
data class Location(
    @SerializedName("lat")
    var latitude: String? = null,

    @SerializedName("lng")
    var longitude: String? = null
) : Parcelable {
    /**
     * Reads latitude and then longitude, the order in which writeToParcel writes them; swapping
     * the two would mix up the coordinates.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(latitude)
        parcel.writeString(longitude)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            return Location(parcel)
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
}
