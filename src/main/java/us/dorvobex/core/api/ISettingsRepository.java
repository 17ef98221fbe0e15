/*
 * Declares the app's stored settings as getter and setter pairs. Most reads return a Single and
 * most writes a Completable, so nothing runs until the caller subscribes. A few members (theme,
 * timezone, notification title, platform name, language, created contact id, audio properties,
 * fresh launch, location) also or only offer plain calls that return or store at once.
 * App.onCreate calls setNotificationTitle right after the Dagger graph injects it, so the title is
 * set before any screen or service starts.
 */
package us.dorvobex.core.api;

import io.reactivex.Completable;
import io.reactivex.Single;
import java.util.HashMap;
import java.util.List;
import us.dorvobex.core.models.LocalBulbUserConfig;
import us.dorvobex.core.models.LocalDeviceConfig;
import us.dorvobex.core.models.ScreenPadding;
import us.dorvobex.core.models.StoredVRSUser;
import us.dorvobex.core.models.diagnostic.HttpLogLevel;

public interface ISettingsRepository {
    /**
     * As a field of an interface this constant is implicitly public, static and final.
     */
    String SETTING_NOT_SET = "SETTING_NOT_SET";

    Single<Integer> getContactSourceType();
    Completable setContactSourceType(int contactSourceType);
    Single<Boolean> isFirstStart();
    Completable setFirstLaunch(boolean b);
    Completable setCallVolumeLevel(int value);
    Single<Integer> getCallVolumeLevel();
    /**
     * Unlike the other setters, this one emits a Boolean rather than completing with no value, so
     * callers must subscribe to a Single.
     */
    Single<Boolean> setIsCameraPermissionGranted(boolean value);
    Single<Boolean> isCameraPermissionGranted();
    /**
     * The stored name is one of the theme strings that getThemeByPosition returns, such as "Dark"
     * or "Light - high contrast"; themeToPosition maps any other name to position 0.
     */
    Completable setTheme(String theme);

    /**
     * Returns the value directly, for callers that cannot wait on a Single.
     */
    String getThemeSynchronously();
    Single<String> getTheme();
    Completable setIsVideoOn(boolean value);
    Single<Boolean> isVideoOn();
    Completable setIsAudioOn(boolean value);
    Single<Boolean> isAudioOn();

    @Deprecated
    void setNeedShowDialpadTutorial(boolean state);
    Completable setLabsModeState(boolean state);
    Completable setShowDiagnosticControls(boolean state);
    Single<Boolean> isShowDiagnosticControls();
    Completable setPopLightFeatureEnabled(boolean value);
    Single<Boolean> isPopLightFeatureEnabled();
    Completable setPushNotificationToken(String token);
    Single<String> getPushNotificationToken();
    Completable setDefaultValues();

    /**
     * Timezone is kept as an int id and read and written synchronously, with no reactive pair.
     */
    int getTimezone();
    void setTimezone(int id);

    @Deprecated
    Single<Boolean> isNeedShowDialpadTutorial();
    Single<Boolean> isLabsModeOn();
    Completable setMailRemoved(boolean value);
    Single<Boolean> wasMailRemoved();
    Completable setIsMicDefaultOn(boolean value);
    Single<Boolean> isMicDefaultOn();
    Completable setE911State(String state);
    Single<String> getE911State();
    /**
     * App passes the title from its GeneralConfig, the app_name string, at startup.
     */
    void setNotificationTitle(String title);
    String getNotificationTitle();
    void setPlatformName(String title);
    Completable setWasTooltipOpened(boolean value);
    Single<Boolean> wasTooltipOpened();
    /**
     * getLangauage and getLanguageSynchronously read the same setting that setLanguage writes: one
     * as a Single, one directly.
     */
    Single<String> getLangauage();
    String getLanguageSynchronously();
    Completable setLanguage(String language);
    Completable setShowNotificationsSetting(int option);
    Single<Integer> getShowNotificationsSetting();
    Completable setChatPreviewLinesSetting(int option);
    Single<Integer> getChatPreviewLinesSetting();
    Single<String> getDefaultScreen();
    Completable setDefaultScreen(String screen);

    @Deprecated
    Single<ScreenPadding> getScreenPadding();

    @Deprecated
    Completable saveScreenPadding(ScreenPadding screenPadding);

    @Deprecated
    Single<LocalBulbUserConfig> getBulbConfig();

    @Deprecated
    Completable saveBulbConfig(LocalBulbUserConfig config);
    Single<Boolean> getSendPortraitVideo();
    Completable setSendPortraitVideo(boolean state);

    @Deprecated
    Single<LocalDeviceConfig> getDeviceConfig();

    @Deprecated
    Completable saveDeviceConfig(LocalDeviceConfig deviceConfig);
    Single<Integer> getSortContactsType();
    Completable setSortContactsType(int value);

    Single<HashMap<String, StoredVRSUser>> getStoredUsersList();

    Single<String> getSpecialInstructions();
    Completable setSpecialInstructions(String specialInstructions);

    Completable setShortcutAdded(boolean b);
    Single<Boolean> isShortcutAdded();

    Completable setClearNumberLookupHistory(boolean state);
    Single<Boolean> isClearNumberLookupHistory();

    Single<Boolean> isHardwareEncode();
    Completable setHardwareEncode(boolean value);

    Single<Boolean> isHardwareRendering();
    Completable setHardwareRendering(boolean value);


    @Deprecated
    Single<Integer> getUdpStartRange();

    @Deprecated
    Completable saveStartUpdPortRange(int value);

    @Deprecated
    Single<Integer> getUdpEndRange();

    @Deprecated
    Completable saveEndUdpPortRange(int value);

    Completable setAec(boolean b);
    Single<Boolean> getAec();

    Completable setCallLayoutMode(int b);
    Single<Integer> getCallLayoutMode();

    /**
     * Synchronous pair: the id set here is what getCreatedContactId later returns.
     */
    void setCreatedContactId(long value);
    long getCreatedContactId();

    Completable setAutoAnswerer(boolean state);
    Single<Boolean> isAutoAnswererOn();

    Completable setWhatsNewShown(boolean value);
    Single<Boolean> isWhatsNewShown();

    @Deprecated
    Completable saveAutoRate(boolean isAutoRate);
    @Deprecated
    Single<Boolean> getUdpAutoRate();

    @Deprecated
    Completable setEthernetStatic(boolean b);
    @Deprecated
    Single<Boolean> isEthernetStatic();

    /**
     * setLogLevel takes an HttpLogLevel, and getLogLevels returns a list of the same type for
     * callers to choose from.
     */
    Completable setLogLevel(HttpLogLevel level);
    Single<HttpLogLevel> getCurrentLogLevel();

    Single<Boolean> isEULAAccepted();
    Completable setEULAAccepted(boolean state);

    Single<List<String>> getAvailableInterpreterLanguages();


    /**
     * Stores the hardware unique id under the given property name; getSelectedAudioProperty reads
     * it back by that same name.
     */
    void setSelectedAudioProperty(String property, String audioInputHardwareUniqueID);

    String getSelectedAudioProperty(String property);

    /**
     * The setter is synchronous, but its reader isFreshInstall returns a Single.
     */
    void setFreshLaunch(boolean b);
    Single<Boolean> isFreshInstall();

    Single<Integer> getPreferredIpProtocol();
    Completable setPreferredIpProtocol(int ipProtocol);

    Single<List<HttpLogLevel>> getLogLevels();

    /**
     * Stored synchronously as a preformatted string; getLocationCoordinates hands it back as a
     * Single.
     */
    void saveLocation(String format);
    Single<String> getLocationCoordinates();

    @Deprecated
    Completable setWizardShown(boolean value);
    Single<Boolean> wasWizardShown();

    /**
     * The local view position is an int, read back through getLocalViewPosition.
     */
    Completable setLocalViewPosition(int position);
    Single<Integer> getLocalViewPosition();
}
