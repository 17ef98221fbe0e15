/*
 * Holds one search's outcome, meaning the query text plus matching call history records, contacts
 * and places, and carries it across Android Parcel boundaries. writeToParcel writes the query,
 * then each list as a count followed by its entries. CREATOR.createFromParcel reads them back in
 * exactly that order, so the two methods must change together. isEmpty ignores the query and
 * checks only the three lists.
 */
package ua.draverio.purplevrsnewdesign.model

import android.os.Parcel
import android.os.Parcelable

data class SearchResult(
    val query: String = "",
    val callHistoryRecords: List<CallHistoryItem> = emptyList(),
    val contacts: List<ContactItem> = emptyList(),
    val places: List<GooglePlace> = emptyList(),
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(query)
        parcel.writeInt(callHistoryRecords.size)
        callHistoryRecords.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(contacts.size)
        contacts.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(places.size)
        places.forEach {
            // Unlike the other two lists, places go through writeParcelable, which also writes
            // each item's class name, so the reader must use readParcelable for this list only.
            parcel.writeParcelable(it, flags)
        }
    }

    fun isEmpty(): Boolean {
        return callHistoryRecords.isEmpty() && contacts.isEmpty() && places.isEmpty()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResult> = object : Parcelable.Creator<SearchResult> {
            override fun createFromParcel(parcel: Parcel): SearchResult {
                val query = parcel.readString()
                val callHistoryRecords = mutableListOf<CallHistoryItem>().apply {
                    // The count is read before its items; a count of zero reads nothing and leaves
                    // the list empty.
                    repeat(parcel.readInt()) {
                        add(CallHistoryItem.CREATOR.createFromParcel(parcel))
                    }
                }

                val contacts = mutableListOf<ContactItem>().apply {
                    repeat(parcel.readInt()) {
                        add(ContactItem.CREATOR.createFromParcel(parcel))
                    }
                }

                val places = mutableListOf<GooglePlace?>().apply {
                    repeat(parcel.readInt()) {
                        // The class loader of SearchResult is used to find the GooglePlace class
                        // named in the parcel.
                        add(parcel.readParcelable(SearchResult::class.java.classLoader))
                    }
                }

                // readParcelable is typed as nullable, so the list is cast to List<GooglePlace> to
                // match the constructor.
                @Suppress("UNCHECKED_CAST")
                return SearchResult(query!!, callHistoryRecords, contacts, places as List<GooglePlace>)
            }

            override fun newArray(size: Int): Array<SearchResult?> {
                return arrayOfNulls(size)
            }
        }
    }


}
