/*
 * Holds user search fields that Gson writes under the capitalized JSON keys named by each
 * SerializedName. Every field is a nullable var defaulting to null, so a caller can set any subset
 * after construction.
 */
package us.dorvobex.core.network.model.request

import com.google.gson.annotations.SerializedName

data class GetUserRequest(
    @SerializedName("FirstName") var firstName: String? = null,
    @SerializedName("GUID") var guid: String? = null,
    @SerializedName("IMAddress") var imAddress: String? = null,
    @SerializedName("LastName") var lastName: String? = null,
    @SerializedName("TenDigitNumber") var tenDigitNumber: String? = null,
    @SerializedName("Username") var username: String? = null,
    @SerializedName("VPName") var vpName: String? = null,
    @SerializedName("CompanyName") var companyName: String? = null
)
