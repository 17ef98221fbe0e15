package ua.draverio.purplevrsnewdesign.ui.home.adapter

import androidx.recyclerview.widget.RecyclerView

import ua.draverio.purplevrsnewdesign.databinding.HomeRecentCallsViewAllHistoryItemBinding
import ua.draverio.purplevrsnewdesign.model.CallGroupItem

/**
 * [RecyclerView.ViewHolder] implementation which show history button.
 *
 * @param binding ViewBinding.
 *
 */
class ViewAllHistoryViewHolder(
    private val binding: HomeRecentCallsViewAllHistoryItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Bind page content.
     *
     * @param item [CallGroupItem] element for binding.
     * @param clickListener Callback, invoked when action click performed.
     */
    fun bind(
        item: CallGroupItem,
        clickListener: (CallGroupItem) -> Unit
    ) {
        binding.root.setOnClickListener {
            // Clicks that arrive while the holder has no adapter position, such as during removal,
            // are ignored so the callback never gets a stale item.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                clickListener(item)
            }
        }
    }
}
