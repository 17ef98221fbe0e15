/*
 * Adapts Number items in a shared list to NumberItemViewHolder rows. Each row is created by
 * inflating its layout. On bind, the item at the position is cast to Number and handed to the
 * holder, together with the whole list and the six callbacks given to the constructor. Item ids
 * come straight from each Number's id.
 */
package ua.draverio.purplevrsnewdesign.ui.contactedit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ua.draverio.purplevrsnewdesign.databinding.AddEditPhoneNumberBinding
import ua.draverio.purplevrsnewdesign.model.Number
import ua.draverio.purplevrsnewdesign.ui.adapters.AdapterDelegate

/**
 * The five change callbacks receive the adapter position of the row that changed. isNumberBlocked
 * is queried with a number string and answers whether it is blocked.
 */
class NumberItemAdapterDelegate(
    private val onNumberTypeChanged: (Number.Type, Int) -> Unit,
    private val onNumberChanged: (String, Int) -> Unit,
    private val onNumberFavoriteStatusChanged: (Boolean, Int) -> Unit,
    private val onNumberBlockStatusChanged: (Boolean, Int) -> Unit,
    private val onNumberDeleted: (Int) -> Unit,
    private val isNumberBlocked: (String) -> Boolean
) : AdapterDelegate<NumberItemViewHolder>() {


    override fun onCreateViewHolder(
        parent: ViewGroup
    ): NumberItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because the RecyclerView attaches the row itself.
        return NumberItemViewHolder(
            AddEditPhoneNumberBinding.inflate(inflater, parent, false)
        )

    }

    override fun onBindViewHolder(
        items: List<*>,
        position: Int,
        holder: NumberItemViewHolder
    ) {
        // The cast throws if the item at this position is not a Number. The full list is passed so
        // the holder can tell whether this row is the last one.
        holder.bind(
            items,
            items[position] as Number,
            onNumberTypeChanged,
            onNumberChanged,
            onNumberFavoriteStatusChanged,
            onNumberBlockStatusChanged,
            onNumberDeleted,
            isNumberBlocked,
        )
    }

    override fun getItemId(items: List<*>, position: Int): Long {
        return (items[position] as Number).id
    }
}
