/*
 * Gson model for a reply listing State entries under the States key, empty when absent.
 */
package us.dorvobex.core.network.model.response

import com.google.gson.annotations.SerializedName
import us.dorvobex.core.network.model.BaseNetModel
import us.dorvobex.core.network.model.State

class StateListResponse(
    @SerializedName("States")
    val states: Array<State> = arrayOf()
) : BaseNetModel()
