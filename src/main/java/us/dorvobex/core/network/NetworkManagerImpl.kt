/*
 * Builds Retrofit service clients for the server named by the environment repository's current
 * environment and hands them out. The first read of any getter calls init, which stores that
 * server in root and builds every client. setup rebuilds them all unconditionally, so subscribing
 * to it after the environment changes points new reads at the new server. Both paths take the
 * instance lock. Most clients share the injected OkHttpClient and converter; the certificate
 * client has its own client and no converter, and the Places client uses its own base URL.
 */
package us.dorvobex.core.network

import android.content.Context

import io.reactivex.Completable

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import us.dorvobex.core.api.IEnvironmentRepository
import us.dorvobex.core.network.api.BlockNumberApi
import us.dorvobex.core.network.api.BulbManagementApi
import us.dorvobex.core.network.api.CallHistoryApi
import us.dorvobex.core.network.api.CertificateApi
import us.dorvobex.core.network.api.CommonApi
import us.dorvobex.core.network.api.ContactsApi
import us.dorvobex.core.network.api.DeviceApi
import us.dorvobex.core.network.api.GooglePlacesApi
import us.dorvobex.core.network.api.HearingApi
import us.dorvobex.core.network.api.ItrsApi
import us.dorvobex.core.network.api.NotificationApi
import us.dorvobex.core.network.api.PurpleMailApi
import us.dorvobex.core.network.api.TenDigitNumberApi
import us.dorvobex.core.network.api.UserApi

class NetworkManagerImpl(
    private val appContext: Context,
    private val httpClient: OkHttpClient,
    private val converter: Converter.Factory,
    private val mEnvironmentRepository: IEnvironmentRepository
) : INetworkManager {

    override fun setEnvironmentSwitchEnabled(value: Boolean) {
        isSwitchEnabled = value
    }

    /**
     * Reading any of these before setupClient has run throws UninitializedPropertyAccessException,
     * which is why every getter calls init first.
     */
    private lateinit var commonApiImpl: CommonApi
    private lateinit var certificateApiImpl: CertificateApi
    private lateinit var googlePlacesApiImpl: GooglePlacesApi

    private lateinit var deviceApiImpl: DeviceApi
    private lateinit var bulbManagementApiImpl: BulbManagementApi
    private lateinit var blockNumberApiImpl: BlockNumberApi
    private lateinit var callHistoryApiImpl: CallHistoryApi
    private lateinit var contactsApiImpl: ContactsApi
    private lateinit var itrsApiImpl: ItrsApi
    private lateinit var notificationApiImpl: NotificationApi
    private lateinit var purpleMailApiImpl: PurpleMailApi
    private lateinit var tenDigitNumberApiImpl: TenDigitNumberApi
    private lateinit var userApiImpl: UserApi
    private lateinit var hearingApiImpl: HearingApi

    /**
     * Null means no client has been built yet; init uses it as its only built-once flag.
     */
    private var root: String? = null
    private var isSwitchEnabled: Boolean = true

    @Synchronized
    private fun init() {
        if (root == null) {
            updateServer(appContext)
            // The !! relies on updateServer having stored a non-null server; if the environment
            // yields null, this throws and no client is built.
            setupClient(root!!, httpClient, converter)
        }
    }

    override fun setup(): Completable {
        // fromAction defers the work until subscription and runs it on the subscriber's scheduler;
        // anything thrown inside, such as the !! failing, reaches the subscriber as onError.
        return Completable.fromAction {
            // Locks the same instance monitor as the @Synchronized init, so a rebuild and a
            // first-use build never run at the same time.
            synchronized(this) {
                updateServer(appContext)
                setupClient(root!!, httpClient, converter)
            }
        }
    }

    private fun updateServer(context: Context) {
        root = mEnvironmentRepository.getCurrentEnvironment().pwsServer
    }

    /**
     * Each call makes a new Retrofit instance. The RxJava2 adapter lets service methods return
     * Completable, Single or Observable, and the converter handles request and response bodies.
     */
    private fun getRetrofit(baseUrl: String, httpClient: OkHttpClient, converter: Converter.Factory): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(converter)
            .client(httpClient)
            .build()
    }

    private fun setupClient(baseUrl: String, httpClient: OkHttpClient, converter: Converter.Factory) {
        commonApiImpl = getRetrofit(baseUrl, httpClient, converter).create(CommonApi::class.java)
        // This client is built without the injected OkHttpClient, so that client's interceptors
        // and timeouts don't apply here. HttpLoggingInterceptor defaults to level NONE, and with
        // no converter factory the service methods are limited to the types Retrofit converts by
        // default, such as ResponseBody.
        certificateApiImpl = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor()).build())
            .build()
            .create(CertificateApi::class.java)
        // The Places URL is read from NetworkConstants at build time, so a later change to
        // pws.server takes effect only on the next setup.
        googlePlacesApiImpl = getRetrofit(
            NetworkConstants.GOOGLE_PLACES_API_URL,
            httpClient,
            converter
        ).create(GooglePlacesApi::class.java)
        // These remaining clients share one OkHttpClient and so one connection pool, even though
        // each gets its own Retrofit instance.
        bulbManagementApiImpl = getRetrofit(baseUrl, httpClient, converter).create(BulbManagementApi::class.java)
        blockNumberApiImpl = getRetrofit(baseUrl, httpClient, converter).create(BlockNumberApi::class.java)
        callHistoryApiImpl = getRetrofit(baseUrl, httpClient, converter).create(CallHistoryApi::class.java)
        contactsApiImpl = getRetrofit(baseUrl, httpClient, converter).create(ContactsApi::class.java)
        deviceApiImpl = getRetrofit(baseUrl, httpClient, converter).create(DeviceApi::class.java)
        itrsApiImpl = getRetrofit(baseUrl, httpClient, converter).create(ItrsApi::class.java)
        notificationApiImpl = getRetrofit(baseUrl, httpClient, converter).create(NotificationApi::class.java)
        purpleMailApiImpl = getRetrofit(baseUrl, httpClient, converter).create(PurpleMailApi::class.java)
        tenDigitNumberApiImpl = getRetrofit(baseUrl, httpClient, converter).create(TenDigitNumberApi::class.java)
        userApiImpl = getRetrofit(baseUrl, httpClient, converter).create(UserApi::class.java)
        hearingApiImpl = getRetrofit(baseUrl, httpClient, converter).create(HearingApi::class.java)
    }

    override val commonApi: CommonApi
        get() {
            // The check-then-build runs under the instance lock, so concurrent first reads build
            // the clients once.
            init()
            return commonApiImpl
        }
    override val certificateAPI: CertificateApi
        get() {
            init()
            return certificateApiImpl
        }
    override val googlePlacesApi: GooglePlacesApi
        get() {
            init()
            return googlePlacesApiImpl
        }
    override val bulbManagementApi: BulbManagementApi
        get() {
            init()
            return bulbManagementApiImpl
        }
    override val deviceApi: DeviceApi
        get() {
            init()
            return deviceApiImpl
        }
    override val blockNumberApi: BlockNumberApi
        get() {
            init()
            return blockNumberApiImpl
        }
    override val callHistoryApi: CallHistoryApi
        get() {
            init()
            return callHistoryApiImpl
        }
    override val contactsApi: ContactsApi
        get() {
            init()
            return contactsApiImpl
        }
    override val itrsApi: ItrsApi
        get() {
            init()
            return itrsApiImpl
        }
    override val notificationApi: NotificationApi
        get() {
            init()
            return notificationApiImpl
        }
    override val purpleMailApi: PurpleMailApi
        get() {
            init()
            return purpleMailApiImpl
        }
    override val tenDigitNumberApi: TenDigitNumberApi
        get() {
            init()
            return tenDigitNumberApiImpl
        }
    override val userApi: UserApi
        get() {
            init()
            return userApiImpl
        }
    /**
     * Like every getter, this returns the field as stored by the last build; callers that kept an
     * earlier reference keep talking to the old server after setup rebuilds.
     */
    override val hearingApi: HearingApi
        get() {
            init()
            return hearingApiImpl
        }
}
