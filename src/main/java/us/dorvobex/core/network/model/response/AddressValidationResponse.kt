/*
 * Decodes an address validation reply into the suggested addresses under the JSON key
 * "Suggestions". A missing key leaves an empty array.
 */
package us.dorvobex.core.network.model.response

import com.google.gson.annotations.SerializedName
import us.dorvobex.core.network.model.AddressSuggestion
import us.dorvobex.core.network.model.BaseNetModel

class AddressValidationResponse(
    @SerializedName(value = "Suggestions")
    var suggestions: Array<AddressSuggestion> = emptyArray()
) : BaseNetModel()
