/*
 * Declares the component that builds and hands out one client object per remote service, with
 * setup resolving the server before the clients are built.
 */
package us.dorvobex.core.network

import io.reactivex.Completable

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

interface INetworkManager {
    /**
     * Resolves the current server and builds the API clients for it.
     */
    fun setup(): Completable

    fun setEnvironmentSwitchEnabled(value: Boolean)

    // Public API

    val commonApi: CommonApi

    val certificateAPI: CertificateApi

    /**
     * In NetworkManagerImpl this client's base URL comes from
     * NetworkConstants.GOOGLE_PLACES_API_URL, not from the resolved server that the other clients
     * use.
     */
    val googlePlacesApi: GooglePlacesApi

    val bulbManagementApi: BulbManagementApi

    val deviceApi: DeviceApi

    val blockNumberApi: BlockNumberApi

    val callHistoryApi: CallHistoryApi

    val contactsApi: ContactsApi

    val itrsApi: ItrsApi

    val notificationApi: NotificationApi

    val purpleMailApi: PurpleMailApi

    val tenDigitNumberApi: TenDigitNumberApi

    val userApi: UserApi

    /**
     * In NetworkManagerImpl each of these getters builds every client on its first read if setup
     * has not run yet.
     */
    val hearingApi: HearingApi
}
