/*
 * Holds one phone number record whose fields map to JSON keys through Gson and which can be passed
 * around as Serializable. The companion keeps the known type codes with display names.
 * getTypeByDescription maps text back to one of those entries, and getType builds a Type from the
 * stored id and description. Equality and hashing look only at the number string.
 */
package us.dorvobex.core.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Number(@SerializedName("ID") var id: Long = -1,
                  @SerializedName("IsFavorite") var isFavorite: Boolean = false,
                  @SerializedName("IsBlocked") var isBlocked: Boolean = false,
                  @SerializedName("Number") var number: String? = null,
                  @SerializedName("DisplayName") var displayName: String? = null,
                  @SerializedName("DisplayNumber") var displayNumber: String? = null,
                  @SerializedName("TypeDescription") var typeDescription: String? = null,
                  @SerializedName("TypeID") var typeId: Int = MAIN)
    : Serializable {
  companion object {
    const val WORK = 1
    const val HOME = 2
    const val MOBILE = 3
    const val PERSONAL = 5
    const val PAGER = 6
    const val MAIN = 7
    const val FAX_HOME = 8
    const val FAX_WORK = 9
    const val OTHER = 10

    /**
     * Order matters here, since a description that matches nothing falls back to the first entry,
     * WORK.
     */
    val type = arrayOf(Type(WORK, "Work"), Type(HOME, "Home"), Type(MOBILE, "Mobile"),
                       Type(PERSONAL, "Personal"), Type(PAGER, "Pager"), Type(MAIN, "Main"),
                       Type(FAX_HOME, "Fax Home"), Type(FAX_WORK, "Fax Work"), Type(OTHER, "Other"))

    // Falls back to the first type when no description matches
    fun getTypeByDescription(desc: String): Type {
      // Trimming drops spaces and control characters at both ends, and matching ignores case, so "
      // mobile " returns the Mobile entry.
      type.forEach { if (it.toString().equals(desc.trim { c -> c <= ' ' }, true)) return it }
      return type[0]
    }
  }

  /**
   * Throws if typeDescription is null, and does not check that the description agrees with typeId.
   */
  fun getType() = Type(typeId, typeDescription!!)

  class Type(var id: Int, var name: String) {
    override fun toString(): String {
      return name
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other == null || javaClass != other.javaClass) {
      return false
    }

    val number1 = other as Number

    // Records with different ids or flags but the same number count as equal, and so do two
    // records whose numbers are both null.
    return number == number1.number
  }

  override fun hashCode(): Int {
    return if (number != null) number!!.hashCode() else 0
  }
}
