/*
 * Geometry of a Google place: its point location and the viewport around it.
 */
package us.dorvobex.core.network.model

import com.google.gson.annotations.SerializedName

data class Geometry(
    @SerializedName("location")
    var location: Location? = null,

    @SerializedName("viewport")
    var viewport: Viewport? = null
)
