/*
 * Builds and binds help-note rows. onCreateViewHolder inflates help_vertical_item into a
 * HelpNoteItemViewHolder. onBindViewHolder casts the item at the position to HelpNotesItem and
 * passes the whole list, that item and the click callback to the holder's bind.
 */
package ua.draverio.purplevrsnewdesign.ui.help.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.model.HelpNotesItem
import ua.draverio.purplevrsnewdesign.ui.adapters.AdapterDelegate

class HelpNoteItemAdapterDelegate(private val clickListener: (HelpNotesItem) -> Unit) :
    AdapterDelegate<HelpNoteItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): HelpNoteItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.help_vertical_item, parent, false)
        return HelpNoteItemViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<*>, position: Int, holder: HelpNoteItemViewHolder
    ) {
        // The cast throws ClassCastException if the element at this position is of another type.
        val mailItem = items[position] as HelpNotesItem
        holder.bind(items, mailItem, clickListener)
    }

}
