/*
 * Shows a list of bulb configurations as flip cards and forwards the user's edits to a shared view
 * model. setData diffs the new list against the old one and swaps it in, and bind then wires a
 * row's front card (name, on/off state, color) to the click, focus and key callbacks from the
 * constructor. Tapping the settings label flips the card and asks the view model to fill its
 * details. Once the back side shows, the row observes deviceDetails and colors through
 * lifecycleOwner and copies them into the back-card controls. Edits go back to the view model
 * through watchers and listeners, and flipping to the front or saving removes those observers.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.pop

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.wajahatkarim3.easyflipview.EasyFlipView

import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.ui.bulb.PopLightDeviceListViewModel
import ua.draverio.purplevrsnewdesign.ui.bulb.widget.PopLightGradientWidget
import ua.draverio.purplevrsnewdesign.ui.customcolorpicker.CustomColorPicker
import ua.draverio.purplevrsnewdesign.utils.nonNullObserve
import ua.draverio.purplevrsnewdesign.util.Utils

import us.dorvobex.core.network.model.BulbColor
import us.dorvobex.core.network.model.BulbUserConfig
import us.dorvobex.core.util.Logger

/**
 * Each callback receives the holder's adapter position at the time of the event. onItemClicked
 * also receives the on/off state the user is asking for.
 */
class PopLightDeviceListAdapter(
    val lifecycleOwner   : LifecycleOwner,
    val viewModel        : PopLightDeviceListViewModel,
    val onItemClicked    : (device: BulbUserConfig, position: Int, isOn: Boolean) -> Unit,
    val onFocusChange    : (hasFocus: Boolean, position: Int) -> Unit,
    val onKeyUp          : (position: Int) -> Unit,
    val popLightText     : String
) : RecyclerView.Adapter<PopLightDeviceListAdapter.ViewHolder>() {

    companion object {
        const val TAG = "PopLightDeviceListAder"
    }

    /**
     * A single watcher instance is shared by every row's name field, so it carries no per-row
     * state and always writes to the view model's current details.
     */
    private val nameTextWatcher = NameTextWatcher()
    /**
     * Only setData replaces this list, and the diff in setData relies on that.
     */
    private var data: List<BulbUserConfig> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pop_light_device_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The diff is computed against the old list before the field is reassigned, and updates are
     * dispatched only afterwards, so getItemCount already reports the new size when RecyclerView
     * reacts. Moves are not detected, so a reordered item shows up as a remove plus an insert.
     */
    fun setData(newData: List<BulbUserConfig>) {
        val diffResult = DiffUtil.calculateDiff(DiffCallback(data, newData), false)
        data = newData
        diffResult.dispatchUpdatesTo(this)
    }

    private fun getItem(position: Int): BulbUserConfig {
        return data[position]
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Both cards only look up views in the same item view. Which side is visible is controlled
         * by easyFlipView.
         */
        private val frontCard = FrontCard(itemView)
        val backCard          = BackCard(itemView)

        private val easyFlipView  : EasyFlipView = itemView.findViewById(R.id.easyflip)

        /**
         * Holders are recycled, so every listener is set again on each bind. The lambdas read
         * adapterPosition when they fire, not the position at bind time.
         */
        fun bind(item: BulbUserConfig) {

            // The first item sends left focus to the main settings button
            if (adapterPosition == 0) {
                frontCard.rootFront.nextFocusLeftId = R.id.main_settings_rb
                frontCard.lightSetting.nextFocusLeftId = R.id.main_settings_rb
            } else {
                // -1 clears a left-focus target that this holder may have kept from an earlier
                // bind at position 0.
                frontCard.rootFront.nextFocusLeftId = -1
                frontCard.lightSetting.nextFocusLeftId = -1
            }

            frontCard.rootFront.setOnFocusChangeListener { _, hasFocus ->
                onFocusChange(hasFocus, adapterPosition)
            }

            frontCard.lightSetting.setOnFocusChangeListener { _, hasFocus ->
                onFocusChange(hasFocus, adapterPosition)
            }

            // Returning false leaves the key event unconsumed, so default D-pad focus movement
            // still happens after onKeyUp is reported.
            frontCard.rootFront.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    onKeyUp(adapterPosition)
                }
                return@setOnKeyListener false
            }

            val deviceName : String? = item.friendlyName
            val sn : String? = item.serialNumber

            // The fallback name is used only when the friendly name is empty and a serial exists.
            // For example, an empty name with serial "ABC123456" gives "<popLightText> 3456". If
            // both are empty, the empty friendly name is shown.
            val finalName = when {
                TextUtils.isEmpty(deviceName) && TextUtils.isEmpty(sn) == false -> {
                    "$popLightText ${sn!!.substring(sn.length - 4)}"
                }
                else -> deviceName
            }

            frontCard.deviceName.text = finalName

            // Bind requires currentStatus and staticColor to be present on every item, because
            // both are asserted non-null here.
            frontCard.deviceState.isChecked           = item.currentStatus!!.isOn
            frontCard.clickToTurnOff.isChecked        = item.currentStatus!!.isOn
            frontCard.colorWidget.isSelected          = item.currentStatus!!.isOn
            frontCard.lamp.isSelected                 = item.currentStatus!!.isOn
            frontCard.colorWidget.applyColor(item.staticColor!!)

            // The requested state is the inverse of the bound one. An item bound as on reports
            // false, and the bound item itself is not changed here.
            frontCard.rootFront.setOnClickListener {
                onItemClicked(item, adapterPosition, !item.currentStatus!!.isOn)
            }

            // The back card is not filled here. fillDeviceDetails is expected to publish
            // deviceDetails, which the observer added in the flip listener copies into the
            // controls.
            frontCard.lightSetting.setOnClickListener {
                easyFlipView.flipTheView()

                viewModel.fillDeviceDetails(item)
            }

            // This listener does the observer bookkeeping for the row. The back side adds the
            // LiveData observers, and the front side removes them.
            easyFlipView.setOnFlipListener { _, state ->

                Logger.i(TAG, "fliped to $state")

                if (state == EasyFlipView.FlipState.BACK_SIDE) {
                    // Back side. Set up actions

                    // register for livedata and focus
                    viewModel.deviceDetails.nonNullObserve(lifecycleOwner) { deviceDetails : BulbUserConfig ->

                        backCard.showFriendlyName(deviceDetails.friendlyName ?: "")
                        val currentStatus = deviceDetails.currentStatus
                        if (currentStatus != null && currentStatus.isOn) {
                            // display static light (current state)
                            backCard.showBrightness(currentStatus.brightness.toInt())
                            backCard.showLightColor(currentStatus.color)
                        } else {
                            // display static values
                            backCard.showBrightness(deviceDetails.staticBrightness)
                            backCard.showLightColor(deviceDetails.staticColor)
                        }

                        // The incoming-call values always come from the brightness and color
                        // fields, whether or not the bulb is on.
                        backCard.showIncomingCallBrightness(deviceDetails.brightness)
                        backCard.showIncomingCallColor(deviceDetails.color)
                    }

                    backCard.friendlyName.requestFocus()

                    viewModel.colors.nonNullObserve(lifecycleOwner) { colors ->
                        backCard.initSpinners(colors)
                        // spinners needs to be set up first and only then we can set the selection.
                        val detailsColor = viewModel.deviceDetails.value?.color
                        // Spinner selection uses exact hex equality against the current details
                        // color. For example, colors with hex ["#FF0000", "#00FF00"] and a details
                        // color "#00FF00" select index 1. The spinners are rebuilt on every colors
                        // emission.
                        backCard.incomingCallColorSpinner.setSelection(colors.map { it.hex }.indexOf(detailsColor))
                    }
                } else {
                    // removeObservers with the owner drops every observer that owner has on these
                    // LiveData, not only the ones added by this row.
                    frontCard.lightSetting.requestFocus()

                    // unregister for livedata
                    viewModel.colors.removeObservers(lifecycleOwner)
                    // Without this, a later flip to the back would add a second observer to
                    // deviceDetails, and both would write into the controls.
                    viewModel.deviceDetails.removeObservers(lifecycleOwner)
                }
            }

            backCard.goBackBtn.setOnClickListener {
                easyFlipView.flipTheView()
            }

            backCard.testBtn.setOnClickListener {
                viewModel.testFlashLight()
            }

            // The order is remove observers, save, then flip. The flip to the front then runs the
            // same removal again, which has no further effect.
            backCard.saveBtn.setOnClickListener {
                // unregister for livedata
                viewModel.colors.removeObservers(lifecycleOwner)
                viewModel.deviceDetails.removeObservers(lifecycleOwner)

                viewModel.save()

                easyFlipView.flipTheView()
            }
        }
    }

    inner class FrontCard(itemView: View) {
        val deviceName          : TextView                  = itemView.findViewById(R.id.device_name)
        val lightSetting        : TextView                  = itemView.findViewById(R.id.light_setting)

        val lamp                : ImageView                 = itemView.findViewById(R.id.lamp)
        val deviceState         : AppCompatToggleButton     = itemView.findViewById(R.id.device_state)
        val clickToTurnOff      : AppCompatToggleButton     = itemView.findViewById(R.id.click_to_turn_off)
        val colorWidget         : PopLightGradientWidget    = itemView.findViewById(R.id.device_color_widget)

        val rootFront           : ConstraintLayout          = itemView.findViewById(R.id.pop_light_devices_list_item_root_front)
    }

    inner class BackCard(itemView: View) {
        val goBackBtn                           : Button            = itemView.findViewById(R.id.pop_light_back_btn)
        val testBtn                             : Button            = itemView.findViewById(R.id.test_flash_light_btn)
        val saveBtn                             : Button            = itemView.findViewById(R.id.save_btn)

        val friendlyName                        : EditText          = itemView.findViewById(R.id.device_friendly_name_input)
        val incomingCallColorSpinner            : AppCompatSpinner  = itemView.findViewById(R.id.device_incoming_call_flash_color_value)
        val incomingCallBrightness              : SeekBar           = itemView.findViewById(R.id.device_incoming_call_flash_brightness_value)
        val brightness                          : SeekBar           = itemView.findViewById(R.id.device_brightness_value)

        val deviceBrightnessLabel               : TextView          = itemView.findViewById(R.id.device_brightness_label)
        val deviceIncomingCallBrightnessLabel   : TextView          = itemView.findViewById(R.id.device_incoming_call_flash_brightness_label)
        val colorPicker                         : CustomColorPicker = itemView.findViewById(R.id.color_picker)

        /**
         * A color without '#' gets one added before parsing, so "FF0000" becomes "#FF0000". A null
         * or empty color falls back to gray. Each call also replaces the picker callback and the
         * label focus listeners.
         */
        fun showLightColor(lightColor: String?) {
            val lightColorInt = if (!lightColor.isNullOrEmpty()) {
                Color.parseColor( if (!lightColor.contains("#")) { "#$lightColor" } else { lightColor })
            } else {
                Color.GRAY
            }

            colorPicker.initColor(lightColorInt)
            colorPicker.callback = object : CustomColorPicker.OnColorChangeListener {
                override fun onColorChangeListener(color: Int) {
                    // Picker changes are sent as hex strings through setRoomLightColor.
                    viewModel.setRoomLightColor(Utils.getHexCode(color))
                }
            }

            brightness.setOnFocusChangeListener { _, hasFocus ->
                deviceBrightnessLabel.isActivated = hasFocus
            }

            incomingCallBrightness.setOnFocusChangeListener { _, hasFocus ->
                deviceIncomingCallBrightnessLabel.isActivated = hasFocus
            }
        }

        /**
         * The watcher is detached while the text is set, so filling the field in code does not
         * call updateFriendlyName. It is attached again afterwards so that user typing is
         * reported.
         */
        fun showFriendlyName(friendlyName: String) {
            this.friendlyName.removeTextChangedListener(nameTextWatcher)
            this.friendlyName.setText(friendlyName)
            this.friendlyName.addTextChangedListener(nameTextWatcher)
        }

        /**
         * The listener is cleared while progress is set in code and then replaced with a new
         * instance. The fromUser check in the listener gives a second guard against echoing the
         * value back.
         */
        fun showBrightness(brightness: Int) {
            this.brightness.setOnSeekBarChangeListener(null)
            this.brightness.progress = brightness
            this.brightness.setOnSeekBarChangeListener(OnBrightnessChangedListener())
        }

        fun showIncomingCallBrightness(brightness: Int) {
            incomingCallBrightness.setOnSeekBarChangeListener(null)
            incomingCallBrightness.progress = brightness
            incomingCallBrightness.setOnSeekBarChangeListener(IncomingCallBrightnessSeekbarListener())
        }

        /**
         * Matching is by substring of each hex, so "FF0000" matches "#FF0000". A null color is
         * turned into the text "null" before the search. If the colors list has not been published
         * yet, the selection is left as it is.
         */
        fun showIncomingCallColor(colorHex: String?) {
            val colors = viewModel.colors.value
            if (colors != null) {
                val position = colors.indexOfFirst { it.hex!!.indexOf(colorHex.toString()) != -1 }
                incomingCallColorSpinner.setSelection(position)
            }
        }

        /**
         * Spinner positions map one-to-one to indices in the list given here. onItemSelected looks
         * up viewModel.colors.value by the same position, so it expects that value to still be
         * this list.
         */
        fun initSpinners(it: List<BulbColor>) {
            val items = it.map { color -> color.text!! }

            initSpinner(items, incomingCallColorSpinner, object : AdapterView.OnItemSelectedListener{
                override fun onItemSelected(p0: AdapterView<*>?, v: View?, p: Int, p3: Long) {
                    val colors = viewModel.colors.value

                    Logger.d(TAG, "onItemSelectByUser ${colors?.map { it.colorID }} p: $p  ${v?.findViewById<TextView>(R.id.text1)?.text}")

                    if (colors != null) {
                        val hex = colors[p].hex
                        viewModel.setIncomingCallColor(hex!!)
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {}
            })
        }

        private fun initSpinner(
            items: List<String>,
            spinner: AppCompatSpinner,
            onItemSelectedListener: AdapterView.OnItemSelectedListener
        ) {
            spinner.onItemSelectedListener = onItemSelectedListener
            // The closed spinner and its dropdown use different layouts, and both show the label
            // in a view with id text1.
            val adapter = ArrayAdapter(spinner.context, R.layout.common_dropdown_selected_item,
                R.id.text1, items)
            adapter.setDropDownViewResource(R.layout.common_dropdown_item)
            spinner.adapter = adapter
        }
    }

    /**
     * Every text change, character by character, is pushed to the view model with the whole
     * current text.
     */
    inner class NameTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            viewModel.updateFriendlyName(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    inner class OnBrightnessChangedListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
            // Only user drags are forwarded. Progress that showBrightness sets in code is ignored.
            if (fromUser) {
                // The room brightness goes to the view model as a Long, while the incoming-call
                // brightness below is passed as an Int.
                viewModel.setBrightness(progress.toLong())
            }
        }

        override fun onStartTrackingTouch(p0: SeekBar?) {
        }

        override fun onStopTrackingTouch(p0: SeekBar?) {
        }
    }

    inner class IncomingCallBrightnessSeekbarListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                viewModel.setIncomingCallBrightness(progress)
            }
        }

        override fun onStartTrackingTouch(p0: SeekBar?) {
        }

        override fun onStopTrackingTouch(p0: SeekBar?) {
        }
    }

    /**
     * Rows keep their identity by bulbId. A row is rebound only when the item's equality check
     * reports a change.
     */
    inner class DiffCallback(
        private val oldList: List<BulbUserConfig>,
        private val newList: List<BulbUserConfig>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // The bulbId comparison ignores case, so "ab12" and "AB12" are treated as the same
            // bulb.
            return oldList[oldItemPosition].bulbId.equals(newList[newItemPosition].bulbId, ignoreCase = true)
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
