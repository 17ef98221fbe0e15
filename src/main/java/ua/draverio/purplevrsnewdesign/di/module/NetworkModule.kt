/*
 * Builds the app's HTTP stack as singletons in the Dagger graph. The logging interceptor takes its
 * level from settings. OkHttpClient then chains it with connectivity, Basic-auth and response-code
 * interceptors. A Gson instance feeds the Retrofit converter factory, and NetworkManagerImpl
 * receives the client, that converter and the environment repository.
 */
package ua.draverio.purplevrsnewdesign.di.module

import android.content.Context
import android.util.Base64

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

import us.dorvobex.core.api.IEnvironmentRepository
import us.dorvobex.core.api.ISettingsRepository
import us.dorvobex.core.models.AuthConfig
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.NetworkManagerImpl
import us.dorvobex.core.network.interceptor.NetworkConnectionInterceptor
import us.dorvobex.core.network.interceptor.ResponseCodeInterceptor
import us.dorvobex.core.network.json.VRSUserExclusionStrategy
import us.dorvobex.core.util.Logger
import us.dorvobex.core.util.NetworkConnectivity

@Module
class NetworkModule {

    @Provides
    @Singleton
    internal fun provideHttpClient(context: Context, authConfig: AuthConfig, httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        // Application interceptors run in the order added. Logging therefore sees each request
        // before the Authorization header is attached, so it never prints that header, and it sees
        // responses only after the later interceptors return them.
        return OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(NetworkConnectionInterceptor(context, NetworkConnectivity.getInstance(context)))
                .addInterceptor { chain: Interceptor.Chain ->
                    val credentials: String = authConfig.username + ":" + authConfig.password
                    // NO_WRAP keeps Base64 from inserting line breaks, which would break the
                    // header value. For example, username u and password p give u:p, which encodes
                    // to dTpw and yields Basic dTpw.
                    val basic = "Basic " +  Base64.encodeToString(credentials.toByteArray(charset("UTF-8")), Base64.NO_WRAP)
                    Logger.i("OkHttp", "addInterceptor: Authorization header added")
                    chain.proceed(chain.request().newBuilder().addHeader("Authorization", basic).build())
                }
                .addInterceptor(ResponseCodeInterceptor())
                .build()
    }

    @Provides
    @Singleton
    internal fun provideHttpLoggingInterceptor(settingsRepository: ISettingsRepository): HttpLoggingInterceptor {
        // The level is read once, when this singleton is first created. blockingGet holds the
        // creating thread until the settings source delivers it.
        val currentLogLevel = settingsRepository.getCurrentLogLevel().blockingGet()
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = currentLogLevel.level

        return httpLoggingInterceptor
    }

    @Provides
    @Singleton
    internal fun provideGson(): Gson {
        // The exclusion strategy applies only when writing JSON, not when parsing it.
        // serializeNulls writes null fields as explicit nulls instead of omitting them.
        return GsonBuilder()
                .addSerializationExclusionStrategy(VRSUserExclusionStrategy())
                .serializeNulls()
                .create()
    }

    @Provides
    @Singleton
    internal fun provideConverter(gson: Gson): Converter.Factory {
        return GsonConverterFactory.create(gson)
    }

    @Provides
    @Singleton
    internal fun provideNetworkManager(context: Context,
                                       httpClient: OkHttpClient,
                                       converter: Converter.Factory,
                                       environmentRepository: IEnvironmentRepository
    ): INetworkManager {
        return NetworkManagerImpl(context, httpClient,
                converter, environmentRepository)
    }

}
