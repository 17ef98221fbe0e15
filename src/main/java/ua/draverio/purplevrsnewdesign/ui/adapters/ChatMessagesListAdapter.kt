/*
 * Shows a chat conversation with two row layouts, one for incoming and one for outgoing messages,
 * chosen per position from isIncomingMessage. setData diffs the current list against the new one
 * by message id and text, swaps the list in, and dispatches only the resulting inserts, removals
 * and changes, so only the affected rows are rebound. Both holders cap the text width at 90% of
 * the screen width.
 */
package ua.draverio.purplevrsnewdesign.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ua.draverio.purplevrsnewdesign.databinding.IncomingMsgLayoutBinding
import ua.draverio.purplevrsnewdesign.databinding.OutcomingMsgLayoutBinding
import ua.draverio.purplevrsnewdesign.model.ChatMessageItem
import ua.draverio.purplevrsnewdesign.ui.adapters.viewholder.BaseViewHolder

class ChatMessagesListAdapter : RecyclerView.Adapter<ChatMessagesListAdapter.ViewHolder>() {

    /**
     * These view type codes are returned by getItemViewType and matched in onCreateViewHolder; any
     * other code makes holder creation fail with IllegalStateException.
     */
    companion object {
        private const val INCOMING_MSG = 0
        private const val OUTGOING_MSG = 1
    }

    private var data: List<ChatMessageItem> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        when (viewType) {
            INCOMING_MSG -> IncomingVH(
                binding = IncomingMsgLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            OUTGOING_MSG -> OutboundVH(
                binding = OutcomingMsgLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> error("Unknown viewType: $viewType")
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).isIncomingMessage) {
            INCOMING_MSG
        } else {
            OUTGOING_MSG
        }
    }

    fun setData(newData: List<ChatMessageItem>) {
        // detectMoves is false, so a reordered message appears as a removal plus an insertion; the
        // diff runs on the calling thread.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(data, newData), false)
        // The list must be replaced before dispatch, because the dispatched notifications make
        // RecyclerView call getItemCount and bind against the current data; the new list reference
        // is kept, not copied.
        data = newData
        diffResult.dispatchUpdatesTo(this)
    }

    private fun getItem(position: Int): ChatMessageItem {
        return data[position]
    }

    abstract inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        abstract fun bind(item: ChatMessageItem)
    }

    inner class IncomingVH(private val binding: IncomingMsgLayoutBinding) :
        ViewHolder(binding.root) {

        override fun bind(item: ChatMessageItem) {
            binding.chatMessageTv.text = item.message
            val width = binding.root.context.resources.displayMetrics.widthPixels
            // This caps the bubble at 90% of the screen width: for example, 1080 px gives a
            // maxWidth of 972.
            binding.chatMessageTv.maxWidth = (width * 0.9).toInt()
        }
    }

    inner class OutboundVH(private val binding: OutcomingMsgLayoutBinding) :
        ViewHolder(binding.root) {

        override fun bind(item: ChatMessageItem) {
            binding.chatMessageTv.text = item.message
            val width = binding.root.context.resources.displayMetrics.widthPixels
            binding.chatMessageTv.maxWidth = (width * 0.9).toInt()
        }
    }

    inner class DiffCallback(
        private val oldList: List<ChatMessageItem>,
        private val newList: List<ChatMessageItem>,
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Two rows are the same message when their ids match, and their content counts as
         * unchanged when the text matches, so changes to other fields trigger no rebind.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].message == newList[newItemPosition].message
        }
    }
}
