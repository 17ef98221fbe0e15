/*
 * Stops UP focus from leaving the list when the focused view is the first child that is currently
 * laid out, which is not necessarily adapter position 0.
 */
package ua.draverio.purplevrsnewdesign.util.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Disables UP focus movement from the first laid out child.
 */
public class UpFocusFirstItemDisableLinearLayoutManager extends LinearLayoutManager {

    public UpFocusFirstItemDisableLinearLayoutManager(Context context) {
        super(context);
    }

    @Nullable
    @Override
    public View onInterceptFocusSearch(@NonNull View focused, int direction) {
        // Returning the focused view keeps focus where it is.
        if (direction == View.FOCUS_UP && focused == getChildAt(0)) {
            return focused;
        }
        return super.onInterceptFocusSearch(focused, direction);
    }
}
