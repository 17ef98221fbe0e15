/*
 * Mirrors a mailbox's limits, message counts and welcome message settings. Every property has a
 * default, so Kotlin generates a no-argument constructor, and keys absent from the reply keep
 * those defaults. Missing numbers read as 0 and the flag reads as false, so a zero limit cannot be
 * told apart from a missing one. The welcome path stays null when absent.
 */
package us.dorvobex.core.network.model.response

import com.google.gson.annotations.SerializedName
import us.dorvobex.core.network.model.BaseNetModel

class GetMailboxPropertiesResponse(
    @SerializedName("IsCustomWelcomeMessage")
    var isCustomWelcomeMessage: Boolean = false,

    @SerializedName("MaxAgeDays")
    var maxAgeDays: Long = 0L,

    @SerializedName("MaxLengthSeconds")
    var maxLengthSeconds: Long = 0L,

    @SerializedName("MaxMessages")
    var maxMessages: Int = 0,

    @SerializedName("MaxWelcomeLengthSeconds")
    var maxWelcomeLengthSeconds: Long = 0L,

    @SerializedName("ReadMessages")
    var readMessages: Int = 0,

    @SerializedName("UnreadMessages")
    var unreadMessages: Int = 0,

    @SerializedName("WelcomeMessagePath")
    var welcomeMessagePath: String? = null
) : BaseNetModel()
