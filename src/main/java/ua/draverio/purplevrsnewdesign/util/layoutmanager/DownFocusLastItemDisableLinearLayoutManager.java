package ua.draverio.purplevrsnewdesign.util.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Disables focus movement beyond the last item for layouts with orientation==VERTICAL.
 * Disables focus movement beyond the last item for layouts with orientation==HORIZONTAL.
 * Views nested inside an item are checked by the position of the item that contains them.
 */
public class DownFocusLastItemDisableLinearLayoutManager extends LinearLayoutManager {

    public DownFocusLastItemDisableLinearLayoutManager(Context context) {
        super(context);
    }

    public DownFocusLastItemDisableLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Nullable
    @Override
    public View onInterceptFocusSearch(@NonNull View focused, int direction) {
        // FOCUS_RIGHT is the forward key for a horizontal list and FOCUS_DOWN for a vertical one;
        // the other directions always fall through to the default search.
        final int orientToFind = getOrientation() == HORIZONTAL ? View.FOCUS_RIGHT : View.FOCUS_DOWN;
        if (direction == orientToFind) {
            if (focused.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                if (getPosition(focused) == getItemCount() - 1) return focused; //focused view is an item itself
            } else {
                if (getPosition(getRecyclerViewParent(focused)) == getItemCount() - 1) return focused; //focused view is nested inside an item
            }
        }
        return super.onInterceptFocusSearch(focused, direction);
    }

    /**
     * Walks up the parents until it reaches the view laid out directly by this manager. The
     * focused view must sit inside the RecyclerView, or the walk reaches a parent that is not a
     * View and the cast fails.
     */
    View getRecyclerViewParent(View top) {
        if (top.getLayoutParams() instanceof RecyclerView.LayoutParams) return top;
        return getRecyclerViewParent((View) top.getParent());
    }
}
