/*
 * Shows bulb configurations as rows with an on/off switch, a label and a track color. setData
 * diffs the old and new lists with DiffCallback, which matches rows by bulbId and compares name,
 * color and on state, then dispatches only the changed rows. bind labels each row and falls back
 * to the popLight prefix plus the serial's last four characters when the name is empty, so
 * setDefaultPopText has to run before rows bind. Toggling a switch reports the item, its new state
 * and its position. Pressing D-pad left on a row calls onLeftKeyPressed.
 */
package ua.draverio.purplevrsnewdesign.ui.bulb

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.MainPopLightDeviceListItemBinding
import us.dorvobex.core.network.model.BulbUserConfig

class DropdownPopLightDeviceListAdapter(
        private val onItemCheckedChanged: (BulbUserConfig, Boolean, Int) -> Unit,
        private val onLeftKeyPressed: () -> Unit)
    : RecyclerView.Adapter<DropdownPopLightDeviceListAdapter.ViewHolder>() {
    /**
     * Nullable list. getItemCount and the diff sizes treat null as empty, but getItem assumes a
     * non-null list.
     */
    private var data: List<BulbUserConfig>? = mutableListOf()
    /**
     * Label prefix for rows without a friendly name. It is read at bind time and stays null until
     * setDefaultPopText is called.
     */
    private var popLight: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MainPopLightDeviceListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false)

        return ViewHolder(binding)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemCount(): Int = if (data == null) 0 else data!!.size

    fun setData(newData: List<BulbUserConfig>) {
        val diffCallback = DiffCallback(data, newData)
        // Move detection is off, so a reordered bulb is dispatched as a removal plus an insertion.
        val diffResult = DiffUtil.calculateDiff(diffCallback, false)
        // The list is swapped before dispatch so that rebinds triggered by dispatchUpdatesTo read
        // the new data.
        data = newData
        diffResult.dispatchUpdatesTo(this)
    }

    private fun getItem(position: Int): BulbUserConfig = data!![position]

    fun setDefaultPopText(popLight: String) {
        this.popLight = popLight
    }

    inner class DiffCallback(private val oldList: List<BulbUserConfig>?,
                             private val newList: List<BulbUserConfig>?) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList?.size ?: 0

        override fun getNewListSize(): Int = newList?.size ?: 0

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Identity is bulbId compared ignoring case, so "ab12" and "AB12" count as the same
            // bulb.
            return oldList!![oldItemPosition].bulbId
                    .equals(newList!![newItemPosition].bulbId, true)
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // A change in friendly name, color (ignoring case) or on state makes the row rebind.
            // Other fields do not trigger a rebind.
            return oldList!![oldItemPosition].friendlyName == newList!![newItemPosition].friendlyName &&
                    oldList[oldItemPosition].color.equals(newList[newItemPosition].color, true) &&
                    oldList[oldItemPosition].currentStatus!!.isOn == newList[newItemPosition].currentStatus!!.isOn
        }
    }


    inner class ViewHolder(private val binding: MainPopLightDeviceListItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BulbUserConfig) {
            var name = item.friendlyName
            val serialNumber = item.serialNumber
            if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(serialNumber)) {
                // Example: popLight "Lamp" with serial "SN00123456" gives "Lamp 3456".
                name = popLight + " " + serialNumber!!.substring(serialNumber.length - 4)
            }

            binding.deviceStateSw.text = name
            binding.deviceStateSw.setOnCheckedChangeListener(null)
            binding.deviceStateSw.isChecked = item.currentStatus!!.isOn
            setSwitchColor(item.currentStatus!!.color)
            // The listener is set after isChecked, so setting the initial state does not report a
            // change. A recycled row's previous listener is cleared before isChecked is set, so the
            // old item is not reported.
            binding.deviceStateSw.setOnCheckedChangeListener { _, isChecked ->
                onItemCheckedChanged(item, isChecked, adapterPosition)
            }

            binding.root.setOnKeyListener { v, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    onLeftKeyPressed()
                }
                // Returning false leaves the key unconsumed, so default focus movement still runs
                // after onLeftKeyPressed.
                false
            }
        }

        private fun setSwitchColor(color: String) {
            // A bare hex value such as "FF8800" becomes "#FF8800" before parseColor. An empty
            // string gives 0, which is fully transparent.
            val colorInt = if (color.isEmpty()) 0 else Color.parseColor(if (!color.contains("#")) """#$color""" else color)

            // The thumb is white when checked and grey otherwise. The empty state set matches any
            // state, so it must come after the checked entry.
            val thumbColorStatesList = ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                    intArrayOf(
                            binding.root.resources.getColor(R.color.white),
                            binding.root.resources.getColor(R.color.grey)))
            // The track shows the bulb's status color when on and dark grey when off.
            val trackColorsStatesList = ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                    intArrayOf(
                            colorInt,
                            binding.root.resources.getColor(R.color.darkgrey)))

            binding.deviceStateSw.thumbDrawable.setTintList(thumbColorStatesList)
            binding.deviceStateSw.trackDrawable.setTintList(trackColorsStatesList)
        }
    }
}
