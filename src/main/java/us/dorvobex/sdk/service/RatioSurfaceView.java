package us.dorvobex.sdk.service;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A SurfaceView that keeps the aspect ratio of the video drawn on it (bitmap rendering, as opposed
 * to the OpenGL {@link RatioGLSurfaceView}). The renderer finds the view from the SurfaceHolder it
 * was given, with {@link #findOwnerOf(SurfaceHolder)}.
 */
public class RatioSurfaceView extends SurfaceView
{
    //  the live views, by their holder
    private static final Map<SurfaceHolder, WeakReference<RatioSurfaceView>> sOwners = new WeakHashMap<>();

    //  width / height to keep, 0 for none
    private double mAspectRatio = 0.0;

    public RatioSurfaceView(Context context)
    {
        super(context);
        register();
    }

    public RatioSurfaceView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        register();
    }

    private void register()
    {
        synchronized (sOwners)
        {
            sOwners.put(getHolder(), new WeakReference<>(this));
        }
    }

    /**
     * @return the view that holder belongs to, or null if it is not a RatioSurfaceView's.
     */
    static RatioSurfaceView findOwnerOf(SurfaceHolder holder)
    {
        synchronized (sOwners)
        {
            WeakReference<RatioSurfaceView> owner = (holder == null) ? null : sOwners.get(holder);
            return (owner == null) ? null : owner.get();
        }
    }

    /**
     * Sets the aspect ratio (width / height) to keep; may be called from any thread.
     */
    void setAspectRatio(double ratio)
    {
        if (ratio != mAspectRatio)
        {
            mAspectRatio = ratio;
            post(this::requestLayout);
        }
    }

    /**
     * Shrinks one dimension of the measured size so that it has the aspect ratio set.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (mAspectRatio <= 0.0 || width == 0 || height == 0)
            return;

        if (width > height * mAspectRatio)
            width = (int) (height * mAspectRatio);
        else
            height = (int) (width / mAspectRatio);
        setMeasuredDimension(width, height);
    }
}
