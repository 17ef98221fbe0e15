/*
 * Retrofit endpoints for call history and the call group. Requests travel as strings in the input
 * query parameter, and the call group is read through a property getter instead of a function.
 */
package us.dorvobex.core.network.api

import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Query
import us.dorvobex.core.network.model.BaseNetModel
import us.dorvobex.core.network.model.CallHistory
import us.dorvobex.core.network.model.response.CallGroupResponse

/**
 * The user's call history on the server, and the numbers of the user's call group.
 */
interface CallHistoryApi {

    @GET("/CallHistory/GetCallHistory")
    fun getCallHistory(@Query("input") request: String): Observable<CallHistory>

    @DELETE("/CallHistory/DeleteCallHistory")
    fun deleteCallHistory(@Query("input") request: String): Observable<BaseNetModel>

    /**
     * A separate endpoint from DeleteCallHistory; which entries go depends on the input string.
     */
    @DELETE("/CallHistory/DeleteCallHistoryID")
    fun deleteCallHistoryID(@Query("input") request: String): Observable<BaseNetModel>

    @get:GET("/CallGroup/GetCallGroup")
    val callGroup: Observable<CallGroupResponse>
}
