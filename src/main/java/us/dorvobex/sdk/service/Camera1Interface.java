/*
 * Drives one legacy android.hardware.Camera device for the capture SDK. It opens the device, picks
 * a preview size and frame rate for a requested frame, queues preview buffers, passes each preview
 * frame to the listener, and replays user control settings after each start. The base-class state
 * mCameraState moves Closed, Idle, Prepared, Running through open, prepare and start, and back
 * through stop, unprepare and release. Static enumerate and populate methods describe each camera
 * without keeping it open. The nested controls edit Camera.Parameters and record applied values
 * for replay; a lit torch keeps the device open while idle.
 */
package us.dorvobex.sdk.service;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import us.dorvobex.sdk.api.APIException;
import us.dorvobex.sdk.api.APIValue;
import us.dorvobex.sdk.api.Debug;
import us.dorvobex.sdk.api.FourCC;
import us.dorvobex.sdk.api.SDKResult;
import us.dorvobex.sdk.util.Text;

import static us.dorvobex.sdk.api.SDKResult.OK;

/**
 * Receives its own preview frames and device errors through the two callback interfaces. open,
 * start, stop, unprepare and release are synchronized on this instance.
 */
class Camera1Interface extends CameraInterfaceBase implements Camera.PreviewCallback, Camera.ErrorCallback
{
    // Number of preview callback buffers queued when capture starts
    private static final int BUFFER_CHAIN_SIZE = 3;
    /**
     * Trace module handle used for all logging by this class and by every nested control.
     */
    private static final int tTrace = Debug.registerTraceModule("SDK-Camera1API");

    // NV21, I420
    private static final List<Integer> SUPPORTED_FOURCC_LIST = new ArrayList<>(Arrays.asList(
            825382478, 808596553));

    /**
     * The open device, or null while closed. hasCamera tests it, and the nested controls read it
     * directly through a cast of the interface they are given.
     */
    @SuppressWarnings("UseCompatLoadingForDrawables")
    private Camera mCamera = null;
    /**
     * Preview target created in open and released in release. The device is given it before any
     * preview can start.
     */
    private SurfaceTexture mTextureView = null;

    /**
     * The request the current capture size was chosen for. prepare compares it by reference,
     * unprepare clears it, and a running capture can keep a larger request when a smaller one
     * arrives.
     */
    private FormatSelector mRequest = null;
    /**
     * Preview size actually set on the device. With mFourCC it fixes the buffer length expected in
     * start and onPreviewFrame, and it is passed to the listener.
     */
    private int mCaptureWidth = 0;
    private int mCaptureHeight = 0;
    /**
     * Counts every frame handled while running, including frames that fail. It drives the
     * once-per-60-frames info log.
     */
    private long mFrameCount = 0;

    /**
     * Set by start so that the first delivered frame carries the scene-change bit. Cleared only
     * after a frame has reached the listener.
     */
    private boolean mbSceneChange = false;
    /**
     * Bitmask of controls that need the device to stay open while idle. The torch sets its mID bit
     * here, and any non-zero value makes isPersisting true.
     */
    private int mCameraPersistFlags = 0;
    /**
     * Pixel format of the chosen capture format. Zero after unprepare until the next sizing.
     */
    private int mFourCC = 0;

    /**
     * Names the Camera.Parameters keys for one numeric control: its range keys, its current-value
     * key, its step key and optional auto keys. adjust is the feature id handed to the control
     * base class.
     */
    private static class ControlMapping
    {
        final int adjust;
        final String canAuto;
        final String isAuto;
        final String min;
        final String max;
        final String now;
        final String step;

        private final String mName;

        String name()
        {
            return mName;
        }

        /**
         * Leaves canAuto and isAuto null, so a control built from this mapping never offers an
         * auto mode.
         */
        private ControlMapping(int adjust,
                               @SuppressWarnings("SameParameterValue") String min,
                               String max, String now, String step)
        {
            //noinspection NullableProblems
            this(adjust, min, max, now, step, null, null);
        }

        private ControlMapping(int adjust,
                               @SuppressWarnings("SameParameterValue") String min,
                               String max, String now, String step, String canAuto, String isAuto)
        {
            // The display name comes from the feature table. An id with no name becomes
            // CONTROL[hex]; for example, an id of 512 would give CONTROL[200].
            String name = APIValue.CAMERA_FEATURES.toString(adjust);
            if (name.equalsIgnoreCase("none"))
            {
                name = "CONTROL[" + Integer.toHexString(adjust) + ']';
            } else
            {
                // The case-insensitive match covers the seven characters of ADJUST_, so a name
                // such as ADJUST_X becomes X.
                if (name.regionMatches(true, 0, "ADJUST_", 0, 7))
                {
                    name = name.substring(7);
                }
            }
            this.mName = name;
            this.adjust = adjust;
            this.min = min;
            this.max = max;
            this.now = now;
            this.step = step;
            this.canAuto = canAuto;
            this.isAuto = isAuto;
        }
    }

    /**
     * Returns the same static list instance on every call.
     */
    @Override
    List<Integer> getSupportedFourCCList()
    {
        return SUPPORTED_FOURCC_LIST;
    }

    @Override
    boolean hasCamera()
    {
        return mCamera != null;
    }

    /**
     * True only while a device is held and at least one persist bit, such as the torch bit, is
     * set.
     */
    @Override
    public boolean isPersisting()
    {
        return hasCamera() && mCameraPersistFlags != 0;
    }

    /**
     * Only records the index and trace handle in the base class; no device is opened until open().
     */
    Camera1Interface(int cam)
    {
        super(cam, tTrace);
    }

    /**
     * Only logs the report; it changes no state.
     */
    @Override
    public void reportLost(boolean lost)
    {
        Debug.trace(tTrace, Debug.Level.ACTION, "reportLost(" + lost + ')');
    }

    @SuppressWarnings("UnusedReturnValue")
    @Override
    public synchronized int open()
    {
        try
        {
            if (mCameraState == JNICameraStatus.Closed)
            {
                Debug.trace(tTrace, Debug.Level.ACTION, "open()");
                // A device left over from an earlier session is released before opening, so the
                // handle is never opened twice.
                if (mCamera != null)
                {
                    Debug.trace(tTrace, Debug.Level.ERROR, "open() - Camera wsa not closed");
                    mCamera.release();
                    mCamera = null;
                }

                //noinspection ConstantConditions
                CameraAPI.CameraDetails ci = mDetailsAPI == null ? null : mDetailsAPI.getCameraDetails();
                Debug.trace(tTrace, Debug.Level.INFO, "open() = " + (ci == null ? null : ci.mName));
                // Without camera details there is no platform index to open, so the device is
                // reported as unknown.
                if (ci == null)
                {
                    return SDKResult.VIDEOMOD_UNKNOWNDEVICE.result();
                }

                try
                {
                    // Camera.open throws a RuntimeException when the device cannot be opened, for
                    // example when another client holds it. That case is reported as a busy
                    // device.
                    mCamera = Camera.open(ci.mCamera1Index);
                } catch (RuntimeException ex)
                {
                    Debug.trace(tTrace, Debug.Level.ERROR, "open() = " + ci.mName + ": " + ex);
                    return SDKResult.VIDEOMOD_CAPTURE_BUSY_DEVICE.result();
                }
                Debug.trace(tTrace, Debug.Level.RESULT, "Camera opened");

                // Routes device errors to onError, which ignores errors raised by any other Camera
                // object.
                mCamera.setErrorCallback(this);

                // Each camera index gets a distinct texture name here, and the preview needs this
                // target before startPreview.
                mTextureView = new SurfaceTexture(10 + index());
                mCamera.setPreviewTexture(mTextureView);

                // Persist flags start at zero for each new session, so a torch bit from a previous
                // session does not carry over.
                mCameraState = JNICameraStatus.Idle;
                mCameraPersistFlags = 0;
            }
            return SDKResult.OK.result();

        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // Reached by any other exception, such as the IOException that setPreviewTexture can
        // throw.
        return SDKResult.VIDEOMOD_CAPTURE_DRIVER_FAIL.result();
    }


    /**
     * Opens the device if needed, then sizes the preview for the request and moves to Prepared. A
     * running capture that already covers the request is left alone; a larger request stops the
     * preview first.
     */
    @Override
    int prepare(FormatSelector request)
    {
        // Remembered so that a failure later in this call undoes only what this call did: it
        // unprepares an already open device, or releases one that this call opened.
        boolean opened = isOpen();
        try
        {
            if (!opened)
            {
                int result = open();
                if (result != OK.result())
                {
                    return result;
                }
            }

            // Prepared for the very same request object, compared by reference rather than by
            // size, means there is nothing to do. Any other request is sized again.
            if (isPrepared())
            {
                // Already prepared for this very request, nothing to do
                //noinspection ConditionCoveredByFurtherCondition
                if (mRequest != null && request == mRequest)
                {
                    return SDKResult.OK.result();
                }
                Debug.trace(tTrace, Debug.Level.ACTION, "prepare(" +
                        (mRequest == null ? 0 : mRequest.mFrameWidth) + " x " +
                        (mRequest == null ? 0 : mRequest.mFrameHeight) + ") to (" +
                        request.mFrameWidth + " x " + request.mFrameHeight + ')');
            } else if (isRunning())
            {
                // The same request object while running needs no change at all.
                if (mRequest != null && mRequest == request)
                {
                    return SDKResult.OK.result();
                }
                //noinspection ConstantConditions
                if (mRequest != null && request.mFrameWidth <= mRequest.mFrameWidth && request.mFrameHeight <= mRequest.mFrameHeight)
                {
                    // A request no larger in either dimension is served by the running size, and
                    // mRequest keeps the larger request. For example, running at 1280 x 720 and
                    // asked for 640 x 480, this returns OK without a restart.
                    Debug.trace(tTrace, Debug.Level.ACTION, "prepare(" +
                            request.mFrameWidth + " x " + request.mFrameHeight + ") while running at (" +
                            mRequest.mFrameWidth + "x " + mRequest.mFrameHeight + "), no restart needed");
                    return SDKResult.OK.result();
                }
                Debug.trace(tTrace, Debug.Level.WARN, "prepare(" +
                        request.mFrameWidth + " x " + request.mFrameHeight + ") while running at (" +
                        (mRequest == null ? 0 : mRequest.mFrameWidth) + " x " +
                        (mRequest == null ? 0 : mRequest.mFrameHeight) + "), restarting..");
                // A larger request needs a new preview size, so the preview is stopped first. A
                // stop failure is returned unchanged, and the state stays Running.
                int result = stop();
                if (result != OK.result())
                {
                    return result;
                }
            } else
            {
                Debug.trace(tTrace, Debug.Level.INFO, "prepare(" + request.mFrameWidth + " x " + request.mFrameHeight + ')');
            }

            // Orientation is set before sizing; setOptimalCaptureSize applies it again after
            // writing the new parameters.
            setCameraDisplayOrientation();

            int result = setOptimalCaptureSize(request);
            if (result != OK.result())
            {
                return result;
            }
            // The state becomes Prepared even when setOptimalCaptureSize returned early without
            // changing the size.
            mCameraState = JNICameraStatus.Prepared;
            return SDKResult.OK.result();
        } catch (Exception e)
        {
            e.printStackTrace();

            // Rolls back to the state this call started from: unprepare keeps the open device
            // unless it is persisting, and release closes it.
            if (opened)
            {
                unprepare();
            } else
            {
                release();
            }
        }
        // Any exception during preparation is reported as a busy device.
        return SDKResult.VIDEOMOD_CAPTURE_BUSY_DEVICE.result();
    }

    @SuppressWarnings("UnusedReturnValue")
    @Override
    public synchronized int start()
    {
        try
        {
            // Requires an active state, that is, prepared or running, so open() alone is not
            // enough.
            if (!isActive())
            {
                return SDKResult.VIDEOMOD_CAPTURE_NOT_INITIALISED.result();
            }

            Debug.trace(tTrace, Debug.Level.ACTION, "start() while " + mCameraState.toString());

            if (mCameraState == JNICameraStatus.Running)
            {
                return SDKResult.OK.result();
            }

            // Buffer length comes from the size the device reports, using the same stride and size
            // formulas that onPreviewFrame checks against.
            Camera.Size previewSize = mCamera.getParameters().getPreviewSize();
            int stride = FourCC.calculateMinimumStrideFor(mFourCC, previewSize.width);
            int bufferSize = FourCC.calculateMiniumBufferSizeFor(mFourCC, stride, previewSize.height);

            try
            {
                // With buffered callbacks, frames arrive only while a queued buffer is free.
                // onPreviewFrame hands each buffer back, so this fixed set keeps circulating.
                for (int i = 0; i < BUFFER_CHAIN_SIZE; i++)
                {
                    mCamera.addCallbackBuffer(new byte[bufferSize]);
                }
                mCamera.setPreviewCallbackWithBuffer(this);

            } catch (Exception e)
            {
                // A failure here is only logged and the preview still starts. The device may then
                // deliver no frames through this callback.
                Debug.trace(tTrace, Debug.Level.ERROR, "Failed to add callBack buffers to camera: " + e);
            }

            mbSceneChange = true;
            // The state is set before startPreview because onPreviewFrame drops every frame that
            // arrives while the state is not Running.
            mCameraState = JNICameraStatus.Running;

            mCamera.startPreview();
            // A fresh parameter set collects the scene, effect and focus choices made in
            // reapplyCameraControls and is written back once after the preview has started.
            Camera.Parameters parameters = mCamera.getParameters();
            reapplyCameraControls(parameters);
            mCamera.setParameters(parameters);

            return SDKResult.OK.result();

        } catch (Exception e)
        {
            // A failed start is rolled back to Prepared by stop, and the caller gets a driver
            // failure.
            e.printStackTrace();
            stop();
        }

        return SDKResult.VIDEOMOD_CAPTURE_DRIVER_FAIL.result();
    }

    @SuppressWarnings("UnusedReturnValue")
    @Override
    public synchronized int stop()
    {
        if (isRunning())
        {
            try
            {
                Debug.trace(tTrace, Debug.Level.ACTION, "stop()");

                // Clearing the callback stops any further frame delivery before the preview halts.
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
                // Back to Prepared with the size and request kept, so start can resume without
                // preparing again.
                mCameraState = JNICameraStatus.Prepared;
            } catch (Exception e)
            {
                e.printStackTrace();
                return SDKResult.VIDEOMOD_CAPTURE_DRIVER_FAIL.result();
            }
        }

        return OK.result();
    }

    @SuppressWarnings("UnusedReturnValue")
    @Override
    public synchronized int unprepare()
    {
        try
        {
            if (isRunning())
            {
                // If stop fails, its result is returned and the state stays Running.
                int result = stop();
                if (result != OK.result())
                {
                    return result;
                }
            }
            if (isPrepared())
            {
                Debug.trace(tTrace, Debug.Level.ACTION, "unprepare()");
                // Forgetting the request and format makes the next prepare choose a size again
                // instead of reusing the old one.
                mRequest = null;
                mCameraState = JNICameraStatus.Idle;
                mFourCC = 0;
            }
            // A lit torch keeps the device open in Idle, so the flash stays on without capture.
            if (isOpen() && !isPersisting())
            {
                release();
            }

            return OK.result();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return SDKResult.VIDEOMOD_CAPTURE_DRIVER_FAIL.result();
    }

    @Override
    public synchronized void release()
    {
        // Runs only when prepared or running, and takes the state down to Idle or Closed first.
        if (isActive())
        {
            unprepare();
        }
        if (isOpen())
        {
            Debug.trace(tTrace, Debug.Level.ACTION, "release()");
            if (mCamera != null)
            {
                mCamera.release();
            }
            // The state becomes Closed and the persist bits are cleared, so a lit torch no longer
            // holds the device open.
            mCameraState = JNICameraStatus.Closed;
            mCamera = null;
            mCameraPersistFlags = 0;
            if (mTextureView != null)
            {
                mTextureView.release();
            }
            mTextureView = null;
        }
    }

    @Override
    public void checkDisplayRotation()
    {
        if (isActive())
        {
            // The rotation is read before and after the orientation update, because only a change
            // needs a new capture size.
            int rotation = getCameraRotation();
            setCameraDisplayOrientation();
            if (rotation != getCameraRotation())
            {
                setOptimalCaptureSize(mRequest);
            }
        }
    }

    /**
     * Chooses a capture format for the request with getBestFormatToFit and writes the preview size
     * and best frame-rate range to the device. A running preview is stopped around the change and
     * restarted afterwards. Returns OK, bad range when nothing fits, or driver failure on an
     * exception.
     */
    private int setOptimalCaptureSize(FormatSelector request)
    {
        int result = OK.result();
        try
        {
            boolean running = isRunning();
            CameraAPI.CameraFormat optimalSize = getBestFormatToFit(request);

            // A null result means the device lists no format for the requested size or any larger
            // one.
            if (optimalSize == null)
            {
                Debug.trace(tTrace, Debug.Level.ERROR, "Camera does not support the requested size(" +
                        request.mFrameWidth + " x " + request.mFrameHeight + ") (or anything larger)");
                return SDKResult.VIDEOMOD_CAPTURE_BAD_RANGE.result();
            }

            // If the chosen size fits within the request already applied, nothing changes and
            // mRequest is kept. For example, with 1280 x 720 applied and 960 x 540 chosen, it
            // returns OK at once.
            if (mRequest != null && optimalSize.width <= mRequest.mFrameWidth &&
                    optimalSize.height <= mRequest.mFrameHeight)
            {
                Debug.trace(tTrace, Debug.Level.ACTION, "setOptimalCaptureSize(" +
                        request.mFrameWidth + " x " + request.mFrameHeight + "): Chosen size(" +
                        optimalSize.width + " x " + optimalSize.height + ") is less than " +
                        "current size(" + mRequest.mFrameWidth + " x " + mRequest.mFrameHeight + ')' +
                        ", no change needed");
                return SDKResult.OK.result();
            }

            // Preview size cannot be changed while a preview runs, so a running capture is stopped
            // here and restarted below.
            if (running)
            {
                stop();
            }

            Debug.trace(tTrace, Debug.Level.INFO, mCameraState.toString() +
                    " setOptimalCaptureSize(" + request.mFrameWidth + " x " + request.mFrameHeight + ')' +
                    " for " + getCameraRotation() + " = Preview (" + optimalSize.width + " x " + optimalSize.height + ')');

            // These fields set the buffer length that start queues and that onPreviewFrame expects
            // from each frame.
            mCaptureWidth = optimalSize.width;
            mCaptureHeight = optimalSize.height;
            mFourCC = optimalSize.fourCC;
            mRequest = request;

            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setPreviewSize(mCaptureWidth, mCaptureHeight);
            // The range is applied only when one usable two-element range was found; otherwise the
            // device keeps its current range.
            int[] bestRange = chooseBestFramerateRange(parameters.getSupportedPreviewFpsRange());
            if (bestRange != null && bestRange.length == 2)
            {
                parameters.setPreviewFpsRange(bestRange[0], bestRange[1]);
            }

            Debug.trace(tTrace, Debug.Level.VERBOSE, "Preview Format Info = " + parameters.getPreviewFormat() +
                    " = FourCC(" + FourCC.toString(FourCC.fromImageFormat(parameters.getPreviewFormat())) +
                    "), Bits/pixel = " + ImageFormat.getBitsPerPixel(parameters.getPreviewFormat()));

            mCamera.setParameters(parameters);
            setCameraDisplayOrientation();
            Debug.trace(tTrace, Debug.Level.VERBOSE, "Final Camera Parameters: " + mCamera.getParameters().flatten());
            // Only a capture that was running before is restarted. start queues fresh buffers
            // sized for the new preview.
            if (running)
            {
                result = start();
            }
        } catch (
                Exception e)
        {
            e.printStackTrace();
            result = SDKResult.VIDEOMOD_CAPTURE_DRIVER_FAIL.result();
        }
        return result;
    }

    /**
     * Picks the range with the highest maximum. Among ranges with the same maximum it prefers a
     * higher minimum, but never switches to a fixed range. For example, {15000,30000},
     * {30000,30000} and {24000,30000} give {24000,30000}: the fixed range is passed over. Returns
     * null for a null list or when no entry has two values.
     */
    private int[] chooseBestFramerateRange(List<int[]> ranges)
    {
        int[] mBestRange = null; // best FPS range found so far

        // No ranges to choose from
        if (ranges == null)
        {
            return null;
        }

        for (int i = 0; i < ranges.size(); i++)
        {
            int[] mCurrRange = ranges.get(i);
            // Null entries and entries without exactly two values are skipped rather than treated
            // as an error.
            if ((mCurrRange != null) && (mCurrRange.length == 2)) // make sure range length is valid!
            {

                if ((mBestRange == null) ||
                        (mCurrRange[1] > mBestRange[1]) || // rated Maximum is better
                        (     // Or, with the same maximum, prefer the higher minimum
                              (mCurrRange[1] == mBestRange[1]) &&
                              (mCurrRange[0] > mBestRange[0]) &&
                              // unless that range is fixed
                              (mCurrRange[0] != mCurrRange[1])
                        )
                )
                {
                    mBestRange = mCurrRange;
                }
            }
        }

        // When no range was found, -1 is logged for both bounds.
        Debug.trace(tTrace, Debug.Level.INFO, "Best frame rate range = " + (mBestRange == null ? -1 : mBestRange[0]) + "  <= " + (mBestRange != null ? mBestRange[1] : -1) + "");

        return mBestRange;
    }

    /**
     * Maps each feature id to its Camera.Parameters keys. Every row uses the five-argument
     * constructor, so none of these controls has an auto mode.
     */
    private static final ControlMapping[] CONTROL_MAPPINGS = {
            new ControlMapping(2, "min-contrast", "max-contrast", "contrast", "contrast-step"),
            new ControlMapping(1, "min-brightness", "max-brightness", "brightness", "brightness-step"),
            new ControlMapping(8, "min-saturation", "max-saturation", "saturation", "saturation-step"),
            new ControlMapping(512, "min-pan", "max-pan", "pan", "pan-step"),
            new ControlMapping(256, "min-tilt", "max-tilt", "tilt", "tilt-step"),
            new ControlMapping(64, "min-exposure-compensation", "max-exposure-compensation", "exposure-compensation", "exposure-compensation-step"),
    };

    @SuppressWarnings("SpellCheckingInspection")
    private void reapplyCameraControls(Camera.Parameters parameters)
    {
        //noinspection ConstantConditions
        CameraAPI.CameraDetails cameraDetails = mDetailsAPI == null ? null : mDetailsAPI.getCameraDetails();
        // Without camera details there is no control list to replay, and the scene, effect and
        // focus defaults are skipped as well.
        if (cameraDetails == null)
        {
            return;
        }

        // The automatic scene mode and the no-effect color setting are applied only on API level
        // 23 and above, and only when the device lists them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            List<String> sceneModes = parameters.getSupportedSceneModes();
            List<String> effects = parameters.getSupportedColorEffects();
            if ((sceneModes != null) && sceneModes.contains(Camera.Parameters.SCENE_MODE_AUTO))
            {
                parameters.setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);
            }
            if ((effects != null) && effects.contains(Camera.Parameters.EFFECT_NONE))
            {
                parameters.setColorEffect(Camera.Parameters.EFFECT_NONE);
            }
        }

        // Continuous video focus is applied only to cameras that are not front-facing. When the
        // mode is missing, the supported modes are logged instead.
        if (!cameraDetails.isFrontFacing())
        {
            List<String> focusModes = parameters.getSupportedFocusModes();
            String tFocusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO;
            if ((focusModes != null) && focusModes.contains(tFocusMode))
            {
                Debug.trace(tTrace, Debug.Level.ACTION, "Applying continuous video focus mode");
                parameters.setFocusMode(tFocusMode);
            } else
            {
                Debug.trace(tTrace, Debug.Level.WARN, "Continuous video focus mode is not supported: {" + Text.flattenList(focusModes) + '}');
            }
        }

        if (cameraDetails.mControls != null)
        {
            Debug.trace(tTrace, Debug.Level.ACTION, "Reapplying Camera Controls..");
            for (CameraAPI.CameraControl control : cameraDetails.mControls)
            {
                // Controls the user never set are skipped. An auto control is replayed with its
                // mDefault value and the auto flag.
                if ((control.mAppliedValue != null) || (control.mAppliedAuto))
                {
                    //noinspection ConstantConditions
                    int value = control.mAppliedAuto ? control.mDefault : control.mAppliedValue;

                    Debug.trace(tTrace, Debug.Level.VERBOSE, "Reapplying " + APIValue.CAMERA_FEATURES.toString(control.mID)
                            + ": " + control.mAppliedValue + ", " + control.mAppliedAuto);
                    // set records the applied value again, so a later start replays the same
                    // settings.
                    int result = control.set(this, value, control.mAppliedAuto);
                    Debug.trace(tTrace, (SDKResult.OK.result() == result) ? Debug.Level.RESULT : Debug.Level.ERROR,
                            "set" + APIValue.CAMERA_FEATURES.toString(control.mID) +
                                    " = " + SDKResult.find(result).name()
                    );
                }
            }
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera)
    {
        // A frame that arrives outside Running is only logged.
        if (!isRunning())
        {
            Debug.trace(tTrace, Debug.Level.WARN, "onPreviewFrame(" + (data == null ? "NoBuffer" : "Buffer") + ", " +
                    camera + ") while " + mCameraState + " ignored");
        } else
        {
            // The buffer to re-queue in finally. Set to null only when the buffer is replaced.
            byte[] returnBuffer = data;
            try
            {
                boolean bSceneChange = mbSceneChange;

                // Same stride and size formulas as start, applied to the size recorded by
                // setOptimalCaptureSize.
                int stride = FourCC.calculateMinimumStrideFor(mFourCC, mCaptureWidth);
                int bufferSize = FourCC.calculateMiniumBufferSizeFor(mFourCC, stride, mCaptureHeight);

                if ((data == null) || (bufferSize != data.length))
                {
                    try
                    {
                        camera.addCallbackBuffer(new byte[bufferSize]);
                    } catch (Exception e)
                    {
                        Debug.trace(tTrace, Debug.Level.ERROR, "Add Callback Buffer failed: " + e);
                    }

                    // The mismatched buffer is dropped, a correctly sized one has replaced it
                    returnBuffer = null;
                    // The exception skips delivery; the catch below logs it, and mFrameCount still
                    // advances.
                    throw new RuntimeException("Preview frame size("
                            + mCaptureWidth + " x " + mCaptureHeight + ") mismatch(expected: "
                            + bufferSize + ", got: "
                            + (data == null ? null : data.length) + ')');
                }

                // Logs the first frame after a start and every 60th frame: frames 0, 60, 120 and
                // so on.
                if (bSceneChange || (mFrameCount % 60) == 0)
                {
                    Debug.trace(tTrace, Debug.Level.INFO, "onPreviewFrame(" + mFrameCount + ", " +
                            FourCC.toString(mFourCC) + "), Capture (" +
                            mCaptureWidth + " x " + mCaptureHeight + ") for Encode (" +
                            (mRequest == null ? 0 : mRequest.mFrameWidth) + " x " +
                            (mRequest == null ? 0 : mRequest.mFrameHeight) + ") at " + getCameraRotation() + " degrees");
                }

                // The value 4 is set only on the scene-change frame. applyCameraRotationFlagsTo
                // then merges the rotation flags into it.
                int miscInfo = bSceneChange ? 4 : 0;

                int camInfo = applyCameraRotationFlagsTo(miscInfo);
                if (mListener != null)
                {
                    // The listener receives the device buffer itself, which finally re-queues as
                    // soon as the call returns. The device may overwrite it, so the listener must
                    // use or copy the data before returning. The capture width is passed both as
                    // width and as row stride.
                    mListener.onCameraFrameAvailable(index(), mFourCC, data, mCaptureWidth, mCaptureHeight,
                            mCaptureWidth, camInfo);
                }

                // Cleared only after delivery succeeds. A first frame that fails leaves the flag
                // set for the next frame.
                mbSceneChange = false;

            } catch (RuntimeException e)
            {
                Debug.trace(tTrace, Debug.Level.ERROR, "During onPreviewFrame(): " + e);
            } finally
            {
                // Returns the buffer to the device whether delivery succeeded or threw, so the
                // buffer set does not shrink.
                if (returnBuffer != null)
                {
                    try
                    {
                        camera.addCallbackBuffer(returnBuffer);
                    } catch (Exception e)
                    {
                        Debug.trace(tTrace, Debug.Level.ERROR, "Add Callback Buffer failed: " + e);
                    }
                }
            }
            mFrameCount++;
        }
    }

    @Override
    public void onError(int errnum, Camera camera)
    {
        // Errors from any other Camera object, such as a handle already replaced, are ignored.
        if (mCamera != camera)
        {
            return;
        }
        String errorName = null;
        // Finds a readable name for the code by matching it against the public static int
        // CAMERA_ERROR_ constants of Camera. The name is used only in logs and stays null when
        // nothing matches.
        for (Field f : Camera.class.getFields())
        {
            try
            {
                if (((f.getModifiers() & Modifier.STATIC) != 0) &&
                        int.class.isAssignableFrom(f.getType()) && f.getName().startsWith("CAMERA_ERROR_"))
                {
                    if (f.getInt(null) == errnum)
                    {
                        errorName = f.getName();
                        //noinspection BreakStatement
                        break;
                    }
                }

            } catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
        }
        Debug.trace(tTrace, Debug.Level.ERROR, "Camera error[" + errnum + (errorName == null ? "]" : ("] = " + errorName)));
        // For this code no restart is tried; the listener is only told that the camera is lost.
        if (errnum == 2)
        {
            if (mListener != null)
            {
                mListener.onCameraLost(index(), true);
            }
            return;
        }
        // The request and state are captured first because release clears the request through
        // unprepare and leaves the state Closed.
        FormatSelector request = mRequest;
        JNICameraStatus previous = mCameraState;
        int result = OK.result();
        this.release(); // This should leave the camera in a closed state..
        // A camera that was only Idle is left closed and is not reported lost.
        if ((previous == JNICameraStatus.Prepared) || (previous == JNICameraStatus.Running))
        {
            // We were most likely running, re-open the camera
            result = prepare(request);
        }
        // Restarted only when it was running and the new prepare succeeded.
        if ((previous == JNICameraStatus.Running) && (result == OK.result()))
        {
            result = start();
        }
        if (result != OK.result())
        {
            Debug.trace(tTrace, Debug.Level.ERROR, "Could not get camera to restart after " + errorName + ", marking as lost");
            if (mListener != null)
            {
                mListener.onCameraLost(index(), true);
            }
        }
    }

    /**
     * Lists details for each camera the platform reports. Each camera is opened briefly by
     * populateCamera, so a camera in use elsewhere may be missing from the list.
     */
    static List<CameraAPI.CameraDetails> enumerateAvailableCameras()
    {
        List<CameraAPI.CameraDetails> available;
        // Platform camera count. Indices run from 0 to this count minus one.
        int dualCount = Camera.getNumberOfCameras();

        available = new ArrayList<>(dualCount);

        for (int camIndex = 0; camIndex < dualCount; camIndex++)
        {
            CameraAPI.CameraDetails ci = new CameraAPI.CameraDetails();
            try
            {
                populateCamera(ci, camIndex);
                // Cameras are appended in order, each with its platform index in its details. A
                // camera that failed is skipped, and the cameras after it are still added.
                available.add(ci);
            } catch (Exception e)
            {
                Debug.trace(tTrace, Debug.Level.WARN, "Cannot examine camera(" + camIndex + ") further at this time [" + e.getClass().getName() + "]: " + e.getMessage());
                e.printStackTrace();
            }
        }
        return available;
    }

    /**
     * Always false here. Loss is signalled through the listener in onError instead.
     */
    @Override
    public boolean isLost()
    {
        return false;
    }

    @SuppressWarnings("UseCompatLoadingForDrawables")
    static void populateCamera(CameraAPI.CameraDetails ci, int camIndex)
    {
        ci.mCamera1Index = camIndex;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(camIndex, cameraInfo);
        ci.mInterfaceType = CameraAPI.CameraDetails.CameraType.Camera1;
        ci.mFeatures = CameraAPI.CameraDetails.CAMERA_FEATURE_LEGACY_API;
        ci.mOrientation = cameraInfo.orientation;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
        {
            ci.mFeatures |= CameraAPI.CameraDetails.CAMERA_FEATURE_FACEFRONT;
        }
        // Uses a 1-based number and the facing; for example, index 0 on a back camera gives
        // camera1 (Facing-Back). The unique id joins the same number, the facing and the
        // orientation in degrees.
        ci.mName = "camera" + Integer.toString(1 + camIndex, 10) + " (Facing-" + (ci.isFrontFacing() ? "Front" : "Back") + ')';
        ci.mUnique = "{us.dorvobex.camera." + Integer.toString(1 + camIndex, 10) +
                '/' + (!ci.isFrontFacing() ? "Back" : "Front") + '/' + Integer.toString(ci.mOrientation, 10) + '}';

        // The device is released right after reading, and the Parameters object is still read
        // after that. Any controls created here act later through an opened interface.
        Camera camera = Camera.open(camIndex);
        Camera.Parameters parameters = camera.getParameters();
        camera.release();
        Debug.trace(tTrace, Debug.Level.DEBUG, "CameraParams: " + parameters.flatten());

        // Calculate frame rate..

        int mMaxFPS = 0; int mMinFPS = -1;
        List<Camera.Size> mSizes;
        int mMaxWidth = 0, mMaxHeight = 0, mMaxBlocks = 0;

        List<CameraAPI.CameraFormat> mPreviewSizes = new Vector<>();

        // Flattens all ranges into one overall minimum and maximum. For example, {7500,30000} and
        // {30000,30000} give a minimum of 7500 and a maximum of 30000.
        for (int[] range : parameters.getSupportedPreviewFpsRange())
        {
            for (int r : range)
            {
                if (r > mMaxFPS)
                {
                    mMaxFPS = r;
                }
                if (mMinFPS == -1)
                {
                    mMinFPS = r;
                }
                if (r < mMinFPS)
                {
                    mMinFPS = r;
                }

            }
        }

        // Every supported size is listed once for each preview format the SDK maps to a FourCC.
        // Formats that map to zero are skipped.
        for (Integer format : parameters.getSupportedPreviewFormats())
        {
            int fourCC = FourCC.fromImageFormat(format);
            if (fourCC == 0) // Skip un-supported formats...
            {
                continue;
            }
            mSizes = parameters.getSupportedPreviewSizes();
            mSizes = CameraAPI.clipSizes(mSizes);
            for (Camera.Size size : mSizes)
            {
                // The largest size is the one with the most macroblocks. A later size with the
                // same count does not replace it.
                int mSizeBlocks = CameraAPI.calculateMacroBlocksForFrameSize(size.width, size.height);
                if (mSizeBlocks > mMaxBlocks)
                {
                    mMaxWidth = size.width;
                    mMaxHeight = size.height;
                    mMaxBlocks = mSizeBlocks;
                }
                // A format is recorded only when both frame-rate bounds are positive and the size
                // is not empty. Rates are divided by 1000 with integer division, so 7500 becomes
                // 7.
                if ((mMaxFPS > 0) && (mMinFPS > 0) && (size.width > 0) && (size.height > 0))
                {
                    mPreviewSizes.add(new CameraAPI.CameraFormat(fourCC, size.width, size.height, (mMinFPS / 1000), (mMaxFPS / 1000)));
                }
            }
        }

        ci.mFormats = new CameraAPI.CameraFormat[mPreviewSizes.size()];
        for(int i = 0; i < mPreviewSizes.size(); i++)
        {
            ci.mFormats[i] = mPreviewSizes.get(i);
        }
        // Stored without the division by 1000 that the per-format rates get, so it is in the same
        // units as the platform ranges.
        ci.mCaptureMaxFPS = mMaxFPS;
        ci.mCaptureMaxWidth = mMaxWidth;
        ci.mCaptureMaxHeight = mMaxHeight;

        List<CameraAPI.CameraControl> controls = new Vector<>();
        populateCameraControls(ci, controls, parameters);
        ci.mControls = new CameraAPI.CameraControl[controls.size()];
        for(int i = 0; i < controls.size(); i++)
        {
            ci.mControls[i] = controls.get(i);
        }
    }

    @SuppressWarnings({"unused", "SpellCheckingInspection"})
    private static void populateCameraControls(CameraAPI.CameraDetails ci, List<CameraAPI.CameraControl> controls, Camera.Parameters parameters)
    {
        // Torch support is detected from a case-insensitive match on the flash mode list, and
        // marks the details with the torch feature bit.
        List<String> flashList = parameters.getSupportedFlashModes();
        if (flashList != null)
        {
            for (String flashMode : flashList)
            {
                if (Camera.Parameters.FLASH_MODE_TORCH.equalsIgnoreCase(flashMode))
                {
                    ci.mFeatures |= CameraAPI.CameraDetails.CAMERA_FEATURE_TORCH;
                }
            }
            if (ci.hasTorch())
            {
                controls.add(new CameraTorchControl());
            }
        }

        // Zoom is offered unless the device both reports no zoom and has no more than one ratio.
        // The level range is the ratio count minus one; for example, 31 ratios give levels 0 to
        // 30.
        List<Integer> ratios = parameters.getZoomRatios();
        //noinspection ConstantConditions
        if (!parameters.isZoomSupported() && ((ratios == null) || (ratios.size() <= 1)))
        {
            Debug.trace(tTrace, Debug.Level.WARN, "Zoom is not available: " +
                    "Needed values are not in Camera.Parameters");
        } else
        {
            int zoomLevels = ratios.size() - 1;
            Debug.trace(tTrace, Debug.Level.INFO, "Zoom Array size = " + zoomLevels + ", Max Zoom = " + parameters.getMaxZoom());
            controls.add(new CameraZoomControl(zoomLevels));
        }

        // A missing key makes parameters.get return null, and parsing that throws. The catch below
        // then skips only that control.
        for (ControlMapping mapping : CONTROL_MAPPINGS)
        {
            try
            {
                double min = Double.parseDouble(parameters.get(mapping.min));
                double max = Double.parseDouble(parameters.get(mapping.max));
                double mid = min + ((max - min) / 2);
                double step = Double.parseDouble(parameters.get(mapping.step));
                // False for every row of the table, because each row has null auto keys.
                boolean autoAvailable = (mapping.isAuto != null) && (mapping.canAuto != null) && Boolean.parseBoolean(parameters.get(mapping.canAuto));
                try
                {
                    // When the current value is missing or cannot be parsed, the midpoint stays in
                    // its place. For example, min -2 and max 2 give 0.
                    mid = Double.parseDouble(parameters.get(mapping.now));
                } catch (Exception e)
                {
                    Debug.trace(tTrace, Debug.Level.WARN, mapping.name() + ": current value not found - mid point assumed");
                }

                Debug.trace(tTrace, Debug.Level.INFO, mapping.name() + ": " + min + " <= " + mid + " <= " + max + " / " + step + ", canAuto:" + autoAvailable);
                // Kept only when the current value lies in range, the range is not empty, and the
                // step is positive and smaller than the span. For example, min 0, max 10 and step
                // 10 are rejected.
                if ((min <= mid) && (mid <= max) && (min < max) && (step > 0) && (step < (max - min)))
                {
                    controls.add(new CameraGenericControl(mapping, min, max, step, mid, autoAvailable));
                }
            } catch (Exception e)
            {
                Debug.trace(tTrace, Debug.Level.WARN, mapping.name() + " is not available: " + e);
            }
        }

        // White balance becomes a control only when the device lists more than one mode.
        List<String> whiteBalanceList = parameters.getSupportedWhiteBalance();
        String nowWhiteBalance = parameters.getWhiteBalance();
        if ((whiteBalanceList != null) && (whiteBalanceList.size() > 1))
        {
            int nowIdx;
            Debug.trace(tTrace, Debug.Level.INFO, "White-balance levels: " + Text.flattenList(whiteBalanceList));
            int auto = whiteBalanceList.indexOf(Camera.Parameters.WHITE_BALANCE_AUTO);
            if (nowWhiteBalance == null)
            {
                nowIdx = auto;
            } else
            {
                nowIdx = whiteBalanceList.indexOf(nowWhiteBalance);
            }
            // Without an auto mode, every list entry is a selectable index.
            if (auto < 0)
            {
                controls.add(new CameraWhiteBalanceControl(whiteBalanceList.size(), nowIdx, false/*canAuto*/));
            } else
            {
                // With auto present, auto is removed from the index range and handled as the auto
                // flag instead. For example, [auto, incandescent, daylight] gives indices 0 and 1.
                // A current mode of auto is shown as index 1 when auto is first, or 0 otherwise.
                if (nowIdx == auto) // We will want to provide an eqivalent to auto in our own range...
                {
                    nowIdx = (auto == 0) ? 1 : 0; // Just set to a balue not <auto>
                }
                controls.add(new CameraWhiteBalanceControl(whiteBalanceList.size() - 1, nowIdx, true/*canAuto*/));
            }
        }
    }

    /**
     * A numeric control that reads and writes one parameter key named by its ControlMapping,
     * scaling values with the base class mMultiplier.
     */
    static class CameraGenericControl extends CameraAPI.CameraControl
    {
        private final ControlMapping mMapping;

        CameraGenericControl(ControlMapping mapping, int min, int max, int step, int now, boolean auto)
        {
            super(mapping.adjust, min, max, step, now, auto);
            mMapping = mapping;
        }

        /**
         * Used by populateCameraControls with the values parsed from the device parameters.
         */
        CameraGenericControl(ControlMapping mapping, double min, double max, double step, double now, boolean auto)
        {
            super(mapping.adjust, min, max, step, now, auto);
            mMapping = mapping;
        }

        @SuppressWarnings("SpellCheckingInspection")
        @Override
        int get(CameraInterfaceBase btcam) throws APIException
        {
            Debug.trace(tTrace, Debug.Level.ACTION, mMapping.name() + ".get() while " + btcam.getStatus());
            Camera camera = ((Camera1Interface) btcam).mCamera;
            if (camera == null)
            {
                throw new APIException(SDKResult.VIDEOMOD_CAPTURE_NOT_AVAILABLE);
            }

            if(mAppliedValue != null)
            {
                return mAppliedValue;
            }

            try
            {
                Camera.Parameters parameters = camera.getParameters();
                return (int) (mMultiplier * Double.parseDouble(parameters.get(mMapping.now)));
            } catch (Exception e)
            {
                e.printStackTrace();
                throw new APIException(SDKResult.VIDEOMOD_CAPTURE_DRIVER_FAIL);
            }
        }

        @Override
        @SuppressWarnings("SpellCheckingInspection")
        int set(CameraInterfaceBase btcam, int value, boolean auto)
        {
            Debug.trace(tTrace, Debug.Level.ACTION, mMapping.name() + ".set(" + value + ") while " + btcam.getStatus());
            int result = OK.result();
            if (!btcam.isOpen())
            {
                return SDKResult.VIDEOMOD_CAPTURE_NOT_AVAILABLE.result();
            }
            Camera camera = ((Camera1Interface) btcam).mCamera;
            if (camera != null)
            {
                try
                {
                    Camera.Parameters parameters = camera.getParameters();
                    // This branch is never taken for the table rows, whose canAuto key is null. A
                    // request for auto then falls through to the range check.
                    if (auto && (mMapping.canAuto != null))
                    {
                        parameters.set(mMapping.canAuto, Boolean.TRUE.toString());
                        mAppliedValue = null;
                        mAppliedAuto = true;
                    } else
                    {
                        if ((value < mMin) || (value > mMax))
                        {
                            return SDKResult.VIDEOMOD_CAPTURE_BAD_RANGE.result();
                        }
                        // Rounds to the nearest step from mMin when the step is larger than 1. For
                        // example, mMin 0, mStep 4 and value 6 give (6 + 2) / 4 * 4 = 8.
                        int str = mStep > 1 ? (mMin + (((value - mMin + (mStep / 2)) / mStep) * mStep)) : value;
                        double val = str / mMultiplier;
                        // The English locale keeps a dot as the decimal mark whatever the device
                        // locale is.
                        String setVal = String.format(Locale.ENGLISH, "%.1f", val);
                        parameters.set(mMapping.now, setVal);
                        if (mMapping.canAuto != null)
                        {
                            parameters.set(mMapping.canAuto, Boolean.FALSE.toString());
                        }
                        mAppliedAuto = false;
                        // The caller's unrounded value is recorded, and get returns that value
                        // rather than the rounded one.
                        mAppliedValue = value;
                    }
                    camera.setParameters(parameters);

                } catch (Exception e)
                {
                    e.printStackTrace();
                    result = SDKResult.VIDEOMOD_CAPTURE_DRIVER_FAIL.result();
                }
            }
            return result;
        }

        @Override
        @SuppressWarnings("SpellCheckingInspection")
        boolean isAuto(CameraInterfaceBase btcam)
        {
            Debug.trace(tTrace, Debug.Level.ACTION, mMapping.name() + ".isAuto() while " + btcam.getStatus());
            if (!btcam.isOpen() || (mMapping.canAuto == null) || (mMapping.isAuto == null))
            {
                return false;
            }
            Camera camera = ((Camera1Interface) btcam).mCamera;
            if (camera != null)
            {
                if(mAppliedAuto)
                {
                    return true;
                }
                try
                {
                    Camera.Parameters parameters = camera.getParameters();
                    return Boolean.parseBoolean(parameters.get(mMapping.isAuto));

                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            return false;
        }

        @Override
        boolean isAvailable(CameraInterfaceBase btcam)
        {
            Debug.trace(tTrace, Debug.Level.ACTION, mMapping.name() + ".isAvailable() while " + btcam.getStatus());
            return btcam.isOpen();
        }
    }

    static class CameraZoomControl extends CameraAPI.CameraControl
    {
        /**
         * Range 0 to levels in steps of 1, starting at 0, with no auto mode.
         */
        CameraZoomControl(int levels)
        {
            super(128, 0, levels, 1, 0, false);
        }

        @Override
        int get(CameraInterfaceBase btcam)
        {
            Debug.trace(tTrace, Debug.Level.ACTION, "Zoom.get() while " + btcam.getStatus());
            if (btcam.isOpen())
            {
                try
                {
                    if(mAppliedValue != null)
                    {
                        return mAppliedValue;
                    }
                    Camera.Parameters parameters = ((Camera1Interface) btcam).mCamera.getParameters();
                    return parameters.getZoom();

                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            return 0;
        }

        @Override
        int set(CameraInterfaceBase btcam, int value, boolean auto)
        {
            Debug.trace(tTrace, Debug.Level.ACTION, "Zoom.set(" + value + ") while " + btcam.getStatus());
            int result = OK.result();
            if (!btcam.isOpen())
            {
                return SDKResult.VIDEOMOD_CAPTURE_NOT_AVAILABLE.result();
            }
            Camera camera = ((Camera1Interface) btcam).mCamera;
            if (camera != null)
            {
                if ((value < mMin) || (value > mMax))
                {
                    return SDKResult.VIDEOMOD_CAPTURE_BAD_RANGE.result();
                }

                int str = mStep > 1 ? (mMin + (((value - mMin + (mStep / 2)) / mStep) * mStep)) : value;
                try
                {
                    Camera.Parameters parameters = camera.getParameters();
                    parameters.setZoom(str);
                    camera.setParameters(parameters);
                    mAppliedAuto = false;
                    // Recorded only after setParameters succeeds, so a failed write is not
                    // replayed.
                    mAppliedValue = value;
                } catch (Exception e)
                {
                    e.printStackTrace();
                    result = SDKResult.VIDEOMOD_CAPTURE_DRIVER_FAIL.result();
                }
            }

            return result;
        }

        @Override
        boolean isAvailable(CameraInterfaceBase btcam)
        {
            return btcam.isOpen();
        }

        @Override
        boolean isAuto(CameraInterfaceBase btcam)
        {
            return false;
        }
    }

    @SuppressWarnings("SpellCheckingInspection")
    static class CameraWhiteBalanceControl extends CameraAPI.CameraControl
    {
        /**
         * now is an index into this shifted range, not into the device list.
         */
        CameraWhiteBalanceControl(int entries, int now, boolean auto)
        {
            // The range runs from 0 to entries - 1. With auto present, entries is the list size
            // less one, so the top index still maps to a valid list entry after the shift in
            // set().
            super(16, 0, entries - 1, 1, now, auto);
        }

        @Override
        int get(CameraInterfaceBase btcam) throws APIException
        {
            Debug.trace(tTrace, Debug.Level.ACTION, "WhiteBalance.get() while " + btcam.getStatus());
            if (!btcam.isOpen())
            {
                return mAppliedValue == null ? mMin : mAppliedValue;
            }
            Camera camera = ((Camera1Interface) btcam).mCamera;
            if (camera != null)
            {
                if(mAppliedValue != null)
                {
                    return mAppliedValue;
                }

                try
                {
                    Camera.Parameters parameters = camera.getParameters();
                    String mode = parameters.getWhiteBalance();
                    // Only a mode other than auto is mapped to an index here.
                    if (!mode.equalsIgnoreCase("auto"))
                    {
                        List<String> list = parameters.getSupportedWhiteBalance();
                        int auto = list.indexOf("auto");
                        int now = list.indexOf(mode);

                        // Indices after auto move down by one. For example, daylight at list index
                        // 2 with auto at 0 gives 1.
                        if ((auto >= 0) && (now > auto))
                        {
                            now--;
                        }

                        return now;
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                    throw new APIException(SDKResult.VIDEOMOD_CAPTURE_DRIVER_FAIL);
                }
            }
            throw new APIException(SDKResult.VIDEOMOD_CAPTURE_NOT_AVAILABLE);
        }

        @SuppressWarnings("SpellCheckingInspection")
        @Override
        int set(CameraInterfaceBase btcam, int value, boolean auto)
        {
            Debug.trace(tTrace, Debug.Level.ACTION, "WhiteBalance.set(" + value + ", " + (auto ? "auto" : "") + ") while " + btcam.getStatus());
            int result = OK.result();
            if (!btcam.isOpen())
            {
                return SDKResult.VIDEOMOD_CAPTURE_NOT_AVAILABLE.result();
            }
            Camera camera = ((Camera1Interface) btcam).mCamera;
            if (camera != null)
            {
                try
                {
                    Camera.Parameters parameters = camera.getParameters();
                    if (auto)
                    {
                        parameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
                        mAppliedValue = null;
                        mAppliedAuto = true;
                    } else
                    {
                        if ((value < mMin) || (value > mMax))
                        {
                            return SDKResult.VIDEOMOD_CAPTURE_BAD_RANGE.result();
                        }

                        int str = mStep > 1 ? (mMin + (((value - mMin + (mStep / 2)) / mStep) * mStep)) : value;
                        List<String> list = parameters.getSupportedWhiteBalance();
                        int autoIdx = list.indexOf("auto");

                        // Reverses the shift done in get. With [auto, incandescent, daylight],
                        // index 0 selects incandescent and index 1 selects daylight.
                        String setting = list.get((autoIdx < 0) ? str : (str >= autoIdx ? str + 1 : str));
                        parameters.setWhiteBalance(setting);
                        mAppliedAuto = false;
                        mAppliedValue = value;
                    }
                    camera.setParameters(parameters);

                } catch (Exception e)
                {
                    e.printStackTrace();
                    result = SDKResult.VIDEOMOD_CAPTURE_DRIVER_FAIL.result();
                }
            }

            return result;
        }

        @Override
        boolean isAvailable(CameraInterfaceBase btcam)
        {
            return btcam.isOpen();
        }

        @SuppressWarnings("SpellCheckingInspection")
        @Override
        boolean isAuto(CameraInterfaceBase btcam)
        {
            Debug.trace(tTrace, Debug.Level.ACTION, "WhiteBalance.isAuto() while " + btcam.getStatus());
            if (!btcam.isOpen())
            {
                return true;
            }
            Camera camera = ((Camera1Interface) btcam).mCamera;
            if (camera != null)
            {
                if(mAppliedAuto)
                {
                    return true;
                }
                try
                {
                    Camera.Parameters parameters = camera.getParameters();
                    return parameters.getWhiteBalance().equalsIgnoreCase("auto");

                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            return true;
        }
    }

    /**
     * An on/off control for the flash torch that can keep the device open while no capture runs,
     * through the persist flags.
     */
    static class CameraTorchControl extends CameraAPI.CameraControl
    {
        CameraTorchControl()
        {
            // Range 0 to 1 with step 1, starting off, with no auto mode.
            super(1024, 0, 1, 1, 0, false);
        }

        @Override
        int get(CameraInterfaceBase btcam)
        {
            Camera1Interface cam = (Camera1Interface) btcam;
            return (cam.isOpen() && ((cam.mCameraPersistFlags & mID) != 0)) ? 1 : 0;
        }

        @SuppressWarnings("SpellCheckingInspection")
        @Override
        int set(CameraInterfaceBase btcam, int value, boolean auto)
        {
            Debug.trace(tTrace, Debug.Level.ACTION, "Torch.set(" + value + ") while " + btcam.getStatus());
            int result = OK.result();
            // Turning off never opens a closed device. In that case, the release check below is
            // all that runs.
            if ((value != 0) && !btcam.isOpen())
            {
                result = btcam.open();
                if (result != OK.result())
                {
                    return result;
                }
            }
            Camera camera = ((Camera1Interface) btcam).mCamera;
            if (camera != null)
            {
                try
                {

                    String setting = (value == 0) ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH;
                    Camera.Parameters parameters = camera.getParameters();
                    parameters.setFlashMode(setting);
                    camera.setParameters(parameters);
                    // The persist bit follows the requested state, so isPersisting stays true only
                    // while the torch is on.
                    if (value == 0)
                    {
                        ((Camera1Interface) btcam).mCameraPersistFlags &= ~mID;
                    } else
                    {
                        ((Camera1Interface) btcam).mCameraPersistFlags |= mID;
                    }

                    // During capture the preview already runs; otherwise this control starts or
                    // stops it to match the torch.
                    if (!btcam.isActive())
                    {
                        if (value == 0)
                        {
                            camera.stopPreview();
                        } else
                        {
                            camera.startPreview();
                        }
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                    result = SDKResult.VIDEOMOD_CAPTURE_DRIVER_FAIL.result();
                }
            }

            // Runs even after a failed write. A torch turned off while idle clears the last
            // persist bit, so the device is closed here.
            if (!btcam.isActive() && !btcam.isPersisting())
            {
                btcam.release();
            }

            return result;
        }

        @SuppressWarnings("SpellCheckingInspection")
        @Override
        boolean isAvailable(CameraInterfaceBase btcam)
        {
            return btcam.isOpen();
        }

        @Override
        boolean isAuto(CameraInterfaceBase btcam)
        {
            return false;
        }
    }
}
