package ua.draverio.purplevrsnewdesign.ui.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ConstraintLayout for a list row that gives focus back to the child that last held it when D-pad
 * focus comes into the row again, instead of the first focusable child.
 */
public class ConstraintLayoutFocusFixView extends ConstraintLayout {
    private View lastFocusedChild;

    public ConstraintLayoutFocusFixView(Context context) {
        super(context);
    }

    public ConstraintLayoutFocusFixView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayoutFocusFixView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        lastFocusedChild = focused;
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        if (lastFocusedChild != null && lastFocusedChild.getParent() != null
                && lastFocusedChild.isShown() && lastFocusedChild.requestFocus(direction)) {
            return true;
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }
}
