package us.dorvobex.core.models

import com.google.gson.annotations.SerializedName

/**
 * Bulb settings kept on the device as JSON in the settings preferences.
 */
class LocalBulbUserConfig {
    @SerializedName("BulbColor")
    var bulbColor: String? = null
}
