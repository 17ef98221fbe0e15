/*
 * Draws a horizontal usage bar. A rounded background uses the theme's settings_tab_content_bg
 * colour, and a rounded fill in the theme accent colour grows from the left edge to mFillPercent
 * of the width. A transparent stroked outline is drawn last. The percent starts from an XML
 * attribute and changes through setFillPercent, which caps it and schedules a redraw. onMeasure
 * sizes the view from its layout params, using 100x20 px for wrap_content.
 */
package ua.draverio.purplevrsnewdesign.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import ua.draverio.purplevrsnewdesign.R;

public class UsageView extends View {
    /**
     * Percent of the width to fill; setFillPercent caps values above 100.
     */
    private int mFillPercent = 0;
    private float mStrokeWidth = 0;
    private int mBackgroundColor;
    private Paint bgPaint;
    private Paint fillPaint;
    private Paint strokePaint;

    private Rect rect;

    public UsageView(Context context) {
        super(context);
        init(context, null);
    }

    public UsageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UsageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public UsageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Default stroke width, replaced by the XML dimension when attributes are supplied.
        mStrokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, new DisplayMetrics());
        if(attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.UsageView);
            // Indices 2 and 1 are positions in the UsageView styleable array, so they depend on
            // its declaration order; the fill defaults to 0 and the stroke to the value above.
            mFillPercent = attributes.getInt(2, 0);
            mStrokeWidth = attributes.getDimension(1, mStrokeWidth);
            attributes.recycle();
        }

        bgPaint = new Paint();
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(R.attr.settings_tab_content_bg, typedValue, true);
        // With resolveRefs true, data holds the resolved colour when the attribute is a colour
        // value.
        mBackgroundColor = typedValue.data;
        bgPaint.setColor(mBackgroundColor);
        bgPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.TRANSPARENT);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(mStrokeWidth);

        fillPaint = new Paint();
        // Resolves the theme accent colour so the fill stands out from the background.
        theme.resolveAttribute(android.R.attr.colorAccent, typedValue, true);
        fillPaint.setColor(typedValue.data);

        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setStrokeWidth(mStrokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(getWidth()>0 && rect == null) {
            // The outline rectangle is built once, on the first draw with a non-zero width, and is
            // reused on later draws.
            rect = new Rect(0, 0, getWidth(), getHeight());
        }

        float radius = getResources().getDimension(R.dimen.usage_radius);
        // The float-coordinate drawRoundRect overload needs API 21; on older versions only the
        // outline is drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, bgPaint);
            // Dividing by 100f keeps the fraction; e.g. width 200 and 35 percent give a fill 70 px
            // wide, where integer division would give 0.
            canvas.drawRoundRect(0, 0, getWidth() * (mFillPercent/100f), getHeight(), radius, radius, fillPaint);
        }
        canvas.drawRect(rect, strokePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = 100;
        int height = 20;

        // The spec mode is ignored. wrap_content gives a fixed 100 px, match_parent takes the size
        // offered by the parent spec, and an explicit size uses the layout param's pixel value.
        if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            width = 100;
        } else if (getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT || getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            width = getLayoutParams().width;
        }

        if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            height = 20;
        } else if (getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT || getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            height = getLayoutParams().height;
        }

        setMeasuredDimension(width | MeasureSpec.EXACTLY, height | MeasureSpec.EXACTLY);
    }
    
    public void setFillPercent(int percent) {
        // Values above 100 become 100. postInvalidate may be called from any thread and schedules
        // the redraw on the UI thread.
        mFillPercent = percent > 100 ? 100 : (percent);
        postInvalidate();
    }
}
