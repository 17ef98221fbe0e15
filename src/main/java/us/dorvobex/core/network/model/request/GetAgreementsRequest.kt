/*
 * Read-only Gson body carrying a language preference and a company name; either may stay null and
 * be omitted.
 */
package us.dorvobex.core.network.model.request

import com.google.gson.annotations.SerializedName

data class GetAgreementsRequest(
    @SerializedName("LanguagePref")
    val languagePref: String? = null,
    @SerializedName("CompanyName")
    val companyName: String? = null
) {
    companion object {
        const val LANG_EN = "EN"
    }
}
