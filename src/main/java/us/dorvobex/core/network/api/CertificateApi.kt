package us.dorvobex.core.network.api

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Downloads a certificate file as raw bytes (the client has no converter).
 */
interface CertificateApi {

    @GET
    fun getCertificate(@Url url: String): Single<ResponseBody>
}
