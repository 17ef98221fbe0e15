/*
 * Shows address suggestions, one multi-line address per row. The host replaces the whole list with
 * setData; clicking a row reports it through onItemClicked and then removes it, while any focus
 * change on a row reports it through onItemSelected.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.suggestionsDialog

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ua.draverio.purplevrsnewdesign.databinding.AddressSuggestionItemBinding
import ua.draverio.purplevrsnewdesign.ui.adapters.viewholder.BaseViewHolder

import us.dorvobex.core.network.model.AddressSuggestion

class SuggestionsAdapter(
    private val onItemSelected: (AddressSuggestion) -> Unit,
    private val onItemClicked: (AddressSuggestion) -> Unit
) : RecyclerView.Adapter<SuggestionsAdapter.BlockedContactViewHolder>() {

    /**
     * Adapter-owned copy; setData copies elements in, so later changes to the caller's list do not
     * affect rows.
     */
    private val suggestions = mutableListOf<AddressSuggestion>()

    fun setData(suggestions: List<AddressSuggestion>) {
        this.suggestions.clear()
        this.suggestions.addAll(suggestions)
        // Full refresh, since old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockedContactViewHolder {
        val bindingAddressSuggestionItem = AddressSuggestionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BlockedContactViewHolder(bindingAddressSuggestionItem)
    }

    override fun onBindViewHolder(holder: BlockedContactViewHolder, position: Int) {
        holder.binding(suggestions[position])
    }

    override fun getItemCount(): Int {
        return suggestions.size
    }

    inner class BlockedContactViewHolder(private val binding: AddressSuggestionItemBinding) : BaseViewHolder(binding.root) {

        fun binding(suggestion: AddressSuggestion) {
            with(binding) {
                // Builds five lines: street1, street2, city, state, then "Zip : " plus the zip,
                // for example "Zip : 12345".
                addressTv.text = String.format("%s\n%s\n%s\n%s\nZip : %s",
                    suggestion.street1,
                    suggestion.street2,
                    suggestion.city,
                    suggestion.state,
                    suggestion.zip)
                root.setOnClickListener {
                    onItemClicked(suggestion)
                    // The list still contains the item while the click callback runs.
                    removeItem(suggestion)
                }
                // Fires on both gaining and losing focus, because the hasFocus flag is ignored.
                root.setOnFocusChangeListener { _, _ ->
                    onItemSelected(suggestion)
                }
            }
        }
    }

    fun removeItem(suggestion: AddressSuggestion) {
        // indexOf relies on equals; if the item is no longer in the list, the index is -1 and
        // nothing is removed.
        val indexBlockedContact = suggestions.indexOf(suggestion)
        if (indexBlockedContact == -1) return
        suggestions.removeAt(indexBlockedContact)
        notifyItemRemoved(indexBlockedContact)
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so after a removal every later row's id shifts by one.
        return position.toLong()
    }

}
