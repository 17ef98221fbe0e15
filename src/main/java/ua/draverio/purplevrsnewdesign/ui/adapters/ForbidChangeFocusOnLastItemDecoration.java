/*
 * Stops downward key focus at the list's last item by pointing that item's next-focus-down at
 * itself; the offset rectangle is not changed.
 */
package ua.draverio.purplevrsnewdesign.ui.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ForbidChangeFocusOnLastItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets (Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            view.setNextFocusDownId(view.getId());
        } else {
            // Setting -1 clears any earlier self-target, so a recycled view that is no longer last
            // regains normal focus search.
            view.setNextFocusDownId(-1);
        }
    }
}
