/*
 * A plain view holder that wraps an item view and adds no state or behavior.
 */
package ua.draverio.purplevrsnewdesign.ui.adapters.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
