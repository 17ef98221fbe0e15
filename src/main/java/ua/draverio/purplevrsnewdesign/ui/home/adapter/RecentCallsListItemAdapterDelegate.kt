/*
 * Creates and binds recent-call rows. It inflates HomeRecentCallsItemBinding into a
 * RecentCallsViewHolder, casts each item to CallGroupItem, and passes it to bind with the click
 * and focus callbacks.
 */
package ua.draverio.purplevrsnewdesign.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import ua.draverio.purplevrsnewdesign.databinding.HomeRecentCallsItemBinding
import ua.draverio.purplevrsnewdesign.model.CallGroupItem
import ua.draverio.purplevrsnewdesign.ui.adapters.AdapterDelegate

class RecentCallsListItemAdapterDelegate(
    private val clickListener: (CallGroupItem) -> Unit,
    private val onFocusListener: (Int) -> Unit
) : AdapterDelegate<RecentCallsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecentCallsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = HomeRecentCallsItemBinding.inflate(inflater, parent, false)
        return RecentCallsViewHolder(binding)
    }

    override fun onBindViewHolder(
        items: List<*>, position: Int, holder: RecentCallsViewHolder
    ) {
        val callItem = items[position] as CallGroupItem
        holder.bind(callItem, clickListener, onFocusListener)
    }

    override fun getItemId(items: List<*>, position: Int): Long {
        val callItem = items[position] as CallGroupItem
        // The stable id is the server id of the group's latest call. The !! throws
        // NullPointerException when latestCall is null, so each group must carry one.
        return callItem.latestCall!!.serverId
    }

}
