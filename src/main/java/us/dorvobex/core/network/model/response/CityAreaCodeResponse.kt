/*
 * Wraps the ResultList strings from a city area code lookup. The array is empty by default.
 */
package us.dorvobex.core.network.model.response

import com.google.gson.annotations.SerializedName
import us.dorvobex.core.network.model.BaseNetModel

class CityAreaCodeResponse(
    @SerializedName(value = "ResultList")
    var resultList: Array<String> = emptyArray()
) : BaseNetModel()
