/*
 * Inflates the account row layout into an AccountListItemViewHolder and binds an AccountItem to
 * it, passing the click listener given at construction into every bind.
 */
package ua.draverio.purplevrsnewdesign.ui.accountlistscreen.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ua.draverio.purplevrsnewdesign.databinding.AccountsListUserItemBinding
import ua.draverio.purplevrsnewdesign.model.AccountItem
import ua.draverio.purplevrsnewdesign.ui.adapters.AdapterDelegate

class AccountListItemAdapterDelegate(
    private val clickListener: (AccountItem) -> Unit
) : AdapterDelegate<AccountListItemViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup): AccountListItemViewHolder {
    val binding = AccountsListUserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return AccountListItemViewHolder(binding)
  }

  override fun onBindViewHolder(items: List<*>, position: Int,
                                holder: AccountListItemViewHolder) {
    // The cast assumes the item at this position is an AccountItem; an item of any other type
    // throws ClassCastException.
    holder.bind(items[position] as AccountItem, clickListener)
  }
}
