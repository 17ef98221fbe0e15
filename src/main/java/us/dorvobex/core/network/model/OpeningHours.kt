/*
 * Google's opening hours: whether the place is open now, and one text line per weekday.
 */
package us.dorvobex.core.network.model

import com.google.gson.annotations.SerializedName

class OpeningHours {
    @SerializedName("open_now")
    var isOpenNow: Boolean = false

    @SerializedName("weekday_text")
    var weekdayText: List<String>? = null
}
