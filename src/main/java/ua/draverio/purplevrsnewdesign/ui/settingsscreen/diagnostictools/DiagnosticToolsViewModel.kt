/*
 * Backs a diagnostics settings screen by keeping one immutable DiagnosticToolsState in LiveData
 * and replacing it with copies as values arrive. The init block seeds default state before
 * anything else runs, so every later copy can read the current value. Calling init() starts
 * several independent reactive loads, and each one patches only its own fields of that state. The
 * change handlers write to the user settings, the SIP properties repository or the SDK manager,
 * and update state only on success, if at all. Every subscription is added to the base class's
 * disposable so it can be released together with the others.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.diagnostictools

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase
import ua.draverio.purplevrsnewdesign.usecase.PerformSIPRegistrationUseCase
import ua.draverio.purplevrsnewdesign.usecase.PerformSIPUnregistrationUseCase
import ua.draverio.purplevrsnewdesign.usecase.settings.GetCurrentLogLevelUseCase
import ua.draverio.purplevrsnewdesign.usecase.settings.GetLogLevelsUseCase
import ua.draverio.purplevrsnewdesign.usecase.settings.SetLogLevelUseCase
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersCompletable
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersObservable
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersSingle
import ua.draverio.purplevrsnewdesign.utils.SingleLiveEvent

import us.dorvobex.core.api.ISDKManager
import us.dorvobex.core.api.ISIPPropertiesRepository
import us.dorvobex.core.api.ISettingsRepository
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.util.DeviceUtil
import us.dorvobex.core.util.Logger
import us.dorvobex.sdk.api.APIValue

/**
 * Reads and writes call-related settings from three places: per-user settings through the user
 * repository, SIP properties through the SIP repository, and live SDK settings through the SDK
 * manager.
 */
class DiagnosticToolsViewModel @Inject constructor(
    private val appContext: Context,
    private val settingsRepository: ISettingsRepository,
    private val userRepository: IUserRepository,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getUserListUseCase: GetUserListUseCase,
    private val sipPropertiesRepository: ISIPPropertiesRepository,
    private val performSIPRegistrationUseCase: PerformSIPRegistrationUseCase,
    private val performSIPUnregistrationUseCase: PerformSIPUnregistrationUseCase,
    private val sdkManager: ISDKManager,
    private val getLogLevelsUseCase: GetLogLevelsUseCase,
    private val getCurrentLogLevelUseCase: GetCurrentLogLevelUseCase,
    private val setLogLevelUseCase: SetLogLevelUseCase
) : BaseViewModel() {

    /**
     * Only two subclasses exist here, and only reloadRegistration emits them, to show and hide a
     * progress indicator around re-registration.
     */
    open class Action
    class ShowProgress : Action()
    class HideProgress : Action()

    companion object {
        private const val TAG = "DiagnosticTools.VM"
    }

    /**
     * Never null after the init block, which is why the handlers read it with !!. Each update
     * copies the latest value, so fields set by one load survive updates from another.
     */
    private val _state = MutableLiveData<DiagnosticToolsState>()
    val state: LiveData<DiagnosticToolsState> = _state

    private val _actions = SingleLiveEvent<Action>()
    val actions: LiveData<Action> = _actions

    init {
        _state.value = DiagnosticToolsState()
    }

    /**
     * Takes only the first current-user emission and mutates its settings object in place before
     * persisting it. Null settings throw, and the error is only logged. Screen state is not
     * updated here.
     */
    fun onAutoAnswerChanged(state: Boolean) {
        disposable.add(
            getCurrentUserUseCase.execute().firstOrError()
                .observeOn(Schedulers.io())
                .flatMapCompletable { user ->
                    user.userSettings!!.isAutoAnswerSettingOn = state

                    userRepository.updateUserSettings(user.userSettings!!)
                }
                .compose(applySchedulersCompletable())
                .subscribe({

                }, {
                    Logger.e(TAG, "onAutoAnswerChanged: state: $state error", it)
                })
        )
    }

    /**
     * Works like onAutoAnswerChanged, but passes the integer type to setCallStatsOn and does not
     * touch screen state.
     */
    fun onCallStatsChanged(type: Int) {
        disposable.add(
            getCurrentUserUseCase.execute().firstOrError()
                .observeOn(Schedulers.io())
                .flatMapCompletable { user ->
                    user.userSettings!!.setCallStatsOn(type)
                    userRepository.updateUserSettings(user.userSettings!!)
                }
                .compose(applySchedulersCompletable())
                .subscribe({

                }, {
                    Logger.e(TAG, "onCallStatsChanged: type: $type error", it)
                })
        )
    }

    /**
     * Starts seven independent loads that may finish in any order. None depends on another's
     * result, and a failure in one is logged without stopping the rest.
     */
    fun init() {
        disposable.add(
            Single.defer { Single.fromCallable { DeviceUtil.getSpace(appContext) } }
                .compose(applySchedulersSingle())
                .subscribe({ uploaded ->
                    _state.value = _state.value!!.copy(space = uploaded)
                }, { Logger.e(TAG, "init get space: error", it) })
        )

        disposable.add(
            Single.fromCallable {
                // Maps the codec to a dropdown position: H265 gives 0, H263 gives 2, and anything
                // else, H264 included, gives 1. This is the reverse of the table in
                // selectPreferredCodec.
                when (sipPropertiesRepository.preferredCodec) {
                    APIValue.VIDEO_MODE.H265 -> 0
                    APIValue.VIDEO_MODE.H263 -> 2
                    else -> 1
                }
            }
                .compose(applySchedulersSingle())
                .subscribe({ position ->
                    _state.value = _state.value!!.copy(preferredCodecPosition = position)
                }, { Logger.e(TAG, "init get space: error", it) })
        )

        // The first item of the pair is the H264 provider flag and the second is the H265 flag.
        disposable.add(
            Single.fromCallable { Pair(sipPropertiesRepository.h264Provider, sipPropertiesRepository.h265Provider)}
                .compose(applySchedulersSingle())
                .subscribe({
                    value -> _state.value = _state.value!!.copy(h265Value = value.second, h264Value = value.first)
                }, { Logger.e(TAG, "init get space: error", it) })
        )

        // Errors become an empty list, and an empty or all-inactive list is filtered out, so in
        // those cases nothing is emitted and state keeps its defaults. Otherwise the first active
        // user's settings are shown.
        disposable.add(
            getUserListUseCase.execute()
                .onErrorReturnItem(listOf())
                .map { list -> list.filter { it.isActive } }
                .filter { list -> list.isNotEmpty() }
                .map { list -> list[0] }
                .compose(applySchedulersObservable())
                .subscribe({ item ->
                    _state.value = _state.value!!.copy(
                        autoAnswer = item.userSettings!!.isAutoAnswerSettingOn,
                        callStatistics = item.userSettings!!.isCallStatsOn
                    )
                }, { Logger.e(TAG, "init get space: error", it) })
        )

        disposable.add(
            settingsRepository.isFirstStart()
                .flatMap {
                    // The first-launch flag is cleared after the reset, so later calls read the
                    // stored bandwidth instead. The emitted 1024000 is then mapped to index 4.
                    if (it) {
                        // On first start the call bandwidth is reset to 1024000
                        Completable.defer {
                            Completable.fromAction {
                                sipPropertiesRepository.bandwidth = 1024000
                                sdkManager.setCallBandwidth(1024000)
                            }
                        }
                            .andThen(settingsRepository.setFirstLaunch(false))
                            .toSingleDefault(1024000)
                    } else {
                        Single.defer { Single.fromCallable { sipPropertiesRepository.bandwidth }  }

                    }

                }.map {
                    // Bandwidth in bits per second maps to a dropdown index; 256000 gives 0 and
                    // 2048000 gives 8. Any other value, including 1024000, gives 4.
                    when (it) {
                        256000 -> 0
                        384000 -> 1
                        512000 -> 2
                        768000 -> 3
                        1152000 -> 5
                        1408000 -> 6
                        1536000 -> 7
                        2048000 -> 8
                        else -> 4
                    }
                }
                .compose(applySchedulersSingle())
                .subscribe({
                    _state.value = _state.value!!.copy(maxCallSpeed = it)
                }, { Logger.e(TAG, "init get space: error", it) })
        )

        // The switch is shown when the user's encrypted-proxy flag is set. Null user settings make
        // !! throw, which is logged, and the switch stays hidden.
        disposable.add(
            getCurrentUserUseCase.execute().firstOrError()
                .map { it.userSettings?.isEncryptedProxy!! }
                .map { Pair(it, sipPropertiesRepository.isForceEncryption) }
                .compose(applySchedulersSingle())
                .subscribe({
                    _state.value =
                        _state.value?.copy(isEncryptionSwitchVisible = it.first, isEncrypted = it.second)
                }, { Logger.e(TAG, "error getting labs mode: ", it) })
        )

        // indexOf gives -1 when the current level is not in the list, and that -1 is stored as the
        // selected position.
        disposable.add(
            getLogLevelsUseCase.execute()
                .flatMap { list ->
                    getCurrentLogLevelUseCase.execute()
                        .map { logLevel -> list.indexOf(logLevel)}
                }
                .compose(applySchedulersSingle())
                .subscribe({ index -> _state.value = _state.value!!.copy(selectedLogLevelPostition = index) },
                    {  Logger.e(TAG, "getLogLevelsUseCase err: ", it)}  )
        )
    }

    /**
     * Stores the bandwidth and applies it to the SDK in one action, then updates state only after
     * both succeed. For example, selectedSpeed 2 stores 512000 and leaves maxCallSpeed at 2.
     */
    fun onMaxCallSpeedChanged(selectedSpeed: Int) {
        disposable.add(
            Single.just(selectedSpeed)
                .map {
                    // This is the inverse of the table in init(). Index 4 sends 1024000, and any
                    // index outside 0..8 throws, so the error callback runs and the state is left
                    // unchanged.
                    when (it) {
                        0 -> 256000
                        1 -> 384000
                        2 -> 512000
                        3 -> 768000
                        4 -> 1024000
                        5 -> 1152000
                        6 -> 1408000
                        7 -> 1536000

                        8 -> 2048000

                        else -> throw IllegalArgumentException("Can't setup MaxCallSpeed for selectedSpeed: $selectedSpeed")
                    }
                }
                .flatMapCompletable { value ->
                    Completable.defer {
                        Completable.fromAction {
                            sipPropertiesRepository.bandwidth = value
                            sdkManager.setCallBandwidth(value)
                        }
                    }

                }
                .compose(applySchedulersCompletable())
                .subscribe({
                    _state.value =
                        _state.value!!.copy(maxCallSpeed = selectedSpeed)
                }, {
                    Logger.e(TAG, "onMaxCallSpeedChanged selectedSpeed: $selectedSpeed error", it)
                })
        )
    }

    fun setEncrypted(isEncrypted: Boolean) {
        // The flag is stored before re-registering, so the new registration picks up the
        // forced-encryption setting. Registration errors are logged by the error callback here.
        disposable.add(Completable.fromAction { sipPropertiesRepository.isForceEncryption = isEncrypted }
            .andThen(reloadRegistration())
            .subscribe({

            }, {
                Logger.e(TAG, "setEncrypted: isEncrypted: $isEncrypted error", it)
            }))
    }

    /**
     * Returns a deferred Completable that does nothing until subscribed, and each subscription
     * reads the current user again. It unregisters, waits 5 seconds, then registers, and ignores
     * any items the registration emits.
     */
    fun reloadRegistration() : Completable {
        return Completable.defer {
            getCurrentUserUseCase.execute().firstOrError()
                .observeOn(Schedulers.io())
                .flatMap { user -> performSIPUnregistrationUseCase.execute(user).toSingleDefault(user) }
                .delay(5L, TimeUnit.SECONDS)
                .flatMapCompletable { performSIPRegistrationUseCase.execute(it).ignoreElements()}
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent { _actions.value = HideProgress() }
                .doOnSubscribe { _actions.postValue(ShowProgress()) }
        }
    }

    /**
     * Positions 0, 1 and 2 map to H265, H264 and H263. Any other position throws, and the error is
     * only logged. preferredCodecPosition in state is not updated here.
     */
    fun selectPreferredCodec(position: Int) {
        disposable.add(
            Single.just(position)
                .map {
                    when (it) {
                        0 -> APIValue.VIDEO_MODE.H265
                        1 -> APIValue.VIDEO_MODE.H264
                        2 -> APIValue.VIDEO_MODE.H263
                        else -> throw Exception("no such codec")
                    }
                }
                .flatMapCompletable { codec ->  Completable.fromAction { sdkManager.setPreferredCodec(codec) } }
                .compose(applySchedulersCompletable())
                .subscribe({

                }, {
                    Logger.e(TAG, "selectPreferredCodec $position error", it)
                })
        )
    }

    /**
     * Applied synchronously on the caller's thread, and the h264Value in state is not changed.
     */
    fun setH264(value: Boolean) {
        sdkManager.setH264Enabled(value)
    }

    /**
     * Applied synchronously on the caller's thread, and the h265Value in state is not changed.
     */
    fun setH265(value: Boolean) {
        sdkManager.setH265Enabled(value)
    }

    /**
     * The position indexes the freshly loaded level list. An out-of-range position throws inside
     * flatMapCompletable and is logged, and the selection in state stays as it was.
     */
    fun selectLogLevel(position: Int) {
        disposable.add(
            getLogLevelsUseCase.execute()
                .flatMapCompletable { setLogLevelUseCase.execute(it[position]) }
                .compose(applySchedulersCompletable())
                .subscribe({
                    _state.value = _state.value!!.copy(selectedLogLevelPostition = position)
                }, { Logger.e(TAG, "selectLogLevel: error ", it) } )
        )
    }

    /**
     * The defaults hold until the loads in init() finish. A preferredCodecPosition of 1 matches
     * H264 in the codec tables, and a maxCallSpeed of 0 matches 256000 in the bandwidth table.
     */
    data class DiagnosticToolsState(
        val autoAnswer: Boolean = false,
        val callStatistics: Int = 0,
        val space: Int = 0,
        val maxCallSpeed: Int = 0,
        val isEncryptionSwitchVisible: Boolean = false,
        val isEncrypted: Boolean = false,
        val isMediaCodecSettingsShown: Boolean = false,
        val preferredCodecPosition: Int = 1,
        val h265Value: Boolean = true,
        val h264Value: Boolean = true,
        val selectedLogLevelPostition: Int = 1
    )

}
