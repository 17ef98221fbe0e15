// Stand-in for DrawableToolbox's DrawableBuilder (not served here): builds a GradientDrawable from the
// settings given; each build() makes a new drawable, so the builder can be reused.
package top.defaults.drawabletoolbox;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableBuilder {
    private int shape = GradientDrawable.RECTANGLE;
    private int strokeColor;
    private int strokeWidth;
    private boolean gradient;
    private int gradientType = GradientDrawable.LINEAR_GRADIENT;
    private int angle;
    private int startColor;
    private int endColor;

    public DrawableBuilder oval() {
        shape = GradientDrawable.OVAL;
        return this;
    }

    public DrawableBuilder strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public DrawableBuilder strokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    public DrawableBuilder gradient() {
        gradient = true;
        return this;
    }

    public DrawableBuilder gradientType(int type) {
        gradientType = type;
        return this;
    }

    /** In degrees, counter-clockwise from left-to-right, as in a shape drawable's XML. */
    public DrawableBuilder angle(int angle) {
        this.angle = angle;
        return this;
    }

    public DrawableBuilder startColor(int color) {
        startColor = color;
        return this;
    }

    public DrawableBuilder endColor(int color) {
        endColor = color;
        return this;
    }

    public Drawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setStroke(strokeWidth, strokeColor);
        if (gradient) {
            drawable.setGradientType(gradientType);
            drawable.setOrientation(orientation());
            drawable.setColors(new int[] {startColor, endColor});
        }
        return drawable;
    }

    private GradientDrawable.Orientation orientation() {
        switch (((angle % 360) + 360) % 360 / 45) {
            case 1: return GradientDrawable.Orientation.BL_TR;
            case 2: return GradientDrawable.Orientation.BOTTOM_TOP;
            case 3: return GradientDrawable.Orientation.BR_TL;
            case 4: return GradientDrawable.Orientation.RIGHT_LEFT;
            case 5: return GradientDrawable.Orientation.TR_BL;
            case 6: return GradientDrawable.Orientation.TOP_BOTTOM;
            case 7: return GradientDrawable.Orientation.TL_BR;
            default: return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }
}
