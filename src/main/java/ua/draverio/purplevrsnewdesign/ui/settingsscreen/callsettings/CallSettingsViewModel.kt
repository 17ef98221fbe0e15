/*
 * Backs the call settings screen with one State object in state and one-shot Actions in actions.
 * State starts as defaults at construction, and every later update copies the current value with a
 * few fields changed, so the !! on _state.value cannot fail. init fills in the voice-call volume
 * from AudioManager, the user's stored settings and the saved video layout mode. Changes travel
 * three routes: updateOnServer for server-kept settings, with progress actions; updateSettings for
 * settings stored on the local user; and ISettingsRepository for volume and layout. The first two
 * reload settings when they succeed. subscribeVolumeChanges and unsubscribeVolumeChanges must be
 * paired, because unregistering a receiver that is not registered throws.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.callsettings

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.UpdateUserUseCase
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersCompletable
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersObservable
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersSingle
import ua.draverio.purplevrsnewdesign.utils.SingleLiveEvent

import us.dorvobex.core.api.ICallManager
import us.dorvobex.core.api.ISettingsRepository
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.database.entity.UserSettingsEntity
import us.dorvobex.core.util.Logger

class CallSettingsViewModel @Inject constructor(
    private val appContext: Context,
    private val settingsRepository: ISettingsRepository,
    private val callManager: ICallManager,
    private val userRepository: IUserRepository,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val updateUserUseCase: UpdateUserUseCase
) : BaseViewModel() {

    /**
     * volumeCurrent and volumeMax describe STREAM_VOICE_CALL. Every field holds its default until
     * the matching load completes.
     */
    data class State(
        val ringer: Boolean = false,
        val announceRelay: Boolean = false,
        val microphone: Boolean = false,
        val video: Boolean = false,
        val vcoType: Int = 0,
        val vcoNumber: String = "",
        val vcoExt: String = "",
        val viLanguage: String? = null,
        val volumeCurrent: Int = 0,
        val volumeMax: Int = 0,
        val videoLayoutMode: Int = 0
    )

    open class Action
    class ShowProgress : Action()
    class HideProgress : Action()
    class ShowManageGreeting : Action()

    private val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    private val _actions = SingleLiveEvent<Action>()
    val actions: LiveData<Action> = _actions

    private val audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Runs on any volume-change broadcast, whatever the stream, and always re-reads the voice-call
     * stream.
     */
    private val volumeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = updateVolumeState()
    }

    init {
        _state.value = State()
    }

    fun init() {
        updateVolumeState()
        loadSettings()

        disposable.add(settingsRepository.getCallLayoutMode()
            .compose(applySchedulersSingle())
            .subscribe({
                // A null stored mode falls back to 0.
                _state.value = _state.value!!.copy(videoLayoutMode = it ?: 0)
            }, { Logger.e(TAG, "init layout mode: failed", it) }))
    }

    fun loadSettings() {
        // A user whose userSettings is null ends this stream with an error that is only logged.
        // Null VCO number and extension become "". Volume and layout fields keep their current
        // values.
        disposable.add(getCurrentUserUseCase.execute()
            .map { it.userSettings!! }
            .compose(applySchedulersObservable())
            .subscribe({ settings ->
                _state.value = _state.value!!.copy(
                    ringer = settings.isRingerVolumeOn,
                    announceRelay = settings.announceVRS,
                    microphone = settings.isMicOn,
                    video = settings.isVideoOn,
                    vcoType = settings.vcoType,
                    vcoNumber = settings.vcoNumber ?: "",
                    vcoExt = settings.vcoExt ?: "",
                    viLanguage = settings.viLanguage
                )
            }, { Logger.e(TAG, "loadSettings: failed", it) }))
    }

    fun setOnAnnounceVrs(announceVrs: Boolean) =
        updateOnServer { it.announceVRS(announceVrs) }

    fun saveVILanguage(language: String) =
        updateOnServer { it.viLanguage(language) }

    /**
     * Positions 0 (no VCO) and 1 (one-line VCO); a VCO number is set in VCOSettingDialog.
     */
    fun updateVco(position: Int) = updateOnServer {
        it.vcoUser(false)
        it.oneLineVCO(position == 1)
    }

    fun setOnRinger(isOn: Boolean) = updateSettings { it.isRingerVolumeOn = isOn }

    fun saveMicrophoneSettings(isOn: Boolean) = updateSettings { it.isMicOn = isOn }

    fun setVideoOn(isOn: Boolean) = updateSettings { it.isVideoOn = isOn }

    fun setVolume(volume: Int) {
        // Flags 0 change the system volume without showing the volume UI. Once the level is
        // persisted, the state is refreshed from what AudioManager reports rather than from the
        // requested number.
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, volume, 0)
        disposable.add(settingsRepository.setCallVolumeLevel(volume)
            .compose(applySchedulersCompletable())
            .subscribe({ updateVolumeState() }, { Logger.e(TAG, "setVolume: failed", it) }))
    }

    fun saveCurrentLayoutMode(mode: Int) {
        disposable.add(settingsRepository.setCallLayoutMode(mode)
            .compose(applySchedulersCompletable())
            .subscribe({
                // The state changes only after the save succeeds; on failure it keeps the previous
                // mode.
                _state.value = _state.value!!.copy(videoLayoutMode = mode)
            }, { Logger.e(TAG, "saveCurrentLayoutMode: failed", it) }))
    }

    fun manageGreeting() {
        _actions.value = ShowManageGreeting()
    }

    fun subscribeVolumeChanges() {
        appContext.registerReceiver(volumeReceiver, IntentFilter(VOLUME_CHANGED_ACTION))
    }

    fun unsubscribeVolumeChanges() {
        appContext.unregisterReceiver(volumeReceiver)
    }

    private fun updateVolumeState() {
        _state.value = _state.value!!.copy(
            volumeCurrent = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL),
            volumeMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
        )
    }

    /**
     * Local settings of the current user; the state is reloaded once they are saved.
     */
    private fun updateSettings(change: (UserSettingsEntity) -> Unit) {
        // Only the first user emitted is used. Its settings object is changed in place on the io
        // scheduler, and the whole user is then saved.
        disposable.add(getCurrentUserUseCase.execute()
            .firstOrError()
            .observeOn(Schedulers.io())
            .flatMapCompletable { user ->
                change(user.userSettings!!)
                userRepository.updateUser(user)
            }
            .compose(applySchedulersCompletable())
            .subscribe({ loadSettings() }, { Logger.e(TAG, "updateSettings: failed", it) }))
    }

    /**
     * Settings kept on the server go through UpdateUserUseCase, with progress shown meanwhile.
     */
    private fun updateOnServer(build: (UpdateUserUseCase.Request.Builder) -> Unit) {
        // A null guid is sent as "". Every state emitted by UpdateUserUseCase that is not SUCCESS
        // becomes an error carrying its message, or "" when there is none. doOnEvent sends
        // HideProgress on both completion and error, so the progress shown on subscribe is always
        // hidden.
        disposable.add(getCurrentUserUseCase.execute()
            .firstOrError()
            .map { user -> UpdateUserUseCase.Request.Builder(user.guid ?: "").also(build).build() }
            .flatMapObservable { updateUserUseCase.execute(it) }
            .flatMapCompletable {
                if (it.status == UpdateUserUseCase.State.Result.Status.SUCCESS) Completable.complete()
                else Completable.error(Exception(it.error?.message ?: ""))
            }
            .compose(applySchedulersCompletable())
            .doOnSubscribe { _actions.value = ShowProgress() }
            .doOnEvent { _actions.value = HideProgress() }
            .subscribe({ loadSettings() }, { Logger.e(TAG, "updateOnServer: failed", it) }))
    }

    companion object {
        private const val TAG = "CallSettings.VM"
        /**
         * The broadcast action is spelled out as a plain string for the IntentFilter in
         * subscribeVolumeChanges.
         */
        private const val VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION"
    }
}
