/*
 * Retrofit endpoints that list, block and unblock numbers; each sends its request as one string in
 * the input query parameter.
 */
package us.dorvobex.core.network.api

import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import us.dorvobex.core.network.model.BaseNetModel
import us.dorvobex.core.network.model.response.BlockedNumberList

/**
 * The numbers the user blocked.
 */
interface BlockNumberApi {

    @GET("/BlockNumber/GetBlockedNumbers")
    fun getBlockedNumbers(@Query("input") request: String): Observable<BlockedNumberList>

    @POST("/BlockNumber/BlockNumber")
    fun blockNumber(@Query("input") request: String): Observable<BaseNetModel>

    /**
     * A DELETE with no body, so the number to unblock travels in the query string too.
     */
    @DELETE("/BlockNumber/UnblockNumber")
    fun unblockNumber(@Query("input") request: String): Observable<BaseNetModel>
}
