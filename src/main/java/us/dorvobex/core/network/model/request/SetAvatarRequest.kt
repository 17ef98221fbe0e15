/*
 * Gson body for an image upload; raw bytes go in through setImage, which stores them as Base64
 * text in image.
 */
package us.dorvobex.core.network.model.request

import android.util.Base64
import com.google.gson.annotations.SerializedName

data class SetAvatarRequest(
    @SerializedName("GUID")
    var guid: String? = null,
    @SerializedName("MimeType")
    var mimeType: String = "image/jpg",
    @SerializedName("Image")
    var image: String? = null,
) {
    /**
     * Base64.DEFAULT wraps long output with line breaks.
     */
    fun setImage(image: ByteArray?) {
        this.image = Base64.encodeToString(image, Base64.DEFAULT)
    }
}
