/*
 * Declares how video surfaces are attached and how the camera is adjusted. Remote views are
 * registered per call handle, and local preview views without one, each with an overload taking a
 * color. Zoom, pan and tilt are set as integer levels.
 */
package us.dorvobex.core.api

import android.view.SurfaceView
import us.dorvobex.core.models.sip.AspectRatioMode
import us.dorvobex.core.models.sip.LocalCameraState
import us.dorvobex.core.models.sip.VideoEncoderOrientationMode

/**
 * Video surface registration and camera control.
 */
interface IVideoManager {

    fun registerRemoteView(view: SurfaceView?, callHandle: Int)

    fun registerRemoteView(view: SurfaceView?, callHandle: Int, color: Int)

    /**
     * Only the view is passed here, not the call handle it was registered with.
     */
    fun unregisterRemoteView(view: SurfaceView?)

    fun registerLocalView(view: SurfaceView?)

    fun registerLocalView(view: SurfaceView?, color: Int)

    fun unregisterLocalView(view: SurfaceView?)

    fun requestLocalVideoOrientation(mode: VideoEncoderOrientationMode)

    fun requestLocalVideoRation(mode: AspectRatioMode)

    fun getLocalCameraState(): LocalCameraState

    fun updateZoomLevel(level: Int)

    fun updatePanLevel(level: Int)

    fun updateTiltLevel(level: Int)

    fun resetCamera()

    fun notifyCameraPowerMode(mode: Boolean)
}
