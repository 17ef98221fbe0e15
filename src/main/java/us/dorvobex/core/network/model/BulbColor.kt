/*
 * Describes one bulb color as hex text, ID, label and order from JSON, with colorID left at -1
 * when the ID is not present.
 */
package us.dorvobex.core.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BulbColor(
        @SerializedName("BulbColorHex") val hex: String? = null,
        @SerializedName("BulbColorID") val colorID: Long = -1,
        @SerializedName("BulbColorText") val text: String? = null,
        @SerializedName("BulbOrder") val order: Long = 0,
) : Serializable
