/*
 * Inflates call history rows and binds each CallHistoryItem to a CallHistoryViewHolder, passing
 * its callbacks through unchanged. It can also move focus to the first row, and it uses serverId
 * as the item id.
 */
package ua.draverio.purplevrsnewdesign.ui.callHistory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import ua.draverio.purplevrsnewdesign.databinding.CallHistoryItemBinding
import ua.draverio.purplevrsnewdesign.model.CallHistoryItem
import ua.draverio.purplevrsnewdesign.ui.adapters.AdapterDelegate

import us.dorvobex.core.util.Logger

class CallHistoryAdapterDelegate(
    private val onItemClickListener: (CallHistoryItem) -> Unit,
    private val onAddEditContactClickListener: (CallHistoryItem) -> Unit,
    private val onDeleteItemClickListener: (CallHistoryItem) -> Unit,
    private val onBlockNumberClickListener: (CallHistoryItem) -> Unit,
    private val requestFocusOnListItem: Boolean = false,
    private val onItemSelected: (Int) -> Unit
) :
    AdapterDelegate<CallHistoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): CallHistoryViewHolder {
        val binding = CallHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CallHistoryViewHolder(binding)
    }

    /**
     * The item at this position is cast to CallHistoryItem, so a list holding another type there
     * throws ClassCastException.
     */
    override fun onBindViewHolder(items: List<*>, position: Int, holder: CallHistoryViewHolder) {
        holder.bind(
            items[position] as CallHistoryItem,
            onItemClickListener,
            onAddEditContactClickListener,
            onDeleteItemClickListener,
            onBlockNumberClickListener,
            onItemSelected
        )
        // Only position 0 takes focus, and only when requestFocusOnListItem is true. The request
        // repeats every time that row is bound again.
        if (requestFocusOnListItem && position == 0) {
            holder.itemView.requestFocus()
            Logger.w("ppppaaa", ": requested")

        }
        Logger.i("ppppaaa", ": not requested")

    }

    override fun getItemId(items: List<*>, position: Int) =
        (items[position] as CallHistoryItem).serverId
}
