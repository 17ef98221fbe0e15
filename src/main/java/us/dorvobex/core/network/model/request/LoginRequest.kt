/*
 * Gson-serialized login body; all four fields are nullable mutable properties defaulting to null,
 * so callers may fill them after construction.
 */
package us.dorvobex.core.network.model.request

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("Username")
    var username: String? = null,
    @SerializedName("Password")
    var password: String? = null,
    @SerializedName("DeviceId")
    var deviceId: String? = null,
    @SerializedName("CompanyName")
    var companyName: String? = null,
)
