/*
 * Retrofit endpoints for video mail: listing, deleting and marking messages, reading the mailbox
 * properties and resetting the welcome message, each with its request as a string in the input
 * query parameter.
 */
package us.dorvobex.core.network.api

import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import us.dorvobex.core.network.model.BaseNetModel
import us.dorvobex.core.network.model.response.GetMailboxPropertiesResponse
import us.dorvobex.core.network.model.response.PurpleMailResponse

/**
 * Video mail: the user's messages and the mailbox greeting.
 */
interface PurpleMailApi {

    @GET("/PurpleMail/GetMessages")
    fun getMessages(@Query("input") request: String): Observable<PurpleMailResponse>

    @DELETE("/PurpleMail/DeleteMessage")
    fun deleteMessage(@Query("input") request: String): Observable<BaseNetModel>

    /**
     * A PUT with no body; the new status rides in the input string.
     */
    @PUT("/PurpleMail/UpdateMessageStatus")
    fun updateMessageStatus(@Query("input") request: String): Observable<BaseNetModel>

    @GET("/PurpleMail/GetMailboxProperties")
    fun getMailboxProperties(@Query("input") request: String): Observable<GetMailboxPropertiesResponse>

    /**
     * Replies with BaseNetModel only, so no new greeting data comes back.
     */
    @PUT("/PurpleMail/ResetWelcomeMessage")
    fun resetWelcomeMessage(@Query("input") request: String): Observable<BaseNetModel>
}
