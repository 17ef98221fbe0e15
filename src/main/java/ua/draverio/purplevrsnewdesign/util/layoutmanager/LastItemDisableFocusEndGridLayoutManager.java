package ua.draverio.purplevrsnewdesign.util.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

/**
 * It is used to disable focus navigation:
 * DOWN direction - when current focused item is in the last row
 * RIGHT direction - when current focused item is the last laid out child
 * it is additional logic for focus navigation
 *
 */

public class LastItemDisableFocusEndGridLayoutManager extends GridLayoutManager {

    private int itemsAmount;

    public LastItemDisableFocusEndGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout, int itemsAmount) {
        super(context, spanCount, orientation, reverseLayout);
        this.itemsAmount = itemsAmount;
    }

    @Nullable
    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        if (direction == View.FOCUS_DOWN) {
            // With 3 spans and 10 items, positions 7, 8 and 9 keep focus on DOWN, because 7 >= 10
            // - 3.
            if (getPosition(focused) >= itemsAmount - getSpanCount()) return focused;
        } else if (direction == View.FOCUS_RIGHT) {
            // This compares against the last attached child, not the last adapter item, so it also
            // stops at the edge of the laid-out part of a partly scrolled grid.
            if (getChildAt(getChildCount() - 1) == focused) return focused;
        }
        return super.onInterceptFocusSearch(focused, direction);
    }

    /**
     * Must be kept in step with the adapter's item count, or the last-row check above uses a stale
     * total.
     */
    public void setItemsAmount(int itemsAmount) {
        this.itemsAmount = itemsAmount;
    }

}
