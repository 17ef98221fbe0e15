/*
 * Declares the Retrofit endpoints for user accounts: registration, login, identity and address
 * verification, password mail, profile and E911 updates, chat mail and avatar handling. Most
 * endpoints take a single String sent as the input query parameter, which Retrofit URL-encodes,
 * while register, sendChatConversation and setAvatar send a request object as the body. Login
 * calls return Single, which emits one value or an error; the rest return Observable.
 */
package us.dorvobex.core.network.api

import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import us.dorvobex.core.network.model.BaseNetModel
import us.dorvobex.core.network.model.VRSUser
import us.dorvobex.core.network.model.request.GetUserRequest
import us.dorvobex.core.network.model.request.SendChatToPWSRequest
import us.dorvobex.core.network.model.request.SetAvatarRequest
import us.dorvobex.core.network.model.request.UserRegistrationRequest
import us.dorvobex.core.network.model.response.AddressValidationResponse
import us.dorvobex.core.network.model.response.AvatarResponse
import us.dorvobex.core.network.model.response.UserVerificationResponse

interface UserApi {

    /**
     * Posts the registration object as the body; the emitted model is declared nullable.
     */
    @POST("/SalesForce/GenerateLead")
    fun register(@Body request: UserRegistrationRequest): Observable<BaseNetModel?>

    /**
     * Single emits exactly one VRSUser or an error, so no completion without a value is expected.
     */
    @GET("/VRSUser/Login")
    fun login(@Query("input") loginRequest: String): Single<VRSUser>

    /**
     * Unlike login, this declares the emitted user nullable.
     */
    @GET("/SSO/LoginSSOUser")
    fun ssoLogin(@Query("input") ssoLoginRequest: String): Single<VRSUser?>

    @GET("/UserVerification/VerifyIdentity")
    fun verifyIdentity(@Query("input")  userVerificationRequest: String): Observable<UserVerificationResponse>

    @GET("/UserVerification/ValidateAddress")
    fun validateAddress(@Query("input") addressValidationRequest: String):  Observable<AddressValidationResponse>

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/VRSUser/EmailPassword")
    fun forgotPassword(@Body getUserRequest: GetUserRequest): Single<BaseNetModel>

    @POST("/VRSUser/EmailPasswordChanged")
    fun emailPasswordChanged(@Query("input")  guidRequest: String): Observable<BaseNetModel>

    @GET("/VRSUser/GetUser")
    fun getUser(@Query("input") userGuid: String): Observable<VRSUser>

    /**
     * Shares the UpdateUser endpoint with updateUser; the two differ only in whether the emitted
     * VRSUser is declared nullable.
     */
    @PUT("/VRSUser/UpdateUser")
    fun changePersonalGreeting(@Query("input") request: String): Observable<VRSUser?>

    @PUT("/VRSUser/UpdateUser")
    fun updateUser(@Query("input") request: String): Observable<VRSUser>

    @POST("VRSUser/UpdateSelfCertTrsURDConsent")
    fun updateSelfCertTrsURDConsent(@Query("input") request: String): Observable<BaseNetModel?>

    @POST("/VRSUser/EmailMessage")
    fun sendChatConversation(@Body request: SendChatToPWSRequest): Observable<BaseNetModel?>

    /**
     * Although this updates the E911 address, the reply is read as a UserVerificationResponse, not
     * a VRSUser.
     */
    @PUT("/VRSUser/UpdateE911")
    fun updateE911(@Query("input") request: String): Observable<UserVerificationResponse>

    /**
     * The E911 address comes back inside a VRSUser, which is declared nullable.
     */
    @GET("/VRSUser/GetE911")
    fun getE911Address(@Query("input") request: String): Observable<VRSUser?>

   @GET("/VRSUser/GetAvatar")
    fun getAvatar(@Query("input") guidRequest: String): Observable<AvatarResponse>

    /**
     * The avatar payload travels in the request body, while getAvatar and deleteAvatar identify
     * the user only through the input query value.
     */
    @PUT("/VRSUser/SetAvatar")
    fun setAvatar(@Body request: SetAvatarRequest): Observable<AvatarResponse>

    @Headers("Accept: text/html, image/jpeg, *; q=.2, */*; q=.2")
    @DELETE("/VRSUser/DeleteAvatar")
    fun deleteAvatar(@Query("input") guidRequest: String): Observable<BaseNetModel>

}
