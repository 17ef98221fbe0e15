/*
 * Builds and fills the row that opens the full call history. onCreateViewHolder inflates the row
 * into a new holder, and onBindViewHolder passes that position's item and the stored click
 * callback to it.
 */
package ua.draverio.purplevrsnewdesign.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import ua.draverio.purplevrsnewdesign.databinding.HomeRecentCallsViewAllHistoryItemBinding
import ua.draverio.purplevrsnewdesign.model.CallGroupItem
import ua.draverio.purplevrsnewdesign.ui.adapters.AdapterDelegate

/**
 * [AdapterDelegate] implementation to deliver data for [ViewAllHistoryViewHolder].
 *
 * @param clickListener Callback called when history button pressed.
 */
class ViewAllHistoryAdapterDelegate(
    private val clickListener: (CallGroupItem) -> Unit
) : AdapterDelegate<ViewAllHistoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewAllHistoryViewHolder {
        // Inflates with attachToRoot false because RecyclerView adds the row to its parent itself.
        return ViewAllHistoryViewHolder(
            HomeRecentCallsViewAllHistoryItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(
        items: List<*>, position: Int, holder: ViewAllHistoryViewHolder
    ) {
        // The cast throws ClassCastException unless the item at this position is a CallGroupItem.
        holder.bind(items[position] as CallGroupItem, clickListener)
    }
}
