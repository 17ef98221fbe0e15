/*
 * Defines what each row-type delegate must supply: holder creation and binding, with optional
 * cleanup and an item id that defaults to 0.
 */
package ua.draverio.purplevrsnewdesign.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 *  A base class that describes how to create an AdapterDelegate.
 */
abstract class AdapterDelegate<T : RecyclerView.ViewHolder> {

    abstract fun onCreateViewHolder(parent: ViewGroup): T
    abstract fun onBindViewHolder(items: List<*>, position: Int, holder: T)

    /**
     * Payloads are ignored; this always does a full bind.
     */
    fun onBindViewHolder(items: List<*>, position: Int, holder: T, payloads: List<Any>) {
        onBindViewHolder(items, position, holder)
    }

    open fun dispose() {}

    open fun getItemId(items: List<*>, position: Int): Long = 0
}
