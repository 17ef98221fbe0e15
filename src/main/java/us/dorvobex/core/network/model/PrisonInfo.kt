/*
 * Server settings for a prison account: a call timer, single-call mode and an outbound
 * announcement; the defaults describe a non-prison account.
 */
package us.dorvobex.core.network.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PrisonInfo(
    @SerializedName("CallTimer") var callTimer: Int = 0,
    @SerializedName("IsPrison") var isPrison: Boolean = false,
    @SerializedName("IsSingleCallMode") var isSingleCallMode: Boolean = false,
    @SerializedName("OutboundAnnouncement") var outboundAnnouncement: String = ""
) : Serializable
