/*
 * Plugs call-statistics rows into a RecyclerView adapter. It inflates one binding per holder and
 * binds each item with the current statMode. It gives each row a stable id taken from the row's
 * title.
 */
package ua.draverio.purplevrsnewdesign.ui.callstatistic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import ua.draverio.purplevrsnewdesign.databinding.CallStatisticsItemBinding
import ua.draverio.purplevrsnewdesign.model.CallChannelStatisticItem
import ua.draverio.purplevrsnewdesign.ui.adapters.AdapterDelegate

/**
 * statMode defaults to 2, which shows every column. It is read on each bind, so set it before the
 * rows are bound.
 */
class CallStatisticsAdapterDelegate(var statMode: Int = 2
) : AdapterDelegate<CallStatisticsViewHolder>(
) {

    override fun onCreateViewHolder(parent: ViewGroup): CallStatisticsViewHolder {
        val binding = CallStatisticsItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CallStatisticsViewHolder(binding)
    }

    override fun onBindViewHolder(
        items: List<Any?>, position: Int, holder: CallStatisticsViewHolder
    ) {
        // The list must hold only CallChannelStatisticItem at this position. Any other type throws
        // ClassCastException.
        val item = items[position] as CallChannelStatisticItem
        holder.bind(item, statMode)
    }

    override fun getItemId(items: List<Any?>, position: Int): Long {
        val item = items[position] as CallChannelStatisticItem
        // A null title gives id 0. Two titles with equal hash codes would share an id.
        return (item.title?.hashCode() ?: 0).toLong()
    }
}
