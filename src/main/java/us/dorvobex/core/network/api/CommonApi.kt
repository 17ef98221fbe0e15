/*
 * Declares Retrofit endpoints for shared content: agreements, company info, weather, the menu for
 * a device and notices. Each method sends its arguments as query parameters, mostly one named
 * input, and returns an RxJava Observable that performs the request on subscription.
 */
package us.dorvobex.core.network.api

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import us.dorvobex.core.network.model.BaseNetModel
import us.dorvobex.core.network.model.response.GetAgreementsResponse
import us.dorvobex.core.network.model.response.GetVrsCmsNoticesResponse

interface CommonApi {

    @GET("/FCC/GetAgreements")
    fun getAgreements(@Query("input") input: String): Observable<GetAgreementsResponse>

    @GET("/Company/Info")
    fun getCompanyInfo(@Query("input1") retailerId: String, @Query("input2") lat: Long, @Query("input3") lon: Long): Observable<BaseNetModel>

    @GET("/Weather/GetWeather")
    fun getNewWeather(@Query("input") zip: String): Observable<BaseNetModel>

    @GET("/SmartVPMenu/GetMenu")
    fun getMenu(@Query("input") deviceID: String): Observable<BaseNetModel>

    @GET("/Notice/GetVrsCmsNotices")
    fun getVrsCmsNotices(@Query("input") input: String): Observable<GetVrsCmsNoticesResponse>
}
