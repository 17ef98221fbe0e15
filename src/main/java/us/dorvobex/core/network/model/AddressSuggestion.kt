/*
 * Holds one address suggestion (home or work flag, street lines, city, state, zip) read from JSON
 * through Gson names. It is both Serializable and Parcelable, and the Parcelable path writes and
 * reads the six strings by hand in one fixed order.
 */
package us.dorvobex.core.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressSuggestion(
        @SerializedName("AddressIsHomeOrWork") val addressIsHomeOrWork: String? = null,
        @SerializedName("City") val city: String? = null,
        @SerializedName("State") val state: String? = null,
        @SerializedName("Street1") val street1: String? = null,
        @SerializedName("Street2") val street2: String? = null,
        @SerializedName("Zip") val zip: String? = null
) : Serializable, Parcelable {

    /**
     * Zero marks that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel exactly; reordering
     * either side swaps fields on the way back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addressIsHomeOrWork)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(street1)
        dest.writeString(street2)
        dest.writeString(zip)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it rebuilds a parcel.
     */
    companion object CREATOR: Parcelable.Creator<AddressSuggestion> {
        override fun createFromParcel(parcel: Parcel): AddressSuggestion {
            return AddressSuggestion(
                    addressIsHomeOrWork = parcel.readString(),
                    city = parcel.readString(),
                    state = parcel.readString(),
                    street1 = parcel.readString(),
                    street2 = parcel.readString(),
                    zip = parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as the framework fills it
         * afterwards.
         */
        override fun newArray(size: Int): Array<AddressSuggestion?> {
            return arrayOfNulls(size)
        }
    }
}
