/*
 * Fills one call history row and wires its clicks, focus and remote keys. bind sets the name or
 * number, date, time, duration and call type icon, and chooses between add and edit contact. The
 * listeners capture the item from this bind, so a recycled holder replaces them on each bind.
 * Focus on the row activates its three action buttons, while focus on a button marks the row
 * selected; both report the adapter position through onItemSelected.
 */
package ua.draverio.purplevrsnewdesign.ui.callHistory.adapter

import android.view.KeyEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale
import java.util.concurrent.TimeUnit

import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.CallHistoryItemBinding
import ua.draverio.purplevrsnewdesign.interfaces.RemoteListener
import ua.draverio.purplevrsnewdesign.model.CallHistoryItem
import ua.draverio.purplevrsnewdesign.utils.ViewExtensions.setOnClickListenerWithDebounce

import us.dorvobex.core.util.DateUtil
import us.dorvobex.core.util.NumberUtil

class CallHistoryViewHolder(
    private val binding: CallHistoryItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        item: CallHistoryItem,
        clickListener: (CallHistoryItem) -> Unit,
        onAddEditContactClickListener: (CallHistoryItem) -> Unit,
        onDeleteItemClickListener: (CallHistoryItem) -> Unit,
        onBlockNumberClickListener: (CallHistoryItem) -> Unit,
        onItemSelected: (Int) -> Unit

    ) {
        // The number is unformatted and then formatted again, so stored numbers in any format
        // display the same way.
        val formattedPhoneNumber =
            NumberUtil.getFormattedPhoneNumber(NumberUtil.unformatNumber(item.phoneNumber))

        // A non-empty contact name is shown; an empty one shows the formatted number instead.
        if (item.contactName.isNotEmpty()) binding.callhistoryNameTv.text =
            item.contactName else binding.callhistoryNameTv.text = formattedPhoneNumber
        // Both fields come from the same callDate. The first pattern gives weekday and
        // month.day.year, and the second gives 12-hour time with an AM/PM marker.
        binding.callhistoryDateTv.text =
            DateUtil.formatToLocalTime("EEE MM.dd.yy", item.callDate)
        binding.callhistoryTimeTv.text =
            DateUtil.formatToLocalTime("hh:mm a", item.callDate)
        binding.callhistoryDurationTv.text = getTime(item.duration)

        setupCallTypeControls(item)
        // The edit icon appears only for an existing contact that is not anonymous. Every other
        // case shows the add icon with a "+" label.
        if (item.isContactExists && !item.isAnonymous) {
            binding.callhistoryAddcontactIcon.setImageResource(R.drawable.call_history_edit_contact_selector)
            binding.callhistoryAddcontactTv.visibility = View.GONE
        } else {
            binding.callhistoryAddcontactTv.contentDescription = "ic_add_user"
            binding.callhistoryAddcontactIcon.setImageResource(R.drawable.call_history_add_contact_selector)
            binding.callhistoryAddcontactTv.text = "+"
            binding.callhistoryAddcontactTv.visibility = View.VISIBLE
        }
        // Each callback is skipped while the holder has no adapter position, so a tap on a row
        // that is no longer in the adapter does nothing.
        binding.root.setOnClickListenerWithDebounce {
            if (adapterPosition != RecyclerView.NO_POSITION) clickListener.invoke(item)
        }
        binding.callhistoryAddcontact.setOnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION) onAddEditContactClickListener.invoke(item)
        }
        binding.callhistoryDeletecontactTv.setOnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION) onDeleteItemClickListener.invoke(item)
        }
        // Activated means the caller is not blocked. The root focus listener restores this same
        // value when the row loses focus.
        binding.callhistoryBlockcontactTv.isActivated = !item.isCallerBlocked
        binding.callhistoryBlockcontactTv.setOnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION) onBlockNumberClickListener.invoke(item)
        }
        // Gaining focus clears the row's selected state and activates all three buttons. Losing it
        // deactivates add and delete and restores the block button from isCallerBlocked.
        binding.root.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && adapterPosition != RecyclerView.NO_POSITION) {
                binding.root.isSelected = false
                binding.callhistoryAddcontact.isActivated = true
                binding.callhistoryDeletecontactTv.isActivated = true
                binding.callhistoryBlockcontactTv.isActivated = true
                onItemSelected.invoke(adapterPosition)
            } else {
                binding.callhistoryAddcontact.isActivated = false
                binding.callhistoryDeletecontactTv.isActivated = false
                binding.callhistoryBlockcontactTv.isActivated = !item.isCallerBlocked

            }
        }
        // This is shared by the three buttons. While a button gains focus, the row shows as
        // selected and its position is reported. The buttons' own selected flags are cleared on
        // every focus change.
        val onFocusChange: (v: View, hasFocus: Boolean) -> Unit = { _, hasFocus ->
            if (hasFocus && adapterPosition != RecyclerView.NO_POSITION) {
                binding.root.isSelected = true
                onItemSelected.invoke(adapterPosition)
            } else {
                binding.root.isSelected = false
            }
            binding.callhistoryAddcontact.isSelected = false
            binding.callhistoryDeletecontactTv.isSelected = false
            binding.callhistoryBlockcontactTv.isSelected = false
        }
        binding.callhistoryAddcontact.setOnFocusChangeListener { v, hasFocus ->
            onFocusChange(v, hasFocus)
        }
        binding.callhistoryDeletecontactTv.setOnFocusChangeListener { v, hasFocus ->
            onFocusChange(v, hasFocus)
        }
        binding.callhistoryBlockcontactTv.setOnFocusChangeListener { v, hasFocus ->
            onFocusChange(v, hasFocus)
        }
        // D-pad up and down clear the row highlight. Keys that isKeyCall accepts click the row,
        // which runs the debounced click listener. The returned result tells the view whether the
        // key was consumed.
        binding.root.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                binding.root.isSelected = false
            }
            return@setOnKeyListener RemoteListener.RemoteKeyMatcher.isKeyCall(keyCode, event).apply {
                if (this) {
                    binding.root.performClick()
                }
            }
        }
        // There is no fixed target downward, so the default focus search picks the next view.
        binding.root.nextFocusDownId = View.NO_ID

    }

    private fun setupCallTypeControls(call: CallHistoryItem) {
        when (call.callType) {
            CallHistoryItem.CallType.IncomingMissed -> binding.callhistoryTypeIv.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context, R.drawable.home_recent_calls_type_incoming_missed_selector
                )
            )
            CallHistoryItem.CallType.IncomingConnected -> binding.callhistoryTypeIv.setImageDrawable(
                ContextCompat.getDrawable(binding.root.context, R.drawable.home_recent_calls_type_incoming_selector)
            )
            CallHistoryItem.CallType.OutgoingMissed -> binding.callhistoryTypeIv.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.home_recent_calls_type_outgoing_missed_selector
                )
            )
            CallHistoryItem.CallType.OutgoingConnected -> binding.callhistoryTypeIv.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.home_recent_calls_type_outgoing_selector
                )
            )
            else -> {}
        }
        // Only the first row sends up-focus to callhistory_chatlog_rg. Other rows reset it,
        // because a recycled holder may have been row 0 before.
        if (adapterPosition == 0)
            binding.root.nextFocusUpId = R.id.callhistory_chatlog_rg
        else
            binding.root.nextFocusUpId = View.NO_ID
    }

    /**
     * Splits milliseconds into zero-padded hours, minutes within the hour and seconds within the
     * minute. For example, 3,725,000 ms gives 1 h, 62 − 60 = 2 min and 3725 − 3720 = 5 s, so the
     * result is "01:02:05". Hours do not wrap, and Locale.US keeps the digits ASCII.
     */
    private fun getTime(duration: Long) = String.format(
        Locale.US,
        "%02d:%02d:%02d",
        TimeUnit.MILLISECONDS.toHours(duration),
        TimeUnit.MILLISECONDS.toMinutes(duration) -
                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
        TimeUnit.MILLISECONDS.toSeconds(duration) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
    )
}
