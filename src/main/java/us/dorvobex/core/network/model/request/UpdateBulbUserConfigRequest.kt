/*
 * Carries the JSON body for saving a bulb's full user configuration, with Gson writing each
 * property under its annotated key, such as Brightness rather than the BulbBrightness key that
 * UpdateBulbStateRequest uses. The body is filled directly or copied from a BulbUserConfig, and as
 * a data class it compares and copies by all fifteen properties.
 */
package us.dorvobex.core.network.model.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import us.dorvobex.core.network.model.BulbUserConfig

/**
 * Every property defaults to 0 or null, so the no-argument form builds an empty request for
 * callers to fill in.
 */
data class UpdateBulbUserConfigRequest(

        @SerializedName("Brightness")
        var brightness: Int = 0,

        @SerializedName("StaticBulbBrightness")
        var staticBrightness: Int = 0,

        @SerializedName("BulbColor")
        var color: String? = null,

        @SerializedName("StaticBulbColor")
        var staticColor: String? = null,

        @SerializedName("BulbFriendlyName")
        var friendlyName: String? = null,

        @SerializedName("BulbID")
        var bulbId: String? = null,

        @SerializedName("BulbModel")
        var model: String? = null,

        @SerializedName("BulbSerialNumber")
        var serialNumber: String? = null,

        @SerializedName("BulbType")
        var type: String? = null,

        @SerializedName("BulbUserConfigID")
        var userConfigId: String? = null,

        @SerializedName("Timezone")
        var timezone: String? = null,

        @SerializedName("VRSUserGUID")
        var vrsUserGUID: String? = null,

        @SerializedName("VRSUserID")
        var vrsUserId: String? = null,

        @SerializedName("SIPRequestType")
        var sipRequestType: String? = null,

        @SerializedName("SIPTo")
        var sip10dNumber: String? = null
) : Serializable {

        /**
         * Copies each config value to its matching property, so live brightness and color reach
         * Brightness and BulbColor while the static values keep their own keys; userConfigID and
         * vrsUserID land in userConfigId and vrsUserId.
         */
        constructor(device: BulbUserConfig) :
                this(
                        device.brightness,
                        device.staticBrightness,
                        device.color,
                        device.staticColor,
                        device.friendlyName,
                        device.bulbId,
                        device.model,
                        device.serialNumber,
                        device.type,
                        device.userConfigID,
                        device.timezone,
                        device.vrsUserGUID,
                        device.vrsUserID,
                        device.sipRequestType,
                        device.sip10Dnumber
                )
}
