/*
 * Creates and binds video-mail rows. HomeHorizontalPmHomeListItemBinding is inflated into a
 * VideoMailViewHolder. Each PurpleMailItem is bound with four callbacks: click, remote call key,
 * item selection and focus leaving.
 */
package ua.draverio.purplevrsnewdesign.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import ua.draverio.purplevrsnewdesign.databinding.HomeHorizontalPmHomeListItemBinding
import ua.draverio.purplevrsnewdesign.model.PurpleMailItem
import ua.draverio.purplevrsnewdesign.ui.adapters.AdapterDelegate

class VideoMailAdapterDelegate(
    private val clickListener: (PurpleMailItem) -> Unit,
    private val remoteKeyCallListener: (PurpleMailItem) -> Unit,
    private val onItemSelected: (Int) -> Unit,
    private val onFocusLeft: () -> Unit
) : AdapterDelegate<VideoMailViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): VideoMailViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = HomeHorizontalPmHomeListItemBinding.inflate(inflater, parent, false)
        return VideoMailViewHolder(binding)
    }


    override fun onBindViewHolder(items: List<*>, position: Int, holder: VideoMailViewHolder) {
        val mailItem = items[position] as PurpleMailItem
        // Here onFocusLeft is passed before onItemSelected, the reverse of their order in the
        // constructor.
        holder.bind(mailItem, clickListener, remoteKeyCallListener, onFocusLeft, onItemSelected)
    }

    /**
     * The stable id is each mail's serverId, so two items with the same serverId get the same id.
     */
    override fun getItemId(items: List<*>, position: Int): Long {
        val mailItem = items[position] as PurpleMailItem
        return mailItem.serverId
    }

}
