/*
 * Fills a recent-call row from a call group's latest call: name or number, call count, date, time
 * and a call-type icon. It also wires the row's input handling. A debounced click calls
 * clickListener, focus changes report the row's position or NO_POSITION, and the remote's call key
 * is turned into a click.
 */
package ua.draverio.purplevrsnewdesign.ui.home.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.HomeRecentCallsItemBinding
import ua.draverio.purplevrsnewdesign.interfaces.RemoteListener
import ua.draverio.purplevrsnewdesign.model.CallGroupItem
import ua.draverio.purplevrsnewdesign.model.CallHistoryItem.CallType
import ua.draverio.purplevrsnewdesign.utils.ViewExtensions

import us.dorvobex.core.util.DateUtil
import us.dorvobex.core.util.NumberUtil

class RecentCallsViewHolder(private val binding: HomeRecentCallsItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        callGroupItem: CallGroupItem,
        clickListener: (CallGroupItem) -> Unit,
        onFocusListener: (Int) -> Unit
    ) {
        with(binding) {
            // Strips formatting from the latest call's number and formats it again. A null
            // latestCall passes null to unformatNumber.
            val numberStr = NumberUtil.getFormattedPhoneNumber(
                NumberUtil.unformatNumber(callGroupItem.latestCall?.phoneNumber)
            )

            // The contact name is used only when the latest call exists and is flagged as an
            // existing contact. Otherwise the formatted number is used.
            var phoneNumberName =
                if (callGroupItem.latestCall != null && callGroupItem.latestCall!!.isContactExists) callGroupItem.latestCall?.contactName else numberStr

            // Only grouped rows are shortened. A name over 30 characters keeps its first 27 plus
            // "...", 30 in all, before the count is added. For example, a 35-character name with 4
            // calls shows 27 characters, "..." and " (4)". The !! throws if the name is null.
            if (callGroupItem.callAmount > 1) {
                if (phoneNumberName!!.length > 30) {
                    phoneNumberName = phoneNumberName.substring(0, 27) + "..."
                }
                homeNameTv.text = String.format("%s (%s)", phoneNumberName, callGroupItem.callAmount)
            } else {
                homeNameTv.text = phoneNumberName
            }

            // Both texts come from the latest call's callDate in local time. The date shows the
            // full month name, a two-digit day and a four-digit year. The time uses a 12-hour
            // clock with an AM/PM marker.
            homeDateTv.text =
                DateUtil.formatToLocalTime("MMMM dd, yyyy", callGroupItem.latestCall!!.callDate)
            homeTimeTv.text =
                DateUtil.formatToLocalTime("hh:mm a", callGroupItem.latestCall!!.callDate)

            val context = itemView.context
            // The icon follows the call type. A null or unmatched type leaves the image view
            // unchanged, so it keeps whatever the holder showed before.
            when (callGroupItem.latestCall?.callType) {
                CallType.IncomingMissed -> homeTypeIv.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.home_recent_calls_type_incoming_missed_selector
                    )
                )
                CallType.IncomingConnected -> homeTypeIv.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.home_recent_calls_type_incoming_selector)
                )
                CallType.OutgoingMissed -> homeTypeIv.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.home_recent_calls_type_outgoing_missed_selector)
                )
                CallType.OutgoingConnected -> homeTypeIv.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.home_recent_calls_type_outgoing_selector)
                )
                else -> {
                    //ignore
                }
            }

            // with(ViewExtensions) brings the debounced click extension into scope. The position
            // check skips clicks on a holder that is no longer in the adapter.
            with(ViewExtensions) {
                itemView.setOnClickListenerWithDebounce {
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        clickListener(callGroupItem)
                    }
                }
            }

            // Gaining focus reports the row's position and losing focus reports NO_POSITION, so
            // the listener can track which row, if any, is focused.
            itemView.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus && adapterPosition != RecyclerView.NO_POSITION) {
                    onFocusListener(adapterPosition)
                } else if (!hasFocus) {
                    onFocusListener(RecyclerView.NO_POSITION)
                }
            }

            // The remote's call key runs performClick, which goes through the debounced listener,
            // and consumes the event. Other keys return false so default handling, such as focus
            // movement, still runs.
            itemView.setOnKeyListener { _, keyCode, event ->
                if (RemoteListener.RemoteKeyMatcher.isKeyCall(keyCode, event)) {
                    itemView.performClick()
                    true
                } else {
                    false
                }
            }
        }
    }

}
