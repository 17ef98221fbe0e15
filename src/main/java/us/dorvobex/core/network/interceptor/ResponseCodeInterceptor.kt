/*
 * Inspects every successful HTTP response for an application level error and turns it into an HTTP
 * 400 response. It buffers the whole body, reads a copy as UTF-8 text and parses it as
 * BaseNetModel with Gson. If the result code is Error in any letter case, it rebuilds the response
 * with code 400 and the result message, so downstream callers see a failed request.
 */
package us.dorvobex.core.network.interceptor

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Response
import us.dorvobex.core.network.model.BaseNetModel

class ResponseCodeInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        val response = chain.proceed(request)

        // isSuccessful covers codes 200 to 299; other codes are returned unchanged without reading
        // the body.
        if(response.isSuccessful) {

            val gson = Gson()

            val bodyAsString = response.body!!.source().let { source ->

                source.request(Long.MAX_VALUE)

                // Reads from a clone of the buffer, leaving the original bytes unread for the
                // converter that consumes the body later.
                source.buffer().clone().readString(Charset.forName("UTF-8"))
            }

            // Every successful body is parsed as BaseNetModel; a body that is not a JSON object
            // passes through unchanged.
            val responseModel: BaseNetModel? = try {
                gson.fromJson(bodyAsString, BaseNetModel::class.java)
            } catch (e: JsonParseException) {
                null
            }

            // For example, a 200 body whose result code parses as "ERROR" and whose message is
            // "Invalid zip" leaves as code 400 with message "Invalid zip"; a result code of
            // "Success" or none leaves it untouched.
            if (responseModel != null && responseModel.resultCode != null &&
                    responseModel.resultCode!!.equals("Error", ignoreCase = true)) {
                // newBuilder keeps the original headers and body, so error handlers can still read
                // the payload; Retrofit treats the 400 as a failure, and its RxJava adapters emit
                // an HttpException.
                return response.newBuilder()
                        .code(400)
                        .message(responseModel.resultMessage)
                        .build()
            }
        }

        return response
    }
}
