/*
 * Tracks the device's cameras and lets the native video library drive them through index-based
 * calls. On construction it loads the camera list (Camera2 on Lollipop and later, otherwise
 * Camera1), initialises the native side, and registers a platform availability callback that
 * re-enumerates and tells native code when the list changes. A CameraList holds an immutable
 * snapshot of CameraDetails, and each entry lazily gets a camera interface that sends frames,
 * images and lost-camera events back to native code through one shared listener. The native side
 * calls prepare, start, stop and unprepare with a list index, and opening one camera releases any
 * other open one. A DeviceOrientationMonitor runs while a camera is prepared or native code has
 * asked for it, and reports display rotation to the cameras and, on request, to native code.
 * release undoes the native initialisation and frees every interface.
 */
package us.dorvobex.sdk.service;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.hardware.display.DisplayManager;
import android.media.Image;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import us.dorvobex.sdk.api.API;
import us.dorvobex.sdk.api.APIException;
import us.dorvobex.sdk.api.APIValue;
import us.dorvobex.sdk.api.Debug;
import us.dorvobex.sdk.api.FourCC;
import us.dorvobex.sdk.api.SDKResult;
import us.dorvobex.sdk.util.Text;

/**
 * Most methods are synchronized on this instance, so enumeration, list replacement and
 * prepare/start/stop calls from native code or platform callbacks run one at a time.
 */
class CameraAPI implements ServiceAPI
{
    static final boolean SUPPORT_MULTIPLE_ACTIVE_CAMERAS = false;
    static final boolean DOWNSCALE_CAMERA_SUPPORTED = true;

    //---------------------------------------------------------------------------------------------
    CameraAPI() throws APIException
    {
        // The native libraries are loaded once, when the class is initialised through sJNILoader.
        // If any of them failed to load, construction stops here before any camera or native state
        // is touched.
        if (!sJNILoader.areAllLibrariesLoaded()) {
            Debug.trace(tTrace, Debug.Level.ERROR, "CameraAPI(" + sJNILoader + ")");
            throw new APIException(SDKResult.APIMOD_RESOURCE_NOT_INITIALISED);
        }
        Debug.trace(tTrace, Debug.Level.ALWAYS, "CameraAPI(Loaded)");

        // The list is filled before native initialisation and before the availability callback is
        // registered, so the callback's checks compare against a populated list.
        enumerateCameras();

        try {
            JNIInitialiseCameraAPI();
            JNIInitialiseFillInCameraAPI();
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            // Failed to initialise this module, ensure that all user requests for this module, will
            // return 'not initialised' result
            sJNILoader.markLibraryAsUnsatisfiedLink("VideoMod");
            throw new APIException(SDKResult.APIMOD_RESOURCE_NOT_INITIALISED);
        }

        // With no running service there is no orientation monitor and no availability callback;
        // later code checks mOrientationMonitor for null for this reason.
        SDKService service = SDKService.getInstance();

        if (service != null) {
            mOrientationMonitor = new DeviceOrientationMonitor(service);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CameraManager cameraManager = (CameraManager) service.getSystemService(Context.CAMERA_SERVICE);
                if (cameraManager != null) {
                    mAvailabilityMonitor = new CameraManager.AvailabilityCallback() {
                        // Tells whether an id reported by the platform belongs to a camera already
                        // listed through the Camera1 path. Such ids are ignored by both callbacks.
                        // A non-numeric id can't be a Camera1 index, so it returns false.
                        boolean isKnownCamera1Device(String cameraId) {
                            int camera1Index;
                            try {
                                camera1Index = Integer.parseInt(cameraId);
                            } catch (NumberFormatException numberFormatException) {
                                return false;
                            }
                            String expectedUniqueKey = "{us.dorvobex.camera." + (camera1Index + 1) + "/";
                            List<CameraDetails> allCameras = mCameraList.get();
                            for (int cameraIndex = 0; cameraIndex < allCameras.size(); ++cameraIndex) {
                                CameraDetails details = allCameras.get(cameraIndex);
                                // A Camera1 id is a zero-based index, while the unique key holds
                                // that index plus one, the facing and the native orientation, so
                                // id "0" of a back camera at 90 degrees must match
                                // "{us.dorvobex.camera.1/Back/90}", compared without regard to case.
                                if ((expectedUniqueKey + (details.isFrontFacing() ? "Front" : "Back") + "/" + Integer.toString(details.mOrientation, 10) + "}").equalsIgnoreCase(details.mUnique)) {
                                    Debug.trace(tTrace, Debug.Level.WARN, "Camera[" + cameraId + "] is a camera1 device");
                                    return true;
                                }
                            }
                            return false;
                        }

                        // The platform reports a camera as unavailable both when another client
                        // opens it and when it is unplugged. An id that is still in the manager's
                        // id list is therefore only in use. Any exception from the query is
                        // swallowed and counts as not connected.
                        boolean isCamera2StillConnected(String cameraId) {
                            SDKService service = SDKService.getInstance();
                            CameraManager cameraManager = service == null ? null : (CameraManager) service.getSystemService(Context.CAMERA_SERVICE);
                            if (cameraManager != null) {
                                try {
                                    String[] cameraIdList = cameraManager.getCameraIdList();
                                    for (int cameraId2Index = 0; cameraId2Index < cameraIdList.length; ++cameraId2Index) {
                                        String cameraId2 = cameraIdList[cameraId2Index];
                                        if (cameraId.equalsIgnoreCase(cameraId2)) {
                                            Debug.trace(tTrace, Debug.Level.WARN, "Camera[" + cameraId + "] is a still-connected camera2 device");
                                            return true;
                                        }
                                    }
                                } catch (Exception exception) {
                                }
                            }
                            return false;
                        }

                        // An id is new when it matches no unique key in the current snapshot. The
                        // comparison ignores case, the same way applyNewCameraList matches
                        // entries.
                        boolean isCamera2NewDevice(String cameraId) {
                            List<CameraDetails> allCameras = mCameraList.get();
                            for (int cameraIndex = 0; cameraIndex < allCameras.size(); ++cameraIndex) {
                                CameraDetails details = allCameras.get(cameraIndex);
                                if (details.mUnique.equalsIgnoreCase(cameraId))
                                    return false;
                            }
                            return true;
                        }

                        // A known Camera2 id that becomes available again has been freed by
                        // another client. If our interface for it was marked lost, and power mode
                        // has not withdrawn the cameras, it gets a chance to reopen. Only an
                        // unknown id leads to re-enumeration.
                        @Override
                        public void onCameraAvailable(String cameraId) {
                            if (isKnownCamera1Device(cameraId))
                                return;
                            if (!isCamera2NewDevice(cameraId)) {
                                Debug.trace(tTrace, Debug.Level.EVENT, "--> Camera2[" + cameraId + "] no longer in use");
                                List<CameraDetails> allCameras = mCameraList.get();
                                for (int cameraIndex = 0; cameraIndex < allCameras.size(); ++cameraIndex) {
                                    CameraDetails details = allCameras.get(cameraIndex);
                                    if (details.mUnique.equalsIgnoreCase(cameraId)) {
                                        boolean hasCamera = details.mCamera != null;
                                        boolean lostCamera = hasCamera && details.mCamera.isLost();
                                        Debug.trace(tTrace, Debug.Level.EVENT, "    Camera2[" + cameraId + "] matched. Camera Status = " + (hasCamera ? details.mCamera.getStatus().name() : "null") + (lostCamera ? " (Lost)" : ""));
                                        // The cast holds because the details matched a Camera2 id,
                                        // and getCameraInterface builds a Camera2Interface for
                                        // Camera2 entries.
                                        if (lostCamera && mCamerasAvailable)
                                            ((Camera2Interface) details.mCamera).tryCameraAvailableAgain();
                                        break;
                                    }
                                }
                                return;
                            }
                            Debug.trace(tTrace, Debug.Level.EVENT, "--> Camera[" + cameraId + "] connected");
                            super.onCameraAvailable(cameraId);
                            // Native code is told only when applyNewCameraList reports a move, an
                            // addition or a removal. A repeat event for the same device causes no
                            // notification.
                            if (enumerateCameras()) {
                                JNIOnCameraDeviceListChanged();
                            }
                        }

                        @Override
                        public void onCameraUnavailable(String cameraId) {
                            if (isKnownCamera1Device(cameraId))
                                return;
                            // A camera that another client has taken stays in the list. Only a
                            // real removal re-enumerates.
                            if (isCamera2StillConnected(cameraId)) {
                                Debug.trace(tTrace, Debug.Level.EVENT, "--> Camera[" + cameraId + "] is now in use");
                                return;
                            }
                            Debug.trace(tTrace, Debug.Level.EVENT, "--> Camera[" + cameraId + "] removed");
                            super.onCameraUnavailable(cameraId);
                            if (enumerateCameras()) {
                                JNIOnCameraDeviceListChanged();
                            }
                        }
                    };
                    // The handler binds callbacks to the main looper, so both callbacks run on the
                    // main thread. enumerateCameras and applyNewCameraList then serialise with
                    // native calls through their locks.
                    cameraManager.registerAvailabilityCallback(mAvailabilityMonitor, new Handler(service.getMainLooper()));
                }
            }
        }
        /* Initialised */
        mbInitialised = true;
    }

    //---------------------------------------------------------------------------------------------
    //region ServiceAPI Interface Methods
    //---------------------------------------------------------------------------------------------

    @Override
    public void onDestroy()
    {
    }

    /**
     * Only two flag values are acted on, and any other value leaves everything unchanged. With the
     * second value, newCapturing is true and mCamerasAvailable becomes false. Every camera that is
     * open or already lost is then given the new state through reportLost.
     */
    synchronized void onPowerModeNotify(int flags)
    {
        if (flags == 536870976 || flags == 536871040) {
            boolean newCapturing = flags == 536871040;

            // mCamerasAvailable is also checked by prepareCamera before it opens a closed camera,
            // and by the availability callback before it retries a lost one.
            mCamerasAvailable = !newCapturing;
            for (CameraDetails details : mCameraList.get()) {
                Debug.trace(tTrace, Debug.Level.EVENT, "..onPowerModeNotify(" + Text.interpretItem(flags, API.class, "POWERMODE_") + "), '" + details.mName + "' = " + (details.mCamera == null ? "null" : details.mCamera.getStatus()) + ", lost = " + (details.mCamera != null && details.mCamera.isLost()));
                if (details.mCamera != null && (details.mCamera.isOpen() || details.mCamera.isLost())) {
                    details.mCamera.reportLost(newCapturing);
                }
            }
        }
    }

    //---------------------------------------------------------------------------------------------
    //endregion


    //---------------------------------------------------------------------------------------------
    //region Enumerate / Prepare / Start / Stop / Unprepare


    boolean enumerateCameras()
    {
        Debug.trace(tTrace, Debug.Level.VERBOSE, "enumerateCameras() IN, " + mCameraList.size() + " cameras");
        List<CameraDetails> cameras = null;
        // Camera1 is used only when Camera2 returns null. An empty Camera2 list is kept as it is
        // and does not fall back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            cameras = Camera2Interface.enumerateAvailableCameras();
        if (cameras == null)
            cameras = Camera1Interface.enumerateAvailableCameras();
        // Entries are logged only after a change, so repeated enumerations with the same devices
        // stay quiet.
        boolean changed = applyNewCameraList(cameras);
        if (changed) {
            for (CameraDetails details : mCameraList.get()) {
                details.dump();
            }
        }
        Debug.trace(tTrace, Debug.Level.VERBOSE, "enumerateCameras() OUT:" + (changed ? "changed" : "unchanged") + ", " + mCameraList.size() + " cameras");
        return changed;
    }

    /**
     * A null rotation maps to 0, which lets the first trace print a change from the unset
     * mLastRotation.
     */
    static int orientationDegrees(Integer orientation)
    {
        return orientation == null ? 0 : orientationDegrees(orientation.intValue());
    }
    /**
     * Maps a Surface rotation constant to degrees; any unknown value also gives 0.
     */
    static int orientationDegrees(int orientation)
    {
        switch (orientation) {
        case android.view.Surface.ROTATION_0:
            return 0;
        case android.view.Surface.ROTATION_90:
            return 90;
        case android.view.Surface.ROTATION_180:
            return 180;
        case android.view.Surface.ROTATION_270:
            return 270;
        }
        return 0;
    }

    /**
     * Keeps only sizes that fit within 1280 x 720 in both dimensions, in their original order. For
     * example 1920 x 1080 is dropped, and so is 1280 x 960 because its height is over 720.
     */
    static List<Camera.Size> clipSizes(List<Camera.Size> original)
    {
        List<Camera.Size> result = new ArrayList<>();
        for (Camera.Size size : original) {
            if (size.width <= 1280 && size.height <= 720) {
                result.add(size);
            }
        }
        return result;
    }

    static int calculateMacroBlocksForFrameSize(int width, int height)
    {
        // Counts whole 16x16 macro blocks; negative sizes count as zero
        if (height < 0)
            height = 0;
        if (width < 0)
            width = 0;
        int roundedWidth = width;
        int roundedHeight = height;
        // The integer divisions drop partial blocks. 1280 x 720 gives 80 * 45 = 3600 blocks, while
        // 100 x 100 gives 6 * 6 = 36.
        int numMacroBlocks = (roundedWidth / 16) * (roundedHeight / 16);
        return numMacroBlocks;
    }

    /**
     * Replaces the snapshot with detailsList and reports whether anything visible changed. Entries
     * are matched by mUnique, ignoring case. An open interface moves to the matching new entry, an
     * unmatched old entry has its interface released, and a match at a different index counts as a
     * change. For example, old [A, B] and new [B] releases A, moves B from 1 to 0, and returns
     * true.
     */
    private synchronized boolean applyNewCameraList(List<CameraDetails> detailsList)
    {
        List<CameraDetails> oldList = mCameraList.get();
        // An empty old list always counts as changed, so the first enumeration reports a change
        // even when it finds no cameras.
        boolean changed = oldList.isEmpty();
        if (!oldList.isEmpty()) {
            for (int cameraIndex = 0; cameraIndex < oldList.size(); ++cameraIndex) {
                CameraDetails camera = oldList.get(cameraIndex);
                int newCameraIndex = -1;
                for (int nextCameraIndex = 0; nextCameraIndex < detailsList.size(); ++nextCameraIndex) {
                    CameraDetails nextCamera = detailsList.get(nextCameraIndex);
                    if (camera.mUnique.equalsIgnoreCase(nextCamera.mUnique)) {
                        if (camera.mCamera != null) {
                            // The interface moves to the new details, and its details API is
                            // rebound so that its prepare/release reports on the entry that stays
                            // in the list.
                            nextCamera.mCamera = camera.mCamera;
                            nextCamera.mCamera.setAPIs(mCameraEventListener, new CameraDetailsAPI()
                            {
                                public CameraDetails getCameraDetails()
                                {
                                    /* Report to the prepare/release that corresponds with this CameraDetails */
                                    return nextCamera;
                                }
                            });
                            // The old entry gives up the interface so that nothing later releases
                            // a camera that is still in use through the new entry.
                            camera.mCamera = null;
                        }
                        if (cameraIndex != nextCameraIndex) {
                            Debug.trace(tTrace, Debug.Level.EVENT, "Camera Moved[" + camera.mUnique + "] " + cameraIndex + " -> " + nextCameraIndex);
                            changed = true;
                        }
                        newCameraIndex = nextCameraIndex;
                        break;
                    }
                }
                if (newCameraIndex < 0) {
                    if (camera.mCamera != null) {
                        camera.mCamera.release();
                        camera.mCamera = null;
                    }
                    Debug.trace(tTrace, Debug.Level.EVENT, "Camera Removed[" + camera.mUnique + "] " + camera.mName);
                    changed = true;
                }
            }
            // Second pass: any new entry with no match in the old list is an addition.
            for (int nextCameraIndex = 0; nextCameraIndex < detailsList.size(); ++nextCameraIndex) {
                CameraDetails nextCamera = detailsList.get(nextCameraIndex);
                int oldCameraIndex = -1;
                for (int cameraIndex = 0; cameraIndex < oldList.size(); ++cameraIndex) {
                    CameraDetails camera = oldList.get(cameraIndex);
                    if (camera.mUnique.equalsIgnoreCase(nextCamera.mUnique)) {
                        // The stored value only serves to mark a match; the test below checks
                        // whether it is below zero.
                        oldCameraIndex = nextCameraIndex;
                        break;
                    }
                }
                if (oldCameraIndex < 0) {
                    Debug.trace(tTrace, Debug.Level.EVENT, "Camera Added[" + nextCamera.mUnique + "] " + nextCamera.mName);
                    changed = true;
                }
            }
        }
        // The new list is published even when nothing changed, because it holds the fresh details
        // that the interfaces were moved to.
        mCameraList.update(detailsList);
        return changed;
    }

    /**
     * Tears down in reverse order: platform callbacks, the orientation monitor, the camera
     * interfaces, the list, and last the native modules. Native de-initialisation runs FillIn
     * before the base module, the reverse of the constructor's order.
     */
    @Override
    public void release()
    {
        // The callback is unregistered here and again in the guarded block below, which also
        // clears the field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SDKService service = SDKService.getInstance();
            CameraManager cameraManager = service == null ? null : (CameraManager) service.getSystemService(Context.CAMERA_SERVICE);
            if (cameraManager != null)
                cameraManager.unregisterAvailabilityCallback(mAvailabilityMonitor);
        }

        if (mOrientationMonitor != null) {
            mOrientationMonitor.release();
            mOrientationMonitor = null;
        }
        // Dropping the native request means no later orientation change is reported to native
        // code.
        mbNativeOrientationRequest = false;

        if (mAvailabilityMonitor != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                SDKService service = SDKService.getInstance();
                CameraManager cameraManager = service == null ? null : (CameraManager) service.getSystemService(Context.CAMERA_SERVICE);
                if (cameraManager != null)
                    cameraManager.unregisterAvailabilityCallback(mAvailabilityMonitor);
            }

            mAvailabilityMonitor = null;
        }

        // Every open interface is released before the list is emptied, so no camera stays held
        // once the list is gone.
        for (CameraDetails details : mCameraList.get()) {
            if (details != null && details.mCamera != null) {
                details.mCamera.release();
                details.mCamera = null;
            }
        }
        mCameraList.update(new ArrayList<CameraDetails>());

        // mbInitialised makes the native teardown run once, so a later call from finalize after an
        // explicit release skips it.
        if (sJNILoader.areAllLibrariesLoaded() && mbInitialised) {
            JNIDeinitialiseFillInCameraAPI();
            JNIDeinitialiseCameraAPI();
            mbInitialised = false;
        }
    }

    /**
     * Relies on release being safe to repeat: the list is empty and mbInitialised is already false
     * after a first call.
     */
    @Override
    protected void finalize() throws Throwable
    {
        release();
        super.finalize();
    }

    //---------------------------------------------------------------------------------------------
    //region JNI Callback Methods

    private synchronized CameraDetails populateCamera(int cameraIndex)
    {
        // Returns null for any index outside the current snapshot instead of throwing.
        List<CameraDetails> all = mCameraList.get();
        return cameraIndex >= 0 && cameraIndex < all.size() ? all.get(cameraIndex) : null;
    }

    /**
     * Returns the interface for a list index and creates it on first use, choosing the class from
     * mInterfaceType. It returns null when the index is out of range, the type is unsupported or
     * the constructor throws. Callers turn that null into VIDEOMOD_UNKNOWNDEVICE or a missing
     * control.
     */
    private synchronized CameraInterfaceBase getCameraInterface(int cameraIndex)
    {
        List<CameraDetails> all = mCameraList.get();
        CameraDetails details = cameraIndex >= 0 && cameraIndex < all.size() ? all.get(cameraIndex) : null;
        if (details == null) {
            Debug.trace(tTrace, Debug.Level.WARN, "getCameraInterface[" + cameraIndex + "] is outside " + mCameraList.size() + " known cameras");
            return null;
        }
        // The interface is cached in the details, so later calls reuse the same open camera until
        // it is released or the list moves it.
        if (details.mCamera == null) {
            try {
                switch (details.mInterfaceType) {
                case Camera1:
                    // A Camera1 interface is built from the list index; it opens the platform
                    // camera index held in the details.
                    details.mCamera = new Camera1Interface(cameraIndex);
                    break;
                case Camera2:
                    details.mCamera = new Camera2Interface(cameraIndex, details);
                    break;
                default:
                    Debug.trace(tTrace, Debug.Level.ERROR, "getCameraInterface[" + cameraIndex + "] '" + details.mInterfaceType + "': is not supported");
                    // Unsupported
                    return null;
                }
            } catch (Exception problem) {
                Debug.trace(tTrace, Debug.Level.ERROR, "getCameraInterface[" + cameraIndex + "] '" + details.mInterfaceType + "': " + problem);
                // Failed to create interface
                return null;
            }
            // The final copy lets the anonymous details API return this entry, so the interface's
            // prepare/release reports on it.
            final CameraDetails capture = details;
            details.mCamera.setAPIs(mCameraEventListener, new CameraDetailsAPI()
            {
                public CameraDetails getCameraDetails()
                {
                    /* Report to the prepare/release that corresponds with this CameraDetails */
                    return capture;
                }
            });
        }
        return details.mCamera;
    }

    /**
     * Wraps a bare frame size in a FormatSelector and leaves every other selector field at its
     * default.
     */
    @Deprecated
    private synchronized int prepareCamera(int cameraIndex, int frameWidth, int frameHeight)
    {
        CameraInterfaceBase.FormatSelector selectFormat = new CameraInterfaceBase.FormatSelector();
        selectFormat.mFrameWidth = frameWidth;
        selectFormat.mFrameHeight = frameHeight;
        return prepareCamera(cameraIndex, selectFormat);
    }

    /**
     * Any other open camera is released first, so after a successful prepare only the requested
     * camera is open. A closed camera is not opened while power mode has made cameras unavailable.
     * Instead it is marked lost and the capture-not-available result is returned.
     */
    private synchronized int prepareCamera(int cameraIndex, CameraInterfaceBase.FormatSelector selectFormat)
    {
        for (CameraDetails details : mCameraList.get()) {
            if (details != null && details.mCamera != null && details.mCamera.isOpen()) {
                if (details.mCamera.index() != cameraIndex) {
                    Debug.trace(tTrace, Debug.Level.WARN, "Releasing Camera" + details.mCamera.index() + " while " + details.mCamera.getStatus() + " to make way for camera" + cameraIndex + "..");
                    details.mCamera.release();
                    details.mCamera = null;
                }
            }
        }
        CameraInterfaceBase camera = getCameraInterface(cameraIndex);
        if (camera == null)
            return SDKResult.VIDEOMOD_UNKNOWNDEVICE.result();
        if (!camera.isOpen() && !mCamerasAvailable) {
            camera.reportLost(true);
            return SDKResult.VIDEOMOD_CAPTURE_NOT_AVAILABLE.result();
        }
        int result = camera.prepare(selectFormat);
        // Orientation monitoring starts with the first successful prepare; enable does nothing if
        // it is already running.
        if (result == SDKResult.OK.result() && mOrientationMonitor != null)
            mOrientationMonitor.enable();
        return result;
    }

    /**
     * Both return VIDEOMOD_UNKNOWNDEVICE when no interface can be had for the index; otherwise
     * they pass on the interface's result.
     */
    private synchronized int startCamera(int cameraIndex)
    {
        CameraInterfaceBase camera = getCameraInterface(cameraIndex);
        return camera == null ? SDKResult.VIDEOMOD_UNKNOWNDEVICE.result() : camera.start();
    }

    private synchronized int stopCamera(int cameraIndex)
    {
        CameraInterfaceBase camera = getCameraInterface(cameraIndex);
        return camera == null ? SDKResult.VIDEOMOD_UNKNOWNDEVICE.result() : camera.stop();
    }

    /**
     * Finds a control by feature id in the details at the camera's own index. A null camera, an
     * index outside the list, or no matching control all give null. It holds no lock of its own
     * and is called from synchronized methods.
     */
    private CameraControl getCameraControlFor(CameraInterfaceBase camera, int controlFeature)
    {
        if (camera != null && camera.index() >= 0 && camera.index() < mCameraList.size()) {
            CameraDetails details = mCameraList.get().get(camera.index());
            if (details != null && details.mControls != null) {
                for (CameraControl control : details.mControls) {
                    if (control.mID == controlFeature)
                        return control;
                }
            }
        }
        return null;
    }

    /**
     * A control that is missing, or a device that is unknown, is reported as capture-not-available
     * and not as an unknown device.
     */
    private synchronized int setCameraControl(int cameraIndex, int controlFeature, int value, boolean auto)
    {
        CameraInterfaceBase camera = getCameraInterface(cameraIndex);
        CameraControl control = getCameraControlFor(camera, controlFeature);

        if (control == null)
            return SDKResult.VIDEOMOD_CAPTURE_NOT_AVAILABLE.result();
        return control.set(camera, value, auto);
    }

    /**
     * Unlike the setter, a missing control surfaces as an APIException carrying NOTSUPPORTED,
     * because the int return value is the control's value.
     */
    private synchronized int getCameraControl(int cameraIndex, int controlFeature) throws APIException
    {
        CameraInterfaceBase camera = getCameraInterface(cameraIndex);
        CameraControl control = getCameraControlFor(camera, controlFeature);

        if (control == null)
            throw new APIException(SDKResult.NOTSUPPORTED.result());
        return control.get(camera);
    }

    private synchronized boolean isCameraControlAuto(int cameraIndex, int controlFeature)
    {
        CameraInterfaceBase camera = getCameraInterface(cameraIndex);
        CameraControl control = getCameraControlFor(camera, controlFeature);

        // A control that can't go automatic is never reported as automatic, whatever the camera
        // says.
        return control != null && control.mbCanAuto && control.isAuto(camera);
    }

    private synchronized boolean isCameraControlAvailable(int cameraIndex, int controlFeature)
    {
        CameraInterfaceBase camera = getCameraInterface(cameraIndex);
        CameraControl control = getCameraControlFor(camera, controlFeature);

        return control != null && control.isAvailable(camera);
    }

    /**
     * Counts entries whose interface exists and is open; entries without an interface don't count.
     */
    private synchronized int getOpenCameraCount()
    {
        int openCount = 0;
        for (CameraDetails detail : mCameraList.get()) {
            if (detail != null && detail.mCamera != null && detail.mCamera.isOpen())
                ++openCount;
        }
        return openCount;
    }

    private synchronized int unprepareCamera(int cameraIndex)
    {
        CameraInterfaceBase camera = getCameraInterface(cameraIndex);
        // The open count below is taken after unprepare, so the camera just unprepared counts only
        // if it stays open.
        int result = camera == null ? SDKResult.VIDEOMOD_UNKNOWNDEVICE.result() : camera.unprepare();
        /* When all cameras are slept, and no-one is interested in Device Orientation changes, disable monitoring */
        if (mOrientationMonitor != null && getOpenCameraCount() == 0 && !mbNativeOrientationRequest)
            mOrientationMonitor.disable();
        return result;
    }

    //---------------------------------------------------------------------------------------------
    //endregion


    /** Clean trailing whitespace from path */
    private static String cleanPath(String path)
    {
        // Walks back from the end past whitespace but stops at index 0, so the first character is
        // always kept. An empty path gives an empty string.
        int posSlash = path.length() - 1;
        while (posSlash > 0 && Character.isWhitespace(path.charAt(posSlash)))
            --posSlash;
        return path.substring(0, posSlash + 1);
    }

    /** Enable/Disable monitoring of device-orientation changes to report to Native layer */
    private void orientationMonitorEnable(boolean enabled)
    {
        // Ignored before initialisation and when no monitor exists. The native request is recorded
        // so that unprepareCamera and checkDisplayRotation respect it.
        if (mbInitialised && mOrientationMonitor != null) {
            Debug.trace(tTrace, Debug.Level.ACTION, "orientationMonitorEnable(" + enabled + ")");
            mbNativeOrientationRequest = enabled;
            if (mbNativeOrientationRequest) {
                mOrientationMonitor.enable();
            } else if (getOpenCameraCount() == 0) {
                mOrientationMonitor.disable();
            }
        }
    }

    /* Load a bitmap from a file or an asset */
    static Bitmap loadBitmap(String filePath)
    {
        Bitmap loaded;

        /* Clean whitespace from end of path */
        filePath = cleanPath(filePath);

        // The prefix check ignores case. The asset name is the rest of the path after the prefix;
        // any other path is decoded as a file.
        if (RESOURCE_PREFIX.regionMatches(true, 0, filePath, 0, RESOURCE_PREFIX.length())) {
            String assetName = filePath.substring(RESOURCE_PREFIX.length());

            SDKService service = SDKService.getInstance();
            AssetManager assetManager = service == null ? null : service.getResources().getAssets();
            if (assetManager == null) {
                Debug.trace(tTrace, Debug.Level.ERROR, "AssetManager is not available");
                return null;
            }

            byte[] rawBytes;
            int read;
            try {
                InputStream inputStream = assetManager.open(assetName);
                try {
                    // The buffer is sized from the stream's available count. The decode below uses
                    // the count actually read.
                    rawBytes = new byte[inputStream.available()];
                    read = inputStream.read(rawBytes);
                } finally {
                    inputStream.close();
                }

                Debug.trace(tTrace, Debug.Level.VERBOSE, "Loaded asset image(" + assetName + ")");
                // decodeByteArray returns null for data it can't decode, so the caller must handle
                // a null bitmap either way.
                loaded = BitmapFactory.decodeByteArray(rawBytes, 0, read);
            } catch (IOException ioException) {
                Debug.trace(tTrace, Debug.Level.WARN, "Failed to load asset image(" + assetName + "): " + ioException);
                return null;
            }
        } else {
            loaded = BitmapFactory.decodeFile(filePath);
        }
        return loaded;
    }

    /* Scales to fill the target while keeping the aspect ratio, cropping the overflow equally on both sides */
    private static Bitmap createScaledBitmap(Bitmap source, int targetWidth, int targetHeight)
    {
        // A null source gives null. Otherwise the result is always a new ARGB_8888 bitmap of the
        // target size.
        if (source == null)
            return null;

        Bitmap destination = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(destination);

        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        Rect sourceRect = new Rect(0, 0, source.getWidth(), source.getHeight());
        Rect destRect = new Rect(0, 0, targetWidth, targetHeight);

        // Comparing the two aspect ratios picks the axis that overflows.
        double scaleRatio = sourceRect.width() / (double) sourceRect.height();
        double destRatio = destRect.width() / (double) destRect.height();

        // For a 1920 x 1080 source into 640 x 640, the source ratio 1.777 is above 1, so
        // pixelsWide is 1137 and sidesPixels is 248. destRect becomes -248..889 by 0..640, and the
        // canvas clips both sides.
        if (scaleRatio > destRatio) {
            // Adjust horizontally
            int pixelsWide = (int) (targetHeight * scaleRatio);
            int sidesPixels = (pixelsWide - targetWidth) / 2;
            destRect.right = pixelsWide;
            destRect.offset(-sidesPixels, 0);
        } else {
            // Adjust vertically
            int pixelsHigh = (int) (targetWidth / scaleRatio);
            // For a 1080 x 1920 source into 640 x 640, the ratio is 0.5625, so pixelsHigh is 1137
            // and 248 rows are cut from the top and from the bottom.
            int sidesPixels = (pixelsHigh - targetHeight) / 2;
            destRect.bottom = pixelsHigh;
            destRect.offset(0, -sidesPixels);
        }

        canvas.drawBitmap(source, sourceRect, destRect, paint);
        return destination;
    }

    //region JNI Native Interface Methods
    //---------------------------------------------------------------------------------------------

    private native void JNIInitialiseCameraAPI() throws APIException;
    /**
     * The de-initialise calls are made only from release, and only while mbInitialised is set.
     */
    private native void JNIDeinitialiseCameraAPI();

    private native void JNIInitialiseFillInCameraAPI() throws APIException;
    private native void JNIDeinitialiseFillInCameraAPI();

    /**
     * Called only when enumerateCameras reports a changed list, from the availability callbacks.
     */
    private native void JNIOnCameraDeviceListChanged();

    /**
     * Receives degrees after the aspect correction in checkDisplayRotation, and only while native
     * code has asked for orientation events.
     */
    private native void JNIOnOrientationChanged(int rotationDegrees);

    /**
     * Implemented once by mCameraEventListener and given to every camera interface through
     * setAPIs.
     */
    interface CameraEventListener {
        void onCameraImageAvailable(int cameraIndex, int cameraControl, Image image, int rotationTimeMilliseconds);

        void onCameraFrameAvailable(int cameraIndex, int cameraControl, byte[] data, int width, int height, int bytesPerRow, int flags);

        void onCameraLost(int cameraIndex, boolean lost);
    }

    /**
     * Lets an interface look up its current CameraDetails; the entry it returns changes when
     * applyNewCameraList moves the interface to a new entry.
     */
    interface CameraDetailsAPI {
        CameraDetails getCameraDetails();
    }

    /**
     * One listener serves all cameras. Each callback passes its arguments unchanged to the
     * matching native method, and the camera index tells native code which camera is meant.
     */
    private final CameraEventListener mCameraEventListener = new CameraEventListener() {
        @Override
        public void onCameraImageAvailable(int cameraIndex, int cameraControl, Image image, int rotationTimeMilliseconds)
        {
            JNIOnCameraImageAvailable(cameraIndex, cameraControl, image, rotationTimeMilliseconds);
        }

        @Override
        public void onCameraFrameAvailable(int cameraIndex, int cameraControl, byte[] data, int width, int height, int bytesPerRow, int flags)
        {
            JNIOnCameraFrameAvailable(cameraIndex, cameraControl, data, width, height, bytesPerRow, flags);
        }

        @Override
        public void onCameraLost(int cameraIndex, boolean lost)
        {
            JNIOnCameraLost(cameraIndex, lost);
        }
    };

    private native void JNIOnCameraImageAvailable(int cameraIndex, int cameraControl, Image image, int rotationTimeMilliseconds);

    private native void JNIOnCameraFrameAvailable(int cameraIndex, int cameraControl, byte[] data, int width, int height, int bytesPerRow, int flags);

    private native void JNIOnCameraLost(int cameraIndex, boolean lost);

    /**
     * The rotation sits in the low two bits, read with CAMERAFRAME_FLAG_ROTATE_MASK. The other
     * flags are separate bits, so 9 means DONT_MIRROR with a rotation of 90, since 9 & 3 = 1.
     */
    static final int CAMERAFRAME_FLAG_ROTATE_0 = 0;
    static final int CAMERAFRAME_FLAG_ROTATE_90 = 1;
    static final int CAMERAFRAME_FLAG_ROTATE_180 = 2;
    static final int CAMERAFRAME_FLAG_ROTATE_270 = 3;
    static final int CAMERAFRAME_FLAG_ROTATE_MASK = 3;
    static final int CAMERAFRAME_FLAG_DONT_MIRROR = 8;
    static final int CAMERAFRAME_FLAG_SCENE_CHANGE = 4;

    //---------------------------------------------------------------------------------------------
    //endregion


    //region File-Scope Methods
    //---------------------------------------------------------------------------------------------

    /**
     * Monitors screen rotation and reports changes to the cameras and to the Native side
     */
    private class DeviceOrientationMonitor extends OrientationEventListener
    {
        /**
         * Rotation checks run on this dedicated thread, both for sensor events posted from
         * onOrientationChanged and for display listener callbacks.
         */
        final private HandlerThread mHandlerThread;
        final private Handler mHandler;
        /**
         * Null until the first check. A null value forces the next check to report, and enable
         * resets it for that reason.
         */
        private Integer mLastRotation = null;
        /**
         * Non-null exactly while monitoring is enabled; enable uses it to ignore repeat calls.
         */
        private ReleasableMonitor mMonitor = null;

        /**
         * The thread starts at construction and runs until release, even while monitoring is
         * disabled.
         */
        private DeviceOrientationMonitor(Context context)
        {
            super(context);
            mHandlerThread = new HandlerThread("DisplayOrientation");
            mHandlerThread.start();
            mHandler = new Handler(mHandlerThread.getLooper());
        }

        /**
         * Does nothing if monitoring is already on. Otherwise it starts sensor events, runs one
         * immediate check on the calling thread so that the current rotation is reported at once,
         * and registers a display listener.
         */
        @Override
        public synchronized void enable()
        {
            if (mMonitor != null)
                return;
            mLastRotation = null;
            super.enable();
            checkDisplayRotation("initial");
            Debug.trace(tTrace, Debug.Level.ACTION, "Enabling display change monitoring");

            mMonitor = new DisplayChangeListener();
        }

        /**
         * Safe to call when already disabled, because the display listener is released only if it
         * exists.
         */
        @Override
        public synchronized void disable()
        {
            Debug.trace(tTrace, Debug.Level.ACTION, "Disabling display change monitoring/polling");
            if (mMonitor != null)
                mMonitor.release();
            mMonitor = null;
            super.disable();
        }

        /**
         * Quits the handler thread after pending messages are processed; the monitor is meant to
         * be dropped afterwards, as CameraAPI.release does.
         */
        public synchronized void release()
        {
            disable();
            mHandlerThread.quitSafely();
        }

        /**
         * The sensor reports often and on its own thread. Each event only posts a check, and that
         * check does nothing unless the display rotation changed.
         */
        @Override
        public void onOrientationChanged(int orientation)
        {
            mHandler.post(new Runnable() {
                @Override
                public void run()
                {
                    checkDisplayRotation("deviceOrientation");
                }
            });
        }

        /**
         * Reads the default display's rotation and, if it changed, tells every camera interface to
         * recheck, then reports adjusted degrees to native code when requested. The degrees are
         * corrected by screen shape: on a portrait screen at 0 or 180 it adds 90, so a portrait
         * phone at ROTATION_0 reports 90, and on a landscape screen at 90 or 270 it subtracts 90.
         */
        private void checkDisplayRotation(String trigger)
        {
            SDKService service = SDKService.getInstance();
            if (service == null)
                return;
            WindowManager windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager == null ? null : windowManager.getDefaultDisplay();
            if (display == null)
                return;

            int rotation = display.getRotation();

            // Repeated events for an unchanged rotation stop here, before any camera or native
            // callback runs.
            if (mLastRotation != null && mLastRotation == rotation) {
                return;
            }

            Point size = new Point();
            display.getSize(size);
            // The screen's aspect ratio tells portrait from landscape, independent of the rotation
            // value.
            double aspectRatio = (double) size.x / (double) size.y;

            int orientationDegrees = orientationDegrees(rotation);
            Debug.trace(tTrace, Debug.Level.ALWAYS, "onDisplayOrientationChanged(Trigger: " + trigger + ", Change: " + orientationDegrees(mLastRotation) + " => " + orientationDegrees + " degrees), screen = " + (aspectRatio < 1 ? "Portrait" : "Landscape"));

            mLastRotation = rotation;

            // Cameras are told before native code, whether or not native code has requested
            // orientation events.
            for (CameraDetails details : mCameraList.get()) {
                if (details == null || details.mCamera == null)
                    continue;
                details.mCamera.checkDisplayRotation();
            }

            // The empty else binds to the inner if, so the following else-if pairs with the
            // portrait test. A square screen, with a ratio of exactly 1, gets no correction.
            if (aspectRatio < 1) // portrait
                if (orientationDegrees == 0 || orientationDegrees == 180)
                    orientationDegrees += 90;
                else
                    ;
            else if (aspectRatio > 1) // landscape
                if (orientationDegrees == 90 || orientationDegrees == 270)
                    orientationDegrees -= 90;

            if (mbNativeOrientationRequest)
                JNIOnOrientationChanged(orientationDegrees);
        }

        /**
         * Registers itself for display changes on the monitor's handler, so its callbacks run on
         * the monitor thread. release unregisters it. When there is no service or display manager,
         * neither step does anything.
         */
        private class DisplayChangeListener implements DisplayManager.DisplayListener, ReleasableMonitor
        {
            DisplayChangeListener()
            {
                Debug.trace(tTrace, Debug.Level.VERBOSE, "DisplayChangeListener()");
                SDKService service = SDKService.getInstance();
                if (service != null) {
                    DisplayManager displayManager = (DisplayManager) service.getSystemService(Context.DISPLAY_SERVICE);
                    if (displayManager != null) {
                        displayManager.registerDisplayListener(this, mHandler);
                    }
                }
            }

            @Override
            public void release()
            {
                Debug.trace(tTrace, Debug.Level.VERBOSE, "DisplayChangeListener.release()");
                SDKService service = SDKService.getInstance();
                if (service != null) {
                    DisplayManager displayManager = (DisplayManager) service.getSystemService(Context.DISPLAY_SERVICE);
                    if (displayManager != null) {
                        displayManager.unregisterDisplayListener(this);
                    }
                }
            }

            @Override
            public void onDisplayAdded(int displayId)
            {
            }

            @Override
            public void onDisplayRemoved(int displayId)
            {
            }

            /**
             * Only changes to the default display trigger a check; other displays are ignored.
             */
            @Override
            public void onDisplayChanged(int displayId)
            {
                Debug.trace(tTrace, Debug.Level.VERBOSE, "onDisplayChanged(Id:" + displayId + ")");
                SDKService service = SDKService.getInstance();
                if (service != null) {
                    WindowManager windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
                    if (windowManager != null) {
                        Display theDisplay = windowManager.getDefaultDisplay();
                        if (theDisplay.getDisplayId() == displayId) {
                            checkDisplayRotation("displayChange");
                        }
                    }
                }
            }
        }
    }

    /**
     * Lets disable stop the active display listener without knowing its type.
     */
    interface ReleasableMonitor {
        void release();
    }

    /**
     * Describes a single Camera Feature Control
     */
    abstract static class CameraControl
    {
        /**
         * mMin, mMax, mStep and mDefault are in integer units; for a control built from doubles
         * they are scaled by mMultiplier.
         */
        final int mID;
        final int mMin;
        final int mMax;
        final int mStep;
        final int mDefault;
        /**
         * 1.0 for integer controls, and 1 / step for fractional ones, which turns each step into
         * one integer unit.
         */
        final double mMultiplier;
        final boolean mbCanAuto;

        /* Last value applied by us, null if default is current */
        Integer mAppliedValue;
        /**
         * Whether the last value we applied was automatic; it starts false.
         */
        boolean mAppliedAuto;

        CameraControl(int ID, int min, int max, int step, int defaultValue, boolean canAuto)
        {
            mID = ID;
            mMin = min;
            mMax = max;
            mStep = step;
            mDefault = defaultValue;
            mbCanAuto = canAuto;
            mMultiplier = 1.0;

            mAppliedValue = null;
            mAppliedAuto = false;
        }

        /**
         * Scales a fractional range to whole steps. With min 0.0, max 2.0, step 0.5 and default
         * 1.0, the multiplier is 2, the range becomes 0..4 with step 1, and the default is 2. The
         * casts truncate toward zero.
         */
        CameraControl(int ID, double min, double max, double step, double defaultValue, boolean canAuto)
        {
            mID = ID;
            mMultiplier = 1.0 / step;
            mMin = (int) (min * mMultiplier);
            mMax = (int) (max * mMultiplier);
            mStep = 1;
            mDefault = (int) (defaultValue * mMultiplier);
            mbCanAuto = canAuto;

            mAppliedValue = null;
            mAppliedAuto = false;
        }

        /**
         * The subclasses decide how each control is read from and written to a given camera
         * interface.
         */
        abstract boolean isAvailable(CameraInterfaceBase camera);

        abstract int get(CameraInterfaceBase camera) throws APIException;

        abstract boolean isAuto(CameraInterfaceBase camera);

        abstract int set(CameraInterfaceBase camera, int value, boolean auto);

        /**
         * For a control that can go automatic, the id is also copied 12 bits higher before naming,
         * so id 3 is named from 3 | 12288 = 12291.
         */
        @Override public String toString()
        {
            StringBuilder text = new StringBuilder();
            int featureWithFlags = mbCanAuto ? mID | (mID << 12) : mID;
            text.append("Control(").append(APIValue.CAMERA_FEATURES.toString(featureWithFlags)).append(", Range: ").append(mMin).append(" <= ").append(mDefault).append(" <= ").append(mMax).append(" / ").append(mStep).append(")");
            return text.toString();
        }
    }

    /**
     * Describes a single Camera Capture format
     */
    static class CameraFormat
    {
        /**
         * A capture format as a FourCC code, a frame size and a frame-rate range.
         */
        final int fourCC;
        final int width;
        final int height;
        final int minFPS;
        final int maxFPS;

        CameraFormat(int fourCC, int width, int height, int minFPS, int maxFPS)
        {
            this.fourCC = fourCC;
            this.width = width;
            this.height = height;
            this.minFPS = minFPS;
            this.maxFPS = maxFPS;
        }

        public String toString()
        {
            return "FormatInfo(" + FourCC.toString(fourCC) + ", " + width + " x " + height + ", " + minFPS + " <= " + maxFPS + ")";
        }
    }

    /**
     * Describes a single Camera Device
     */
    static class CameraDetails
    {
        /** A string that uniquely identifies this camera. <p> On Camera1 devices this has the form "{us.dorvobex.camera.Number/Position/Orientation}" */
        String mUnique;
        /** A string that describes the camera. */
        String mName;
        /** A bit flag describing features of the camera */
        int mFeatures;
        /** The native orientation from the camera information, eg. 0, 90, 180 or 270 */
        int mOrientation;
        /** The platform camera index of a Camera1 device, which may differ from its list index */
        int mCamera1Index;
        /**
         * Largest frame rate and frame size the camera reports, used here only in dump.
         */
        int mCaptureMaxFPS;
        int mCaptureMaxWidth;
        int mCaptureMaxHeight;

        enum CameraType {
            Camera1,
            Camera2
        }

        /**
         * Picks the interface class getCameraInterface builds for this entry.
         */
        CameraType mInterfaceType;
        CameraFormat[] mFormats;
        CameraControl[] mControls;
        /**
         * Created on first use by getCameraInterface, moved to the matching new entry by
         * applyNewCameraList, and released and set to null when the camera leaves the list or
         * another camera is prepared.
         */
        CameraInterfaceBase mCamera;

        /**
         * Bits of mFeatures, tested by isFrontFacing, hasTorch and dump.
         */
        static final int CAMERA_FEATURE_FACEFRONT = 1;
        static final int CAMERA_FEATURE_TORCH = 2;
        static final int CAMERA_FEATURE_LEGACY_API = 0x40000000;

        boolean isFrontFacing()
        {
            return (mFeatures & CAMERA_FEATURE_FACEFRONT) != 0;
        }

        boolean hasTorch()
        {
            return (mFeatures & CAMERA_FEATURE_TORCH) != 0;
        }

        private void dump()
        {
            // Any exception while logging is printed and swallowed, so dump can't break
            // enumeration.
            try {
                Debug.trace(tTrace, Debug.Level.INFO, mInterfaceType + "[" + mUnique + "] '" + (mName == null ? "" : mName) + "': Max " + mCaptureMaxFPS + " fps, size(" + mCaptureMaxWidth + " x " + mCaptureMaxHeight + ")");
                StringBuilder features = new StringBuilder();
                if ((mFeatures & CAMERA_FEATURE_FACEFRONT) != 0)
                    features.append(" Front");
                if ((mFeatures & CAMERA_FEATURE_TORCH) != 0)
                    features.append(" Torch");
                Debug.trace(tTrace, Debug.Level.INFO, "  Features[" + Integer.toString(mFeatures, 16) + features + "] at " + mOrientation + " degrees");

                Debug.trace(tTrace, Debug.Level.INFO, "  Has " + (mFormats == null ? 0 : mFormats.length) + " formats");
                for (CameraFormat format : mFormats) {
                    Debug.trace(tTrace, Debug.Level.INFO, "    " + format);
                }

                Debug.trace(tTrace, Debug.Level.INFO, "  Has " + (mControls == null ? 0 : mControls.length) + " controls");
                if (mControls != null) {
                    for (CameraControl control : mControls) {
                        Debug.trace(tTrace, Debug.Level.INFO, "    " + control);
                    }
                }
                if (mCamera != null)
                    Debug.trace(tTrace, Debug.Level.INFO, "Camera is " + mCamera.getStatus());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Holds the camera list as an unmodifiable snapshot that is replaced whole, never changed in
     * place. A caller that iterates the result of get keeps a consistent list even if update runs
     * meanwhile.
     */
    private static class CameraList
    {
        /**
         * Starts empty, which makes applyNewCameraList treat the first enumeration as a change.
         */
        private List<CameraDetails> mCameraList = Collections.unmodifiableList(new ArrayList<CameraDetails>());

        final synchronized List<CameraDetails> get()
        {
            return mCameraList;
        }

        synchronized int size()
        {
            return mCameraList.size();
        }

        synchronized boolean isEmpty()
        {
            return mCameraList.isEmpty();
        }

        /**
         * unmodifiableList gives a view, so the caller must not change the passed list afterwards.
         */
        synchronized void update(List<CameraDetails> cameras)
        {
            mCameraList = Collections.unmodifiableList(cameras);
        }
    }

    //---------------------------------------------------------------------------------------------
    //endregion

    //---------------------------------------------------------------------------------------------
    //region Member Variables
    //---------------------------------------------------------------------------------------------

    private static final String RESOURCE_PREFIX = "res:/IMAGES/";

    /**
     * Module id passed to every Debug.trace call in this file.
     */
    private static final int tTrace = Debug.registerTraceModule("SDK-CameraAPI");

    /**
     * Loads the three native libraries when the class is initialised. The constructor and release
     * check that all of them loaded before making any native call.
     */
    private static final LibraryLoader sJNILoader = new LibraryLoader(new String[]{
            "Xyclops",
            "DSPCommon",
            "VideoMod"}).loadAllLibraries();

    /**
     * The current camera snapshot, shared by enumeration, the availability callbacks, the
     * orientation monitor and the index-based native calls.
     */
    private final CameraList mCameraList = new CameraList();
    /**
     * Set only by orientationMonitorEnable. While true, monitoring stays on with no open camera,
     * and rotation changes are sent to native code.
     */
    private boolean mbNativeOrientationRequest = false;
    /**
     * Cleared by onPowerModeNotify while cameras are unavailable; starts true.
     */
    private boolean mCamerasAvailable = true;
    /**
     * True from the end of a successful constructor until release has run the native teardown.
     */
    private boolean mbInitialised;
    /**
     * Null when no service existed at construction, and after release.
     */
    private DeviceOrientationMonitor mOrientationMonitor = null;
    /**
     * Kept so that release can unregister the same callback object.
     */
    private CameraManager.AvailabilityCallback mAvailabilityMonitor = null;

    //---------------------------------------------------------------------------------------------
    //endregion
}
