package us.dorvobex.core.network.api

import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Query
import us.dorvobex.core.network.model.BaseNetModel

/**
 * Registers the device's push token with the server, or removes it.
 */
interface NotificationApi {

    @POST("/Notification/Subscribe")
    fun subscribeNotifications(@Query("input") request: String): Single<BaseNetModel>

    @DELETE("/Notification/Unsubscribe")
    fun unsubscribeNotifications(@Query("input") request: String): Single<BaseNetModel>
}
