/*
 * Models an address-book contact that Gson fills from the annotated keys. Identity rests on id
 * alone: equals and hashCode ignore names, numbers and the avatar, so two contacts with the same
 * id match in sets and maps. Reading displayName rewrites firstName and lastName as a side effect.
 */
package us.dorvobex.core.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Contacts(
    @SerializedName("FirstName")
    var firstName: String = "",
    @SerializedName("ID")
    var id: Long = -1L,
    @SerializedName("LastName")
    var lastName: String = "",
    @SerializedName("Numbers")
    var numbers: Array<Number> = emptyArray(),
    @SerializedName("VCOPreference")
    var vcoPreference: String = "",
    // TODO: инициализировать "en"?
    @SerializedName("Language")
    var language: String = "",
    @SerializedName("SourceType")
    var sourceType: String = "",
    @SerializedName("ContactImage")
    var avatarBase64: String? = null
): Serializable {
    companion object {
        const val ST_HARDCODED = "Hard Coded"
        const val ST_PERSONAL = "Personal"
    }

    override fun hashCode(): Int {
        val prime = 31
        var result = 1
        // Folds the 64-bit id into an Int. For the default id -1, the xor gives high bits only,
        // toInt gives 0, and the result is 31.
        result = prime * result + (id xor (id ushr 32)).toInt()

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other == null)
            return false
        if (javaClass != other.javaClass)
            return false
        val that = other as Contacts?
        if (id != that!!.id)
            return false

        return true
    }

    // Удаляет пробелы из имени и фамилии и сохраняет результат в полях
    val displayName: String get() {
        val sb = StringBuilder()

        // Removes inner spaces too, so "Anne Marie" becomes "AnneMarie", and the cleaned value is
        // stored back into the field.
        firstName = firstName.trim().replace(" ", "")
        if (!firstName.equals("")) {
            sb.append(firstName)
        }

        lastName = lastName.trim().replace(" ", "")
        if (!lastName.equals("")) {
            // When the first name is empty, this leaves a leading space that the final trim
            // removes, so "" and "Lee" give "Lee".
            sb.append(" ").append(lastName)
        }

        return sb.toString().trim()
    }

    fun hasNumbers() = numbers.size != 0
}
