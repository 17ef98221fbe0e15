/*
 * Keeps four view padding values that start at their maximums and moves them in steps, the top and
 * bottom together and the left and right together. setPadding pushes the current values onto a
 * View and asks for a new layout.
 */
package us.dorvobex.core.models;

import android.view.View;

import java.io.Serializable;

@Deprecated
public class ScreenPadding implements Serializable {

    /**
     * Starting values for the fields below and the upper bounds the decrement methods test
     * against.
     */
    public static final int TOP_MAX = 28, SIDE_MAX = 40;
    private int top = TOP_MAX, left = SIDE_MAX, right = SIDE_MAX, bottom = TOP_MAX;

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    /**
     * Reduces top and bottom padding by one step. The guard tests the value before the step, so a
     * step larger than what remains goes past zero: 28 minus steps of 10 gives 18, 8, then -2.
     */
    public void incrementTop(int pixelDensity) {
        if (top > 0) {
            top -= pixelDensity;
        }
        if (bottom > 0) {
            bottom -= pixelDensity;
        }
    }

    /**
     * Adds one step while the value is under TOP_MAX; from -2 with step 10 the values run 8, 18,
     * 28, then stop.
     */
    public void decrementTop(int pixelDensity) {
        if (top < TOP_MAX) {
            top += pixelDensity;
        }
        if (bottom < TOP_MAX) {
            bottom += pixelDensity;
        }
    }

    public void incrementSide(int pixelDensity) {
        if (left > 0) {
            left -= pixelDensity;
        }
        if (right > 0) {
            right -= pixelDensity;
        }
    }

    public void decrementSide(int pixelDensity) {
        if (left < SIDE_MAX) {
            left += pixelDensity;
        }
        if (right < SIDE_MAX) {
            right += pixelDensity;
        }
    }

    /**
     * View.setPadding takes left, top, right, bottom in that order; requestLayout schedules a new
     * layout pass with these values.
     */
    public void setPadding(View viewGroup) {
        viewGroup.setPadding(left, top, right, bottom);
        viewGroup.requestLayout();
    }
}
