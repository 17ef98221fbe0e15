/*
 * Shows one help note's name and sets up remote-control focus for its row. bind sets the text and
 * picks focus neighbours from the row's adapter position. It reports the note through the callback
 * when the row gains focus, not when it is clicked.
 */
package ua.draverio.purplevrsnewdesign.ui.help.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.model.HelpNotesItem

class HelpNoteItemViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private val title: TextView = itemView.findViewById(R.id.help_item_ll)

    fun bind(
        items: List<*>, item: HelpNotesItem, callback: (HelpNotesItem) -> Unit,
    ) {
        title.text = item.name

        // Branches are tried in order, so in a one-item list position 0 takes the first branch.
        // For three items, 0 points up to main_search_et, 2 points down to help_item_ll, and 1
        // clears both. NO_POSITION (-1) falls to else.
        when (adapterPosition) {
            0 -> {
                itemView.nextFocusUpId = R.id.main_search_et
                itemView.nextFocusDownId = View.NO_ID
            }
            items.size - 1 -> {
                itemView.nextFocusUpId = View.NO_ID
                itemView.nextFocusDownId = R.id.help_item_ll
            }
            else -> {
                itemView.nextFocusUpId = View.NO_ID
                itemView.nextFocusDownId = View.NO_ID
            }
        }

        // The listener is set again on each bind, so it captures the current item. A holder with
        // no adapter position reports nothing.
        itemView.setOnFocusChangeListener { view, b ->
            if (b && adapterPosition != RecyclerView.NO_POSITION) {
                callback(item)
            }
        }
    }

}
