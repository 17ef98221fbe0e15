/*
 * Gson model mapping a places search reply's results array onto a GooglePlace list.
 */
package us.dorvobex.core.network.model.response

import com.google.gson.annotations.SerializedName
import us.dorvobex.core.network.model.GooglePlace

class GooglePlacesSearchResponse(
    @SerializedName("results") val result: List<GooglePlace> = emptyList(),
)
