/*
 * Builds and fills contact rows for search results: onCreateViewHolder inflates the row binding,
 * unattached, into a SearchResultViewHolder, and onBindViewHolder passes the positioned item plus
 * the constructor's click callback to that holder's bind.
 */
package ua.draverio.purplevrsnewdesign.ui.pickcontactnumberscreen.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import ua.draverio.purplevrsnewdesign.databinding.PickContactNumberContactsItemBinding
import ua.draverio.purplevrsnewdesign.model.ContactItem
import ua.draverio.purplevrsnewdesign.ui.adapters.AdapterDelegate

class SearchResultAdapterDelegate(private val clickListener: (ContactItem) -> Unit) :
    AdapterDelegate<SearchResultViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): SearchResultViewHolder {
        return SearchResultViewHolder(
            PickContactNumberContactsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(items: List<*>, position: Int, holder: SearchResultViewHolder) {
        // The list element must be a ContactItem; any other type makes this cast throw
        // ClassCastException.
        holder.bind(items[position] as ContactItem, clickListener)
    }

    /**
     * Every position reports the same id, 0, whatever the item.
     */
    override fun getItemId(items: List<*>, position: Int): Long = 0L

}
