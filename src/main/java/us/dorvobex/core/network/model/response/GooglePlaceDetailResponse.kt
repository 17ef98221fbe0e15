/*
 * Wraps the single result place of a place detail reply. It stays null when absent.
 */
package us.dorvobex.core.network.model.response

import com.google.gson.annotations.SerializedName
import us.dorvobex.core.network.model.GooglePlace

data class GooglePlaceDetailResponse(@SerializedName(value = "result") var result: GooglePlace? = null)
