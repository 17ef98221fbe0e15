/*
 * Pairs two optional corner locations, northeast and southwest, which Gson reads from JSON and
 * Android passes between components as a Parcelable.
 */
package us.dorvobex.core.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Viewport(
    @SerializedName("northeast")
    var northeast: Location? = null,

    @SerializedName("southwest")
    var southwest: Location? = null
): Parcelable {
    /**
     * Reads the corners in the same order writeToParcel writes them; changing either order would
     * swap the corners.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Location::class.java.classLoader),
        parcel.readParcelable(Location::class.java.classLoader))

    /**
     * A null corner is written as a null Parcelable and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(northeast, flags)
        parcel.writeParcelable(southwest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it when rebuilding a Viewport from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Viewport> {
        override fun createFromParcel(parcel: Parcel): Viewport {
            return Viewport(parcel)
        }

        override fun newArray(size: Int): Array<Viewport?> {
            return arrayOfNulls(size)
        }
    }
}
