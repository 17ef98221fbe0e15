package ua.draverio.purplevrsnewdesign.ui.home.adapter

import android.view.KeyEvent
import android.view.View

import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.HomeHorizontalPmHomeListItemBinding
import ua.draverio.purplevrsnewdesign.interfaces.RemoteListener.RemoteKeyMatcher
import ua.draverio.purplevrsnewdesign.model.PurpleMailItem
import ua.draverio.purplevrsnewdesign.utils.DebouncedAction

/**
 * [RecyclerView.ViewHolder] implementation which show video mail preview component.
 *
 * @param binding ViewBinding.
 *
 */
class VideoMailViewHolder(
    private val binding: HomeHorizontalPmHomeListItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Bind page content.
     *
     * @param item [PurpleMailItem] element for binding.
     * @param clickListener Callback, invoked when action click performed.
     * @param remoteKeyCallListener Callback, invoked (debounced) when [RemoteKeyMatcher.isKeyCall] evaluates as true.
     * @param onFocusLeft Callback, invoked when focus leaves the first item to the left.
     * @param onItemSelected Callback, which is used to select item in list.
     */
    fun bind(
        item: PurpleMailItem,
        clickListener: (PurpleMailItem) -> Unit,
        remoteKeyCallListener: (PurpleMailItem) -> Unit,
        onFocusLeft: () -> Unit,
        onItemSelected: (Int) -> Unit,
    ) {
        with(binding) {
            mailNumberTv.text = item.senderName
            mailDateTv.text = item.date
            mailUnreadindicatorTv.isInvisible = item.isRead

            Picasso.with(itemView.context)
                .load(item.thumbnail)
                .placeholder(R.drawable.image_placeholder)
                .noFade()
                .into(mailPreviewIv)

            root.setOnClickListener {
                // adapterPosition is NO_POSITION while the item is being removed or the adapter is
                // changing, so late clicks are dropped.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    clickListener(item)
                }
            }

            // A new DebouncedAction is made on every bind, so the 2000 ms window belongs to this
            // binding and is not carried over when the holder is rebound to another item.
            val action = DebouncedAction({ remoteKeyCallListener(item) }, 2000)
            root.setOnKeyListener { _, keyCode, event ->
                if (adapterPosition != RecyclerView.NO_POSITION && RemoteKeyMatcher.isKeyCall(
                        keyCode,
                        event
                    )
                ) {
                    // Returning true consumes the call key, so no other handler sees it; all other
                    // keys return false and keep default handling, including focus moves.
                    action()
                    return@setOnKeyListener true
                }
                // Only the first item reacts to DPAD_LEFT; the event is not consumed, so focus
                // still moves to the view set in nextFocusLeftId.
                if (adapterPosition == 0 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    onFocusLeft()
                }
                return@setOnKeyListener false
            }

            root.setOnFocusChangeListener { _, isFocused ->
                if (isFocused && adapterPosition != RecyclerView.NO_POSITION) {
                    onItemSelected(adapterPosition)
                }
            }

            // A recycled holder would keep nextFocusLeftId after it is rebound to a later position,
            // so it is cleared for every position other than the first.
            if (adapterPosition == 0) {
                itemView.nextFocusLeftId = R.id.main_home_rb
            } else {
                itemView.nextFocusLeftId = View.NO_ID
            }
        }
    }
}
