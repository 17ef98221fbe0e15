/*
 * Adds a list of bulb colors to the inherited BaseNetModel result fields.
 */
package us.dorvobex.core.network.model

import com.google.gson.annotations.SerializedName

class BulbColorConfigSettingsResponse(
        @SerializedName("BulbColorList") val colorList: List<BulbColor> = arrayListOf(),

) : BaseNetModel()
