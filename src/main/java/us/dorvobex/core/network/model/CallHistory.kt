/*
 * Wraps an array of Calls on top of the inherited BaseNetModel result fields, defaulting to an
 * empty array.
 */
package us.dorvobex.core.network.model

import com.google.gson.annotations.SerializedName
import us.dorvobex.core.models.Calls

class CallHistory(@SerializedName("Calls") val calls: Array<Calls> = emptyArray()
):BaseNetModel()
