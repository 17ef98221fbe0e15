/*
 * Shows contacts as a focusable list for remote-control navigation and keeps the selected row as
 * an index. A row becomes selected either through selectItem, which looks up a server id, or when
 * the row gains focus; both paths set selectedItemPosition and pass the contact to
 * onContactSelected. When selectItem is called with requestFocus, it sets a one-shot flag that the
 * next row to bind consumes. Clicks and the call key reach onCallToContact through a 2000 ms
 * debounce, and a D-pad left press calls onContactsListLeft.
 */
package ua.draverio.purplevrsnewdesign.ui.adapters

import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.draverio.purplevrsnewdesign.databinding.ContactsListContactItemBinding
import ua.draverio.purplevrsnewdesign.interfaces.RemoteListener
import ua.draverio.purplevrsnewdesign.model.ContactItem
import ua.draverio.purplevrsnewdesign.ui.adapters.viewholder.BaseViewHolder
import ua.draverio.purplevrsnewdesign.utils.DebouncedAction
import ua.draverio.purplevrsnewdesign.utils.ViewExtensions

class ContactsListAdapter(
    private val onContactSelected: (contact: ContactItem, position: Int) -> Unit,
    private val onContactsListLeft: () -> Unit,
    private val onCallToContact: (contact: ContactItem, position: Int) -> Unit
) : RecyclerView.Adapter<ContactsListAdapter.ViewHolder>() {

    /**
     * setData refills this list in place, and the data getter returns it directly, so readers see
     * later changes.
     */
    private val mData: MutableList<ContactItem> = ArrayList()
    private var requestFocus = false
    /**
     * -1 means no row is selected; bind and the focus listener also write this index.
     */
    var selectedItemPosition = -1
        private set

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ContactsListContactItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(
            binding,
            onContactSelected,
            onContactsListLeft,
            onCallToContact
        )
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val data = mData[position]
        holder.bind(data)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    val data: List<ContactItem> get() {
        return mData
    }

    fun setData(data: List<ContactItem>) {
        mData.clear()
        mData.addAll(data)
        // After a refill, the old index no longer points to the same contact, so the selection is
        // dropped.
        selectedItemPosition = -1
    }

    fun clearSelection() {
        // The old row is rebound so that bind recomputes its highlight as unselected; if nothing
        // was selected, the index passed is -1.
        val oldSelectedItemPosition = selectedItemPosition
        selectedItemPosition = -1
        notifyItemChanged(oldSelectedItemPosition)
    }

    fun selectItem(
        id: Long,
        requestFocus: Boolean
    ) {
        // Clearing first keeps at most one row marked. The loop takes the first contact whose
        // serverId matches: with ids [5, 9, 9], selecting 9 picks position 1. With no match, the
        // selection stays at -1 and no callback fires.
        clearSelection()
        for ((position, contact) in mData.withIndex()) {
            if (contact.serverId == id) {
                selectedItemPosition = position
                this.requestFocus = requestFocus
                notifyItemChanged(position)
                onContactSelected.invoke(mData[selectedItemPosition], selectedItemPosition)
                break
            }
        }
    }

    /**
     * Rebinds the selected row so that its highlight and listeners are set again from the current
     * index.
     */
    fun refreshSelectedItem() {
        notifyItemChanged(selectedItemPosition)
    }

    inner class ViewHolder(
        private val binding: ContactsListContactItemBinding,
        private val onContactSelected: (contact: ContactItem, position: Int) -> Unit,
        private val onContactsListLeft: () -> Unit,
        private val onCallToContact: (contact: ContactItem, position: Int) -> Unit
    ) : BaseViewHolder(binding.root) {

        fun bind(contact: ContactItem) {
            binding.contactsNameTv.text = contact.displayName
            binding.contactsNameTv.ellipsize = TextUtils.TruncateAt.MARQUEE
            binding.contactsNameTv.isSingleLine = true
            binding.contactsNameTv.isSelected = true
            binding.contactsNameTv.marqueeRepeatLimit = -1 //MARQUEE_FOREVER
            binding.contactsNameTv.setHorizontallyScrolling(true)
            binding.contactsStarTv.isActivated = contact.isFavourite

            // The highlight is worked out only at bind time, by comparing this row's position with
            // the stored index.
            val isContactsTVSelected = selectedItemPosition == position
            itemView.isSelected = isContactsTVSelected

            // Gaining focus reports the contact and moves the index without rebinding the
            // previously selected row; losing focus only clears this row's own highlight.
            itemView.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    onContactSelected.invoke(contact, position)
                    selectedItemPosition = position
                } else {
                    itemView.isSelected = false
                }
            }

            // Whichever row binds first after selectItem(…, true) takes focus and resets the flag,
            // so focus is requested once.
            if (requestFocus) {
                itemView.requestFocus()
                selectedItemPosition = position
                requestFocus = false
            }

            with(ViewExtensions) {
                // The NO_POSITION check skips clicks on a row that is no longer in the adapter.
                itemView.setOnClickListenerWithDebounce(2000L) {
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        onCallToContact(mData[adapterPosition], adapterPosition)
                    }
                }
            }

            // Each bind creates a new debounced action, so the 2000 ms window starts fresh for
            // every bind.
            val callToContactAction = DebouncedAction({
                onCallToContact(mData[adapterPosition], adapterPosition)
            }, 2000L)
            // The call-key check runs before the action test, so it reacts to any event of that
            // key, not only presses.
            itemView.setOnKeyListener { _, keyCode, event ->
                if (adapterPosition != RecyclerView.NO_POSITION &&
                    RemoteListener.RemoteKeyMatcher.isKeyCall(keyCode, event)
                ) {
                    callToContactAction()
                    return@setOnKeyListener true
                }

                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            onContactsListLeft()
                            return@setOnKeyListener true
                        }

                        else -> return@setOnKeyListener false
                    }
                }
                return@setOnKeyListener false
            }
        }

        /**
         * Moves the selection to this row and rebinds both the old and the new row so that each
         * recomputes its highlight.
         */
        private fun notifyUpdatedItems() {
            val oldSelectedItemPosition = selectedItemPosition
            selectedItemPosition = adapterPosition
            notifyItemChanged(oldSelectedItemPosition)
            notifyItemChanged(selectedItemPosition)
        }
    }

}
