/*
 * Bundles identity-check fields under fixed Gson keys; since every parameter has a default, Kotlin
 * emits a no-argument constructor, and Serializable lets it pass through Java serialization.
 */
package us.dorvobex.core.network.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

data class VerificationInformation(
    @SerializedName("DOB")
    val dob: Date? = null,
    @SerializedName("GetQuestions")
    val getQuestions: Boolean = false,
    @SerializedName("IPAddress")
    val ipAddress: String? = null,
    @SerializedName("SSN")
    val ssn: String? = null,
    @SerializedName("Type")
    val type: Int = 0
) : Serializable
