/*
 * Backs a home screen: it exposes recent calls and up to four video mails as LiveData, mirrors the
 * user's microphone and video settings, and drives the camera permission, self-preview
 * registration and periodic call-history sync through injected use cases. Subscriptions go into
 * the inherited disposable container. Three nullable handles let init and observeCallHistory reuse
 * streams that are already running. Call init when the screen starts, and pair observeCallHistory
 * with stopObserveCallHistory and registerSelfPreview with unregisterSelfPreview.
 */
package ua.draverio.purplevrsnewdesign.ui.home

import android.Manifest
import android.view.SurfaceView

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.min

import ua.draverio.purplevrsnewdesign.model.CallGroupItem
import ua.draverio.purplevrsnewdesign.model.PurpleMailItem
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.CompletableUseCase
import ua.draverio.purplevrsnewdesign.usecase.EnsurePermissionUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetRecentCallsUseCase
import ua.draverio.purplevrsnewdesign.usecase.ObserveCurrentUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.ObserveUserChangesUseCase
import ua.draverio.purplevrsnewdesign.usecase.RegisterLocalVideoViewUseCase
import ua.draverio.purplevrsnewdesign.usecase.SyncCallHistoryUseCase
import ua.draverio.purplevrsnewdesign.usecase.UnregisterLocalVideoViewUseCase
import ua.draverio.purplevrsnewdesign.usecase.mail.GetVideoMailsUseCase
import ua.draverio.purplevrsnewdesign.usecase.mail.SyncVideoMailsUseCase
import ua.draverio.purplevrsnewdesign.usecase.settings.SetCameraPermissionStateUseCase
import ua.draverio.purplevrsnewdesign.usecase.settings.SetCameraPrivacyModeUseCase
import ua.draverio.purplevrsnewdesign.usecase.settings.SetMicrophoneModeUseCase
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersCompletable
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersObservable

import us.dorvobex.core.util.Logger

class HomeViewModel @Inject constructor(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val syncMailsUseCase: SyncVideoMailsUseCase,
    private val observeCurrentUserUseCase: ObserveCurrentUserUseCase,
    private val syncCallHistoryUseCase: SyncCallHistoryUseCase,
    private val getVideoMailsUseCase: GetVideoMailsUseCase,
    private val getRecentCallsUseCase: GetRecentCallsUseCase,
    private val registerLocalVideoViewUseCase: RegisterLocalVideoViewUseCase,
    private val unregisterLocalVideoViewUseCase: UnregisterLocalVideoViewUseCase,
    private val setCameraPrivacyModeUseCase: SetCameraPrivacyModeUseCase,
    private val setMicrophoneModeUseCase: SetMicrophoneModeUseCase,
    private val ensurePermissionUseCase: EnsurePermissionUseCase,
    private val setCameraPermissionStateUseCase: SetCameraPermissionStateUseCase,
    private val observeUserChangesUseCase: ObserveUserChangesUseCase
) : BaseViewModel() {

    companion object {
        const val TAG = "HomeViewModel"
    }

    /**
     * Each handle is non-null while its stream is running. The elvis checks in init and
     * observeCallHistory reuse a live handle instead of subscribing a second time, and
     * stopObserveCallHistory nulls the two call-history handles so they can be built again.
     */
    private var callHistoryDisposable: Disposable? = null
    private var syncCallHistoryDisposable: Disposable? = null
    private var videoMailsDisposable: Disposable? = null

    private val recentCallsData = MutableLiveData<List<CallGroupItem>>()
    private val purpleMailsData = MutableLiveData<List<PurpleMailItem>>()
    /**
     * Both values are written only from the user-settings stream in init. switchMicState reads
     * audioState to decide which value to request.
     */
    var videoState = MutableLiveData<Boolean>()
    var audioState = MutableLiveData<Boolean>()

    val recentCalls: LiveData<List<CallGroupItem>>
    get() = recentCallsData
    val purpleMails: LiveData<List<PurpleMailItem>>
    get() = purpleMailsData

    /**
     * Seeding both lists with empty values means observers receive a list at once instead of null.
     */
    init {
        recentCallsData.value = emptyList()
        purpleMailsData.value = emptyList()
    }

    fun init() {
        // The stream re-fetches mails only when the user's serverId changes. The result is cut to
        // at most four entries, so ten mails become subList(0, 4) and two become subList(0, 2).
        // The 500 ms debounce then lets only the last list of a burst reach the UI.
        videoMailsDisposable = videoMailsDisposable ?: observeCurrentUserUseCase.execute(true)
            .distinctUntilChanged { oldUser, newUser ->
                oldUser.serverId == newUser.serverId
            }
            .flatMap {
                getVideoMailsUseCase.execute(it)
            }.map { it.subList(0, min(it.size, 4)) }
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                purpleMailsData.value = it
            }, {
                it.printStackTrace()
            })

        disposable.add(
            getCurrentUserUseCase.execute(false)
                .flatMap { user ->
                    observeUserChangesUseCase.execute(user.id,false)
                }
                .compose(applySchedulersObservable())
                .subscribe({
                    // When userSettings is null, both states keep their previous values.
                    it.userSettings?.let { settings ->
                        audioState.value = settings.isMicOn
                        videoState.value = settings.isVideoOn
                    }
                }, {
                    it.printStackTrace()
                })
        )
        disposable.add(videoMailsDisposable!!)
    }


    fun checkCameraPermissions(fragment: Fragment){
        // The permission result from the fragment is passed to setCameraPermissionStateUseCase.
        // The completion result is ignored, and errors are only printed.
        disposable.add(ensurePermissionUseCase.execute(
            EnsurePermissionUseCase.InputFragment(
                fragment,
                Manifest.permission.CAMERA))
            .flatMap {
            setCameraPermissionStateUseCase.execute(it)
        }.subscribeOn(Schedulers.io())
        .subscribe({

        },{
            it.printStackTrace()
        })
        )
    }

    fun syncMailsUseCase(){
        // firstOrError takes the current user once and errors if that stream completes empty. The
        // sync result is discarded.
        disposable.add(getCurrentUserUseCase.execute(true)
            .firstOrError()
            .flatMap {
                syncMailsUseCase.execute(it,true).firstOrError()
            }.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({

            },{
                it.printStackTrace()
            })
        )
    }

    fun registerSelfPreview(surfaceView: SurfaceView) {

        Logger.i(TAG,"registerSelfPreview: started")
        // take(1) reads the settings only once. When video is off, the filter drops the item, so
        // the stream completes without registering and still logs "completed". If userSettings is
        // null, the !! throws, and the error reaches the error logger.
        disposable.add(getCurrentUserUseCase.execute(false)
            .flatMap {
                observeUserChangesUseCase.execute(it.id, false)
            }
            .take(1)
            .compose(applySchedulersObservable())
            .filter {
                it.userSettings!!.isVideoOn
            }
            .flatMapCompletable {
                registerLocalVideoViewUseCase.execute(
                    RegisterLocalVideoViewUseCase.Param(surfaceView),true
                )
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.i(TAG,"registerSelfPreview: completed")
            },{
                Logger.e(TAG,"registerSelfPreview: error", it)
            })
        )
    }

    fun unregisterSelfPreview(surfaceView: SurfaceView) {
        // This subscription is neither stored nor added to the container, so it runs until it
        // finishes by itself.
        unregisterLocalVideoViewUseCase.execute(surfaceView, true)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

            }, {

            })
    }

    fun observeCallHistory() {
        stopObserveCallHistory()
        // Re-sync the call history every 15 seconds
        syncCallHistoryDisposable = syncCallHistoryDisposable ?: Flowable.interval(
            0,
            15,
            TimeUnit.SECONDS
        ).flatMapMaybe {
            getCurrentUserUseCase.execute(true)
                .firstElement()
                .doOnError { it.printStackTrace() }
                .onErrorComplete()
        }.flatMapMaybe { user ->
            syncCallHistoryUseCase.execute(user, true)
                .firstElement()
                .doOnError { it.printStackTrace() }
                .onErrorComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
            }, {
                it.printStackTrace()
            })

        callHistoryDisposable = callHistoryDisposable ?: getCurrentUserUseCase.execute(false)
            .flatMap { user ->
                getRecentCallsUseCase.execute(GetRecentCallsUseCase.Params(user, 3), true)
            }
            .subscribeOn(Schedulers.io())
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A trailing empty CallGroupItem is appended only to a non-empty list. Three call
                // groups become four items, and an empty result stays empty.
                recentCallsData.value = it.toMutableList().apply {
                    if (this.size > 0) add(CallGroupItem())
                }
            }, {
                it.printStackTrace()
            })

        disposable.add(syncCallHistoryDisposable!!)
        disposable.add(callHistoryDisposable!!)
    }

    fun stopObserveCallHistory() {

        // Disposing stops both streams, and setting the handles to null lets the next
        // observeCallHistory create fresh ones.
        syncCallHistoryDisposable?.dispose()
        syncCallHistoryDisposable = null
        callHistoryDisposable?.dispose()
        callHistoryDisposable = null
    }

    fun setVideoOn(state: Boolean){
        val disposable = setCameraPrivacyModeUseCase
            .execute(state)
            .compose(applySchedulersCompletable())
            .subscribe()

        this.disposable.add(disposable)
    }

    fun switchMicState(){
        // Nothing happens while audioState has no value, that is, before the settings stream has
        // emitted. The toggle only sends the inverse to the use case; audioState changes later
        // through that stream.
        audioState.value?.let {
            val disposable = setMicrophoneModeUseCase
                .execute(!it)
                .compose(applySchedulersCompletable())
                .subscribe()

            this.disposable.add(disposable)
        }
    }

    /**
     * A position of -1 with a null list is the starting, unselected value.
     */
    var selectionState = VideoSelectionState(-1, null)

    fun setSelection(selectedList: SelectedList, position: Int){
        // This mutates the current instance in place, so any holder of this object sees the
        // change. resetSelectionState instead replaces the instance.
        selectionState.position = position
        selectionState.selectedList = selectedList
    }

    fun resetSelectionState(){
        selectionState = VideoSelectionState()
    }
}
