/*
 * Stores application settings for the rest of the app through ISettingsRepository, keeping each
 * value under its own key in SharedPreferencesUtils. Most getters wrap the read in
 * Single.fromCallable and most setters wrap the write in Completable.fromAction. Nothing touches
 * storage until a caller subscribes, and each subscription reads the current stored value again. A
 * few members instead run at once on the caller's thread and return plain values. Structured
 * values (screen padding, device and bulb configs, the saved-user map) are kept as JSON strings
 * converted with the injected Gson. Defaults come either from literals in each getter or from
 * GeneralConfig, and setDefaultValues rewrites most keys in one action.
 */
package us.dorvobex.core.apiImpl

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader

import io.reactivex.Completable
import io.reactivex.Single

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

import okhttp3.logging.HttpLoggingInterceptor

import us.dorvobex.core.api.ISettingsRepository
import us.dorvobex.core.common.SharedPreferencesUtils
import us.dorvobex.core.models.GeneralConfig
import us.dorvobex.core.models.LocalBulbUserConfig
import us.dorvobex.core.models.LocalDeviceConfig
import us.dorvobex.core.models.ScreenPadding
import us.dorvobex.core.models.StoredVRSUser
import us.dorvobex.core.models.diagnostic.HttpLogLevel

/**
 * Holds no mutable state of its own, since every value lives in preferences, so instances built on
 * the same SharedPreferencesUtils see each other's writes. generalConfig supplies the default
 * theme, language and hardware-encoding flag, and gson handles every JSON-backed entry.
 */
class SettingsRepositoryImpl(
    private val generalConfig: GeneralConfig,
    private val gson: Gson,
    private val preferencesUtils: SharedPreferencesUtils
) : ISettingsRepository {

    /**
     * Preference keys, one per setting. Changing a key's string makes values stored under the old
     * string unreachable, so reads fall back to their defaults. Two constants given the same
     * string would overwrite each other's values.
     */
    companion object {
        private const val PREFS_SETTING_DEFAULT_TAB = " prefs_settings_default_tab"
        private const val PREFS_SETTING_THEME = " prefs_settings_theme"
        private const val PREFS_SETTING_LANG = " prefs_settings_language"
        private const val PREFS_SETTING_LOCAL_VIDEO_POSITION = " prefs_settings_local_video_position"
        private const val PREFS_SETTING_SPECIAL_INSTRUCTIONS = " prefs_settings_special_instructions"
        private const val PREFS_SETTING_EULA_ACCEPTED = " prefs_settings_eula_accepted"
        private const val PREFS_WHATS_NEW_SHOWN = "ua.draverio.purplevrsnewdesign.core.whats_new"
        private const val PREFS_FRESH_INSTALL = "ua.draverio.purplevrsnewdesign.core.fresh_install"
        private const val PREFS_SETTING_STATE = "ua.draverio.purplevrsnewdesign.core.state"
        private const val PREFS_LOCATION_COORDINATES = "ua.draverio.purplevrsnewdesign.core.location_coordinates"
        private const val PREFS_FIRST_START = "prefs_first_start"
        private const val PREFS_SHOW_DIALPAD_TUTORIAL = "ua.draverio.purplevrsnewdesign.core.show_dialpad_tutorial"
        private const val PREFS_CLEAR_NUMBER_LOOKUP_HISTORY = "ua.draverio.purplevrsnewdesign.core.clear_lookup_number_history"
        private const val PREFS_SHOW_DIAGNOSTIC_CONTROLS = "ua.draverio.purplevrsnewdesign.core.show_diagnostic_controls"
        private const val PREFS_HARDWARE_RENDERING = "ua.draverio.purplevrsnewdesign.core.hardware_rendering"
        private const val PREFS_HARDWARE_ENCODE = "ua.draverio.purplevrsnewdesign.core.hardware_encode"
        private const val PREFS_DEVICE_CONFIG = "us.dorvobex.core.apiImpl.local_device_config"
        private const val PREFS_BULB_CONFIG = "us.dorvobex.core.apiImpl.device_bulb"
        private const val PREFS_TIMEZONE = "prefs_settings_timezone"
        private const val PREFS_CREATED_CONTACT_ID = "us.dorvobex.core.apiImpl.created_contact_id"
        private const val PREFS_AEC = "prefs_aec"
        private const val PREFS_CALL_LAYOUT_MOD = "prefs_call_layout_mode"
        private const val SETUP_WIZARD_PREFS_SHOWED = "setup_wizard_prefs_showed"
        private const val SETUP_WIZARD_SCREEN_PADDING = "setup_wizard_screen_padding"
        private const val PREFS_SAVED_USERS = "prefs_saved_users"
        private const val PREFS_FRESH_INSTALL_MAIL = "ua.draverio.purplevrsnewdesign.core.purple_video_was_removed"
        private const val PREFS_CONTACT_SOURCE_TYPE = "prefs_contact_source_type"
        private const val PREFS_CAMERA_PERMISSION = "PREFS_CAMERA_PERMISSION"
        private const val PREFS_TOOLTIP_OPENED = "PREFS_TOOLTIP_OPENED"
        private const val PREFS_LABS_MODE_STATE = "PREFS_LABS_MODE_STATE"
        private const val PREFS_IS_AUDIO_ON = "prefs_is_audio_on"
        private const val PREFS_IS_VIDEO_ON = "prefs_is_video_on"
        private const val PREFS_IS_MIC_DEFAULT_ON = "prefs_is_mic_default_on"
        private const val PREFS_SORT_CONTACTS_TYPE = "prefs_sort_contacts_type"
        private const val PREFS_ETHERNET_IS_STATIC = "prefs_settings_ethernet_is_static"
        private const val PREFS_AUTO_ANSWERER_STATE = "prefs_auto_answerer_state"
        private const val PREFS_UDP_START_RANGE = "prefs_settings_udp_start_range"
        private const val PREFS_UDP_END_RANGE = "prefs_settings_udp_end_range"
        private const val PREFS_UDP_AUTO_RATE = "prefs_settings_udp_auto_rate"
        private const val POP_LIGHT_FEATURE_ENABLE = "POP_LIGHT_FEATURE_ENABLE"
        private const val PREFS_CHAT_PREVIEW_LINES_COUNT = "prefs_chat_preview_lines_count"
        private const val PREFS_SHOW_NOTIFICATIONS = "prefs_show_notifications"
        private const val PREFS_IS_SHORTCUT_ADDED = "prefs_is_shortcut_added"
        private const val PREFS_LOG_LEVEL = "PREFS_LOG_LEVEL"
        private const val PREFS_PUSH_NOTIFICATION_TOKEN = "prefs_push_notification_token"
        private const val PREFS_SEND_PORTRAIT_VIDEO = "PREFS_SEND_PORTRAIT_VIDEO"
        private const val PREFS_CALL_VOLUME_LEVEL = "PREFS_CALL_VOLUME_LEVEL"
        private const val PREFERRED_IP_PROTOCOL = "PREFERRED_IP_PROTOCOL"
    }

    /**
     * Builds a fixed two-entry list on each call and reads no preferences, so stored settings
     * cannot change which languages are offered.
     */
    override fun getAvailableInterpreterLanguages(): Single<List<String>> {
        val languages = mutableListOf<String>()
        languages.add("English")
        languages.add("Spanish")

        return Single.just(languages)
    }

    override fun getDefaultScreen(): Single<String> {
        // Returns an empty string when no tab has been saved, so callers must treat "" as no
        // preference.
        return Single.fromCallable{ preferencesUtils.getString(PREFS_SETTING_DEFAULT_TAB, "")}
    }

    override fun setDefaultScreen(screen: String): Completable {
        return Completable.fromAction { preferencesUtils.setString(PREFS_SETTING_DEFAULT_TAB, screen) }
    }

    override fun setTheme(themeName: String): Completable {
        return Completable.fromAction { preferencesUtils.setString(PREFS_SETTING_THEME, themeName) }
    }

    override fun getTheme(): Single<String> {
        // Falls back to generalConfig.defaultTheme when nothing is stored; the fallback is read at
        // subscription time.
        return Single.fromCallable { preferencesUtils.getString(PREFS_SETTING_THEME, generalConfig.defaultTheme) }
    }

    override fun getThemeSynchronously(): String {
        // Blocking counterpart of getTheme for callers that cannot subscribe. The !! turns a null
        // result from getString into a NullPointerException on the caller's thread.
        return preferencesUtils.getString(PREFS_SETTING_THEME, generalConfig.defaultTheme)!!
    }

    override fun getLangauage(): Single<String> {
        // Delegates to the synchronous reader inside fromCallable. Both paths share one key and
        // one default and differ only in when and on which thread the read runs.
        return Single.fromCallable { getLanguageSynchronously() }
    }

    override fun getLanguageSynchronously(): String {
        return preferencesUtils.getString(PREFS_SETTING_LANG, generalConfig.defaultLanguage)!!
    }

    override fun setLanguage(language: String): Completable {
        return Completable.fromAction { preferencesUtils.setString(PREFS_SETTING_LANG, language) }
    }

    override fun getLocalViewPosition(): Single<Int> {
        // Returns -1 when no position has been stored. After setDefaultValues it returns 0,
        // because the reset writes 0 explicitly.
        return Single.fromCallable { preferencesUtils.getInt(PREFS_SETTING_LOCAL_VIDEO_POSITION, -1) }
    }

    override fun setLocalViewPosition(position: Int): Completable {
        return Completable.fromAction { preferencesUtils.setInt(PREFS_SETTING_LOCAL_VIDEO_POSITION, position) }
    }

    override fun setSpecialInstructions(text: String): Completable {
        return Completable.fromAction { preferencesUtils.setString(PREFS_SETTING_SPECIAL_INSTRUCTIONS, text) }
    }

    override fun getSpecialInstructions(): Single<String> {
        return Single.fromCallable { preferencesUtils.getString(PREFS_SETTING_SPECIAL_INSTRUCTIONS, "") }
    }

    override fun isEULAAccepted(): Single<Boolean> {
        // Defaults to false. setDefaultValues writes false again, so after a reset this reports
        // the EULA as not accepted.
        return Single.fromCallable { preferencesUtils.getBoolean(PREFS_SETTING_EULA_ACCEPTED, false) }
    }

    override fun setEULAAccepted(state: Boolean): Completable {
        return Completable.fromAction { preferencesUtils.setBoolean(PREFS_SETTING_EULA_ACCEPTED, state) }
    }

    override fun setE911State(state: String): Completable {
        return Completable.fromAction { preferencesUtils.setString(PREFS_SETTING_STATE, state) }
    }

    override fun getE911State(): Single<String> {
        // An empty string means no state has been saved. setDefaultValues does not rewrite this
        // key.
        return Single.fromCallable { preferencesUtils.getString(PREFS_SETTING_STATE, "") }
    }

    override fun isWhatsNewShown(): Single<Boolean> {
        return Single.fromCallable { preferencesUtils.getBoolean(PREFS_WHATS_NEW_SHOWN, false) }
    }

    override fun setWhatsNewShown(value: Boolean): Completable {
        return Completable.fromAction { preferencesUtils.setBoolean(PREFS_WHATS_NEW_SHOWN, value) }
    }

    override fun isFreshInstall(): Single<Boolean> {
        // Defaults to true, so an install that has never written this key reports itself as fresh.
        // setFreshLaunch below writes the same key.
        return Single.fromCallable { preferencesUtils.getBoolean(PREFS_FRESH_INSTALL, true) }
    }

    override fun setFreshLaunch(state: Boolean) {
        // Writes at once when called, unlike the Completable setters, so the value is stored
        // without any subscription.
        preferencesUtils.setBoolean(PREFS_FRESH_INSTALL, state)
    }

    override fun getLocationCoordinates(): Single<String> {
        // Coordinates are kept as one string, and "0,0" is returned before saveLocation has run.
        // setDefaultValues writes the same string back.
        return Single.fromCallable { preferencesUtils.getString(PREFS_LOCATION_COORDINATES, "0,0") }
    }

    override fun saveLocation(format: String) {
        // Stores the argument verbatim with no parsing, so the format is whatever the caller
        // produces.
        preferencesUtils.setString(PREFS_LOCATION_COORDINATES, format)
    }

    override fun isNeedShowDialpadTutorial(): Single<Boolean> {
        return Single.fromCallable { preferencesUtils.getBoolean(PREFS_SHOW_DIALPAD_TUTORIAL, true) }
    }

    override fun setNeedShowDialpadTutorial(state: Boolean) {
        preferencesUtils.setBoolean(PREFS_SHOW_DIALPAD_TUTORIAL, state)
    }

    override fun getNotificationTitle(): String {
        // The key is an inline literal rather than a constant, so setNotificationTitle must use
        // the identical text. The !! throws if getString yields null. setDefaultValues leaves this
        // key and the platform-name key untouched.
        return preferencesUtils.getString("ua.draverio.purplevrsnewdesign.core.notification_title", "")!!
    }

    override fun setNotificationTitle(title: String) {
        preferencesUtils.setString("ua.draverio.purplevrsnewdesign.core.notification_title", title)
    }

    override fun setPlatformName(name: String) {
        preferencesUtils.setString("ua.draverio.purplevrsnewdesign.core.platform_name", name)
    }

    override fun isClearNumberLookupHistory(): Single<Boolean> {
        return Single.fromCallable { preferencesUtils.getBoolean(PREFS_CLEAR_NUMBER_LOOKUP_HISTORY, false) }
    }

    override fun setClearNumberLookupHistory(state: Boolean): Completable {
        return Completable.fromAction { preferencesUtils.setBoolean(PREFS_CLEAR_NUMBER_LOOKUP_HISTORY, state) }
    }

    override fun isShowDiagnosticControls(): Single<Boolean> {
        // The read happens on every subscription, never when this method is called, so writes made
        // between subscriptions are picked up.
        return Single.defer {
            Single.fromCallable {
                preferencesUtils.getBoolean(PREFS_SHOW_DIAGNOSTIC_CONTROLS, false)
            }
        }
    }

    override fun setShowDiagnosticControls(state: Boolean): Completable {
        return Completable.fromAction {
            preferencesUtils.setBoolean(PREFS_SHOW_DIAGNOSTIC_CONTROLS, state)
        }
    }

    override fun isHardwareEncode(): Single<Boolean> {
        return Single.defer {
            Single.fromCallable {
                // generalConfig.defaultHardwareEncoding applies only until a value is written.
                // setDefaultValues writes true here, so after a reset the config default no longer
                // applies.
                preferencesUtils.getBoolean(PREFS_HARDWARE_ENCODE, generalConfig.defaultHardwareEncoding)
            }
        }
    }

    override fun setHardwareEncode(state: Boolean): Completable {
        return Completable.fromAction {
            preferencesUtils.setBoolean(PREFS_HARDWARE_ENCODE, state)
        }
    }

    override fun isHardwareRendering(): Single<Boolean> {
        return Single.defer {
            Single.fromCallable {
                // Defaults to true when the key has never been written.
                preferencesUtils.getBoolean(PREFS_HARDWARE_RENDERING, true)
            }
        }
    }

    override fun setHardwareRendering(state: Boolean): Completable {
        return Completable.fromAction {
            preferencesUtils.setBoolean(PREFS_HARDWARE_RENDERING, state)
        }
    }

    override fun isAudioOn(): Single<Boolean> {
        // Audio, video and microphone flags each default to true when unset, and setDefaultValues
        // writes true back for all three.
        return Single.defer {
            Single.fromCallable {
                preferencesUtils.getBoolean(PREFS_IS_AUDIO_ON, true)
            }
        }
    }

    override fun setIsAudioOn(value: Boolean): Completable {
        return Completable.fromAction {
            preferencesUtils.setBoolean(PREFS_IS_AUDIO_ON, value)
        }
    }

    override fun isVideoOn(): Single<Boolean> {
        return Single.defer {
            Single.fromCallable {
                preferencesUtils.getBoolean(PREFS_IS_VIDEO_ON, true)
            }
        }
    }

    override fun setIsVideoOn(value: Boolean): Completable {
        return Completable.fromAction {
            preferencesUtils.setBoolean(PREFS_IS_VIDEO_ON, value)
        }
    }

    override fun isMicDefaultOn(): Single<Boolean> {
        return Single.defer {
            Single.fromCallable {
                preferencesUtils.getBoolean(PREFS_IS_MIC_DEFAULT_ON, true)
            }
        }
    }

    override fun setIsMicDefaultOn(value: Boolean): Completable {
        return Completable.fromAction {
            preferencesUtils.setBoolean(PREFS_IS_MIC_DEFAULT_ON, value)
        }
    }

    override fun getSortContactsType(): Single<Int> {
        return Single.defer {
            Single.fromCallable {
                // Returns 0 when unset. This class does not interpret the integer.
                preferencesUtils.getInt(PREFS_SORT_CONTACTS_TYPE, 0)
            }
        }
    }

    override fun setSortContactsType(value: Int): Completable {
        return Completable.fromAction {
            preferencesUtils.setInt(PREFS_SORT_CONTACTS_TYPE, value)
        }
    }

    override fun isAutoAnswererOn(): Single<Boolean> {
        // Defaults to false, so auto-answer stays off until a value is explicitly stored.
        return Single.defer {
            Single.fromCallable {
                preferencesUtils.getBoolean(PREFS_AUTO_ANSWERER_STATE, false)
            }
        }
    }

    override fun setAutoAnswerer(state: Boolean): Completable {
        return Completable.fromAction {
            preferencesUtils.setBoolean(PREFS_AUTO_ANSWERER_STATE, state)
        }
    }

    override fun setShowNotificationsSetting(option: Int): Completable {
        // Accepts only 0, 1 and 2. The range check runs when the method is called, while the write
        // runs only on subscription. Outside the range the method returns an already-failed
        // Completable and writes nothing. For example, option 3 fails with
        // IllegalArgumentException on subscribe, while option 2 is stored.
        if (option < 0 || option > 2) {
            return Completable.error(IllegalArgumentException("Incorrect option value [option: $option]"))
        }
        return Completable.fromAction { preferencesUtils.setInt(PREFS_SHOW_NOTIFICATIONS, option) }
    }

    override fun getShowNotificationsSetting(): Single<Int> {
        return Single.defer {
            Single.fromCallable {
                // The unset default of 0 lies inside the range the setter accepts.
                preferencesUtils.getInt(PREFS_SHOW_NOTIFICATIONS, 0)
            }
        }
    }

    override fun setChatPreviewLinesSetting(option: Int): Completable {
        // Accepts 2 through 5 inclusive. A value such as 1 or 6 yields an error Completable and
        // leaves storage unchanged.
        if (option < 2 || option > 5) {
            return Completable.error(IllegalArgumentException("Incorrect option value [option: $option]"))
        }

        return Completable.fromAction {
            preferencesUtils.setInt(PREFS_CHAT_PREVIEW_LINES_COUNT, option)
        }
    }

    override fun getChatPreviewLinesSetting(): Single<Int> {
        return Single.defer {
            Single.fromCallable {
                // The default of 3 falls inside the setter's 2..5 range and matches the value
                // setDefaultValues writes.
                preferencesUtils.getInt(PREFS_CHAT_PREVIEW_LINES_COUNT, 3)
            }
        }
    }

    override fun isShortcutAdded(): Single<Boolean> {
        return Single.defer {
            Single.fromCallable {
                preferencesUtils.getBoolean(PREFS_IS_SHORTCUT_ADDED, false)
            }
        }
    }

    override fun setShortcutAdded(state: Boolean): Completable {
        return Completable.fromAction {
            preferencesUtils.setBoolean(PREFS_IS_SHORTCUT_ADDED, state)
        }
    }

    override fun setPushNotificationToken(token: String): Completable {
        return Completable.fromAction {
            preferencesUtils.setString(PREFS_PUSH_NOTIFICATION_TOKEN, token)
        }
    }

    override fun getPushNotificationToken(): Single<String> {
        return Single.defer {
            Single.fromCallable {
                // An empty string signals that no token has been stored; setDefaultValues also
                // writes "".
                preferencesUtils.getString(PREFS_PUSH_NOTIFICATION_TOKEN, "")
            }
        }
    }

    override fun setWizardShown(value: Boolean): Completable {
        return Completable.fromAction {
            preferencesUtils.setBoolean(SETUP_WIZARD_PREFS_SHOWED, value)
        }
    }

    override fun getScreenPadding(): Single<ScreenPadding> {
        return Single.fromCallable {
            // Reads with a null default, so both a missing key and an empty stored string produce
            // a new ScreenPadding() without parsing. Malformed JSON makes gson throw, and
            // fromCallable delivers that as onError.
            val priceConfigJson =  preferencesUtils.getString(SETUP_WIZARD_SCREEN_PADDING, null)
            if (priceConfigJson.isNullOrEmpty()) {
                ScreenPadding()
            } else {
                gson.fromJson(priceConfigJson, ScreenPadding::class.java)
            }
        }
    }

    override fun saveScreenPadding(screenPadding: ScreenPadding): Completable {
        // Serialization runs in map at subscription, and the resulting JSON string is then written
        // by a nested fromAction. An exception from toJson surfaces as onError, and the write is
        // skipped.
        return Single.just(screenPadding)
            .map { gson.toJson(it) }
            .flatMapCompletable {
                Completable.fromAction { preferencesUtils.setString(SETUP_WIZARD_SCREEN_PADDING, it) }
            }
    }

    override fun getUdpAutoRate(): Single<Boolean> {
        // Returns false when auto rate has never been saved.
        return Single.fromCallable {
            preferencesUtils.getBoolean(PREFS_UDP_AUTO_RATE, false)
        }
    }

    /**
     * Start and end of the port range are stored under separate keys, and each call writes only
     * its own end.
     */
    override fun saveStartUpdPortRange(value: Int): Completable {
        return Completable.fromAction {
            preferencesUtils.setInt(PREFS_UDP_START_RANGE, value)
        }
    }

    override fun saveEndUdpPortRange(value: Int): Completable {
        return Completable.fromAction {
            preferencesUtils.setInt(PREFS_UDP_END_RANGE, value)
        }
    }

    override fun saveAutoRate(isAutoRate: Boolean): Completable {
        return Completable.fromAction {
            preferencesUtils.setBoolean(PREFS_UDP_AUTO_RATE, isAutoRate)
        }
    }

    override fun getUdpStartRange(): Single<Int> {
        return Single.fromCallable {
            // The defaults 43000 and 43999 form an inclusive range of 43999 - 43000 + 1 = 1000
            // ports when neither end has been saved.
            preferencesUtils.getInt(PREFS_UDP_START_RANGE, 43000)
        }
    }

    override fun getUdpEndRange(): Single<Int> {
        return Single.fromCallable {
            preferencesUtils.getInt(PREFS_UDP_END_RANGE, 43999)
        }
    }

    override fun isEthernetStatic(): Single<Boolean> {
        return Single.fromCallable {
            preferencesUtils.getBoolean(PREFS_ETHERNET_IS_STATIC, false)
        }
    }

    override fun setEthernetStatic(b: Boolean): Completable {
        return Completable.fromAction {
            preferencesUtils.setBoolean(PREFS_ETHERNET_IS_STATIC, b)
        }
    }

    override fun getDeviceConfig(): Single<LocalDeviceConfig> {
        return Single.fromCallable {
            // Follows the same pattern as getScreenPadding. A missing or empty JSON string yields
            // a default LocalDeviceConfig, and anything else goes through gson.
            val json = preferencesUtils.getString(PREFS_DEVICE_CONFIG, null)
            if (json.isNullOrEmpty()) {
                LocalDeviceConfig()
            } else {
                gson.fromJson(json, LocalDeviceConfig::class.java)
            }
        }
    }

    override fun saveDeviceConfig(deviceConfig: LocalDeviceConfig): Completable {
        // Serializes on subscription and stores the whole object as one JSON string, replacing any
        // earlier config under this key.
        return Single.just(deviceConfig)
            .map { gson.toJson(it) }
            .flatMapCompletable { json ->
                Completable.fromAction { preferencesUtils.setString(PREFS_DEVICE_CONFIG, json) }
            }
    }

    override fun saveBulbConfig(config: LocalBulbUserConfig): Completable {
        return Single.just(config)
            .map { gson.toJson(it) }
            .flatMapCompletable { json ->
                Completable.fromAction { preferencesUtils.setString(PREFS_BULB_CONFIG, json) }
            }
    }

    override fun getBulbConfig(): Single<LocalBulbUserConfig> {
        return Single.fromCallable {
            val json = preferencesUtils.getString(PREFS_BULB_CONFIG, null)
            if (json.isNullOrEmpty()) {
                // Only the default object gets bulbColor "#CECECE". A stored config is returned
                // exactly as parsed, so its bulbColor is whatever the JSON held.
                LocalBulbUserConfig().apply { bulbColor = "#CECECE" }
            } else {
                gson.fromJson(json, LocalBulbUserConfig::class.java)
            }
        }
    }

    override fun getTimezone(): Int {
        // Synchronous read that returns 0 if no timezone id was saved.
        return preferencesUtils.getInt(PREFS_TIMEZONE, 0)
    }

    override fun setTimezone(id: Int) {
        preferencesUtils.setInt(PREFS_TIMEZONE, id)
    }

    override fun getCreatedContactId(): Long {
        // Returns 0L when no contact id has been saved; setDefaultValues writes 0L back.
        return preferencesUtils.getLong(PREFS_CREATED_CONTACT_ID, 0L)
    }

    override fun setCreatedContactId(value: Long) {
        preferencesUtils.setLong(PREFS_CREATED_CONTACT_ID, value)
    }

    override fun getAec(): Single<Boolean> {
        return Single.fromCallable { preferencesUtils.getBoolean(PREFS_AEC, false) }
    }

    override fun setAec(b: Boolean): Completable {
        return Completable.fromAction { preferencesUtils.setBoolean(PREFS_AEC, b) }
    }

    override fun getCallLayoutMode(): Single<Int> {
        return Single.fromCallable { preferencesUtils.getInt(PREFS_CALL_LAYOUT_MOD, 0) }
    }

    override fun setCallLayoutMode(b: Int): Completable {
        return Completable.fromAction { preferencesUtils.setInt(PREFS_CALL_LAYOUT_MOD, b) }
    }

    override fun wasWizardShown(): Single<Boolean> {
        // Reads the key written by setWizardShown and returns false until then.
        return Single.fromCallable { preferencesUtils.getBoolean(SETUP_WIZARD_PREFS_SHOWED, false) }
    }

    override fun isFirstStart(): Single<Boolean> {
        // Returns true until setFirstLaunch(false) is stored; setDefaultValues restores true.
        return Single.fromCallable { preferencesUtils.getBoolean(PREFS_FIRST_START, true) }
    }

    override fun setFirstLaunch(b: Boolean): Completable {
        return Completable.fromAction { preferencesUtils.setBoolean(PREFS_FIRST_START, b) }
    }

    override fun getStoredUsersList(): Single<HashMap<String, StoredVRSUser>> {
        return Single.fromCallable {
            // An unset key gives "", which is still fed to the parser. readJsonStream turns that
            // empty document into an empty map, so first use returns an empty HashMap rather than
            // an error.
            val streamString = preferencesUtils.getString(PREFS_SAVED_USERS, "")!!
            val inputStream = ByteArrayInputStream(streamString.toByteArray(StandardCharsets.UTF_8))
            var list: HashMap<String, StoredVRSUser> = HashMap()
            try {
                // Only IOException is caught, in which case list stays the empty map. Gson reports
                // malformed text with runtime exceptions, which pass through and reach the
                // subscriber as onError.
                list = readJsonStream(inputStream)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            list
        }
    }

    override fun setMailRemoved(value: Boolean): Completable {
        return Completable.fromAction { preferencesUtils.setBoolean(PREFS_FRESH_INSTALL_MAIL, value) }
    }

    override fun wasMailRemoved(): Single<Boolean> {
        // Defaults to true, and setDefaultValues also writes true.
        return Single.fromCallable { preferencesUtils.getBoolean(PREFS_FRESH_INSTALL_MAIL, true) }
    }

    @Throws(IOException::class)
    private fun readJsonStream(inputStream: InputStream?): HashMap<String, StoredVRSUser> {
        // Decodes the bytes as UTF-8, the same charset getStoredUsersList used to encode them, so
        // multi-byte characters come back unchanged.
        val reader = JsonReader(InputStreamReader(inputStream, StandardCharsets.UTF_8.name()))

        // The anonymous TypeToken subclass keeps the generic map type at runtime. This lets gson
        // build StoredVRSUser values instead of generic maps.
        val type = object : TypeToken<HashMap<String, StoredVRSUser>>() {}.type
        val result = gson.fromJson<HashMap<String, StoredVRSUser>>(reader, type)

        // Closing the JsonReader also closes the InputStreamReader and byte stream it wraps.
        reader.close()

        // Gson yields null for an empty document
        return result ?: HashMap()
    }

    override fun setContactSourceType(contactSourceType: Int): Completable {
        return Completable.fromAction {
            preferencesUtils.setInt(PREFS_CONTACT_SOURCE_TYPE, contactSourceType)
        }
    }

    override fun getContactSourceType(): Single<Int> {
        return Single.defer {
            Single.fromCallable {
                preferencesUtils.getInt(PREFS_CONTACT_SOURCE_TYPE, 0)
            }
        }
    }

    override fun isCameraPermissionGranted(): Single<Boolean> {
        return Single.fromCallable { preferencesUtils.getBoolean(PREFS_CAMERA_PERMISSION, false) }
    }

    override fun setIsCameraPermissionGranted(value: Boolean): Single<Boolean> {
        // Writes immediately when the method is called, not on subscription. The returned Single
        // always emits true and does not report anything about the write.
        preferencesUtils.setBoolean(PREFS_CAMERA_PERMISSION, value)
        return Single.just(true)
    }

    override fun setWasTooltipOpened(value: Boolean): Completable {
        return Completable.fromAction {
            preferencesUtils.setBoolean(PREFS_TOOLTIP_OPENED, value)
        }
    }

    override fun wasTooltipOpened(): Single<Boolean> {
        return Single.fromCallable { preferencesUtils.getBoolean(PREFS_TOOLTIP_OPENED, false) }
    }

    override fun isLabsModeOn(): Single<Boolean> {
        return Single.fromCallable { preferencesUtils.getBoolean(PREFS_LABS_MODE_STATE, false) }
    }

    override fun setLabsModeState(state: Boolean): Completable {
        return Completable.fromAction { preferencesUtils.setBoolean(PREFS_LABS_MODE_STATE, state) }
    }

    override fun setDefaultValues(): Completable {
        // Rewrites most keys with explicit values inside one action run on subscription.
        // Afterwards, getters return these values rather than their own fallbacks. For example,
        // the local video position becomes 0 instead of -1, and hardware encode becomes true
        // regardless of generalConfig. E911 state, screen padding, device config, UDP and ethernet
        // settings, log level, call volume, portrait video, IP protocol, saved users and
        // inline-keyed entries are not touched. Each write is a separate call, so an exception
        // partway through leaves the earlier keys already rewritten.
        return Completable.fromAction {
            preferencesUtils.setBoolean(PREFS_LABS_MODE_STATE, false)
            preferencesUtils.setBoolean(PREFS_TOOLTIP_OPENED, false)
            preferencesUtils.setBoolean(PREFS_CAMERA_PERMISSION, false)
            preferencesUtils.setInt(PREFS_CONTACT_SOURCE_TYPE, 0)
            preferencesUtils.setBoolean(PREFS_FRESH_INSTALL_MAIL, true)
            preferencesUtils.setBoolean(PREFS_FIRST_START, true)
            preferencesUtils.setBoolean(SETUP_WIZARD_PREFS_SHOWED, false)
            preferencesUtils.setInt(PREFS_CALL_LAYOUT_MOD, 0)
            preferencesUtils.setBoolean(PREFS_AEC, false)
            preferencesUtils.setLong(PREFS_CREATED_CONTACT_ID, 0L)
            preferencesUtils.setLong(PREFS_CREATED_CONTACT_ID, 0L)
            preferencesUtils.setInt(PREFS_TIMEZONE, 0)
            // getBulbConfig treats a null or empty read as nothing stored and rebuilds its default
            // object with the preset bulb color.
            preferencesUtils.setString(PREFS_BULB_CONFIG, null)
            preferencesUtils.setString(PREFS_PUSH_NOTIFICATION_TOKEN, "")
            preferencesUtils.setBoolean(PREFS_IS_SHORTCUT_ADDED, false)
            preferencesUtils.setInt(PREFS_CHAT_PREVIEW_LINES_COUNT, 3)
            preferencesUtils.setInt(PREFS_SHOW_NOTIFICATIONS, 0)
            preferencesUtils.setBoolean(PREFS_AUTO_ANSWERER_STATE, false)
            preferencesUtils.setInt(PREFS_SORT_CONTACTS_TYPE, 0)
            preferencesUtils.setBoolean(PREFS_IS_MIC_DEFAULT_ON, true)
            preferencesUtils.setBoolean(PREFS_IS_VIDEO_ON, true)
            preferencesUtils.setBoolean(PREFS_IS_AUDIO_ON, true)
            preferencesUtils.setBoolean(PREFS_HARDWARE_RENDERING, true)
            preferencesUtils.setBoolean(PREFS_HARDWARE_ENCODE, true)
            preferencesUtils.setBoolean(PREFS_SHOW_DIAGNOSTIC_CONTROLS, false)
            preferencesUtils.setBoolean(PREFS_CLEAR_NUMBER_LOOKUP_HISTORY, false)
            preferencesUtils.setBoolean(PREFS_SHOW_DIALPAD_TUTORIAL, true)
            preferencesUtils.setString(PREFS_LOCATION_COORDINATES, "0,0")
            preferencesUtils.setBoolean(PREFS_FRESH_INSTALL, true)
            preferencesUtils.setBoolean(PREFS_WHATS_NEW_SHOWN, false)
            preferencesUtils.setBoolean(PREFS_SETTING_EULA_ACCEPTED, false)
            preferencesUtils.setString(PREFS_SETTING_SPECIAL_INSTRUCTIONS, "")
            preferencesUtils.setInt(PREFS_SETTING_LOCAL_VIDEO_POSITION, 0)
            preferencesUtils.setString(PREFS_SETTING_LANG, generalConfig.defaultLanguage)
            preferencesUtils.setString(PREFS_SETTING_THEME, generalConfig.defaultTheme)
            preferencesUtils.setString(PREFS_SETTING_DEFAULT_TAB, "")
            preferencesUtils.setBoolean(POP_LIGHT_FEATURE_ENABLE, false)
        }
    }

    override fun setSelectedAudioProperty(property: String, audioInputHardwareUniqueID: String) {
        // The caller chooses the preference key, so these entries sit outside the constants above,
        // and setDefaultValues never resets them.
        preferencesUtils.setString(property, audioInputHardwareUniqueID)
    }

    override fun getSelectedAudioProperty(property: String): String? {
        // Returns "SETTING_NOT_SET" when the caller's key has never been written. Callers can tell
        // this apart from a stored empty string.
        return preferencesUtils.getString(property, "SETTING_NOT_SET")
    }

    override fun setLogLevel(level: HttpLogLevel): Completable {
        // Stores only the ordinal of the OkHttp level; the display name is not saved and is
        // rebuilt from getLogLevels on read. Stored values therefore depend on the enum's
        // declaration order.
        return Completable.fromAction { preferencesUtils.setInt(PREFS_LOG_LEVEL, level.level.ordinal) }
    }

    override fun getCurrentLogLevel(): Single<HttpLogLevel> {
        return Single.fromCallable {
            // Defaults to the ordinal of BODY, and a stored ordinal that matches no Level also
            // falls back to BODY.
            var logLevel = preferencesUtils.getInt(PREFS_LOG_LEVEL, HttpLoggingInterceptor.Level.BODY.ordinal)
            val httpLevel = HttpLoggingInterceptor.Level.values().find {
                it.ordinal == logLevel
            } ?: HttpLoggingInterceptor.Level.BODY
            // getLogLevels returns Single.just, so blockingGet returns at once without waiting on
            // another thread. A stored BASIC ordinal gives HttpLogLevel(BASIC, "Basic"). A level
            // absent from that list, such as HEADERS, keeps its level but is labeled "Full".
            val name = getLogLevels().blockingGet().find { it.level == httpLevel }?.name ?: "Full"
            HttpLogLevel(httpLevel, name)
        }
    }

    override fun getLogLevels(): Single<List<HttpLogLevel>> {
        // The three levels offered for selection, in display order. getCurrentLogLevel also uses
        // this list to name the stored level.
        return Single.just(
            listOf(
                HttpLogLevel(HttpLoggingInterceptor.Level.NONE, "None"),
                HttpLogLevel(HttpLoggingInterceptor.Level.BASIC, "Basic"),
                HttpLogLevel(HttpLoggingInterceptor.Level.BODY, "Full")
            )
        )
    }

    override fun isPopLightFeatureEnabled(): Single<Boolean> {
        return Single.defer {
            Single.fromCallable {
                preferencesUtils.getBoolean(POP_LIGHT_FEATURE_ENABLE, false)
            }
        }
    }

    override fun setPopLightFeatureEnabled(value: Boolean): Completable {
        return Completable.fromAction { preferencesUtils.setBoolean(POP_LIGHT_FEATURE_ENABLE, value) }
    }

    override fun setSendPortraitVideo(state: Boolean): Completable {
        // Completable.defer builds the inner action per subscription, and the write still happens
        // only on subscribe.
        return Completable.defer {
            Completable.fromAction { preferencesUtils.setBoolean(PREFS_SEND_PORTRAIT_VIDEO, state) }
        }
    }

    override fun getCallVolumeLevel(): Single<Int> {
        return Single.defer {
            Single.fromCallable {
                // Returns -1 when no call volume level has been stored; setDefaultValues does not
                // reset this key.
                preferencesUtils.getInt(PREFS_CALL_VOLUME_LEVEL, -1)
            }
        }
    }

    override fun setCallVolumeLevel(value: Int): Completable {
        return Completable.defer {
            Completable.fromAction { preferencesUtils.setInt(PREFS_CALL_VOLUME_LEVEL, value) }
        }
    }

    override fun getSendPortraitVideo(): Single<Boolean> {
        return Single.defer {
            Single.fromCallable {
                preferencesUtils.getBoolean(PREFS_SEND_PORTRAIT_VIDEO, false)
            }
        }
    }

    override fun setPreferredIpProtocol(ipProtocol: Int): Completable {
        return Completable.defer {
            Completable.fromAction { preferencesUtils.setInt(PREFERRED_IP_PROTOCOL, ipProtocol) }
        }
    }

    override fun getPreferredIpProtocol(): Single<Int> {
        return Single.defer {
            Single.fromCallable {
                // Returns 1 when nothing has been stored. This class does not interpret the
                // integer.
                preferencesUtils.getInt(PREFERRED_IP_PROTOCOL, 1)
            }
        }
    }

}
