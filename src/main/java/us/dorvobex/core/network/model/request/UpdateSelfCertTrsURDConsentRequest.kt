/*
 * Carries the JSON body recording a VRS user's self-certification consent; vrsUserId defaults to
 * -1 and selfCert to false.
 */
package us.dorvobex.core.network.model.request

import com.google.gson.annotations.SerializedName

data class UpdateSelfCertTrsURDConsentRequest(
        @SerializedName("VRSUserID")
        var vrsUserId: Long = -1,

        @SerializedName("SelfCert")
        var selfCert: Boolean = false,

        @SerializedName("VRSProvider")
        var vrsProvider: String? = null

        )
