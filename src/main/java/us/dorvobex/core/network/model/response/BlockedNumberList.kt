/*
 * Carries a blocked-number reply. A missing PhoneNumbers key leaves an empty list rather than
 * null.
 */
package us.dorvobex.core.network.model.response

import com.google.gson.annotations.SerializedName
import us.dorvobex.core.network.model.BaseNetModel

class BlockedNumberList(
    @SerializedName(value = "PhoneNumbers")
    var phoneNumbers: List<String> = listOf()
) : BaseNetModel()
