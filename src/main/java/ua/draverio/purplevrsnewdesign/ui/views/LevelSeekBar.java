/*
 * Lays out the bar, draws it and places the thumb from the stored level. updateShader sets the bar
 * rectangle and its paint, and runs on every size change and every seed change. onDraw,
 * onTouchEvent and the key handler all read that rectangle, so the bar is only as current as the
 * last resize or setColorSeeds. Touches and keys pass through changeLevel, which stores the
 * clamped level before calling the listener.
 */
package ua.draverio.purplevrsnewdesign.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal slider over a gradient of colour seeds; its level runs from 0 (first seed) to 1
 * (last seed). Touch and D-pad left/right move it and notify the listener; setLevel does not.
 */
public class LevelSeekBar extends View {
    /**
     * Each left or right press moves the level by one twentieth of the range, so 20 presses take
     * it from 0 to 1.
     */
    private static final float KEY_STEP = 0.05f;

    private float mLevel = 0f;
    /**
     * A black-to-white gradient is used until setColorSeeds is called.
     */
    private int[] mColorSeeds = new int[]{Color.BLACK, Color.WHITE};
    private OnLevelChangeListener mListener;

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts empty, so touches are ignored until the first size change gives the bar a width.
     */
    private final RectF mBarRect = new RectF();

    public LevelSeekBar(Context context) {
        super(context);
        init();
    }

    public LevelSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LevelSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFocusable(true);
        // The thumb is drawn as a ring, not a filled disc.
        mThumbPaint.setStyle(Paint.Style.STROKE);
    }

    public float getLevel() {
        return mLevel;
    }

    public void setLevel(float level) {
        // Values outside the range are clamped: 1.3 is stored as 1 and -0.2 as 0.
        mLevel = Math.max(0f, Math.min(1f, level));
        invalidate();
    }

    public void setColorSeeds(int[] colorSeeds) {
        mColorSeeds = colorSeeds;
        // The gradient is rebuilt here so new seeds show without waiting for a resize.
        updateShader();
        invalidate();
    }

    public void setOnLevelChangeListener(OnLevelChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    private float thumbRadius() {
        return getHeight() / 2f;
    }

    private void updateShader() {
        float r = thumbRadius();
        // The bar is inset by the thumb radius at each end and covers the middle half of the
        // height. For example, width 300, height 40 and no padding give a bar from x 20 to 280 and
        // y 10 to 30.
        mBarRect.set(getPaddingLeft() + r, getHeight() / 4f, getWidth() - getPaddingRight() - r, getHeight() * 3 / 4f);
        // A gradient needs two or more seeds and a positive width. With one seed or no width, the
        // bar is drawn in the first seed; an empty array leaves the paint as it was.
        if (mBarRect.width() > 0 && mColorSeeds.length > 1) {
            mBarPaint.setShader(new LinearGradient(mBarRect.left, 0, mBarRect.right, 0, mColorSeeds, null, Shader.TileMode.CLAMP));
        } else if (mColorSeeds.length > 0) {
            mBarPaint.setShader(null);
            mBarPaint.setColor(mColorSeeds[0]);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = thumbRadius();
        canvas.drawRoundRect(mBarRect, mBarRect.height() / 2, mBarRect.height() / 2, mBarPaint);
        // With the bar from 20 to 280, a level of 0.5 puts the thumb at x 150.
        float x = mBarRect.left + mBarRect.width() * mLevel;
        // With height 40 the radius is 20, so the ring has radius 15 and a stroke of 5.
        mThumbPaint.setStrokeWidth(r / 4);
        mThumbPaint.setColor(isFocused() ? Color.WHITE : Color.GRAY);
        canvas.drawCircle(x, getHeight() / 2f, r * 3 / 4, mThumbPaint);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Redraws so the thumb colour follows the focus state.
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mBarRect.width() <= 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Keeps the parent from taking over the gesture while the thumb is dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                // On the bar from 20 to 280, x 85 gives 65 / 260 = 0.25. Points past either end
                // give values outside 0..1, which setLevel clamps.
                changeLevel((event.getX() - mBarRect.left) / mBarRect.width());
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only left and right are used, and only while enabled; every other key goes to the
        // default handling.
        if (isEnabled()) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                changeLevel(mLevel - KEY_STEP);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                changeLevel(mLevel + KEY_STEP);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void changeLevel(float level) {
        // The listener gets the clamped value, so 0.98 + 0.05 is reported as 1.0.
        setLevel(level);
        if (mListener != null) {
            mListener.onLevelChange(mLevel);
        }
    }

    public interface OnLevelChangeListener {
        void onLevelChange(float level);
    }
}
