package us.dorvobex.sdk.service;

import android.content.Context;
import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import us.dorvobex.sdk.api.Debug;

/**
 * A GLSurfaceView to render frames for local and remote video streams.
 * This allows OpenGL to render frames for both Local and Remote renderers,
 * and provides the connection between the platform surface and the native
 * OpenGL layer that does the actual rendering.
 */
public class RatioGLSurfaceView extends GLSurfaceView
{
    public static final int tTrace = Debug.registerTraceModule("SDK-OpenGLSurfaceView");

    //  surface this is associated with
    private RenderOpenGL2Surface mRenderSurface = null;

    /**
     * Static, so it is shared by all views and filled from the first surface created.
     */
    private static String[] sGraphicsInfo = null;

    //  reference whether the renderer needs to notify surface creation and changes to native layer
    private boolean mbNotifySurfaceCreated = false;
    private boolean mbNotifySurfaceChanged = false;

    //  saved surface dimensions for lazy surfaced changed notification
    private int mSurfaceWidth  = 0;
    private int mSurfaceHeight = 0;


    public RatioGLSurfaceView(Context context)
    {
        super(context);
        initOpenGL();
    }

    public RatioGLSurfaceView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initOpenGL();
    }

    final void setRenderSurface(RenderOpenGL2Surface theRenderSurface)
    {
        Debug.trace(tTrace, Debug.Level.ACTION, "setRenderSurface(" + theRenderSurface + ") on " + this);
        // Flags are raised only if the view already has a size, i.e. onSurfaceChanged ran before
        // this surface was set.
        if (theRenderSurface != mRenderSurface && theRenderSurface != null && mSurfaceWidth != 0 && mSurfaceHeight != 0)
        {
            //  new surface set on an already sized view,
            //  so set the flags for native rendering layer to be notified on next draw
            Debug.trace(tTrace, Debug.Level.INFO, "setRenderSurface(): New renderer instance, initialising surface info");
            mbNotifySurfaceCreated = true;
            mbNotifySurfaceChanged = true;
        }
        // Set after the flag checks, which compare against the previous surface.
        mRenderSurface = theRenderSurface;
    }


    /**
     * Initializes the OpenGL context.
     */
    private void initOpenGL()
    {
        //  Surafce feature settings go here
        setEGLContextClientVersion(2);

        //  Set the Renderer for drawing on the GLSurfaceView
        setRenderer(mNativeRenderer);

        //  render on demand only
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        //  do not keep the EGL context while paused
        setPreserveEGLContextOnPause(false);
    }


    /**
     * Renderer class to handle the actual GL surface drawing methods.
     * This notifies the native layer at the appropriate point of surface creation and change,
     * and subsequently follows suit with the drawFrame callbacks.
     */
    private final GLSurfaceView.Renderer mNativeRenderer = new GLSurfaceView.Renderer()
    {
        /**
         * Called on the GL rendering thread
         */
        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config)
        {
            Debug.trace(tTrace, Debug.Level.ALWAYS, "onSurfaceCreated() to " + mRenderSurface + " on " + RatioGLSurfaceView.this);

            //  lazy surface creation, the native layer or render surface may not be ready yet,
            //  so make a note of needing to activate surface
            if (VideoRenderAPI.sJNILoader.areAllLibrariesLoaded() && mRenderSurface != null)
            {
                mbNotifySurfaceCreated = false;
                VideoRenderAPI.JNIOnSurfaceCreated(mRenderSurface);
            }
            else
                mbNotifySurfaceCreated = true;

            //  Once should be enough to get the graphics info
            if (sGraphicsInfo == null)
                try
                {
                    Map<String, String> theInfo = new HashMap<>();
                    theInfo.put("Renderer", gl.glGetString(GL10.GL_RENDERER));
                    theInfo.put("Vendor",   gl.glGetString(GL10.GL_VENDOR));
                    theInfo.put("Version",  gl.glGetString(GL10.GL_VERSION));


                    // Convert map to String array of key/value pairs
                    sGraphicsInfo = new String[theInfo.size() * 2];
                    int index = 0;
                    Debug.trace(tTrace, Debug.Level.INFO, "onSurfaceCreated(): gpu info: ");
                    for (var entry : theInfo.entrySet())
                    {
                        sGraphicsInfo[index++] = entry.getKey();        // e.g. Renderer
                        sGraphicsInfo[index++] = entry.getValue();      // e.g. Adreno640

                        Debug.trace(tTrace, Debug.Level.INFO, "  \"" + entry.getKey() + "\" = \"" + entry.getValue() + "\"");
                    }
                }
                catch (Exception e)
                {
                    Debug.trace(tTrace, Debug.Level.WARN, "onSurfaceCreated(): gpu info not available: " + e);
                }
        }

        /**
         * Called on the GL rendering thread
         */
        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height)
        {
            Debug.trace(tTrace, Debug.Level.ALWAYS, "onSurfaceChanged(" + width + " x " + height + ") to " + mRenderSurface + " on " + RatioGLSurfaceView.this);

            //  save this into the view for a later just-in-time notification
            mSurfaceWidth  = width;
            mSurfaceHeight = height;

            //  lazy surface creation, the native layer or render surface may not be ready yet,
            //  so make a note of needing to notify the change
            if (VideoRenderAPI.sJNILoader.areAllLibrariesLoaded() && mRenderSurface != null)
            {
                VideoRenderAPI.JNIOnSurfaceChanged(mRenderSurface, width, height);
                mbNotifySurfaceChanged = false;
            }
            else
            {
                mbNotifySurfaceChanged = true;
                //  set the viewport to fill the window, with no alignment
                VideoRenderAPI instance = VideoRenderAPI.get();
                // Falls back to opaque black when no render API instance exists.
                int backgroundColour = instance == null ? Color.rgb(0, 0, 0) : instance.mBackgroundColour;
                GLES20.glViewport(0, 0, width, height);
                //  set the background colour, for any black bars, or prior to start of frames
                GLES20.glClearColor(Color.red(backgroundColour)   / 255.0f, Color.green(backgroundColour) / 255.0f,
                                    Color.blue(backgroundColour)  / 255.0f, Color.alpha(backgroundColour) / 255.0f);
            }
        }

        /**
         * Called on the GL rendering thread
         */
        @Override
        public void onDrawFrame(GL10 gl)
        {
            //  only hand over to the native layer once its libraries are loaded and a surface is set
            if (VideoRenderAPI.sJNILoader.areAllLibrariesLoaded() && mRenderSurface != null)
            {
                //  lazy surface creation - check whether this has happened yet
                if (mbNotifySurfaceCreated)
                {
                    Debug.trace(tTrace, Debug.Level.EVENT, "onSurfaceCreated() to " + mRenderSurface + " (Just-in-Time) on " + RatioGLSurfaceView.this);
                    VideoRenderAPI.JNIOnSurfaceCreated(mRenderSurface);
                    mbNotifySurfaceCreated = false;
                }
                if (mbNotifySurfaceChanged)
                {
                    Debug.trace(tTrace, Debug.Level.EVENT, "onSurfaceChanged(" + mSurfaceWidth + " x " + mSurfaceHeight + ") to " + mRenderSurface + " (Just-in-Time) on " + RatioGLSurfaceView.this);
                    VideoRenderAPI.JNIOnSurfaceChanged(mRenderSurface, mSurfaceWidth, mSurfaceHeight);
                    mbNotifySurfaceChanged = false;
                }

                //  now notify native code of frame draw being needed
                Debug.trace(tTrace, Debug.Level.STREAM1, "onDrawFrame(" + mSurfaceWidth + " x " + mSurfaceHeight + ") to " + mRenderSurface + " on " + RatioGLSurfaceView.this);
                VideoRenderAPI.JNIOnDrawFrame(mRenderSurface);
            }
            else
                //  If not ready, just drawn the background
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
    };

    @Override
    protected void onAttachedToWindow()
    {
        Debug.trace(tTrace, Debug.Level.ALWAYS, "onAttachedToWindow()");
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        Debug.trace(tTrace, Debug.Level.ALWAYS, "onDetachedFromWindow()");
        super.onDetachedFromWindow();
    }

    @Override
    public void onPause()
    {
        Debug.trace(tTrace, Debug.Level.ALWAYS, "onPause()");
        super.onPause();
    }

    @Override
    public void onResume()
    {
        Debug.trace(tTrace, Debug.Level.ALWAYS, "onResume()");
        super.onResume();
    }

    /**
     * Flat pairs in the order of the map's iteration, or null before any surface was created.
     */
    private static String[] getGraphicsInfo()
    {
        return sGraphicsInfo;  // GPU info e.g. "Renderer", "Adreno640", "Vendor", "Qualcomm"
    }
}
