package us.dorvobex.sdk.service;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import java.util.List;

import us.dorvobex.sdk.api.APIValue;
import us.dorvobex.sdk.api.Debug;
import us.dorvobex.sdk.api.FourCC;

/**
 * Abstract class containing common camera implementation functionality shared between
 * camera interface implementations
 */
abstract class CameraInterfaceBase {

    /** Minimum acceptable target framerate */
    protected final static int MINIMUM_ACCEPTABLE_TARGET_FRAMERATE = 24;

    protected final int tTrace;

    protected CameraAPI.CameraEventListener mListener = null;
    protected CameraAPI.CameraDetailsAPI mDetailsAPI = null;

    protected JNICameraStatus mCameraState = JNICameraStatus.Closed;
    private int mCameraRotation = 0;   // camera rotation relative to the display, in degrees

    private final int mCameraIndex;

    /**
     * Setup the index for this interface and tracing
     * @param iIndex index of this camera
     * @param tT tracing index
     */
    CameraInterfaceBase(final int iIndex, final int tT) {
        mCameraIndex = iIndex;
        tTrace = tT;
    }

    /**
     * Which camera this interface controls.
     *
     * @return camera index
     */
    final int index() { return mCameraIndex; }

    final void setAPIs(final CameraAPI.CameraEventListener listener, final CameraAPI.CameraDetailsAPI detailsAPI) {
        mListener = listener;
        mDetailsAPI = detailsAPI;
    }

    final JNICameraStatus getStatus() { return mCameraState; }

    /**
     * @return camera rotation relative to the display: 0, 90, 180 or 270 degrees
     */
    final int getCameraRotation() { return mCameraRotation; }

    /**
     * Every state test also requires hasCamera(), so a stale state with no camera reads as closed
     * and inactive.
     */
    final boolean isOpen()          { return hasCamera() && mCameraState != JNICameraStatus.Closed; }
    final boolean isPrepared()      { return hasCamera() && mCameraState == JNICameraStatus.Prepared; }
    final boolean isActive()        { return hasCamera() && (mCameraState == JNICameraStatus.Prepared || mCameraState == JNICameraStatus.Running); }
    final boolean isRunning()       { return hasCamera() && mCameraState == JNICameraStatus.Running; }

    abstract void reportLost(boolean lost);

    abstract boolean isLost();

    abstract boolean isPersisting();

    /**
     * Replaces the orientation bits of the given flags with the current camera rotation
     * and sets the reflection flag for rear-facing cameras
     * @param iSourceFlags actual flags
     * @return iSourceFlags with orientation bits set
     */
    final int applyCameraRotationFlagsTo(final int iSourceFlags) {
        // Transpose the Output Flags so Android! Rotates camera reported image to Portrait
        final CameraAPI.CameraDetails camDetails = (mDetailsAPI == null ? null : mDetailsAPI.getCameraDetails());
        // With no camera details the camera is treated as front-facing, so the mirror swap applies
        // and the reflection flag is left clear.
        boolean btMirrorMatrix = (camDetails == null ? true : camDetails.isFrontFacing());

        // Flip Camera Rotation, since mapped to the matrix when Mirrored
        int iCameraRotation = mCameraRotation;
        // A front-facing image is mirrored, so a quarter turn in the mirrored matrix runs the
        // other way; 90 and 270 swap while 0 and 180 are unchanged.
        if (btMirrorMatrix && iCameraRotation == 90) {
            iCameraRotation = 270;
        } else if (btMirrorMatrix && iCameraRotation == 270) {
            iCameraRotation = 90;
        }

        int iNewFlags;
        int iMatrixOrientation;
        switch (iCameraRotation) {
            // Any rotation other than 90, 180 or 270 falls through to orientation 0.
            default:
            case 0:
                iMatrixOrientation = 0;
                break;

            case 90:
                iMatrixOrientation = 1;
                break;

            case 180:
                iMatrixOrientation = 2;
                break;

            case 270:
                iMatrixOrientation = 3;
                break;
        }

        // Remove Old Rotation, Set New (orientation is held in the low two bits)
        iNewFlags = iSourceFlags & ~CameraAPI.CAMERAFRAME_FLAG_ROTATE_MASK;
        // Rotation is stored as quarter turns in bits 0 and 1, e.g. 270 degrees becomes 3; all
        // other bits of the source flags are kept.
        iNewFlags |= iMatrixOrientation & CameraAPI.CAMERAFRAME_FLAG_ROTATE_MASK;

        // Bit 3 (value 8) is set only for rear-facing cameras; front-facing output keeps whatever
        // bit 3 the source flags had.
        if (! btMirrorMatrix) {
            // Reflection flag
            iNewFlags |= CameraAPI.CAMERAFRAME_FLAG_DONT_MIRROR;
        }

        return iNewFlags;
    }

    abstract boolean hasCamera();

    /**
     * Requested capture format; framerates of -1 mean unset, and toString prints the range only
     * when both bounds are positive.
     */
    static class FormatSelector {
        int mFrameWidth;
        int mFrameHeight;
        int[] mFourCCList = null;
        APIValue.VIDEO_ENCODER_ORIENTATION_MODE mOrientationMode = null;
        int mMinFramerate = -1;
        int mMaxFramerate = -1;

        void setOrientationMode(final int iModeValue) {
            APIValue.VIDEO_ENCODER_ORIENTATION_MODE[] encOMV = APIValue.VIDEO_ENCODER_ORIENTATION_MODE.values();
            // Out-of-range values give a null mode, which getBestFormatToFit treats like the default case.
            mOrientationMode = ((iModeValue >= 0 && iModeValue < encOMV.length) ? encOMV[iModeValue] : null);
        }

        /**
         * Compares every field, including the FourCC lists element by element, but hashCode is not
         * overridden.
         */
        @Override
        public boolean equals(final Object oOther) {
            if (! (oOther instanceof FormatSelector)) {
                return false;
            }

            final FormatSelector camFS = (FormatSelector)oOther;

            if (mFrameWidth != camFS.mFrameWidth
                    || mFrameHeight != camFS.mFrameHeight) {
                return false;
            }
            if (mOrientationMode != camFS.mOrientationMode) {
                return false;
            }
            if (mMinFramerate != camFS.mMinFramerate
                    || mMaxFramerate != camFS.mMaxFramerate) {
                return false;
            }
            // Exactly one list being null makes them unequal; two null lists count as equal.
            if ((mFourCCList == null) ^ (camFS.mFourCCList == null)) {
                return false;
            }
            if (mFourCCList != null && camFS.mFourCCList != null) {
                if (mFourCCList.length != camFS.mFourCCList.length) {
                    return false;
                }
                for (int ii=0; ii<mFourCCList.length; ++ii) {
                    if (mFourCCList[ii] != camFS.mFourCCList[ii]) {
                        return false;
                    }
                }
            }

            return true;
        }

        @Override
        public String toString() {
            StringBuilder strBld = new StringBuilder();
            strBld.append("FormatSelector(").append(mFrameWidth).append("x").append(mFrameHeight);
            if (mOrientationMode != null) {
                strBld.append(", ").append(mOrientationMode.name());
            }
            if (mFourCCList != null) {
                strBld.append(", ").append(FourCC.toString(mFourCCList));
            }
            if (mMinFramerate > 0 && mMaxFramerate > 0) {
                strBld.append(", ").append(mMinFramerate).append(" <= ").append(mMaxFramerate).append(" fps");
            }

            return strBld.toString();
        }
    }

    /**
     * Get the List of FourCC codes this camera supports, in preferred order.
     */
    abstract List<Integer> getSupportedFourCCList();

    abstract void checkDisplayRotation();

    protected CameraAPI.CameraFormat getBestFormatToFit(final FormatSelector fmtSelect) {
        if (mDetailsAPI == null) {
            return null;
        }
        final CameraAPI.CameraDetails camDetails = mDetailsAPI.getCameraDetails();
        if (camDetails == null) {
            return null;
        }

        // Check the Current Camera Rotation
        boolean btRotated = (mCameraRotation == 90 || mCameraRotation == 270);

        // Calculate the Video Format as currently Rotated
        int iFrameWidth;
        int iFrameHeight;

        // The requested size is turned to match the camera rotation: at 90 or 270 degrees portrait
        // keeps width and height as given, while the default landscape case swaps them; automatic
        // never swaps.
        if (fmtSelect.mOrientationMode == null) {
            iFrameWidth = (btRotated ? fmtSelect.mFrameHeight : fmtSelect.mFrameWidth);
            iFrameHeight = (btRotated ? fmtSelect.mFrameWidth : fmtSelect.mFrameHeight);
        } else switch (fmtSelect.mOrientationMode) {
            case OrientPortrait:
                iFrameWidth = (btRotated ? fmtSelect.mFrameWidth : fmtSelect.mFrameHeight);
                iFrameHeight = (btRotated ? fmtSelect.mFrameHeight : fmtSelect.mFrameWidth);
                break;

            case OrientAutomatic:
                iFrameWidth = fmtSelect.mFrameWidth;
                iFrameHeight = fmtSelect.mFrameHeight;
                break;

            default:
                iFrameWidth = (btRotated ? fmtSelect.mFrameHeight : fmtSelect.mFrameWidth);
                iFrameHeight = (btRotated ? fmtSelect.mFrameWidth : fmtSelect.mFrameHeight);
                break;
        }

        // Prepare to find closest-matching Macroblock-sized frame size
        final int iTargetMBCount = CameraAPI.calculateMacroBlocksForFrameSize(iFrameWidth, iFrameHeight);
        // -1 marks that no format has been chosen yet; the first format matching a FourCC is
        // always taken.
        int iDiffersBy = -1;    // check any input to complement null on first loop

        // Prepare to allow any Camera Format to fit inside a rotated input format
        final double dblFmtAspectRatio = iFrameWidth / (double)iFrameHeight;

        // Search for the Best Format, in order of supported FourCC preference
        CameraAPI.CameraFormat bestFormat = null;
        for (int iFourCC : getSupportedFourCCList()) {
            // camDetails was checked above, so missing details have already returned no format.
            for (final CameraAPI.CameraFormat camFormat : camDetails.mFormats) {
                if (camFormat.fourCC != iFourCC) {
                    continue;
                }

                // Crop the camera frame to the target Aspect Ratio
                int iCamFrameWidth = camFormat.width, iCamFrameHeight = camFormat.height;
                double dblAspectRatio = iCamFrameWidth / (double)iCamFrameHeight;
                // Each camera format is cropped to the target aspect ratio before counting
                // macroblocks, e.g. 1920x1080 against a 4:3 target becomes 1440x1080.
                if (dblAspectRatio > dblFmtAspectRatio) {
                    iCamFrameWidth = (int)(iCamFrameHeight * dblFmtAspectRatio);
                } else if (dblAspectRatio < dblFmtAspectRatio) {
                    iCamFrameHeight = (int)(iCamFrameWidth / dblFmtAspectRatio);
                }

                // Are both Formats equally represented as Macroblocks?
                int iCamMBCount = CameraAPI .calculateMacroBlocksForFrameSize(iCamFrameWidth, iCamFrameHeight);
                int iMBsDifferBy = Math.abs(iCamMBCount - iTargetMBCount);

                // Reject formats that are no closer and no faster than the current best
                if (bestFormat != null
                        && (iMBsDifferBy < 0 || iMBsDifferBy >= iDiffersBy
                            || camFormat.maxFPS < bestFormat.maxFPS)
                        && (bestFormat.maxFPS >= fmtSelect.mMinFramerate
                            || camFormat.maxFPS <= bestFormat.maxFPS)) {
                    continue;
                }
                bestFormat = camFormat;
                iDiffersBy = iMBsDifferBy;

                // An exact match meeting the minimum framerate ends the search
                if (iMBsDifferBy == 0 && camFormat.maxFPS >= fmtSelect.mMinFramerate) {
                    break;
                }
            }
            // FourCCs are tried in preference order, and the first FourCC with any matching format
            // ends the search even if a later FourCC would fit better.
            if (bestFormat != null) {
                break;
            }
        }

        // Report the Best Match We've Found or None
        Debug.trace(tTrace, Debug.Level.RESULT, "getBestFormatToFit(" + fmtSelect
                + ", at " + mCameraRotation + " degrees) = " + bestFormat);

        return bestFormat;
    }

    /**
     * Determine the camera rotation relative to the current display rotation.
     */
    protected void setCameraDisplayOrientation() {
        final SDKService service = SDKService.getInstance();
        // With no service, details or display, the rotation from the last successful call is kept.
        if (service == null) return;
        final CameraAPI.CameraDetails camDetails = (mDetailsAPI == null ? null : mDetailsAPI.getCameraDetails());
        if (camDetails == null) return;

        // Check the Display Orientation
        final WindowManager winMgr = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        final Display display = (winMgr == null ? null : winMgr.getDefaultDisplay());
        if (display == null) {
            return;
        }
        int iDisplayRotation = CameraAPI.orientationDegrees(display.getRotation());

        // Determine the Camera Rotation from the Display Rotation, mirrored for front-facing cameras
        int iDispCameraOffset;
        if (camDetails.isFrontFacing()) {
            // Front cameras are mirrored, so their sensor angle is added to the display rotation
            // and the sum negated; e.g. display 90 with sensor 270 gives (360 - 0) % 360 = 0.
            iDispCameraOffset = (360 - (iDisplayRotation + camDetails.mOrientation) % 360) % 360;
        } else {
            // Rear cameras subtract the display rotation; adding 360 keeps the result
            // non-negative, e.g. sensor 90 with display 270 gives 180.
            iDispCameraOffset = (camDetails.mOrientation - iDisplayRotation + 360) % 360;
        }

        Debug.trace(tTrace, Debug.Level.VERBOSE, "Display at " + iDisplayRotation + ", "
                + (camDetails.isFrontFacing() ? "Front" : "Rear") + "Camera at "
                + camDetails.mOrientation + " = " + iDispCameraOffset);
        mCameraRotation = iDispCameraOffset;
    }

    /**
     * Open the camera.
     *
     * @return non-zero if camera cannot be opened
     */
    abstract int open();

    /**
     * Prepare the camera for the given video format.
     *
     * @return non-zero if camera cannot be prepared
     */
    abstract int prepare(final FormatSelector fmtSel);

    /**
     * Undo a previous prepare.
     *
     * @return non-zero if camera cannot be unprepared
     */
    abstract int unprepare();

    /**
     * Release any and all resources being used by this Camera interface
     */
    abstract void release();

    abstract int start();

    abstract int stop();
}
