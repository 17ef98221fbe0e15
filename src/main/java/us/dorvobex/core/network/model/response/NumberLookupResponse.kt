/*
 * Gson model for a number lookup reply. It carries DNS answer flags, an optional CNAME and a NAPTR
 * record array, plus an IsVRS flag declared in the body rather than the constructor.
 */
package us.dorvobex.core.network.model.response

import com.google.gson.annotations.SerializedName
import us.dorvobex.core.network.model.BaseNetModel

data class NumberLookupResponse(

    @SerializedName("AuthoritativeAnswer")
    var authoritativeAnswer: Boolean = false,

    @SerializedName("CNAME")
    var cname: String? = null,

    @SerializedName("NAPTRList")
    var naptrList: Array<NAPTR> = arrayOf(),

    @SerializedName("RecursionAvailable")
    var recursionAvailable: Boolean = false,

    @SerializedName("Truncated")
    var truncated: Boolean = false

) : BaseNetModel() {

    @SerializedName("IsVRS")
    var isVrs: Boolean = false

    /**
     * Arrays compare by identity, so the NAPTR array is compared by content. isVrs and any
     * BaseNetModel state are left out, so two replies that differ only in IsVRS are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NumberLookupResponse

        if (authoritativeAnswer != other.authoritativeAnswer) return false
        if (cname != other.cname) return false
        if (!naptrList.contentEquals(other.naptrList)) return false
        if (recursionAvailable != other.recursionAvailable) return false
        if (truncated != other.truncated) return false

        return true
    }

    /**
     * Mirrors equals over the same five fields, each folded in with the 31 multiplier, so equal
     * replies always hash alike; a null cname adds 0.
     */
    override fun hashCode(): Int {
        var result = authoritativeAnswer.hashCode()
        result = 31 * result + (cname?.hashCode() ?: 0)
        result = 31 * result + naptrList.contentHashCode()
        result = 31 * result + recursionAvailable.hashCode()
        result = 31 * result + truncated.hashCode()
        return result
    }
}
