package us.dorvobex.core.network.api

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import us.dorvobex.core.network.model.BaseNetModel
import us.dorvobex.core.network.model.request.ContactsListRequest
import us.dorvobex.core.network.model.response.ContactsListResponse

/**
 * The user's contact list on the server. Creating a contact or number and updating a contact send
 * a JSON body; the rest send their request as a serialized string in the input query parameter.
 */
interface ContactsApi {

    @GET("/ContactList/GetContactList")
    fun getContactsList(@Query("input") request: String): Observable<ContactsListResponse>

    @POST("/ContactList/CreateContact")
    fun createContact(@Body request: ContactsListRequest): Observable<ContactsListResponse>

    @PUT("/ContactList/UpdateContact")
    fun updateContact(@Body request: Map<String, String?>): Observable<BaseNetModel>

    @DELETE("/ContactList/DeleteContact")
    fun deleteContact(@Query("input") request: String): Observable<BaseNetModel>

    @POST("/ContactList/CreateNumber")
    fun createNumber(@Body request: ContactsListRequest): Observable<ContactsListResponse>

    @PUT("/ContactList/UpdateNumber")
    fun updateNumber(@Query("input") request: String): Observable<BaseNetModel>

    @DELETE("/ContactList/DeleteNumber")
    fun deleteNumber(@Query("input") request: String): Observable<BaseNetModel>
}
