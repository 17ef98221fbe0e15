/*
 * Shows mail items in a RecyclerView, either as a grid of horizontal item layouts or as a list of
 * vertical ones, depending on itemsPerRow. setMail compares the new list with the stored copy,
 * replaces the stored items and sends only the changed rows to the RecyclerView. Both holder types
 * share one base bind, which wires a debounced click, remote key handling and focus targets. Each
 * holder bind sets the key handling and focus targets from the item's adapter position and the
 * current itemsPerRow, so they follow the grid shape at bind time.
 */
package ua.draverio.purplevrsnewdesign.ui.mail

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import java.util.concurrent.CopyOnWriteArrayList
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.MailHorizontalPmListItemBinding
import ua.draverio.purplevrsnewdesign.databinding.MailVerticalPmListItemBinding
import ua.draverio.purplevrsnewdesign.interfaces.RemoteListener
import ua.draverio.purplevrsnewdesign.model.PurpleMailItem
import ua.draverio.purplevrsnewdesign.utils.DebouncedAction
import ua.draverio.purplevrsnewdesign.utils.ViewExtensions.setOnClickListenerWithDebounce

/**
 * The three callbacks are handed to every holder. itemsPerRow is public and mutable and is read
 * again at each view type lookup and each key press.
 */
class GridMailRecyclerAdapter(
    private val onMailSelected: (item: PurpleMailItem, position: Int) -> Unit,
    private val onCallByMail: (senderNumber: String) -> Unit,
    private val onMenuFocus: () -> Unit,
    var itemsPerRow: Int,
    private val requestFocusOnListItem: Boolean
) : RecyclerView.Adapter<GridMailRecyclerAdapter.ViewHolder>() {
    enum class ViewType {
        LIST,
        GRID
    }

    /**
     * The single source of items. setMail replaces its contents in place rather than swapping the
     * list object.
     */
    private val mPurpleMails = CopyOnWriteArrayList<PurpleMailItem>()

    /**
     * For example, itemsPerRow 4 gives the grid layout; 1 or 0 gives the list layout.
     */
    private fun isGrid() = itemsPerRow >= 2

    init {
        // With stable ids, getItemId must give a distinct value for each row, so each mail's id
        // has to be unique within one list.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return mPurpleMails[position].id
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type, because the choice depends only on itemsPerRow and
        // never on the item.
        val viewType = if (isGrid()) ViewType.GRID else ViewType.LIST

        return viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // GRID inflates the horizontal item binding and LIST the vertical one. Any other value
        // throws.
        return when (viewType) {
            ViewType.GRID.ordinal -> {
                GridHorizontalRecyclerViewHolder(
                    onMailSelected,
                    onCallByMail,
                    onMenuFocus,
                    MailHorizontalPmListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            ViewType.LIST.ordinal -> {
                GridVerticalRecyclerViewHolder(
                    onMailSelected,
                    onCallByMail,
                    onMenuFocus,
                    MailVerticalPmListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> throw IllegalStateException("Unknown type: $viewType")
        }
    }

    fun setMail(newRecentMessagesList: List<PurpleMailItem>) {
        // The callback holds mPurpleMails itself as the old list, so the diff has to be calculated
        // before the list is cleared below.
        val diffUtilCallback = DiffUtilCallback(newRecentMessagesList, mPurpleMails)
        val result = DiffUtil.calculateDiff(diffUtilCallback)
        mPurpleMails.clear()
        mPurpleMails.addAll(newRecentMessagesList)
        // Updates are dispatched only after the new items are stored, so any rebinding reads the
        // new contents.
        result.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mPurpleMails[position])
    }

    /**
     * Return true if holder is last adapter item
     */
    fun isLastItemInAdapter(holder: RecyclerView.ViewHolder): Boolean {
        return holder.adapterPosition == (itemCount - 1)
    }

    override fun getItemCount(): Int {
        return mPurpleMails.size
    }

    private class DiffUtilCallback(
        private val newRecentMessagesList: List<PurpleMailItem>,
        private val oldList: List<PurpleMailItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newRecentMessagesList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows count as the same item when their ids match, so a changed mail with the same id
            // is updated in place rather than removed and re-added.
            return oldList[oldItemPosition].id == newRecentMessagesList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Relies on PurpleMailItem's equals to decide whether a row needs rebinding.
            return oldList[oldItemPosition] == newRecentMessagesList[newItemPosition]
        }
    }

    inner class GridHorizontalRecyclerViewHolder(
        onMailSelected: (item: PurpleMailItem, position: Int) -> Unit,
        onCallByMail: (senderNumber: String) -> Unit,
        onMenuFocus: () -> Unit,
        private val binding: MailHorizontalPmListItemBinding
    ) :
        ViewHolder(onMailSelected, onCallByMail, onMenuFocus, binding.root) {
        override fun bind(item: PurpleMailItem) {
            super.bind(item)
            // The placeholder shows until the thumbnail loads.
            Picasso.with(itemView.context)
                .load(item.thumbnail)
                .placeholder(R.drawable.image_placeholder)
                .into(binding.mailPreviewIv)
            binding.mailNumberTv.text = item.senderName
            binding.mailDateTv.text = item.date
            // INVISIBLE hides the unread marker but keeps its space in the layout.
            binding.mailUnreadindicatorTv.visibility = if (item.isRead) View.INVISIBLE else View.VISIBLE
        }
    }

    inner class GridVerticalRecyclerViewHolder(
        onMailSelected: (item: PurpleMailItem, position: Int) -> Unit,
        onCallByMail: (senderNumber: String) -> Unit,
        onMenuFocus: () -> Unit,
        private val binding: MailVerticalPmListItemBinding
    ) :
        ViewHolder(onMailSelected, onCallByMail, onMenuFocus, binding.root) {
        override fun bind(item: PurpleMailItem) {
            super.bind(item)
            Picasso.with(itemView.context)
                .load(item.thumbnail)
                .placeholder(R.drawable.image_placeholder)
                .into(binding.mailPreviewIv)
            binding.mailNumberTv.text = item.senderName
            binding.mailDateTv.text = item.date
            binding.mailUnreadindicatorTv.visibility = if (item.isRead) View.INVISIBLE else View.VISIBLE
        }
    }

    open inner class ViewHolder(
        private val onMailSelected: (item: PurpleMailItem, position: Int) -> Unit,
        val onCallByMail: (senderNumber: String) -> Unit,
        val onMenuFocus: () -> Unit,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        open fun bind(item: PurpleMailItem) {
            //sets item click listener with the default debounce delay
            itemView.setOnClickListenerWithDebounce {
                onMailSelected(
                    item,
                    position
                )
            }

            // Each bind installs a new listener, which replaces the previous one along with its
            // debounce state.
            itemView.setOnKeyListener(object : View.OnKeyListener {
                //sets debounce action with "Do nothing" action, because action will be defined later (inside "onKey" method (if debounced key will be pressed))
                val debouncedCallClickAction: DebouncedAction = DebouncedAction({})

                override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        // Only key-down events are handled. A call key dials the item's number, or
                        // an empty string when the number is null.
                        if (RemoteListener.RemoteKeyMatcher.isKeyCall(keyCode, event)) {
                            debouncedCallClickAction.setAction { onCallByMail(item.number ?: "") }
                            debouncedCallClickAction.invoke()
                            return true
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && isFirstItemInARow(adapterPosition)) {
                            //check whether first item in the row was focused and if so, focus will be moved to menu
                            onMenuFocus()
                            // With itemsPerRow 3, positions 0, 3 and 6 satisfy (position + 1) % 3
                            // == 1. Pressing left there hands focus to the menu instead of the
                            // previous row.
                            return true
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && isLastItemInARow(adapterPosition)) {
                            // Consuming right at a row end keeps focus from wrapping onto the next
                            // row. With itemsPerRow 1, (position + 1) % 1 is always 0, so right is
                            // always consumed and left never reaches the menu.
                            return true
                        }
                    }

                    // Unhandled keys return false, so default focus navigation applies.
                    return false
                }

                private fun isFirstItemInARow(position: Int): Boolean = (position + 1) % itemsPerRow == 1

                private fun isLastItemInARow(position: Int): Boolean = (position + 1) % itemsPerRow == 0
            })

            if (isLastItemInAdapter(this)) {
                // Pointing down and right at itself stops focus from leaving the last item.
                itemView.nextFocusDownId = itemView.id
                itemView.nextFocusRightId = itemView.id
            } else {
                // Holders are recycled, so a holder that was last before must have its down target
                // reset.
                itemView.nextFocusDownId = View.NO_ID
            }

            if (adapterPosition < itemsPerRow) {
                // Items in the first row, positions 0 to itemsPerRow - 1, send focus up to
                // mail_grid_rb or mail_list_rb, matching the current layout.
                itemView.nextFocusUpId = if (isGrid()) R.id.mail_grid_rb else R.id.mail_list_rb
            } else {
                // Reset for the same recycling reason as the down target.
                itemView.nextFocusUpId = View.NO_ID
            }

            if (adapterPosition == 0) {// if position of item == 0, then this item will be in focus
                // Focus is requested only for position 0, and only when the adapter was built with
                // requestFocusOnListItem.
                if (requestFocusOnListItem) {
                    itemView.requestFocus()
                }
            }
        }
    }
}
