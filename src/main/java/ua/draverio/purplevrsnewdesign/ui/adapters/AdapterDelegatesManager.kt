package ua.draverio.purplevrsnewdesign.ui.adapters

import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * AdapterDelegatesManager - for applying adapter delegate's pattern.
 */
class AdapterDelegatesManager<T : Any>(
    itemResolver: ItemResolver
) {

    /**
     * Keyed by view type; registering the same type twice replaces the earlier delegate.
     */
    private var delegates = SparseArray<AdapterDelegate<RecyclerView.ViewHolder>>()

    var itemResolver: ItemResolver = itemResolver
        internal set

    /**
     * Add delegates to this AdapterDelegatesManager
     *
     * @param type     delegate id {@link Int}
     * @param delegate delegate entity {@link AdapterDelegate}
     */
    fun addDelegate(type: Int, delegate: AdapterDelegate<out RecyclerView.ViewHolder>) {
        // The unchecked cast is needed to store delegates for different holder types together. It
        // holds only because a view type's holder is always created by the same delegate that
        // later binds it.
        delegates.put(type, delegate as AdapterDelegate<RecyclerView.ViewHolder>)
    }

    fun getItemViewType(items: List<T>, position: Int): Int {
        val itemViewType = itemResolver.getViewType(items[position])

        // -1 means the resolver does not support this item
        if (itemViewType == -1) {
            throw RuntimeException("Current item - ${items[position]?.javaClass} not supported in provided ItemResolver")
        }
        return itemViewType
    }

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val delegate = delegates.get(viewType)
            ?: throw RuntimeException("AdapterDelegate for this viewType '$viewType' not registered yet.")

        return delegate.onCreateViewHolder(parent)
    }

    /**
     * Function call for binding ViewHolder. There we passing right model for correct AdapterDelegate.
     *
     * @param items        current data {@link List}
     * @param position     current position {@link Int}
     * @param viewHolder   current viewHolder  {@link RecyclerView.ViewHolder}
     */
    fun onBindViewHolder(items: List<T>, position: Int, viewHolder: RecyclerView.ViewHolder) {
        val viewType = itemResolver.getViewType(items[position])
        if (viewType == -1) {
            throw RuntimeException("Delegate for this item not registered yet.")
        }
        // Both a -1 type and a type with no registered delegate end in the same exception.
        delegates[viewType]?.onBindViewHolder(items, position, viewHolder)
            ?: run {
                throw RuntimeException("Delegate for this item not registered yet.")
            }
    }

    /**
     * Function call for binding ViewHolder. There we passing right model for correct AdapterDelegate. With payloads.
     *
     * @param items        current data {@link List}
     * @param position     current position {@link Int}
     * @param viewHolder   current viewHolder  {@link RecyclerView.ViewHolder}
     * @param payloads     current payloads  {@link List}
     */
    fun onBindViewHolder(items: List<T>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // An empty payload list means a full bind, so it goes through the plain path rather than
        // the payload overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(items, position, viewHolder)
        } else {
            val viewType = itemResolver.getViewType(items[position])
            if (viewType == -1) {
                throw RuntimeException("Delegate for this item not registered yet.")
            }
            delegates[viewType]?.onBindViewHolder(items, position, viewHolder, payloads)
                ?: run {
                    throw RuntimeException("Delegate for this item not registered yet.")
                }
        }
    }

    /**
     * Function call for disposing all registered delegates.
     */
    fun dispose() {
        with(delegates) {
            // SparseArray is iterated by index with keyAt, since it cannot be iterated directly.
            for (i in 0 until size()) {
                val delegate = get(keyAt(i))
                delegate.dispose()
            }
        }
    }

    fun getItemId(items: ArrayList<T>, position: Int): Long {
        val itemViewType = getItemViewType(items, position)
        val delegate = delegates[itemViewType]

        // The view type is resolved the same way as in getItemViewType, so an unsupported item
        // throws there before this lookup.
        delegate?.let {
            return it.getItemId(items, position)
        } ?: run {
            throw RuntimeException("AdapterDelegate for this viewType '$itemViewType' not registered yet.")
        }
    }
}
