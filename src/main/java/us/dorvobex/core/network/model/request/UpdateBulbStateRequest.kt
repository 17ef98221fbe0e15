/*
 * Carries the JSON body for changing a bulb's current state, with Gson writing each property under
 * its annotated key; the body is either filled field by field or copied from a BulbUserConfig.
 */
package us.dorvobex.core.network.model.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import us.dorvobex.core.network.model.BulbUserConfig

class UpdateBulbStateRequest(

        @SerializedName("BulbBrightness")
        var brightness: Int = 0,

        @SerializedName("StaticBulbBrightness")
        var staticBrightness: Int = 0,

        @SerializedName("BulbColor")
        var color: String? = null,

        @SerializedName("BulbSerial")
        var serialNumber: String? = null,

        @SerializedName("SIPRequestType")
        var sipRequestType: String? = null,

        @SerializedName("SIPTo")
        var sip10Dnumber: String? = null
) : Serializable {

        /**
         * Uses only the config's static values: a staticBrightness of 40 fills both BulbBrightness
         * and StaticBulbBrightness, and staticColor becomes BulbColor.
         */
        constructor(bulbUserConfig: BulbUserConfig) :
                this(
                        bulbUserConfig.staticBrightness,
                        bulbUserConfig.staticBrightness,
                        bulbUserConfig.staticColor,
                        bulbUserConfig.serialNumber,
                        bulbUserConfig.sipRequestType,
                        bulbUserConfig.sip10Dnumber
                )
}
