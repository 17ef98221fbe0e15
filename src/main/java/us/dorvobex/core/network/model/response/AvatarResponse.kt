/*
 * Holds an avatar reply: the Image value as text, plus its GUID, LastUpdated and MimeType. Any key
 * the reply omits stays null, so callers must check each field.
 */
package us.dorvobex.core.network.model.response

import com.google.gson.annotations.SerializedName
import us.dorvobex.core.network.model.BaseNetModel

class AvatarResponse(
    @SerializedName(value = "Image")
    var image: String? = null,
    @SerializedName(value = "GUID")
    var guid: String? = null,
    @SerializedName(value = "LastUpdated")
    var lastUpdated: String? = null,
    @SerializedName(value = "MimeType")
    var mimeType: String? = null
) : BaseNetModel()
