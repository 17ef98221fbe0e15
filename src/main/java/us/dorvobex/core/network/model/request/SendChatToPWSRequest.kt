/*
 * Gson request body; the first four fields serialize under lowercase names, while CompanyName
 * stays capitalized.
 */
package us.dorvobex.core.network.model.request

import com.google.gson.annotations.SerializedName

data class SendChatToPWSRequest(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("subject")
    var subject: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("CompanyName")
    var companyName: String? = null,
)
