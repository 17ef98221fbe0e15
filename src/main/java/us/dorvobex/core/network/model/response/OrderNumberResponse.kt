/*
 * Gson model for a reply carrying only an OrderID, which is null when the JSON omits it.
 */
package us.dorvobex.core.network.model.response

import com.google.gson.annotations.SerializedName
import us.dorvobex.core.network.model.BaseNetModel

class OrderNumberResponse(
    @SerializedName("OrderID") val orderId: String? = null
): BaseNetModel()
