/*
 * Custom view that draws a filled circle with upper-case initials centred inside it. The accent
 * colour is read from the theme once at construction, falling back to dark grey when the theme
 * does not define it. setText and setEnabled both invalidate, and onDraw picks the fill colour
 * from the current enabled flag each time it draws.
 */
package ua.draverio.purplevrsnewdesign.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

import ua.draverio.purplevrsnewdesign.utils.StringUtils;

/**
 * Round avatar showing the initials of a name. It is filled with the theme's accent colour while
 * enabled (e.g. the account is signed in) and grey while disabled.
 */
public class CircleInitialsView extends View {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int enabledColor = Color.DKGRAY;
    private String initials = "";

    public CircleInitialsView(Context context) {
        super(context);
        init(context);
    }

    public CircleInitialsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircleInitialsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The TypedArray is recycled right after the single colour is read.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        enabledColor = a.getColor(0, enabledColor);
        a.recycle();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Shows the initials of the given name.
     */
    public void setText(String name) {
        // Upper-casing uses the device's default locale, so results follow its case rules; a
        // Turkish locale, for instance, turns "i" into "İ".
        initials = StringUtils.Companion.getInitialsForName(name).toUpperCase(Locale.getDefault());
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is 48 dp, which is 96 px at density 2.0. resolveSize uses it for
        // wrap_content, capped by any AT_MOST bound, while exact sizes win.
        int defaultSize = (int) (48 * getResources().getDisplayMetrics().density);
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the shorter side, so the circle fits: a 120×80 px view gets radius 40.
        float radius = Math.min(cx, cy);
        circlePaint.setColor(isEnabled() ? enabledColor : Color.GRAY);
        canvas.drawCircle(cx, cy, radius, circlePaint);
        // The text height scales with the circle: radius 40 gives 40 px text.
        textPaint.setTextSize(radius);
        // Centres the text vertically on the baseline.
        float y = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
        // The x coordinate is the centre because init sets the text alignment to CENTER.
        canvas.drawText(initials, cx, y, textPaint);
    }
}
