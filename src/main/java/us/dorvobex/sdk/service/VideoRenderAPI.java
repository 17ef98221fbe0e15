package us.dorvobex.sdk.service;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.SurfaceHolder;

import java.util.AbstractMap;
import java.util.HashMap;

import us.dorvobex.sdk.api.APIException;
import us.dorvobex.sdk.api.APIValue;
import us.dorvobex.sdk.api.Debug;
import us.dorvobex.sdk.api.SDKResult;
import us.dorvobex.sdk.receiver.HistogramDataReceiver;

/**
 * Keeps the native render library, the one live instance, default surface styles and the map from
 * display objects to their registered render-surface companions.
 */
class VideoRenderAPI  implements ServiceAPI {
    public static final int tTrace = Debug.registerTraceModule("SDK-VideoRenderAPI");

    // Attempt to load the native support library(s).
    static final LibraryLoader sJNILoader = new LibraryLoader(new String[]{
        "DSPCommon", "AndroidRender"
    }).loadAllLibraries();


    // Pixel aspect correction factors applied to frames whose size is a multiple of 176x144.
    private static final double Div1211 = 12.0 / 11.0;
    /**
     * Frames that are multiples of 176x144 have their width stretched by 12/11 or their height
     * shrunk by 11/12 when fitted.
     */
    private static final double Div1112 = 11.0 / 12.0;

    // Current instance, cleared on release.
    private static VideoRenderAPI sVideoRenderAPI = null;

    // Determines the visual appearance of Video Surfaces.
    int mBorderSize = 4;
    int mBorderColour = Color.rgb(0xFF, 0xFF, 0xFF);
    int mBackgroundColour = Color.rgb(0, 0, 0);

    // Render surface map from displayable surface-holder object to an attachable render-surface companion.
    // NOTE: Accessed while synchronised on this object.
    private final AbstractMap<Object, RenderSurface> mSurfaceMap = new HashMap<Object, RenderSurface>();

    // True once native initialisation has completed.
    private boolean mbInitialized;

    VideoRenderAPI() throws APIException {
        // Our dependency on render infrastructure is that the native rendering library load.
        if (sJNILoader.areAllLibrariesLoaded()) {
            // Perform any native-initialization required.
            try {
                JNIInitaliseAPI();

            } catch (UnsatisfiedLinkError e) {
                sJNILoader.markLibraryAsUnsatisfiedLink("AndroidRender");
                throw new APIException(SDKResult.APIMOD_RESOURCE_NOT_INITIALISED);
            }
        } else {
            throw new APIException(SDKResult.APIMOD_RESOURCE_NOT_INITIALISED);
        }

        // The static instance is published only after native init succeeds, so get() returns null
        // until one constructor has completed.
        sVideoRenderAPI = this;

        // Echo capabilities.
        int numberOfCpus        = JNIGetCPUCount();
        int cpuFeatures         = JNIGetCPUFeatures();
        Debug.trace(tTrace, Debug.Level.INFO,
            "VideoRenderAPI() : CPUs = " + numberOfCpus + ", Features = " +
            APIValue.CPU_FEATURES.toString(cpuFeatures)
        );
        mbInitialized = true;
    }

    public void onDestroy() {}

    static Rect inflate(Rect inflatable, int deflatable) {
        // Grows the rectangle by the amount on every side, and shrinks it for a negative amount; a
        // null rect or an amount of 0 returns the same object, not a copy.
        return inflatable != null && deflatable != 0
               ? new Rect(
                            inflatable.left - deflatable, inflatable.top - deflatable,
                            inflatable.right + deflatable, inflatable.bottom + deflatable
                         )
               : inflatable;
    }

    /**
     * Fits src inside dst keeping its aspect, centred; an empty source height gives an infinite or
     * NaN aspect, and either rect being null returns null.
     */
    static Rect calculateAspectFor(Rect src, Rect dst) {
        if (src != null && dst != null) {
            int srcWidth = src.width(), srcHeight = src.height();
            int dstWidth = dst.width(), dstHeight = dst.height();

            double srcAspectRatio = (double) srcWidth / srcHeight;
            double dstAspectRatio = (double) dstWidth / dstHeight;

            boolean b12116 = srcWidth % 176 == 0 && srcHeight % 144 == 0;

            if (srcAspectRatio < dstAspectRatio) {
                double ratio = dstHeight * srcAspectRatio;
                // Example: a 352x288 source in a 640x360 destination gives a ratio of 440; with
                // the 12/11 factor and rounding the width becomes 480, so x is offset by 80.
                dstWidth = (int) (b12116 ? (ratio * Div1211) + 0.5 : ratio);

            } else if (srcAspectRatio > dstAspectRatio) {
                double ratio = dstWidth / srcAspectRatio;
                dstHeight = (int)(b12116 ? (ratio * Div1112) + 0.5 : ratio);
            }

            // Centring uses integer division, so an odd leftover puts the extra pixel on the right
            // or bottom.
            int x = dst.left + (dst.width() - dstWidth) / 2;
            int y = dst.top + (dst.height() - dstHeight) / 2;

            return new Rect(x, y, x + dstWidth, y + dstHeight);
        }
        return null;
    }

    // Returns instance of VideoRenderAPI through which clients may interact.
    static VideoRenderAPI get() {
        return sVideoRenderAPI;
    }

    // Handle any final tidying-up needed.
    public void release() {
        try {
            // Native teardown runs only once after a successful init, since mbInitialized is
            // cleared at the end, and a failure is only traced.
            if (sJNILoader.areAllLibrariesLoaded() && mbInitialized) {
                JNIDeinitialiseAPI();
            }
        } catch (APIException e) {
            Debug.trace(tTrace, Debug.Level.ERROR, "Failed to deinitialise RenderAPI(): " +  e);
        }
        // The static instance is cleared only if it still refers to this object, so releasing an
        // older instance leaves a newer one in place.
        if (this == sVideoRenderAPI) {
            sVideoRenderAPI = null;
        }

        mbInitialized = false;
    }

    @Override
    protected void finalize() throws Throwable {
        // release() also runs when the object is finalized, so the native teardown is still
        // guarded.
        release();
        super.finalize();
    }

    //----------------------------------- Render Surface types ----------------------------------------------------------------

    abstract static class RenderSurface {   // Abstract render surface companion holding surface type, local/remote flag and port
        private final SurfaceType mSurfaceType;
        private final boolean mbLocalView;
        private final int mHandle;

        RenderSurface(SurfaceType surfaceType, boolean bLocalView, int handle) {
            mSurfaceType = surfaceType;
            mbLocalView = bLocalView;
            mHandle = handle;
        }

        public SurfaceType getSurfaceType() {
            return mSurfaceType;
        }

        public boolean isLocal() {
            return mbLocalView;
        }

        public int getPort() {
            return mHandle;
        }
    }

    public enum SurfaceType {
        Normal, VideoScope, Histogram
    }

    // Update default video surface styles.
    void setVideoSurfaceStyles(int backgroundColour, int borderColour, int borderSize) {
        mBorderSize = borderSize;
        mBorderColour = borderColour;
        mBackgroundColour = backgroundColour;
    }

    //----------------------------------------------------------------------------------------------------------------------------
    // Register a SurfaceHolder for use as the render-target for video data.
    // NOTE: If the surface is already registered differently it is de-registered and then replaced, unless locked.
    void registerVideoSurface(SurfaceHolder displaySurface, boolean localView, int inputPort) throws APIException {
        if (displaySurface == null) {
            throw new APIException(SDKResult.BAD_PARAMETER);

        } else if (!sJNILoader.areAllLibrariesLoaded()) {
            throw new APIException(SDKResult.APIMOD_RESOURCE_NOT_INITIALISED);
        }
        Debug.trace(tTrace, Debug.Level.VERBOSE,
            "registerVideoSurface(" + displaySurface + ", " + (localView ? "Local" : "Main") + ", " + inputPort + ")");

        // Ensure that this surface is not already registered with a surface.
        synchronized (this) {
            RenderBitmapSurface surface;
            // The cast assumes that a SurfaceHolder key always maps to a RenderBitmapSurface; any
            // other stored type would throw ClassCastException.
            if ((surface = (RenderBitmapSurface) mSurfaceMap.get(displaySurface)) != null) {
                if (surface.isLocal() == localView && surface.getPort() == inputPort) {
                    // This surface is already registered correctly so we do nothing more.
                    return;

                } else if (surface.isLocked()) {
                    // Prevent this modal switch because it is not allowed.
                    Debug.trace(tTrace, Debug.Level.ERROR,
                        "registerVideoSurface(" + displaySurface + ", " + (localView ? "Local" : "Main") + ", " +
                        inputPort + ") changing configuration while locked!");
                    // A locked surface keeps its setup; changing its port or local flag throws
                    // VIDEOMOD_CAPTURE_BUSY_DEVICE and the old registration stays.
                    throw new APIException(SDKResult.VIDEOMOD_CAPTURE_BUSY_DEVICE);

                } else {
                    // First unregister the surface then continue.
                    unregisterVideoSurface(displaySurface);
                }
            }

            // Create a render-surface-wrapper to handle rendering, delegating to an actual SurfaceHolder display-surface.
            surface = new RenderBitmapSurface(localView, inputPort);
            // The display surface is attached before native registration, so native callbacks have
            // somewhere to render.
            surface.setDisplaySurface(displaySurface);

            // Register this new surface with the Xyclops render manager.
            JNIRegisterSurface(surface, SurfaceType.Normal.ordinal(), localView, inputPort);

            // Insert into map
            mSurfaceMap.put(displaySurface, surface);
        }
    }

    //----------------------------------------------------------------------------------------------------------------------------
    // Register a GL display surface for use as the render-target for video data.
    // NOTE: If surface is already registered differently then it is de-registered and then replaced
    void registerVideoSurface(final RatioGLSurfaceView videoSurface, SurfaceType type, boolean localView, int inputPort)
        throws APIException {
        if (videoSurface == null) {
            throw new APIException(SDKResult.BAD_PARAMETER);

        } else if (!sJNILoader.areAllLibrariesLoaded()) {
            throw new APIException(SDKResult.APIMOD_RESOURCE_NOT_INITIALISED);
        }

        // Ensure that this surface is not already registered with a surface.
        synchronized (this) {
            // If register has happened before, and neither port or loc have changed, ignore.
            RenderOpenGL2Surface surface = (RenderOpenGL2Surface)mSurfaceMap.get(videoSurface);

            Debug.trace(tTrace, Debug.Level.ACTION,
                       "register" + ((localView) ? "Local" : "Remote") +
                       "GLVideoSurface(" + videoSurface + ", " +
                       type + ", " +
                       inputPort + ") surface = " + surface);

            if (surface != null) {
                if (surface.isLocal() == localView && surface.getPort() == inputPort) {
                    // This surface is already registered correctly so we do nothing more.
                    return;
                }
                Debug.trace(tTrace, Debug.Level.WARN,
                           "register" + ((localView) ? "Local" : "Remote") +
                               "GLVideoSurface(" + videoSurface + ", " +
                               type + ", " +
                               inputPort + ") already registered, but different");

                // The old companion is detached from the view before it is unregistered, so it no
                // longer renders into this view.
                surface.setGLView(null);
                unregisterVideoSurface(videoSurface);
            }

            // Register surface manager for callbacks from Xyclops render manager.
            surface = new RenderOpenGL2Surface(type, localView, inputPort);

            // Insert into map
            mSurfaceMap.put(videoSurface, surface);

            // Set output surface onto GLSurface
            surface.setGLView(videoSurface);

            // Register this new surface with the Xyclops render manager.
            JNIRegisterSurface(surface, type.ordinal(), localView, inputPort);
        }
    }

    //----------------------------------------------------------------------------------------------------------------------------
    // Register an application-provided Histogram receiving class
    // NOTE: If surface is already registered differently then it is de-registered and then replaced
    void registerHistogramDataReceiver(HistogramDataReceiver histogramReceiver, final boolean localView, final int inputPort)
        throws APIException {
        // Only the SDK's own receiver implementation is accepted, and null also fails this
        // instanceof check.
        if (!(histogramReceiver instanceof HistogramDataReceiverImpl)) {
            throw new APIException(SDKResult.BAD_PARAMETER);

        } else if (!sJNILoader.areAllLibrariesLoaded()) {
                throw new APIException(SDKResult.APIMOD_RESOURCE_NOT_INITIALISED);
        }

        // Ensure that this surface is not already registered with a surface.
        synchronized (this) {
            // If register has happened before, and neither port or loc have changed, ignore.
            HistogramDataSurface surface = (HistogramDataSurface)mSurfaceMap.get(histogramReceiver);

            Debug.trace(tTrace, Debug.Level.ACTION,
                        "registerHistogramDataReceiver(" + histogramReceiver + ", " +
                            ((localView) ? "Local" : "Main") + ", " +
                            inputPort + ") surface = " + surface);

            if (surface != null) {
                if (surface.isLocal() == localView && surface.getPort() == inputPort) {
                    // This surface is already registered correctly so we do nothing more.
                    return;
                }
                Debug.trace(tTrace, Debug.Level.WARN,
                            "registerHistogramDataReceiver(" + histogramReceiver + ", " +
                                ((localView) ? "Local" : "Main") + ", " +
                                inputPort + ") already registered, but different");
                // The old surface is handed the same receiver just before it is removed, so the
                // new surface below replaces it.
                surface.setReceiver((HistogramDataReceiverImpl)histogramReceiver);
                unregisterHistogramDataReceiver(histogramReceiver);
            }

            // Register surface manager for callbacks from Xyclops render manager.
            surface = new HistogramDataSurface(localView, inputPort);

            // Insert into map
            mSurfaceMap.put(histogramReceiver, surface);

            // Set receiver onto surface
            surface.setReceiver((HistogramDataReceiverImpl)histogramReceiver);

            // Register this new surface with the Xyclops render manager.
            JNIRegisterSurface(surface, SurfaceType.Histogram.ordinal(), localView, inputPort);
        }
    }


    //----------------------------------------------------------------------------------------------------------------------------
    // De-Register a SurfaceHolder from receiving video data.
    void unregisterVideoSurface(SurfaceHolder displaySurface) throws APIException {
        if (displaySurface == null) {
            throw new APIException(SDKResult.BAD_PARAMETER);

        } else if (!sJNILoader.areAllLibrariesLoaded()) {
          throw new APIException(SDKResult.APIMOD_RESOURCE_NOT_INITIALISED);
        }
        Debug.trace(tTrace, Debug.Level.VERBOSE,
                "unregisterVideoSurface(" + displaySurface + ")");

        synchronized (this) {
            // The entry is removed from the map before native unregistration, so if that throws
            // the map has already forgotten it.
            RenderSurface surface = mSurfaceMap.remove(displaySurface);
            if (surface != null) {
                JNIUnregisterSurface(surface);
            }
        }
    }

    //----------------------------------------------------------------------------------------------------------------------------
    // Unregister a GL Surface from receiving video data.
    // NOTE: Asking to de-register a non-registered surface is not an error.
    void unregisterVideoSurface(RatioGLSurfaceView videoSurface) throws APIException {
        if (videoSurface == null) {
            throw new APIException(SDKResult.BAD_PARAMETER);

        } else if (!sJNILoader.areAllLibrariesLoaded()) {
            throw new APIException(SDKResult.APIMOD_RESOURCE_NOT_INITIALISED);
        }

        synchronized (this) {
            // NOTE: This is allowed to fail - we ignore
            RenderOpenGL2Surface surface = (RenderOpenGL2Surface)mSurfaceMap.remove(videoSurface);
            Debug.trace(tTrace, Debug.Level.VERBOSE,
                       "unregister" + (surface == null ? "Unknown" : (surface.isLocal() ? "Local" : "Remote")) +
                       "GLVideoSurface(" + videoSurface + ")");

            // Before we return, detach render surface from GL surface.
            videoSurface.setRenderSurface(null);
            if (surface != null) {
                // Switch off rendering to display surface.
                surface.setGLView(null);

                // Deregister from onscreen rendering.
                JNIUnregisterSurface(surface);
            }
        }

    }

    void unregisterHistogramDataReceiver(HistogramDataReceiver histogramReceiver) throws APIException {
        if (histogramReceiver == null) {
            throw new APIException(SDKResult.BAD_PARAMETER);

        } else if (!sJNILoader.areAllLibrariesLoaded()) {
            throw new APIException(SDKResult.APIMOD_RESOURCE_NOT_INITIALISED);
        }

        synchronized (this) {
            // NOTE: This is allowed to fail - we ignore
            HistogramDataSurface surface = (HistogramDataSurface)mSurfaceMap.remove(histogramReceiver);
            Debug.trace(tTrace, Debug.Level.VERBOSE,
                        "unregisterGLVideoSurface(" + histogramReceiver + ")" +
                            ((surface == null)
                                ? "Not-Registered" :
                                (surface.isLocal() ? "Local" : "Remote")));

            if (surface != null) {
                // Deregister from rendering.
                JNIUnregisterSurface(surface);
            }
        }
    }


//-------------------------------- Native Methods ------------------------------------------------------------
    // Actual internal initialise method implemented in Native library
    private native void JNIInitaliseAPI() throws APIException;

    // Actual internal de-initialise method implemented in Native library
    private native void JNIDeinitialiseAPI() throws APIException;

    // Returns the number of CPUs, implemented in Native library
    private native int JNIGetCPUCount();

    // Returns the CPU feature flags, implemented in Native library
    private native int JNIGetCPUFeatures();

    // Register a surface for use with Xyclops render routines.
    private static native void JNIRegisterSurface(RenderSurface surface, int surfType, boolean local, int inputPort)
        throws APIException;

    // Unregister a surface from Xyclops render routines.
    private static native void JNIUnregisterSurface(RenderSurface surface) throws APIException;

    // OpenGL2-related callbacks.
    // Callback when surface is created
    static native void JNIOnSurfaceCreated(RenderOpenGL2Surface surface);

    // Callback when surface changed size
    static native void JNIOnSurfaceChanged(RenderOpenGL2Surface surface, int width, int height);

    // Callback when frame is to be rendered to display
    static native void JNIOnDrawFrame(RenderOpenGL2Surface surface);
}
