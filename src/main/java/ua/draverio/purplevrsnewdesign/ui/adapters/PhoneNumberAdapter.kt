/*
 * Shows the phone numbers of one contact; setData sets the list, the contact id and the
 * service-contact flag, then redraws every row. Each row shows the formatted number, its type and
 * a favourite marker. It also sets up focus movement up and down, and passes focus, clicks and key
 * presses to the constructor callbacks together with contactID. Calls are debounced for 2000 ms,
 * and the call key shares one debounce with the centre and enter keys.
 */
package ua.draverio.purplevrsnewdesign.ui.adapters

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.ContactsListPhoneNumberItemBinding
import ua.draverio.purplevrsnewdesign.interfaces.RemoteListener
import ua.draverio.purplevrsnewdesign.model.Number
import ua.draverio.purplevrsnewdesign.ui.adapters.viewholder.BaseViewHolder
import ua.draverio.purplevrsnewdesign.utils.DebouncedAction
import ua.draverio.purplevrsnewdesign.utils.ViewExtensions
import us.dorvobex.core.util.Logger
import us.dorvobex.core.util.NumberUtil

class PhoneNumberAdapter(
    private val onCallNumberClicked: (number: Number, contactId: Long) -> Unit,
    private val onLeftClicked: (contactId: Long) -> Unit,
    private val onBackClicked: () -> Unit,
    private val onFocusGained: (position: Int) -> Unit,
) : RecyclerView.Adapter<PhoneNumberAdapter.ViewHolder>() {

    /**
     * setData stores the caller's list reference as given, replacing the whole list rather than
     * changing it.
     */
    private var mData: List<Number> = ArrayList<Number>()
    /**
     * bind compares this index with the row position; in this file, only setData assigns it,
     * setting it to -1.
     */
    private var mSelectedPosition = 0
    /**
     * Picks the view that a down press moves focus to from each row.
     */
    private var mIsServiceContact = false
    var contactID = 0L

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ContactsListPhoneNumberItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int) {
        holder.bind(mData[position])
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun setData(
        data: List<Number>,
        contactID: Long,
        mIsServiceContact: Boolean
    ) {
        mData = data
        mSelectedPosition = -1
        this.contactID = contactID
        this.mIsServiceContact = mIsServiceContact
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ContactsListPhoneNumberItemBinding,) :
        BaseViewHolder(binding.root), View.OnKeyListener {

        /**
         * One action per holder is shared by the call, centre and enter keys, so these keys
         * debounce together; the click listener has its own 2000 ms debounce.
         */
        private val debouncedCallClickAction = DebouncedAction({
            Logger.d(
                "PAV-1992",
                "inside PhoneNumberAdapter, press call contact with id = $contactID"
            )
            onCallNumberClicked(mData[adapterPosition], contactID)
        }, 2000L)

        fun bind(number: Number) {
            if(number.isFavorite)  {
                binding.contactsFavouriteTv.visibility = View.VISIBLE
            } else {
                binding.contactsFavouriteTv.visibility = View.INVISIBLE
            }
            binding.root.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Reports the holder's layout position as it stands when focus arrives.
                    onFocusGained.invoke(this@ViewHolder.position)
                }
            }
            binding.contactsPhonenumberTv.text = NumberUtil.getFormattedPhoneNumber(
                number.number
            )
            binding.contactsTypeTv.text =
                Number.getTypeDescription(binding.root.resources, number.typeID)
            binding.root.isSelected = mSelectedPosition == position
            // The first row names itself as its up target, so pressing up at the top keeps focus
            // on it; other rows pass -1 and leave the choice to default focus search.
            if (position == 0) {
                binding.root.nextFocusUpId = binding.root.id
            } else {
                binding.root.nextFocusUpId = -1
            }
            // Service contacts send down presses to the phone-item frame; other contacts send them
            // to the edit view.
            if (mIsServiceContact) {
                binding.root.nextFocusDownId = R.id.contacts_phoneitem_fl
            } else {
                binding.root.nextFocusDownId = R.id.contacts_edit_tv
            }
            binding.root.setOnKeyListener(this)
            binding.root.isFocusable = true
            with(ViewExtensions) {
                binding.root.setOnClickListenerWithDebounce(2000L) {
                    onCallNumberClicked(mData[adapterPosition], contactID)
                }
            }
        }

        override fun onKey(
            v: View,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            // Every event that is not a key press is consumed here, so later branches see only
            // presses.
            if (event.action != KeyEvent.ACTION_DOWN) return true

            if (RemoteListener.RemoteKeyMatcher.isKeyCall(keyCode, event)) {
                debouncedCallClickAction()
                return true
            }

            return when (keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    onLeftClicked.invoke(contactID)
                    true
                }

                // Back reports the press but returns false, so the event stays unconsumed for
                // other handlers.
                KeyEvent.KEYCODE_BACK -> {
                    onBackClicked.invoke()
                    false
                }

                // Centre and enter start the same debounced call as the call key, but return
                // false, leaving the event unconsumed.
                KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                    debouncedCallClickAction()
                    false
                }

                else -> false
            }
        }
    }
}
