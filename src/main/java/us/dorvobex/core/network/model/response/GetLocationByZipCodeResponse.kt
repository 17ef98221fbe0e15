/*
 * Decodes the lowercase results array of a ZIP code lookup. As a data class, equality compares
 * results.
 */
package us.dorvobex.core.network.model.response

import com.google.gson.annotations.SerializedName

data class GetLocationByZipCodeResponse(
    @SerializedName("results") val results: List<Result> = emptyList()
)
