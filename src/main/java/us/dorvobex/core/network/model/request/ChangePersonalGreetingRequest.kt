/*
 * Gson request body carrying a GUID, an answering machine greeting string and a flag for the
 * default greeting, which is false unless set.
 */
package us.dorvobex.core.network.model.request

import com.google.gson.annotations.SerializedName

data class ChangePersonalGreetingRequest(
    @SerializedName("GUID")
    var guid: String? = null,

    @SerializedName("AnsweringMachineGreeting")
    var answeringMachineGreeting: String? = null,

    @SerializedName("UseDefaultGreeting")
    var useDefaultGreeting: Boolean = false
)
