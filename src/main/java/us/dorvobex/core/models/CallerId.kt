/*
 * Holds a SIP caller's user, host and port and passes them between Android components as a
 * Parcelable. The two-argument constructor splits a "host:port" string. The Creator rebuilds an
 * instance through the three-argument constructor, which takes each part as given.
 */
package us.dorvobex.core.models

import android.os.Parcel
import android.os.Parcelable

class CallerId: Parcelable {
    val user: String
    val sipDomain: String
    val port: String

    /**
     * Splits on ':', so "h:5060" gives host "h" and port "5060". Without a colon, portOf throws
     * IllegalArgumentException, and text after a second colon is dropped.
     */
    constructor(user: String, sipDomain: String) {
        this.user = user
        this.sipDomain = hostOf(sipDomain)
        this.port = portOf(sipDomain)
    }

    constructor(user: String, sipDomain: String, port: String) {
        this.user = user
        this.sipDomain = sipDomain
        this.port = port
    }

    override fun toString(): String {
        return "$user@$sipDomain:$port"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(user)
        out.writeString(sipDomain)
        out.writeString(port)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallerId> = Creator()

        private fun hostOf(sipDomain: String): String =
            sipDomain.split(":").getOrNull(0) ?: throw IllegalArgumentException()
        private fun portOf(sipDomain: String): String =
            sipDomain.split(":").getOrNull(1) ?: throw IllegalArgumentException()
    }

    class Creator: Parcelable.Creator<CallerId> {
        override fun createFromParcel(parcel: Parcel): CallerId {
            // Reads must follow the user, host, port order that writeToParcel writes, and a null
            // string throws NullPointerException.
            val user = parcel.readString() !!
            val sipDomain = parcel.readString() !!
            val port = parcel.readString() !!
            return CallerId(user, sipDomain, port)
        }

        override fun newArray(size: Int): Array<CallerId?> = arrayOfNulls(size)
    }
}
