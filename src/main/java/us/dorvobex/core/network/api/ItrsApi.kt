/*
 * Looks up a number through the iTRS endpoint, with the request sent as the input query string.
 */
package us.dorvobex.core.network.api

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import us.dorvobex.core.network.model.response.NumberLookupResponse

interface ItrsApi {

    @GET("/iTRS/LookupNumber")
    fun itrsLookup(@Query("input") request: String): Observable<NumberLookupResponse>
}
