/*
 * Fills one contact row with the full name and sends clicks on the row and on its select button to
 * the same position callback.
 */
package ua.draverio.purplevrsnewdesign.ui.searchcontactoncallhistory.adapter

import androidx.recyclerview.widget.RecyclerView

import ua.draverio.purplevrsnewdesign.databinding.SearchCallHistoryAddContactItemBinding
import ua.draverio.purplevrsnewdesign.model.ContactItem

class SearchContactsViewHolder(private val binding: SearchCallHistoryAddContactItemBinding) : RecyclerView.ViewHolder(binding.root) {

  fun bind(item: ContactItem, onItemSelected: (Int) -> Unit) {
    binding.addNewExistingNameTv.text = "${item.firstName} ${item.lastName ?: ""}"
    binding.root.setOnClickListener {
      // adapterPosition is read when the click happens, so it follows later moves, and NO_POSITION
      // during removal or relayout skips the callback.
      if (adapterPosition != RecyclerView.NO_POSITION) {
        onItemSelected(adapterPosition)
      }
    }
    binding.callhistorySelectBtn.setOnClickListener {
      if (adapterPosition != RecyclerView.NO_POSITION) {
        onItemSelected(adapterPosition)
      }
    }
  }
}
