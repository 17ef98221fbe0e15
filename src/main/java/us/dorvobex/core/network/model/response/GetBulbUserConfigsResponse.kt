/*
 * Decodes BulbUserConfigList into configsList. The property name differs from the JSON key, so
 * only the annotation links them.
 */
package us.dorvobex.core.network.model.response

import com.google.gson.annotations.SerializedName
import us.dorvobex.core.network.model.BaseNetModel
import us.dorvobex.core.network.model.BulbUserConfig

class GetBulbUserConfigsResponse(
    @SerializedName(value = "BulbUserConfigList") val configsList: List<BulbUserConfig> = emptyList()
) : BaseNetModel()
