/*
 * Decodes the Messages list of a notices reply into Message items. The list is empty when the key
 * is missing.
 */
package us.dorvobex.core.network.model.response

import com.google.gson.annotations.SerializedName
import us.dorvobex.core.network.model.BaseNetModel
import us.dorvobex.core.network.model.Message

class GetVrsCmsNoticesResponse(
    @SerializedName(value = "Messages") val messages: List<Message> = emptyList()
) : BaseNetModel()
