/*
 * Gson model wrapping a single optional geometry object, null when absent.
 */
package us.dorvobex.core.network.model.response

import com.google.gson.annotations.SerializedName
import us.dorvobex.core.network.model.Geometry

data class Result(
    @SerializedName("geometry")
    val geometry: Geometry? = null,
)
