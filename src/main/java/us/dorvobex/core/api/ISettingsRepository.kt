package us.dorvobex.core.api

import io.reactivex.Completable
import io.reactivex.Single
import java.util.HashMap
import us.dorvobex.core.models.LocalBulbUserConfig
import us.dorvobex.core.models.LocalDeviceConfig
import us.dorvobex.core.models.ScreenPadding
import us.dorvobex.core.models.StoredVRSUser
import us.dorvobex.core.models.diagnostic.HttpLogLevel

/**
 * Local app settings store; most calls return Rx types, while the plain getters and setters act
 * synchronously.
 */
@Suppress("KDocMissingDocumentation", "KDocUndocumentedPublicFunction", "unused")
interface ISettingsRepository {
    companion object {
        /**
         * Sentinel string stored or returned when a setting has no value.
         */
        const val SETTING_NOT_SET = "SETTING_NOT_SET"
    }

    /**
     * A null value in these Single results means the setting was never written.
     */
    fun getContactSourceType(): Single<Int?>
    fun setContactSourceType(contactSourceType: Int): Completable
    fun isFirstStart(): Single<Boolean>
    fun setFirstLaunch(b: Boolean): Completable
    fun setCallVolumeLevel(value: Int): Completable
    fun getCallVolumeLevel(): Single<Int?>
    fun setIsCameraPermissionGranted(value: Boolean): Single<Boolean>
    fun isCameraPermissionGranted(): Single<Boolean?>
    fun setTheme(theme: String): Completable

    /**
     * Blocking counterpart of getTheme for callers that cannot subscribe.
     */
    val themeSynchronously: String?
    fun getTheme(): Single<String>
    fun setIsVideoOn(value: Boolean): Completable
    fun isVideoOn(): Single<Boolean>
    fun setIsAudioOn(value: Boolean): Completable
    fun isAudioOn(): Single<Boolean>

    @Deprecated(message = "Ready to be removed from version 5.4.4")
    fun setNeedShowDialpadTutorial(state: Boolean)
    fun setLabsModeState(state: Boolean): Completable
    fun setShowDiagnosticControls(state: Boolean): Completable
    fun isShowDiagnosticControls(): Single<Boolean?>
    fun setPopLightFeatureEnabled(value: Boolean): Completable
    fun isPopLightFeatureEnabled(): Single<Boolean?>
    fun setPushNotificationToken(token: String): Completable
    fun getPushNotificationToken(): Single<String?>
    /**
     * Writes defaults for all settings, overwriting values already stored.
     */
    fun setDefaultValues(): Completable

    fun getTimezone(): Int
    fun setTimezone(id: Int)

    @Deprecated(message = "Ready to be removed from version 5.4.4")
    fun isNeedShowDialpadTutorial(): Single<Boolean>
    fun isLabsModeOn(): Single<Boolean?>
    fun setMailRemoved(value: Boolean): Completable
    fun wasMailRemoved(): Single<Boolean>
    fun setIsMicDefaultOn(value: Boolean): Completable
    fun isMicDefaultOn(): Single<Boolean>
    fun setE911State(state: String): Completable
    fun getE911State(): Single<String?>
    fun setNotificationTitle(title: String)
    val notificationTitle: String?
    fun setPlatformName(title: String)
    fun setWasTooltipOpened(value: Boolean): Completable
    fun wasTooltipOpened(): Single<Boolean?>
    /**
     * Spelling is part of the public name; renaming it breaks every implementer and caller.
     */
    val langauage: Single<String>
    /**
     * Blocking counterpart of langauage, non-null unlike themeSynchronously.
     */
    val languageSynchronously: String
    fun setLanguage(language: String): Completable
    fun setShowNotificationsSetting(option: Int): Completable
    fun getShowNotificationsSetting(): Single<Int>
    fun setChatPreviewLinesSetting(option: Int): Completable
    fun getChatPreviewLinesSetting(): Single<Int>
    fun getDefaultScreen(): Single<String?>
    fun setDefaultScreen(screen: String): Completable

    /**
     * Deprecated properties use the get: target so the warning lands on the getter.
     */
    @get:Deprecated(message = "")
    val screenPadding: Single<ScreenPadding?>

    @Deprecated(message = "")
    fun saveScreenPadding(screenPadding: ScreenPadding): Completable

    @get:Deprecated(message = "")
    val bulbConfig: Single<LocalBulbUserConfig?>

    @Deprecated(message = "")
    fun saveBulbConfig(config: LocalBulbUserConfig): Completable
    fun getSendPortraitVideo(): Single<Boolean>
    fun setSendPortraitVideo(state: Boolean): Completable

    @get:Deprecated(message = "")
    val deviceConfig: Single<LocalDeviceConfig?>

    @Deprecated(message = "")
    fun saveDeviceConfig(deviceConfig: LocalDeviceConfig): Completable
    fun getSortContactsType(): Single<Int>
    fun setSortContactsType(value: Int): Completable

    fun getStoredUsersList(): Single<HashMap<String, StoredVRSUser>>

    fun getSpecialInstructions(): Single<String>
    fun setSpecialInstructions(specialInstructions: String): Completable

    fun setShortcutAdded(b: Boolean): Completable
    fun isShortcutAdded(): Single<Boolean>

    fun setClearNumberLookupHistory(state: Boolean): Completable
    fun isClearNumberLookupHistory(): Single<Boolean?>

    fun isHardwareEncode(): Single<Boolean>
    fun setHardwareEncode(value: Boolean): Completable

    fun isHardwareRendering(): Single<Boolean>
    fun setHardwareRendering(value: Boolean): Completable


    /**
     * UDP port range getters and setters are deprecated as a pair; keep start and end consistent
     * if still used.
     */
    @Deprecated(message = "")
    fun getUdpStartRange(): Single<Int?>

    /**
     * Name spelling is part of the interface and must match implementations.
     */
    @Deprecated(message = "")
    fun saveStartUpdPortRange(value: Int): Completable

    @Deprecated(message = "")
    fun getUdpEndRange(): Single<Int?>

    @Deprecated(message = "")
    fun saveEndUdpPortRange(value: Int): Completable

    fun setAec(b: Boolean): Completable
    fun getAec(): Single<Boolean?>

    fun setCallLayoutMode(b: Int): Completable
    fun getCallLayoutMode(): Single<Int?>

    /**
     * Synchronous and non-Rx, so it must not be called on the main thread if backed by disk.
     */
    fun setCreatedContactId(value: Long)
    fun getCreatedContactId(): Long

    fun setAutoAnswerer(state: Boolean): Completable
    fun isAutoAnswererOn(): Single<Boolean?>

    fun setWhatsNewShown(value: Boolean): Completable
    fun isWhatsNewShown(): Single<Boolean>

    @Deprecated(message = "")
    fun saveAutoRate(isAutoRate: Boolean): Completable
    @Deprecated(message = "")
    fun getUdpAutoRate(): Single<Boolean?>

    @Deprecated(message = "")
    fun setEthernetStatic(b: Boolean): Completable
    @Deprecated(message = "")
    fun isEthernetStatic(): Single<Boolean>

    fun setLogLevel(level: HttpLogLevel): Completable
    fun getCurrentLogLevel(): Single<HttpLogLevel?>

    fun isEULAAccepted(): Single<Boolean?>
    fun setEULAAccepted(state: Boolean): Completable

    fun getAvailableInterpreterLanguages(): Single<List<String>>


    /**
     * Stores the chosen hardware unique id under the given audio property key.
     */
    fun setSelectedAudioProperty(property: String, audioInputHardwareUniqueID: String)

    /**
     * Returns the id stored under property by setSelectedAudioProperty.
     */
    fun getSelectedAudioProperty(property: String): String

    /**
     * The setter is named for launch but the getter reports fresh install; both read the same flag
     * per their pairing.
     */
    fun setFreshLaunch(b: Boolean)
    fun isFreshInstall(): Single<Boolean?>

    fun getPreferredIpProtocol(): Single<Int?>
    fun setPreferredIpProtocol(ipProtocol: Int): Completable

    fun getLogLevels(): Single<List<HttpLogLevel>?>

    /**
     * Stores the location as an already formatted string, read back by getLocationCoordinates.
     */
    fun saveLocation(format: String)
    fun getLocationCoordinates(): Single<String?>

    @Deprecated(message = "")
    fun setWizardShown(value: Boolean): Completable
    fun wasWizardShown(): Single<Boolean>

    fun setLocalViewPosition(position: Int) : Completable
    fun getLocalViewPosition() : Single<Int>
}
