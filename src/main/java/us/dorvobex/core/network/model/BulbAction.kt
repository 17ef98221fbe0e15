/*
 * Describes one bulb action (name, cycles, period, transient flag and wave form) read from JSON;
 * every field has a default, so Kotlin generates a no-argument constructor, and fields absent from
 * the JSON keep those defaults.
 */
package us.dorvobex.core.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BulbAction(
        @SerializedName("BulbActionName") val actionName: String? = null,
        @SerializedName("Cycles") val cycles: Int = 0,
        @SerializedName("Period") val period: Long = 0,
        @SerializedName("Transient") val isTransient: Boolean = false,
        @SerializedName("WaveForm") val waveForm: Int = 0,
) : Serializable
