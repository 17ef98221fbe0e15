/*
 * Maps a JSON object's Code and Name keys through Gson into a Serializable value.
 */
package us.dorvobex.core.network.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class State(
    @SerializedName("Code") val Code: String = "",
    @SerializedName("Name") val Name: String = ""
) : Serializable {
    /**
     * The string form is the name alone, without the code.
     */
    override fun toString(): String {
        return Name
    }
}
