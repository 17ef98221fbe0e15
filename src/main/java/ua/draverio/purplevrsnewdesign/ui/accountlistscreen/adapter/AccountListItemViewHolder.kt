package ua.draverio.purplevrsnewdesign.ui.accountlistscreen.adapter

import androidx.recyclerview.widget.RecyclerView
import ua.draverio.purplevrsnewdesign.databinding.AccountsListUserItemBinding
import ua.draverio.purplevrsnewdesign.model.AccountItem

class AccountListItemViewHolder(private val binding: AccountsListUserItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

  fun bind(item: AccountItem, callback: (AccountItem) -> Unit) {
    binding.accountsNameTv.text = item.name
    binding.root.setOnClickListener {
      // -1 is RecyclerView's NO_POSITION; a click landing before the row's first layout is ignored.
      // The position of the last layout is what the user sees: a refresh of the list (e.g. a
      // registration state) leaves adapterPosition -1 till the next layout.
      if (layoutPosition != -1) {
        callback.invoke(item)
      }
    }
  }
}
