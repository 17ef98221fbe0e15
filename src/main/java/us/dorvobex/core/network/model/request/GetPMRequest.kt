/*
 * Immutable Gson body sent with lowercase guid and format keys; either may be null.
 */
package us.dorvobex.core.network.model.request

import com.google.gson.annotations.SerializedName

data class GetPMRequest(
  @SerializedName("guid")
  val guid: String? = null,
  @SerializedName("format")
  val format: String? = null
) {
  companion object {
    const val MP4 = "MP4"
  }
}
