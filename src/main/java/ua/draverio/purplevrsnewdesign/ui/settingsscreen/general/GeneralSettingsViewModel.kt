/*
 * Backs the general settings screen: it loads user, connection, version, language, audio-device
 * and feature data into one immutable GeneralSettingsState, and turns user choices into repository
 * and use-case writes. Each load is its own Rx subscription that copies only its own fields into
 * the current state, so the loads can finish in any order. One-shot UI commands go out as Action
 * objects on a separate stream from the state. The screen must call init() to fill the state. The
 * DND ticker and the issue-report progress stream are started and stopped separately. An issue
 * report goes through startIssueReport, an optional addScreenshot, and then submitIssueReport,
 * which all share currentReportHolder.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.model.ReportHolder
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.CheckDndTimerUseCase
import ua.draverio.purplevrsnewdesign.usecase.FeatureConfigUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentEnvironmentUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.ObserveSIPRegistrationStateUseCase
import ua.draverio.purplevrsnewdesign.usecase.SubmitReportUseCase
import ua.draverio.purplevrsnewdesign.usecase.audioSources.GetAudioInputsOutputsListUseCase
import ua.draverio.purplevrsnewdesign.usecase.audioSources.SetAudioInputsOutputsListUseCase
import ua.draverio.purplevrsnewdesign.usecase.settings.GetIsLabsModeUseCase
import ua.draverio.purplevrsnewdesign.usecase.settings.GetLanguageUseCase
import ua.draverio.purplevrsnewdesign.usecase.settings.GetThemeUseCase
import ua.draverio.purplevrsnewdesign.usecase.settings.SetLanguageUseCase
import ua.draverio.purplevrsnewdesign.util.getThemeByPosition
import ua.draverio.purplevrsnewdesign.util.getThemePosition
import ua.draverio.purplevrsnewdesign.util.getThemesList
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersCompletable
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersSingle
import ua.draverio.purplevrsnewdesign.utils.SingleLiveEvent
import us.dorvobex.core.api.IDeviceAudioRepository
import us.dorvobex.core.api.IIssueReportManager
import us.dorvobex.core.api.ISDKManager
import us.dorvobex.core.api.ISettingsRepository
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.models.devices.AudioDevice
import us.dorvobex.core.models.sip.RegistrationEvent
import us.dorvobex.core.util.DeviceUtil
import us.dorvobex.core.util.Logger

class GeneralSettingsViewModel @Inject constructor(internal val appContext: Context,
                                                   internal val settingsRepository: ISettingsRepository,
                                                   private val deviceAudioRepository: IDeviceAudioRepository,
                                                   private val getCurrentEnvironmentUseCase: GetCurrentEnvironmentUseCase,
                                                   internal val userRepository: IUserRepository,
                                                   private val sdkManager: ISDKManager,
                                                   private val getCurrentUserUseCase: GetCurrentUserUseCase,
                                                   private val getLanguageUseCase: GetLanguageUseCase,
                                                   private val setLanguageUseCase: SetLanguageUseCase,
                                                   private val checkDndTimerUseCase: CheckDndTimerUseCase,
                                                   private val observeSIPRegistrationStateUseCase: ObserveSIPRegistrationStateUseCase,
                                                   private val getAudioInputsOutputsListUseCase: GetAudioInputsOutputsListUseCase,
                                                   private val setAudioInputsOutputsListUseCase: SetAudioInputsOutputsListUseCase,
                                                   private val getThemeUseCase: GetThemeUseCase,
                                                   internal val isLabsModeUseCase: GetIsLabsModeUseCase,
                                                   private val submitReportUseCase: SubmitReportUseCase,
                                                   private val featureConfigUseCase: FeatureConfigUseCase,
                                                   private val issueReportManager: IIssueReportManager) :
        BaseViewModel() {

    // Defaults stand for "not loaded yet". selectedSpeaker and selectedMicrophone are indexes into
    // speakers and microphones and become -1 when the selected device is not in its list.
    // selectedDndValue is in hours, while dndTimeoutMinutes keeps the raw minutes.
    data class GeneralSettingsState(
        val emailChatLog: Int = 0,
        val contactsSortType: Int = 0,
        val deviceId: String = "",
        val platformName: String = "",
        val appVersion: String = "",
        val firmwareVersion: String = "",
        val connectionStatus: String = "",
        val connectedUsbDevice: String = "",
        val theme: Int = 0,
        val isDoNotDisturbOn: Boolean = false,
        val dndTimeoutMinutes: Long = 0L,
        val dndStartTime: Long = 0L,
        val selectedDndValue: Long = 0L,
        val selectedLanguage: String = "",
        val issueReportAvailable: Boolean = false,
        val selectedMicrophone: Int = 0,
        val selectedSpeaker: Int = 0,
        val speakers: List<AudioDevice> = mutableListOf(),
        val microphones: List<AudioDevice> = mutableListOf()
    )

    // The init block seeds this with a default state, so every later `_state.value!!.copy(...)`
    // has a non-null value to copy.
    private val _state = MutableLiveData<GeneralSettingsState>()
    val state: LiveData<GeneralSettingsState> = _state

    // Open base for the one-shot commands below; each subclass carries only the data its command
    // needs.
    open class Action

    class ShowIssueReportProgress(val state: IIssueReportManager.IssueReport.State, val progress: Long) : Action()
    class RequestScreenshot : Action()
    class ShowSubmitReportError : Action()
    class ApplyLanguage : Action()
    class ApplyThemeAction : Action()
    class InitThemesList(val values: List<String>) : Action()

    // Actions travel apart from the state, so a command such as ApplyLanguage is not replayed as
    // part of the stored GeneralSettingsState.
    private val _actions = SingleLiveEvent<Action>()
    val actions: LiveData<Action> = _actions

    // Kept so the issue-report stream can be disposed without clearing the other subscriptions in
    // the shared container.
    private var issueReportStateDisposable: Disposable? = null
    // Kept so observeDnDTimer can dispose the previous ticker before it starts a new one.
    private var dndTimerDisposable: Disposable? = null
    // Set by startIssueReport and read by addScreenshot and submitIssueReport. It is reset to null
    // once a submit ends.
    private var currentReportHolder: ReportHolder? = null

    init {
        _state.value = GeneralSettingsState()
    }

    // Starts every initial load. Each subscription goes into the inherited container and only
    // updates its own fields. A second call subscribes again and does not replace the earlier
    // subscriptions.
    fun init() {

        // Takes the current user once, then follows registration events and picks the one whose
        // username equals the user's first ten-digit number. If the user has no such number or no
        // event matches, the result is RegistrationRemoved. An error anywhere upstream also
        // becomes RegistrationRemoved, so the screen shows "not connected" rather than staying
        // blank.
        disposable.add(getCurrentUserUseCase.execute()
                .firstOrError()
                .flatMapObservable { user ->
                    observeSIPRegistrationStateUseCase.execute()
                            .map { events -> events.find { it.username == user.tenDigitNumbers.getOrNull(0)?.number }?.event ?: RegistrationEvent.RegistrationRemoved }
                }
                .onErrorReturnItem(RegistrationEvent.RegistrationRemoved)
                .map {
                    // Only RegistrationProgress and RegistrationOk get their own strings; Failed,
                    // Removed and any other event all show the not-connected text.
                    return@map when (it) {
                        RegistrationEvent.RegistrationProgress -> appContext.getString(R.string.connection_status_connecting)
                        RegistrationEvent.RegistrationOk -> appContext.getString(R.string.connection_status_connected)
                        RegistrationEvent.RegistrationFailed, RegistrationEvent.RegistrationRemoved -> appContext.getString(R.string.connection_status_not_connected)
                        else -> appContext.getString(R.string.connection_status_not_connected)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.i(TAG, "init observeSIPRegistrationStateUseCase: $it")
                    // observeOn(mainThread) above puts this on the main thread, so the value is
                    // set directly instead of posted.
                    _state.value = _state.value!!.copy(connectionStatus = it)
                }, { Logger.e(TAG, "init observeSIPRegistrationStateUseCase: failed", it) }))


        // A failed users lookup becomes an empty list, and the filter then drops it, so nothing is
        // emitted and the state keeps its old values. Only the first user with non-null settings
        // is used.
        disposable.add(userRepository.getUsersList()
                .onErrorReturnItem(emptyList())
                .map { users -> users.filter { user -> user.userSettings != null } }
                .filter { users -> users.isNotEmpty() }
                .map { users -> users.first() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.i(TAG, "init observe user: changed")
                    // toHours truncates. For example, a 90-minute timeout gives selectedDndValue
                    // 1, while dndTimeoutMinutes stays 90.
                    val hours = TimeUnit.MINUTES.toHours(it.userSettings!!.dndTimeoutMinutes)
                    _state.value = _state.value!!.copy(
                            emailChatLog = it.userSettings!!.emailChatLog,
                            contactsSortType = it.userSettings!!.contactsSortType,
                            deviceId = DeviceUtil.getDeviceId(appContext),
                            isDoNotDisturbOn = it.userSettings!!.isDoNotDisturbOn,
                            dndTimeoutMinutes = it.userSettings!!.dndTimeoutMinutes,
                            dndStartTime = it.userSettings!!.startDndTime,
                            selectedDndValue = hours)

                }, { Logger.e(TAG, "init observe user: failed", it) }))

        disposable.add(getCurrentEnvironmentUseCase.execute()
                .firstOrError()
                .map {
                    var appVersion = DeviceUtil.getAppVersion(appContext)

                    // Mark non-production environments next to the version
                    when {
                        it.pwsServer.contains("dev") -> appVersion += " (DEV)"
                        it.pwsServer.contains("staging") -> appVersion += " (STAG)"
                        it.pwsServer.contains("test") -> appVersion += " (TEST)"
                        it.pwsServer.contains("training") -> appVersion += " (TRAIN)"
                    }
                    return@map appVersion
                }
                .compose(applySchedulersSingle())
                .subscribe({
                    _state.value = _state.value!!.copy(appVersion = it)
                }, { Logger.e(TAG, "init app version: failed", it) }))

        disposable.add(getLanguageUseCase.execute()
                .compose(applySchedulersSingle())
                .subscribe({
                        _state.value = _state.value!!.copy(selectedLanguage = it)
                }, { Logger.e(TAG, "init language: failed", it) }))

        // The SDK call runs when the subscription starts, not when the chain is built.
        disposable.add(Single.defer { Single.fromCallable { sdkManager.getSDKVersion() } }
                .compose(applySchedulersSingle())
                .subscribe({
                    _state.value = _state.value!!.copy(platformName = it)
                }, { Logger.e(TAG, "init sdk version: failed", it) }))

        // Loads the available outputs, then reads the selected speaker and pairs the two. indexOf
        // relies on AudioDevice equality. If the selected speaker is not in the list, the index is
        // -1.
        disposable.add(getAudioInputsOutputsListUseCase.getOutputs()
                .flatMap { availableOutputs ->
                    Single.fromCallable { deviceAudioRepository.selectedSpeaker }
                            .map { selectedOutput ->
                                Pair(availableOutputs, selectedOutput)
                            }
                }
                .compose(applySchedulersSingle())
                .subscribe({ (availableOutputs, selectedOutput) ->
                    _state.value = _state.value!!.copy(
                            selectedSpeaker = availableOutputs.indexOf(selectedOutput),
                            speakers = availableOutputs)
                }, { Logger.e(TAG, "init speakers: failed", it) }))

        // Same pairing as the speakers load, this time for inputs and the selected microphone.
        disposable.add(getAudioInputsOutputsListUseCase.getInputs()
                .flatMap { availableInputs ->
                    Single.fromCallable {deviceAudioRepository.selectedMicrophone }
                            .map{ selectedInput -> Pair(availableInputs, selectedInput) }
                }
                .compose(applySchedulersSingle())
                .subscribe({ (availableInputs, selectedInput) ->
                    _state.value = _state.value!!.copy(
                            selectedMicrophone = availableInputs.indexOf(selectedInput),
                            microphones = availableInputs)
                }, { Logger.e(TAG, "init microphones: failed", it) }))

        // The firmware lookup only runs on Android M and newer. On older versions
        // connectedUsbDevice keeps its default value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            disposable.add(Single.defer {
                Single.fromCallable {
                    val name = deviceAudioRepository.connectedDeviceFirmwareName
                    val version = deviceAudioRepository.connectedDeviceFirmwareVersion
                    // Both parts must be non-empty. A name "X" with version "1.2" gives "X v:
                    // 1.2"; if either part is missing, the field is set to an empty string.
                    if (name.isNotEmpty() && version.isNotEmpty()) "$name v: $version"
                    else ""
                }
            }.compose(applySchedulersSingle())
                    .subscribe({
                        Logger.i(TAG, "connectedUsbDevice: $it")
                        _state.value = _state.value!!.copy(
                                connectedUsbDevice = it)
                    }, { Logger.e(TAG, "connectedUsbDevice: failed", it) }))
        }

        // Looks up the "issueReporting" feature flag for the current username. If the user cannot
        // be read, an empty username is used instead of failing the chain. Only an error from the
        // flag lookup itself reaches the error log.
        disposable.add(getCurrentUserUseCase.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .firstOrError()
                .map { it.username }
                .onErrorReturn { "" }
                .flatMap {
                    featureConfigUseCase.execute(FeatureConfigUseCase.Params("issueReporting", it))
                            .firstOrError()
                }
                .compose(applySchedulersSingle())
                .subscribe({
                    _state.value = _state.value!!.copy(issueReportAvailable = it)
                }, { Logger.e(TAG, "init issue reporting: failed", it) }))
    }

    // The filter skips the write when the chosen theme already matches the stored one. The
    // completion callback still runs in that case, because an empty filter result still completes.
    fun onThemeSelected(selectedThemePosition: Int) {
        disposable.add(getThemeUseCase.execute()
                .filter { it != getThemeByPosition(selectedThemePosition) }
                .flatMapCompletable { settingsRepository.setTheme(getThemeByPosition(selectedThemePosition)) }
                .compose(applySchedulersCompletable())
                .subscribe({
                    // Stores the list position, not the theme value. getThemeByPosition converts
                    // it only for the repository write.
                    _state.postValue(_state.value!!.copy(theme = selectedThemePosition))
                    _actions.postValue(ApplyThemeAction())
                }, { Logger.e(TAG, "onThemeSelected: failed", it) }))
    }

    // Changes the settings object of the current user in place and saves the whole user. A user
    // without settings throws at the `!!`, and the error callback logs it.
    fun onEmailChatLogChanged(emailChatLog: Int) {
        disposable.add(getCurrentUserUseCase.execute()
                .firstOrError()
                .observeOn(Schedulers.io())
                .flatMapCompletable { user ->
                    user.userSettings!!.emailChatLog = emailChatLog
                    userRepository.updateUser(user)
                }
                .compose(applySchedulersCompletable())
                .subscribe({}, { Logger.e(TAG, "onEmailChatLogChanged: failed", it) }))
    }

    // setOutput is a synchronous call. The index is stored only if it does not throw, and
    // `position` must be the caller's index into the speakers list.
    fun selectSpeaker(selectedSpeaker: AudioDevice, position: Int) {
        try {
            setAudioInputsOutputsListUseCase.setOutput(selectedSpeaker)
            _state.value = _state.value?.copy(selectedSpeaker = position)
        } catch (e: Exception) {
            Logger.e(TAG, "selectSpeaker: failed", e)
        }
    }

    // Same contract as selectSpeaker, but for inputs; `position` indexes the microphones list.
    fun selectMicrophone(selectedMicrophone: AudioDevice, position: Int) {
        try {
            setAudioInputsOutputsListUseCase.setInput(selectedMicrophone)
            _state.value = _state.value?.copy(selectedMicrophone = position)
        } catch (e: Exception) {
            Logger.e(TAG, "selectMicrophone: failed", e)
        }
    }

    // Same read-modify-save pattern as onEmailChatLogChanged, this time writing the contact sort
    // type.
    fun onSortContactBySelected(selectedSortContactByPosition: Int) {
        disposable.add(getCurrentUserUseCase.execute()
                .firstOrError()
                .observeOn(Schedulers.io())
                .flatMapCompletable { user ->
                    user.userSettings!!.contactsSortType = selectedSortContactByPosition
                    userRepository.updateUser(user)
                }
                .compose(applySchedulersCompletable())
                .subscribe({}, { Logger.e(TAG, "onSortContactBySelected: failed", it) }))
    }

    // Works like onThemeSelected: the use case runs only when the language actually differs, and
    // the state update and ApplyLanguage action follow completion.
    fun onLanguageSelected(selectedLanguage: String) {
        disposable.add(getLanguageUseCase.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it != selectedLanguage }
                .flatMapCompletable { setLanguageUseCase.execute(selectedLanguage) }
                .compose(applySchedulersCompletable())
                .subscribe({
                    _state.postValue(_state.value!!.copy(selectedLanguage = selectedLanguage))
                    _actions.postValue(ApplyLanguage())
                }, { Logger.e(TAG, "onLanguageSelected: failed", it) }))
    }

    // Turns DND off by writing false, a start time of 0 and a timeout of 0 minutes through
    // setupTimer.
    fun stopDndTimer() {
        disposable.add(setupTimer(0, false, 0L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.i(TAG, "startDndTimer: 0 hours")
                }, { Logger.e(TAG, "stopDndTimer: failed", it) }))
    }

    // `hours` becomes minutes inside setupTimer, so 2 hours is stored as 120. `currentTimeMillis`
    // becomes the DND start time.
    fun startDndTimer(hours: Int, currentTimeMillis: Long) {
        disposable.add(setupTimer(hours, true, currentTimeMillis)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.i(TAG, "startDndTimer: $hours hours")
                }, { Logger.e(TAG, "startDndTimer: failed", it) }))
    }

    // Disposing the previous ticker first keeps at most one ticker running from this method. The
    // interval fires immediately and then once per minute. onErrorComplete turns a failed check
    // into that tick's value, so one failure does not stop the ticking.
    fun observeDnDTimer() {
        unsubscribeDnDTimer()

        // Check the DND timer once a minute
        dndTimerDisposable = Observable.interval(0, 1, TimeUnit.MINUTES)
                .flatMap { checkDndTimerUseCase.execute().onErrorComplete().toSingleDefault(it).toObservable() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ Logger.d(TAG, "observeDnDTimer: tick $it") },
                        { Logger.e(TAG, "observeDnDTimer: failed", it) })

        // Also registered in the shared container, so it ends with the other subscriptions even if
        // unsubscribeDnDTimer is never called.
        disposable.add(dndTimerDisposable!!)
    }

    // Disposes the ticker but keeps the reference; observeDnDTimer disposes it again before
    // replacing it.
    fun unsubscribeDnDTimer() {
        dndTimerDisposable?.dispose()
    }

    // Shared by startDndTimer and stopDndTimer. It reads the current user once, overwrites all
    // three DND fields on that user's settings, and saves the user.
    private fun setupTimer(hoursValue: Int, doNotDisturbOn: Boolean, startDndTime: Long): Completable {
        return getCurrentUserUseCase.execute(false)
                .firstOrError()
                .observeOn(Schedulers.io())
                .flatMapCompletable { user ->
                    val settings = user.userSettings!!
                    settings.isDoNotDisturbOn = doNotDisturbOn
                    settings.startDndTime = startDndTime
                    settings.dndTimeoutMinutes = TimeUnit.HOURS.toMinutes(hoursValue.toLong())
                    userRepository.updateUser(user)
                }
                .compose(applySchedulersCompletable())
    }

    // The list of themes depends on labs mode, so the current theme's position is computed for the
    // same mode the list was built with. The list is sent as InitThemesList before the position is
    // written to the state.
    fun initThemes(resources: Resources) {
        disposable.add(isLabsModeUseCase.execute()
                .flatMap { isLabsMode -> Single.fromCallable { getThemesList(resources, isLabsMode) } }
                .flatMap { themes ->
                    getThemeUseCase.execute()
                            .flatMap { theme ->
                                isLabsModeUseCase.execute().map { isLabsMode -> getThemePosition(theme, isLabsMode) }
                            }
                            .map { selectedThemePosition -> Pair(themes, selectedThemePosition) }
                }
                .compose(applySchedulersSingle())
                .subscribe({ (themes, selectedThemePosition) ->
                    _actions.value = InitThemesList(themes)
                    _state.value = _state.value!!.copy(theme = selectedThemePosition)
                }, { Logger.e(TAG, "initThemes: failed", it) }))
    }


    // Gets a report id and keeps it, the comment and the screenshot flag in currentReportHolder.
    // With a screenshot, the UI is sent RequestScreenshot and must answer through addScreenshot;
    // otherwise the report is submitted right away.
    fun startIssueReport(comment: String, addScreenshot: Boolean) {
        disposable.add(submitReportUseCase.startReport()
                .compose(applySchedulersSingle())
                .subscribe({
                    currentReportHolder = ReportHolder(it, comment, addScreenshot)

                    if (currentReportHolder?.attachScreenshot == true) {
                        _actions.postValue(RequestScreenshot())
                    } else {
                        submitIssueReport()
                    }
                }, { Logger.e(TAG, "startIssueReport: failed", it) }))
    }

    // Depends on startIssueReport having set currentReportHolder. A null `data` only sends
    // ShowSubmitReportError and leaves the holder in place. When the screenshot is added, the
    // report is submitted.
    fun addScreenshot(resultCode: Int, data: Intent?) {
        if (data != null) {
            disposable.add(submitReportUseCase.addScreenshot(currentReportHolder!!.reportId, resultCode, data)
                    .compose(applySchedulersCompletable())
                    .subscribe({
                        submitIssueReport()
                    }, { Logger.e(TAG, "addScreenshot: failed, resultCode: $resultCode", it) }))
        } else {
            _actions.postValue(ShowSubmitReportError())
        }
    }

    // A null comment is sent as an empty string. doAfterTerminate clears the holder after both
    // success and failure, so the next report starts from a fresh startIssueReport.
    private fun submitIssueReport() {
        disposable.add(submitReportUseCase.submitReport(
                currentReportHolder!!.reportId,
                currentReportHolder!!.comment ?: "",
                DeviceUtil.getDeviceId(appContext))
                .compose(applySchedulersCompletable())
                .doAfterTerminate { currentReportHolder = null }
                .subscribe({
                    Logger.d(TAG, "submitIssueReport()")
                }, { Logger.e(TAG, "submitIssueReport: failed", it) }))
    }

    // onBackpressureLatest keeps only the newest report when the main thread lags. Each report
    // becomes ShowIssueReportProgress, with its `info` passed as the progress value.
    fun observeIssueReportState() {
        issueReportStateDisposable = issueReportManager.getReports()
                .onBackpressureLatest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ report ->
                    _actions.postValue(ShowIssueReportProgress(report.state, report.info))
                }, { Logger.e(TAG, "observeIssueReportState: failed", it) })

        disposable.add(issueReportStateDisposable!!)
    }

    // Disposes the stream and clears the reference, so a later observeIssueReportState starts from
    // an empty field.
    fun unsubscribeIssueReportState() {
        issueReportStateDisposable?.dispose()
        issueReportStateDisposable = null
    }

    companion object {
        /**
         * Log tag used by every Logger call in this class.
         */
        const val TAG = "GeneralSettings.VM"
    }
}
