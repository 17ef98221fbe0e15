/*
 * Fills one account row from an AccountItem and disables its views when the account is logged out.
 * It also routes row clicks and D-pad right presses to the callbacks that the adapter delegate
 * passes in on each bind.
 */
package ua.draverio.purplevrsnewdesign.ui.accountsdrawer.adapter

import android.view.KeyEvent
import androidx.recyclerview.widget.RecyclerView
import ua.draverio.purplevrsnewdesign.databinding.AccountsDrawerAccountItemBinding
import ua.draverio.purplevrsnewdesign.model.AccountItem

/**
 * {@link AccountItem} holder
 */
internal class AccountsDrawerItemViewHolder(
    private val binding: AccountsDrawerAccountItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: AccountItem,
        callback: (AccountItem) -> Unit,
        onSwipeRightListener: (AccountItem) -> Unit,
    ) {
        with(binding) {
            accountsNameTv.text = item.name
            accountDrawerItemUserInitials.setText(item.name)
            accountNumberTv.text = item.phoneNumber

            // disabling UI elements if account was logged out
            accountDrawerItemUserInitials.isEnabled = item.isLoggedIn
            accountsNameTv.isEnabled = item.isLoggedIn
            accountNumberTv.isEnabled = item.isLoggedIn

            // Listeners are replaced on every bind so they capture the item now shown; the
            // NO_POSITION check drops clicks that arrive while the holder is detached or being
            // removed.
            itemRoot.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    callback(item)
                }
            }

            // accounts drawer swipe right
            itemRoot.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_DOWN) {
                    onSwipeRightListener.invoke(item)

                    // Returning true consumes the key-down so focus does not move right; key-up
                    // and other keys return false and keep the default handling.
                    true
                } else {
                    false
                }
            }
        }
    }
}
