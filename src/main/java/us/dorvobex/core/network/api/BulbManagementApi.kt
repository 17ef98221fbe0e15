/*
 * Retrofit endpoints for the bulb colour settings and each user's bulb configuration. Every call
 * except the first sends its request as a string in the input query parameter, and both updates
 * get back only the BaseNetModel result fields.
 */
package us.dorvobex.core.network.api

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import us.dorvobex.core.network.model.BaseNetModel
import us.dorvobex.core.network.model.BulbColorConfigSettingsResponse
import us.dorvobex.core.network.model.response.GetBulbUserConfigsResponse

/**
 * Smart bulbs that flash on incoming calls: their colours, the user's bulbs and their state.
 */
interface BulbManagementApi {

    /**
     * Takes no input, unlike the call below, which returns the same model for a given request.
     */
    @GET("/BulbManagement/GetBulbColorConfigSettings")
    fun getBulbColorConfigSettings(): Observable<BulbColorConfigSettingsResponse>

    @GET("/BulbManagement/GetAvailableBulbColorConfigSettings")
    fun getAvailableBulbColorConfigSettings(@Query("input") request: String): Observable<BulbColorConfigSettingsResponse>

    @GET("/BulbManagement/GetBulbUserConfigs")
    fun getBulbUserConfigs(@Query("input") request: String): Observable<GetBulbUserConfigsResponse>

    @PUT("/BulbManagement/UpdateUserBulbConfig")
    fun updateUserBulbConfig(@Query("input") request: String): Observable<BaseNetModel>

    /**
     * A POST, yet the state change goes in the query string and not in a body.
     */
    @POST("/BulbManagement/UpdateBulbState")
    fun updateBulbState(@Query("input") request: String): Observable<BaseNetModel>
}
