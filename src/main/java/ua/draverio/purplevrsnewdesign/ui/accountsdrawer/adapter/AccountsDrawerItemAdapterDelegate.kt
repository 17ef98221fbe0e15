/*
 * Plugs account rows into the delegate-based adapter: it inflates the row binding, passes each
 * AccountItem and both callbacks to the view holder's bind, and reports the item's serverId as its
 * id. The manager picks this delegate by view type, so the casts rely on the resolver mapping only
 * AccountItem to that type.
 */
package ua.draverio.purplevrsnewdesign.ui.accountsdrawer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ua.draverio.purplevrsnewdesign.databinding.AccountsDrawerAccountItemBinding
import ua.draverio.purplevrsnewdesign.model.AccountItem
import ua.draverio.purplevrsnewdesign.ui.adapters.AdapterDelegate

/**
 * {@link AccountItem} adapter delegate
 */
internal class AccountsDrawerItemAdapterDelegate(
    private val clickListener: (AccountItem) -> Unit,
    private val onSwipeRightListener: (AccountItem) -> Unit,
) : AdapterDelegate<AccountsDrawerItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): AccountsDrawerItemViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself.
        val binding = AccountsDrawerAccountItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return AccountsDrawerItemViewHolder(binding)
    }

    override fun onBindViewHolder(items: List<*>, position: Int, holder: AccountsDrawerItemViewHolder) {
        val item = items[position] as AccountItem
        holder.bind(item, clickListener, onSwipeRightListener)
    }

    override fun getItemId(items: List<*>, position: Int): Long {
        val item = items[position] as AccountItem
        return item.serverId
    }
}
