/*
 * Decodes the CallGroup JSON array into CallGroup entries. It falls back to an empty array when
 * the key is absent.
 */
package us.dorvobex.core.network.model.response

import com.google.gson.annotations.SerializedName
import us.dorvobex.core.network.model.BaseNetModel
import us.dorvobex.core.network.model.CallGroup

class CallGroupResponse(
    @SerializedName("CallGroup") val callGroup: Array<CallGroup> = emptyArray()
) : BaseNetModel()
