/*
 * Maps the same BulbUserConfigList key as GetBulbUserConfigsResponse, into bulbUserConfigList. The
 * list is empty when the key is absent.
 */
package us.dorvobex.core.network.model.response

import com.google.gson.annotations.SerializedName
import us.dorvobex.core.network.model.BulbUserConfig
import us.dorvobex.core.network.model.BaseNetModel

/**
 * Marked deprecated, so every use draws a compiler warning.
 */
@Deprecated("Phoenix")
class GetBulbsByTelephoneResponse(
    @SerializedName(value = "BulbUserConfigList") val bulbUserConfigList: List<BulbUserConfig> = emptyList()
) : BaseNetModel()
