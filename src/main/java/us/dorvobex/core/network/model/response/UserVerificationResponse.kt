/*
 * Gson model for a user verification reply with address suggestions, error messages, questions, a
 * score, a session ID and a completion flag.
 */
package us.dorvobex.core.network.model.response

import com.google.gson.annotations.SerializedName
import us.dorvobex.core.network.model.AddressSuggestion
import us.dorvobex.core.network.model.BaseNetModel
import us.dorvobex.core.network.model.Question

class UserVerificationResponse(

    @SerializedName("AddressSuggestions")
    var addressSuggestions: Array<AddressSuggestion> = arrayOf(),

    @SerializedName("ErrorMessages")
    var errorMessages: Array<String> = arrayOf(),

    @SerializedName("Score")
    var score: Long = -1,

    @SerializedName("SessionID")
    var sessionID: String? = null,

    @SerializedName("Questions")
    var questions: Array<Question> = arrayOf(),

    @SerializedName("ValidationComplete")
    var validationComplete: Boolean = false

): BaseNetModel()
