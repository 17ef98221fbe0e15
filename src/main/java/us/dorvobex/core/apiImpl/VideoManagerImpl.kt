/*
 * Turns app-level video requests into calls on the SDK held by ISDKManager. It attaches and
 * detaches remote and local render surfaces, sets encoder orientation and HD aspect ratio, reads
 * and sets camera zoom, pan and tilt, and forwards camera power notifications. The SDK is fetched
 * from sdkManager.sdk on every call. The surface and video-property methods log any APIException
 * and rethrow it as ISDKManager.SIPException. The camera level setters and power notification
 * instead log a failed set or notify call and carry on.
 */
package us.dorvobex.core.apiImpl

import android.view.SurfaceView
import us.dorvobex.core.api.ISDKManager
import us.dorvobex.core.api.IVideoManager
import us.dorvobex.core.models.sip.AspectRatioMode
import us.dorvobex.core.models.sip.LocalCameraState
import us.dorvobex.core.models.sip.SDKState
import us.dorvobex.core.models.sip.VideoEncoderOrientationMode
import us.dorvobex.core.util.Logger
import us.dorvobex.sdk.api.APICategory
import us.dorvobex.sdk.api.APIException
import us.dorvobex.sdk.api.APIProperty
import us.dorvobex.sdk.api.APIValue
import us.dorvobex.sdk.service.RatioGLSurfaceView

class VideoManagerImpl(private val sdkManager: ISDKManager): IVideoManager {

    companion object {
        const val TAG = "VideoManagerImpl"
    }

    override fun registerRemoteView(view: SurfaceView?, callHandle: Int) {
        // Delegates with color 0, so a caller that gives no color always gets 0.
        registerRemoteView(view, callHandle, 0)
    }

    override fun registerRemoteView(view: SurfaceView?, callHandle: Int, color: Int) {
        Logger.i(TAG, "registerRemoteView() view: $view callHandle: $callHandle color: $color")
        // A null view is ignored before the SDK is touched, so nothing is logged as an error and
        // no exception is raised.
        if (view == null) {
            return
        }
        try {
            // The surface style call runs on every registration, before the surface is handed
            // over, with 0 for the first two arguments and the caller's color.
            sdkManager.sdk.setVideoSurfaceStyles(0, 0, color)
            // A RatioGLSurfaceView is passed to the SDK as a view; any other SurfaceView is passed
            // by its SurfaceHolder. unregisterRemoteView repeats the same type check, so both
            // calls use the same form.
            if (view is RatioGLSurfaceView) {
                sdkManager.sdk.registerRemoteVideoSurface(view, callHandle)
            } else {
                sdkManager.sdk.registerRemoteVideoSurface(view.holder, callHandle)
            }
        } catch (e: APIException) {
            Logger.e(TAG, "Error registerRemoteView()", e)
            // A null exception message becomes an empty string, so SIPException always gets a
            // non-null text.
            throw ISDKManager.SIPException(e.message ?: "")
        }

    }

    override fun unregisterRemoteView(view: SurfaceView?) {
        Logger.i(TAG, "unregisterRemoteView() view: $view")
        if (view == null) {
            return
        }
        try {
            if (view is RatioGLSurfaceView) {
                sdkManager.sdk.unregisterRemoteVideoSurface(view)
            } else {
                sdkManager.sdk.unregisterRemoteVideoSurface(view.holder)
            }
        } catch (e: APIException) {
            Logger.e(TAG, "Error unregisterRemoteView()", e)
            throw ISDKManager.SIPException(e.message ?: "")
        }

    }

    override fun registerLocalView(view: SurfaceView?) {
        // Same pattern as the remote overload: the default color is 0.
        registerLocalView(view, 0)
    }

    override fun registerLocalView(view: SurfaceView?, color: Int) {
        Logger.i(TAG, "registerLocalView() view: $view color: $color")
        if (view == null) {
            return
        }
        try {
            sdkManager.sdk.setVideoSurfaceStyles(0, 0, color)
            if (view is RatioGLSurfaceView) {
                sdkManager.sdk.registerLocalVideoSurface(view)
            } else {
                sdkManager.sdk.registerLocalVideoSurface(view.holder)
            }
        } catch (e: APIException) {
            Logger.e(TAG, "Error registerLocalView()", e)
            throw ISDKManager.SIPException(e.message ?: "")
        }

    }


    override fun unregisterLocalView(view: SurfaceView?) {
        Logger.i(TAG, "unregisterLocalView() view: $view")
        try {
            // Besides a null view, this method also returns early unless the SDK state is Running.
            // A local view detached while the SDK is stopped is simply skipped, with no SDK call.
            if (view == null ||
                    sdkManager.currentSDKState != SDKState.Running) return
            if (view is RatioGLSurfaceView) {
                sdkManager.sdk.unregisterLocalVideoSurface(view)
            } else {
                sdkManager.sdk.unregisterLocalVideoSurface(view.holder)
            }
        } catch (e: APIException) {
            Logger.e(TAG, "Error unregisterLocalView()", e)
            throw ISDKManager.SIPException(e.message ?: "")
        }

    }


    override fun requestLocalVideoOrientation(mode: VideoEncoderOrientationMode) {
        Logger.i(TAG, " requestLocalVideoOrientation() mode: $mode")
        try {

            // Each of the three orientation modes maps to its SDK constant under the VIDEO
            // category. The when covers all three, so every mode results in one setPropertyInt
            // call.
            when (mode) {
                VideoEncoderOrientationMode.Landscape -> {
                    sdkManager.sdk.setPropertyInt(
                        APICategory.VIDEO.category(),
                        APIProperty.VIDEO_ENCODER_ORIENTATION_MODE.property(),
                        APIValue.VIDEO_ENCODER_ORIENTATION_MODE.OrientLandscape.value()
                    )
                }
                VideoEncoderOrientationMode.Portrait -> {
                    sdkManager.sdk.setPropertyInt(
                        APICategory.VIDEO.category(),
                        APIProperty.VIDEO_ENCODER_ORIENTATION_MODE.property(),
                        APIValue.VIDEO_ENCODER_ORIENTATION_MODE.OrientPortrait.value()
                    )
                }
                VideoEncoderOrientationMode.Automatic -> {
                    sdkManager.sdk.setPropertyInt(
                        APICategory.VIDEO.category(),
                        APIProperty.VIDEO_ENCODER_ORIENTATION_MODE.property(),
                        APIValue.VIDEO_ENCODER_ORIENTATION_MODE.OrientAutomatic.value()
                    )
                }
            }
        } catch (e: APIException) {
            Logger.e(TAG, "Error requestLocalVideoOrientation()", e)
            throw ISDKManager.SIPException(e.message ?: "")
        }

    }

    override fun requestLocalVideoRation(mode: AspectRatioMode) {
        Logger.e(TAG, " requestLocalVideoRation() mode: $mode")
        try {

            // Only the two listed ratios are mapped; each writes its HD aspect constant to the
            // VIDEO_HD_SPECT_RATIO property.
            when (mode) {
                AspectRatioMode.AspectRation16_9 -> {
                    sdkManager.sdk.setPropertyInt(
                        APICategory.VIDEO.category(),
                        APIProperty.VIDEO_HD_SPECT_RATIO.property(),
                        APIValue.VIDEO_HD_ASPECT_RATIO.HDAspect_16_9.value()
                    )
                }
                AspectRatioMode.AspectRation4_3 -> {
                    sdkManager.sdk.setPropertyInt(
                        APICategory.VIDEO.category(),
                        APIProperty.VIDEO_HD_SPECT_RATIO.property(),
                        APIValue.VIDEO_HD_ASPECT_RATIO.HDAspect_4_3.value()
                    )
                }
            }
        } catch (e: APIException) {
            Logger.e(TAG, "Error requestLocalVideoRation()", e)
            throw ISDKManager.SIPException(e.message ?: "")
        }

    }

    /**
     * Reads step, maximum, minimum and current level for zoom, then tilt, then pan on CAMERA_1,
     * reusing the same four variables for each. The readings go only to the log; the returned
     * object is the one built by LocalCameraState(). Any APIException from these reads propagates
     * to the caller.
     */
    @Throws(APIException::class)
    override fun getLocalCameraState(): LocalCameraState {
        val state = LocalCameraState()

        val sdk = sdkManager.sdk

        var propStep = sdk.getPropertySteps(APICategory.CAMERA_1.category(),
                APIProperty.CAMERA_ZOOM.property())
        Logger.i(TAG, "zoomStep: $propStep")

        var propMax = sdk.getPropertyMaximum(APICategory.CAMERA_1.category(),
                APIProperty.CAMERA_ZOOM.property())
        Logger.i(TAG, "zoomMax: $propMax")

        var propMin = sdk.getPropertyMinimum(APICategory.CAMERA_1.category(),
                APIProperty.CAMERA_ZOOM.property())
        Logger.i(TAG, "zoomMin: $propMin")

        var propLevel = sdk.getPropertyInt(APICategory.CAMERA_1.category(),
                APIProperty.CAMERA_ZOOM.property())
        Logger.i(TAG, "zoomLevel: $propLevel")

        propStep = sdk.getPropertySteps(APICategory.CAMERA_1.category(),
                APIProperty.CAMERA_TILT.property())
        Logger.i(TAG, "TiltStep: $propStep")

        propMax = sdk.getPropertyMaximum(APICategory.CAMERA_1.category(),
                APIProperty.CAMERA_TILT.property())
        Logger.i(TAG, "TiltMax: $propMax")

        propMin = sdk.getPropertyMinimum(APICategory.CAMERA_1.category(),
                APIProperty.CAMERA_TILT.property())
        Logger.i(TAG, "TiltMin: $propMin")

        propLevel = sdk.getPropertyInt(APICategory.CAMERA_1.category(),
                APIProperty.CAMERA_TILT.property())
        Logger.i(TAG, "TiltLevel: $propLevel")

        propStep = sdk.getPropertySteps(APICategory.CAMERA_1.category(),
                APIProperty.CAMERA_PAN.property())
        Logger.i(TAG, "PanStep: $propStep")

        propMax = sdk.getPropertyMaximum(APICategory.CAMERA_1.category(),
                APIProperty.CAMERA_PAN.property())
        Logger.i(TAG, "PanMax: $propMax")

        propMin = sdk.getPropertyMinimum(APICategory.CAMERA_1.category(),
                APIProperty.CAMERA_PAN.property())
        Logger.i(TAG, "PanMin: $propMin")

        propLevel = sdk.getPropertyInt(APICategory.CAMERA_1.category(),
                APIProperty.CAMERA_PAN.property())
        Logger.i(TAG, "PanLevel: $propLevel")
        return state
    }

    @Throws(APIException::class)
    override fun updateZoomLevel(level: Int) {
        val sdk = sdkManager.sdk
        // The level is written only when the SDK reports the property as writable; on a read-only
        // property the call does nothing. An exception from isPropertyReadOnly propagates, while a
        // failed set is logged and swallowed.
        if (!sdk.isPropertyReadOnly(APICategory.CAMERA_1.category(),
                APIProperty.CAMERA_ZOOM.property())) {

            try {
                sdk.setPropertyInt(APICategory.CAMERA_1.category(),
                        APIProperty.CAMERA_ZOOM.property(), level)
            } catch (e: APIException) {
                Logger.e(TAG, "updateZoomLevel: ", e)
            }

        }
    }

    @Throws(APIException::class)
    override fun updatePanLevel(level: Int) {
        val sdk = sdkManager.sdk
        // Same rule as zoom: skipped when read-only, and a set failure is only logged.
        if (!sdk.isPropertyReadOnly(APICategory.CAMERA_1.category(),
                APIProperty.CAMERA_PAN.property())) {

            try {
                sdk.setPropertyInt(APICategory.CAMERA_1.category(),
                        APIProperty.CAMERA_PAN.property(), level)
            } catch (e: APIException) {
                Logger.e(TAG, "updatePanLevel: ", e)
            }

        }
    }

    @Throws(APIException::class)
    override fun updateTiltLevel(level: Int) {
        val sdk = sdkManager.sdk
        // Tilt follows the same check-then-set order as zoom and pan.
        if (!sdk.isPropertyReadOnly(APICategory.CAMERA_1.category(),
                APIProperty.CAMERA_TILT.property())) {

            try {
                sdk.setPropertyInt(APICategory.CAMERA_1.category(),
                        APIProperty.CAMERA_TILT.property(), level)
            } catch (e: APIException) {
                Logger.e(TAG, "updatePanLevel: ", e)
            }

        }
    }

    @Throws(APIException::class)
    override fun resetCamera() {
        // Sets pan 50, zoom 0 and tilt 50 in that order, each through its read-only check, so a
        // read-only axis keeps its level. An exception from a read-only check stops the remaining
        // steps.
        updatePanLevel(50)
        updateZoomLevel(0)
        updateTiltLevel(50)
    }

    override fun notifyCameraPowerMode(mode: Boolean) {
        Logger.i(TAG, "notifyCameraPowerMode: $mode")
        try {
            // true and false each send their own fixed code to powerModeNotify; an APIException is
            // logged and not rethrown.
            if (mode) {
                sdkManager.sdk.powerModeNotify(536870976)
            } else {
                sdkManager.sdk.powerModeNotify(536871040)
            }
        } catch (e: APIException) {
            Logger.e(TAG, "notifyPowerMode error", e)
        }
    }

}
