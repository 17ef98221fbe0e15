/*
 * Collects direction routes into a mutable LinkedList, so routes can be added or dropped after
 * decoding. The list is empty by default.
 */
package us.dorvobex.core.network.model.response

import com.google.gson.annotations.SerializedName
import java.util.LinkedList
import us.dorvobex.core.network.model.GoogleRoute

data class GoogleDirectionsResponse(
    @SerializedName(value = "routes") var routes: LinkedList<GoogleRoute> = LinkedList()
)
