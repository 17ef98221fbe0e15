/*
 * Turns ContactItem entries of a shared list into contact rows: it inflates the row layout, binds
 * the item at a position through SearchContactsViewHolder and passes on a callback that receives
 * the position, not the item.
 */
package ua.draverio.purplevrsnewdesign.ui.searchcontactoncallhistory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import ua.draverio.purplevrsnewdesign.databinding.SearchCallHistoryAddContactItemBinding
import ua.draverio.purplevrsnewdesign.model.ContactItem
import ua.draverio.purplevrsnewdesign.ui.adapters.AdapterDelegate

class SearchContactsAdapterDelegate(private val onItemSelected: (position: Int) -> Unit) : AdapterDelegate<SearchContactsViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup): SearchContactsViewHolder {
    val binding = SearchCallHistoryAddContactItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return SearchContactsViewHolder(binding)
  }

  override fun onBindViewHolder(items: List<*>, position: Int, holder: SearchContactsViewHolder) {
    (items[position] as ContactItem).let { item ->
      holder.bind(item, onItemSelected)
    }
  }

  override fun getItemId(items: List<*>, position: Int): Long {
    // The stable id comes from serverId, and a non-ContactItem at this position throws
    // ClassCastException.
    return (items[position] as ContactItem).serverId.toLong()
  }
}
