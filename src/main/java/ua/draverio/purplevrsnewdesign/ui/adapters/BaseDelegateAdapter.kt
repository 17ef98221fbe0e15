/*
 * Keeps the adapter's item list and forwards every RecyclerView callback to an
 * AdapterDelegatesManager. The manager maps each item to a view type through the ItemResolver,
 * then to the delegate registered for that type. Delegates must be added before the first layout,
 * since creating a holder, binding or asking for an id for an unmapped item throws
 * RuntimeException.
 */
package ua.draverio.purplevrsnewdesign.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Custom adapter for applying adapter delegate's pattern.
 */
open class BaseDelegateAdapter<T : Any>(
    resolver: ItemResolver
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var delegatesManager = AdapterDelegatesManager<T>(resolver)
    private var elements = arrayListOf<T>()

    fun <Delegate : AdapterDelegate<out RecyclerView.ViewHolder>> addDelegate(type: Int, delegate: Delegate) {
        delegatesManager.addDelegate(type, delegate)
    }

    /**
     * The setter copies into the same backing list and sends no change notification, like
     * replaceItemsWithoutNotify, so the caller must notify the adapter itself.
     */
    var items: ArrayList<T>
        get() = elements
        set(newItems) {
        elements.clear()
        elements.addAll(newItems)
    }

    fun replaceItems(items: List<T>) {
        elements.clear()
        elements.addAll(items)
        notifyDataSetChanged()
    }

    fun replaceItemsWithoutNotify(items: List<T>) {
        elements.clear()
        elements.addAll(items)
    }

    fun appendItem(item: T) {
        elements.add(item)
        notifyItemInserted(elements.size - 1)
    }

    fun appendItems(items: List<T>) {
        elements.addAll(items)
        // The range starts at the old size: with 3 items, appending 2 makes the size 5, so the
        // range starts at 3 with a count of 2.
        notifyItemRangeInserted(elements.size - items.size, items.size)
    }

    fun removeItem(item: T) {
        // Only the first equal element is removed.
        val position = items.indexOf(item)
        if (position >= 0) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(elements, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(elements, position, holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        delegatesManager.onBindViewHolder(elements, position, holder, payloads)
    }

    override fun getItemCount(): Int {
        return elements.size
    }

    override fun getItemId(position: Int): Long {
        return delegatesManager.getItemId(elements, position)
    }

    fun dispose() {
        delegatesManager.dispose()
    }
}
