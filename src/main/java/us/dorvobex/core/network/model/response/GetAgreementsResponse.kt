/*
 * Holds the agreement texts of a reply as five nullable strings. Each one is filled from the JSON
 * key named in its annotation. A key the reply omits leaves its field null, so every field needs a
 * null check.
 */
package us.dorvobex.core.network.model.response

import com.google.gson.annotations.SerializedName
import us.dorvobex.core.network.model.BaseNetModel

class GetAgreementsResponse(
    @SerializedName(value = "CPNI")
    var cpni: String? = null,

    @SerializedName(value = "HearingDisqualified")
    var hearingDisqualified: String? = null,

    @SerializedName(value = "SelfCertification")
    var selfCertification: String? = null,

    @SerializedName(value = "TRSURD")
    var trsurd: String? = null,

    @SerializedName(value = "TermsAndConditions")
    var termsAndConditions: String? = null
) : BaseNetModel()
