/*
 * Gson-mapped Serializable record of an ID, number and type, all held in mutable properties.
 */
package us.dorvobex.core.network.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TenDigitNumber (
    @SerializedName("ID") var id: Long = -1,
    @SerializedName("Number") var number: String = "",
    @SerializedName("Type") var type: String = ""
):Serializable
