/*
 * Attaches and detaches a SurfaceView as the local video view through two use cases, each run as
 * an Rx stream that subscribes and observes on the Android main thread and only logs success or
 * failure. The fragment calls initCamera in onStart and uninitCamera in onStop with the same view.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.adjastcamera

import android.view.SurfaceView
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.RegisterLocalVideoViewUseCase
import ua.draverio.purplevrsnewdesign.usecase.UnregisterLocalVideoViewUseCase
import us.dorvobex.core.util.Logger

class SetupCameraViewModel @Inject constructor(
        private val registerLocalVideoViewUseCase: RegisterLocalVideoViewUseCase,
        private val unregisterLocalVideoViewUseCase: UnregisterLocalVideoViewUseCase
) : BaseViewModel() {

    fun initCamera(cameraView: SurfaceView) {
        // The subscription is added to disposable from BaseViewModel so it can be disposed with
        // the other subscriptions held there; a failure is logged and not rethrown.
        disposable.add(registerLocalVideoViewUseCase.execute(RegisterLocalVideoViewUseCase.Param(cameraView), true)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ Logger.i(TAG, "initCamera success") }, { e -> Logger.e(TAG, "initCamera error", e) }))
    }

    fun uninitCamera(cameraView: SurfaceView) {
        // Counterpart of initCamera for the same view; only logging happens on completion, and any
        // failure is only logged.
        unregisterLocalVideoViewUseCase.execute(cameraView, true)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ Logger.i(TAG, "uninitCamera success") }, { e -> Logger.e(TAG, "uninitCamera error", e) })
    }

    companion object {
        private const val TAG = "SetupCamera.VM"
    }
}
