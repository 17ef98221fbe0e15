/*
 * Models one call-history entry that Gson fills from the keys named in @SerializedName and that is
 * Serializable. isRead, textType and isBlocked have no annotation, so they keep their defaults
 * unless code sets them. The data class gives equality over all twelve fields.
 */
package us.dorvobex.core.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Этот класс описывает запись в списке вызовов
 */

data class Calls (
    @SerializedName("ID")
    var id: Long = -1L,
    @SerializedName("ContactName")
    var contactName: String = "",
    @SerializedName("Destination")
    var destination: String = "",
    @SerializedName("Duration")
    var duration: String = "",
    @SerializedName("EndDate")
    var endDate: String = "",
    @SerializedName("Platform")
    var platform: String = "",
    @SerializedName("Source")
    var source: String = "",
    @SerializedName("StartDate")
    var startDate: String = "",
    @SerializedName("Type")
    var type: String = "",
    var isRead: Boolean = false,
    var textType: String = "",
    var isBlocked: Boolean = false) : Serializable {

    companion object {
        /**
         * Fixed label strings for the four combinations of dialed or received and connected or
         * missed.
         */
        const val DIALED_CONNECTED: String = "Dialed - Connected Call"
        const val DIALED_MISSED: String = "Dialed - Missed Call"
        const val RECEIVED_CONNECTED: String = "Received - Connected Call"
        const val RECEIVED_MISSED: String = "Received - Missed Call"
    }

    fun getUnicName(): String = destination ?: source
}
