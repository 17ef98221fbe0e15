/*
 * Shows one ContactItem in a row with its display name and first formatted number, and forwards
 * row taps to the callback passed in at bind time.
 */
package ua.draverio.purplevrsnewdesign.ui.pickcontactnumberscreen.adapter

import androidx.recyclerview.widget.RecyclerView

import ua.draverio.purplevrsnewdesign.databinding.PickContactNumberContactsItemBinding
import ua.draverio.purplevrsnewdesign.model.ContactItem

import us.dorvobex.core.util.NumberUtil

class SearchResultViewHolder(private val binding: PickContactNumberContactsItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ContactItem, clickListener: (ContactItem) -> Unit) {
        binding.sendSecondNumberName.text = item.displayName
        // Only numbers[0] is formatted and shown; with an empty list the number text is left as it
        // was.
        if (item.numbers.isNotEmpty()) {
            binding.sendSecondNumberNumber.text =
                NumberUtil.getFormattedPhoneNumber(item.numbers[0].number)
        }
        itemView.setOnClickListener {
            // NO_POSITION means the holder is no longer tied to an adapter row, so such taps are
            // dropped.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                clickListener(item)
            }
        }
    }
}
