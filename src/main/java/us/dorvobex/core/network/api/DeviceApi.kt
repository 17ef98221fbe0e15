package us.dorvobex.core.network.api

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import us.dorvobex.core.network.model.BaseNetModel
import us.dorvobex.core.network.model.request.CallStatsRequest

interface DeviceApi {

    /**
     * Takes the full address, so the inventory always goes to the server the caller picks.
     */
    @POST
    fun addDeviceInventory(@Url url: String, @Query("input") request: String): Single<BaseNetModel>

    @POST("/Devices/SendCallStats")
    fun sendCallStats(@Body request: CallStatsRequest): Single<BaseNetModel>
}
