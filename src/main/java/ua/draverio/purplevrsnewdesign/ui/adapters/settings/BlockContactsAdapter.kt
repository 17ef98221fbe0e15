/*
 * Keeps the list of blocked numbers for a RecyclerView and turns a click on a row into a report
 * followed by removal of that entry. setBlockedContacts replaces the whole list and redraws every
 * row. Each bound row's click handler calls onItemClicked and then removeItem, and a focus change
 * on the row calls onItemSelected. Rows read the adapter's shared list directly because the holder
 * is an inner class.
 */
package ua.draverio.purplevrsnewdesign.ui.adapters.settings

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.draverio.purplevrsnewdesign.databinding.BlockedContactItemBinding
import ua.draverio.purplevrsnewdesign.model.BlockedNumberItem
import ua.draverio.purplevrsnewdesign.ui.adapters.viewholder.BaseViewHolder

class BlockContactsAdapter(
        private val onItemSelected: (BlockedNumberItem) -> Unit,
        private val onItemClicked: (BlockedNumberItem) -> Unit) :
        RecyclerView.Adapter<BlockContactsAdapter.BlockedContactViewHolder>() {
    
    /**
     * The adapter owns this list and never reassigns it. setBlockedContacts refills it in place
     * and removeItem shrinks it.
     */
    private val mBlockedNumbers: MutableList<BlockedNumberItem> = ArrayList()
    
    fun setBlockedContacts(blockedContacts: List<BlockedNumberItem>?) {
        mBlockedNumbers.clear()
        // The argument must be non-null, since the !! operator throws on null.
        mBlockedNumbers.addAll(blockedContacts!!)
        notifyDataSetChanged()
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockedContactViewHolder {
        val binding = BlockedContactItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false)
        
        return BlockedContactViewHolder(binding)
    }
    
    override fun onBindViewHolder(holder: BlockedContactViewHolder, position: Int) {
        holder.bind(mBlockedNumbers[position])
    }
    
    override fun getItemCount(): Int {
        return mBlockedNumbers.size
    }
    
    fun removeItem(blockedNumber: BlockedNumberItem) {
        // indexOf relies on the item's equals and returns the first match, so with duplicates the
        // earliest equal row is removed.
        val index = mBlockedNumbers.indexOf(blockedNumber)
        mBlockedNumbers.removeAt(index)
        notifyItemRemoved(index)
    }
    
    /**
     * Ids follow position, so after a removal every row below gets a new id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    
    inner class BlockedContactViewHolder(private val binding: BlockedContactItemBinding) :
            BaseViewHolder(binding.root) {
        
        fun bind(item: BlockedNumberItem) {
            
            // A named entry shows its name above the number. A nameless entry hides the name view
            // with GONE so it takes no space.
            if (!TextUtils.isEmpty(item.name)){
                binding.blockedContactNameTv.visibility = View.VISIBLE
                binding.blockedContactNameTv.text = item.name
                binding.blockedNumberNameTv.text = item.number
            } else {
                binding.blockedContactNameTv.visibility = View.GONE
                binding.blockedNumberNameTv.text = item.number

            }
            
            binding.blockedcontactsNumberLl.setOnClickListener {
                // Ignores clicks on an item that was already removed, such as a second quick
                // click. Without this check, indexOf would return -1 and removeAt(-1) would throw.
                if (!mBlockedNumbers.contains(item)) return@setOnClickListener
                onItemClicked(item)
                removeItem(item)
            }
           
            binding.blockedcontactsNumberLl.setOnFocusChangeListener { _, _ ->
                onItemSelected(item)
            }
        }
    }
}
