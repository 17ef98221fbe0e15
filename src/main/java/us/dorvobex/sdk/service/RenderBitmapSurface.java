package us.dorvobex.sdk.service;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.SurfaceHolder;

import us.dorvobex.sdk.api.APIException;
import us.dorvobex.sdk.api.Debug;
import us.dorvobex.sdk.api.SDKResult;

/**
 * Rendering canvas for Android Bitmap rendering (RGB, unaccelerated).
 *
 * This implements {@link SurfaceHolder.Callback2} (as opposed to the OpenGL surface
 * view {@link RatioGLSurfaceView}). It provides the required methods for configuring the video with a target view
 * surface, whilst abstracting the details of maintaining the window callbacks from the calling API.
 * <p>
 * This implements the callback class to ensure the surface is visible and ready to render the video to.
 * Then bit-blit operations are used to move the data to the surface to be displayed.
 */
@Deprecated
final class RenderBitmapSurface extends VideoRenderAPI.RenderSurface implements
       SurfaceHolder.Callback,
       SurfaceHolder.Callback2
{
    //  default trace module for video render functions
    protected static int tTrace = Debug.registerTraceModule("SDK-BitmapSurface");


    //  backing store for the local or remote bitmap that gets drawn to the win surface
    private Bitmap mBitmap = null;

    //  indicates whether lockBitmap() has been called without a matching unlockBitmap()
    private boolean mbLocked = false;

    //  Underlying data structure for the render surface configuration.
    private SurfaceHolder mSurfaceHolder = null;    //  underlying view surface housing the canvas for rendering
    //  bufferRect (0,0 to buffer size) is used in normal operation during rendering
    //  surfaceRect (0,0 to current surface size) is used in case render surface changes externally
    private Rect mBufferRect  = null;               //  bounds in the software pixel buffer for steady state rendering

    /**
     * Kept in step with the holder's current size by surfaceChanged, and cleared when the surface
     * is dropped.
     */
    private Rect mSurfaceRect = null;               //  bounds of the current surface
    /**
     * Set while lockCanvas() returns null, so the warning is logged once per outage and not per
     * frame.
     */
    private boolean mbObscurred = false;         //  suppress surface unavailible spam

    /**
     * Creates a bitmap render surface.
     * @param theStream_type local or remote stream
     * @param theDebugFlags flags to control tracing for this type of stream
     */
    RenderBitmapSurface(boolean theStream_type, int theDebugFlags)
    {
        super(VideoRenderAPI.SurfaceType.Normal, theStream_type, theDebugFlags);
    }

    public boolean isLocked()
    {
        return mbLocked;
    }


    /**
     * Sets the display surface to render onto.
     *
     * @param theSurface Specify null to stop rendering onto the previously configured surface.
     *
     * @throws APIException if the native libraries are not loaded
     */
    synchronized void setDisplaySurface(SurfaceHolder theSurface) throws APIException
    {
        //  if the native libraries have not been loaded then bail out
        if (!VideoRenderAPI.sJNILoader.areAllLibrariesLoaded())
            throw new APIException(SDKResult.APIMOD_RESOURCE_NOT_INITIALISED);

        //  nothing to do if unchanged
        if (mSurfaceHolder == theSurface)
            return;
        //  being called when frame currently being renderer could cause issues, so just warn
        if (mbLocked)
            Debug.trace(tTrace, Debug.Level.ERROR, "set" + (isLocal() ? "Local" : "Remote") + "SurfaceHolder() mid-render!");
        else
            Debug.trace(tTrace, Debug.Level.ACTION, "set" + (isLocal() ? "Local" : "Remote") + "SurfaceHolder(" + mSurfaceHolder + " => " + theSurface +")");

        //  drop any previously used surface
        if (mSurfaceHolder != null)
        {
            //  stop receiving callbacks from the previous surface
            mSurfaceHolder.removeCallback(this);
            //  stop using previous surface
            mSurfaceHolder = null;
            //  setting frame rect to no size in case not done later
            mSurfaceRect = null;
        }

        //  if client requests to start rendering onto a new surface
        if (theSurface != null)
        {
            // Set before the holder is kept and its frame read, so drawing uses this format.
            theSurface.setFormat(PixelFormat.RGBX_8888);

            //  hold onto the surface, and configure the lifecycle callback to guard rendering
            mSurfaceHolder = theSurface;

            // Read here in case surfaceChanged has already fired and will not fire again.
            mSurfaceRect = theSurface.getSurfaceFrame();

            //  try and catch the display surface change, to get the frame bounds
            theSurface.addCallback(this);
        }

        return;
    }

    /**
     * @return the graphics encoding used to create the back buffer
     */
    private int getBufferFormat()
    {
        // The reported format follows the bitmap config; bitmaps are made as ARGB_8888 below, so
        // the second value is what lockBitmap's bitmaps give.
        if (mBitmap != null && mBitmap.getConfig() == Bitmap.Config.RGB_565)
            return 1346520914;  //  FOURCC("RGBP")
        else
            return 877807426;   //  FOURCC("BGR4")
   }


    /**
     * Locks a bitmap buffer of the specified size for the local or remote display.
     *
     * @param theBufferWidth the width
     * @param theBufferHeight the height
     * @return the bitmap to render into, or null if no surface is set or the size is invalid
     */
    private Bitmap lockBitmap(final int theBufferWidth, final int theBufferHeight)
    {
        //  only update the video if it has changed and is non null
        if (mSurfaceHolder == null || theBufferWidth <= 0 || theBufferHeight <= 0)
            return null;
        //  if bitmap not yet initialised, or the buffer dimensions have changed, recreate it
        if ((mBitmap == null || theBufferWidth != mBitmap.getWidth() || theBufferHeight != mBitmap.getHeight()))
        {
            VideoRenderAPI.get();
            // Only a change of frame size recreates the bitmap and recomputes the aspect ratio;
            // frames of the same size reuse them.
            mBufferRect = new Rect(0, 0, theBufferWidth, theBufferHeight);
            //  now create based upon the new dimensions determined from the incoming stream.
            mBitmap = Bitmap.createBitmap(theBufferWidth, theBufferHeight, Bitmap.Config.ARGB_8888);
            // The aspect ratio can only be set when the holder belongs to a RatioSurfaceView.
            final RatioSurfaceView hostWindow = RatioSurfaceView.findOwnerOf(mSurfaceHolder);

            //  if the host window exists, set its aspect ratio to match the buffer
            if (hostWindow != null)
            {
                double dispRatio;
                //  normally just:    ratio = (double)sinkWidth / (double)sinkHeight;
                //  however SIF / CIF multiples are shown as 4:3
                if ((theBufferWidth % 176) == 0 && (theBufferHeight % 144) == 0)
                    dispRatio = 4.0 / 3.0;
                else
                    dispRatio = (double)theBufferWidth / (double)theBufferHeight;

                Debug.trace(tTrace, Debug.Level.VERBOSE, "Setting surface aspect ratio to : " + dispRatio);
                hostWindow.setAspectRatio(dispRatio);
            }
        }

        if (mbLocked)
            Debug.trace(tTrace, Debug.Level.WARN, "lock" + (isLocal() ? "Local" : "Remote") + "Bitmap() - Was already Locked");

        // Set even when already locked; only unlockBitmap() clears it.
        mbLocked= true;

        return mBitmap;
    }

    /**
     * Marks the current buffer as un-used after a frame has been received and rendered.
     */
    private void unlockBitmap()
    {
        //  check surface is set and bitmap is locked as being rendering
        if(mSurfaceHolder == null || mbLocked == false || mBitmap == null)
        {
            // Any missing piece skips rendering and leaves the lock flag as it is.
            Debug.trace(tTrace, Debug.Level.ERROR, "Missing info on " + (isLocal() ? "Local" : "Remote") + " unlockBitmap()");
            return; //  should never happen, but catcing here for clarity
        }
        //  must have called lockBitmap() for an incoming frame, so render it
        renderBitmap();

        // Cleared only after the frame has been drawn.
        mbLocked = false;
    }

    /**
     * Draws the backing bitmap onto the surface, scaled to fit within a border.
     */
    private void renderBitmap()
    {
        // Defaults without an instance: 4 pixel white border on black.
        final VideoRenderAPI instance = VideoRenderAPI.get();
        //  fall back to defaults when there is no render API instance
        final int borderWidth      = instance == null ? 4 : instance.mBorderSize;
        final int backgroundRGB    = instance == null ? Color.rgb(  0,  0,  0) : instance.mBackgroundColour;
        final int borderColour     = instance == null ? Color.rgb(255,255,255) : instance.mBorderColour;
        // Copied so the null check and the later use see the same holder.
        final SurfaceHolder holder = mSurfaceHolder;
        //  check the surface is still available before trying to redraw
        if (holder == null || mBitmap == null || mBufferRect == null || mSurfaceRect == null)
        {
            //  illegal object state for recovering frame, not initialised?
            return;
        }
        try
        {
            Canvas canvas = holder.lockCanvas();
            if (canvas == null)
            {
                //  warn only once until the canvas is available again
                if (!mbObscurred)
                    Debug.trace(tTrace, Debug.Level.WARN, "Could not get Canvas from " + (isLocal() ? "Local" : "Remote") + "surfaceHolder");
                //  raise the obscured flag to stop further spam until gone
                mbObscurred = true;
            }
            else
            {
                if (mbObscurred)
                    Debug.trace(tTrace, Debug.Level.WARN, "Canvas restored from " + (isLocal() ? "Local" : "Remote") + "surfaceHolder");
                mbObscurred = false;
                //  don't exit without removing Canvas lock
                try
                {
                    //  we want to bilinear interpolate, but pay a bit on this as is SW.
                    Paint renderPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                    //  shrink the surface by the border width
                    Rect borderRect = VideoRenderAPI.inflate(mSurfaceRect, -borderWidth);
                    //  calculate the aspect ratio bounds for the page rect into the buffer rect.
                    Rect destination = VideoRenderAPI.calculateAspectFor(mBufferRect, borderRect);

                    //  clear the old surface
                    canvas.drawColor(backgroundRGB);
                    if (borderWidth > 0)
                    {
                        renderPaint.setColor(borderColour);
                        // The border is drawn around the image area, not the whole surface; the
                        // bitmap then covers its middle.
                        canvas.drawRect(VideoRenderAPI.inflate(destination, borderWidth), renderPaint);
                    }

                    canvas.drawBitmap(mBitmap, mBufferRect, destination, renderPaint);
                }
                finally
                {
                    //  always post the canvas back
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }
        catch (Exception e)
        {
            // Errors are logged and the frame is skipped, so the caller's render loop goes on.
            Debug.trace(tTrace, Debug.Level.ERROR, "unlockBuffer: " + e);
        }
    }


    /**
     * Callback from SurfaceHolder.Callback allowing notification that the surface has changed.
     *
     * @param holder    the underlying data structure reference
     * @param format    update to format of surface transparency info
     * @param width     new width of frame dimensions
     * @param height    new height of dimensions
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        Debug.trace(tTrace, Debug.Level.EVENT, (isLocal() ? "Local" : "Remote") + " Surface size changed to format: " + format + ", ("+ width + " x " + height + ")");
        //  keep the surface rect in sync with the new size
        mSurfaceRect = new Rect(0, 0, width, height);
    }

    /**
     * Callback from SurfaceHolder.Callback allowing notification that the surface has been created.
     * @param holder the underlying data structure reference
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        Debug.trace(tTrace, Debug.Level.VERBOSE, (isLocal() ? "Local" : "Remote") + " Surface created");
    }

    /**
     * Callback from SurfaceHolder.Callback allowing notification that the surface is being destroyed.
     * @param holder the underlying data structure reference
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        Debug.trace(tTrace, Debug.Level.EVENT, (isLocal() ? "Local" : "Remote") + "Surface destroyed");
        //  stop receiving callbacks from this holder if it is no longer in use
        if (holder != mSurfaceHolder)
            holder.removeCallback(this);
    }

    /**
     * Callback from SurfaceHolder.Callback allowing notification that a redraw is needed, no frame required.
     *
     * @param theSurfaceHolder the underlying data structure reference
     */
    @Override
    public void surfaceRedrawNeeded(SurfaceHolder theSurfaceHolder)
    {
        //  repaint with existing surface dimensions and last backing buffer
        renderBitmap();
    }

}
