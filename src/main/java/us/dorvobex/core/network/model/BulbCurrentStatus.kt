/*
 * Holds a bulb's brightness, color text and on flag as mutable fields, defaulting to zero, empty
 * and off.
 */
package us.dorvobex.core.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BulbCurrentStatus(
      @SerializedName("BulbBrightness") var brightness: Long = 0L,
      @SerializedName("BulbColor") var color: String = "",
      @SerializedName("BulbOn") var isOn: Boolean = false
) : Serializable
