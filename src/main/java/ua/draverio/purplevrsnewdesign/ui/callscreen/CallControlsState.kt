/*
 * Carries the call's video and audio on/off flags across Parcel boundaries, writing each Boolean
 * as an int and reading them back in the same order.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import android.os.Parcel
import android.os.Parcelable

data class CallControlsState(val isVideoOn: Boolean, val isAudioOn: Boolean) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isVideoOn) 1 else 0)
        parcel.writeInt(if (isAudioOn) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CallControlsState> {
        override fun createFromParcel(parcel: Parcel): CallControlsState {
            // Reads must match the write order in writeToParcel, video then audio; any nonzero int
            // counts as true.
            return CallControlsState(parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CallControlsState?> {
            return arrayOfNulls(size)
        }
    }
}
