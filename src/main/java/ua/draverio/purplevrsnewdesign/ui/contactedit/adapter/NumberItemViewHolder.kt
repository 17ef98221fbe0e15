/*
 * Shows one editable phone-number row with a type spinner, blocked and favorite toggles and a
 * delete button, and reports each user change with the row's adapter position. bind stores the
 * callbacks and turns muting on before filling the fields, so programmatic changes are not
 * reported. It then wires the listeners, sets the down-focus targets and turns muting off again.
 * The mute flag is shared by bind, the spinner listener and the text watcher, which sets it while
 * rewriting the text it is watching. Two when tables convert between numeric type ids and the
 * localized type labels shown in the spinner.
 */
package ua.draverio.purplevrsnewdesign.ui.contactedit.adapter

import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.AddEditPhoneNumberBinding
import ua.draverio.purplevrsnewdesign.model.Number
import us.dorvobex.core.util.NumberUtil

class NumberItemViewHolder(
    val binding: AddEditPhoneNumberBinding,

) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Stored per bind. Only onNumberChanged is read through its field; the other listeners use the
     * bind parameters they capture.
     */
    private var onNumberTypeChanged: ((Number.Type, Int) -> Unit)? = null
    private var onNumberChanged: ((String, Int) -> Unit)? = null
    private var onNumberFavoriteStatusChanged: ((Boolean, Int) -> Unit)? = null
    private var onNumberBlockStatusChanged: ((Boolean, Int) -> Unit)? = null
    private var onNumberDeleted: ((Int) -> Unit)? = null
    private var isNumberBlocked: ((String) -> Boolean)? = null
    /**
     * While true, the spinner listener and text watchers skip their work and report nothing.
     */
    private var muteCallback = false
    /**
     * Loaded once per holder. The order of this resource array fixes the spinner positions.
     */
    private var numberTypes: List<String> = getAvailableNumberTypes()

    fun bind(
        items: List<*>,
        item: Number,
        onNumberTypeChanged: (Number.Type, Int) -> Unit,
        onNumberChanged: (String, Int) -> Unit,
        onNumberFavoriteStatusChanged: (Boolean, Int) -> Unit,
        onNumberBlockStatusChanged: (Boolean, Int) -> Unit,
        onNumberDeleted: (Int) -> Unit,
        isNumberBlocked: (String) -> Boolean
    ) {
        // Muting first means the text writes and the spinner selection below are not treated as
        // user edits by listeners already attached to these views.
        muteCallback(true)

        this.onNumberTypeChanged = onNumberTypeChanged
        this.onNumberChanged = onNumberChanged
        this.onNumberFavoriteStatusChanged = onNumberFavoriteStatusChanged
        this.onNumberBlockStatusChanged = onNumberBlockStatusChanged
        this.onNumberDeleted = onNumberDeleted
        this.isNumberBlocked = isNumberBlocked
        // A null number is formatted from empty input.
        val formattedNumber = NumberUtil.getFormattedPhoneNumber(item.number ?: "")
        // The text is cleared and inserted through the Editable rather than replaced with setText.
        // If editableText is null, the field is left unchanged.
        binding.addeditPhonenumberEt.editableText?.clear()
        binding.addeditPhonenumberEt.editableText?.insert(0, formattedNumber)



        val adapter = ArrayAdapter(
            itemView.context,
            R.layout.common_dropdown_selected_item,
            R.id.text1,
            numberTypes
        )
        adapter.setDropDownViewResource(R.layout.common_dropdown_item)

        binding.addeditPhonetypeSpnr.adapter = adapter
        // typeID is mapped to its label, then to the label's index in the array. For example,
        // typeID 3 gives the mobile label and that label's position. Unknown ids land on the main
        // label. animate is false, so the selection is set without animation.
        binding.addeditPhonetypeSpnr.setSelection(
            numberTypes.indexOf(getNumberTypeById(binding.root.resources, item.typeID)),
            false
        )
        setFavorite(item.isFavorite)
        setBlocked(item.isBlocked)
        // Alias for the holder so lambdas and anonymous objects can reach it.
        val holder = this

        // Clicks on a row that has no adapter position, for example during removal, are ignored.
        binding.addeditDeleteItemTv.setOnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onNumberDeleted(adapterPosition)
            }
        }


        // The toggle writes to the bound Number itself, refreshes the icon, then reports the new
        // value.
        binding.addeditBlockedTv.setOnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                item.isBlocked = !item.isBlocked
                holder.setBlocked(item.isBlocked)
                onNumberBlockStatusChanged(item.isBlocked, adapterPosition)
            }
        }
        binding.addeditFavoriteTv.setOnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                item.isFavorite = !item.isFavorite
                holder.setFavorite(item.isFavorite)
                onNumberFavoriteStatusChanged(item.isFavorite, adapterPosition)
            }
        }
        binding.addeditPhonetypeSpnr.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position is mapped to a label, then to an id, then to Number.Type. For
                    // example, the work label gives 1; a label with no match gives 7.
                    val numberTypeId =
                        getNumberTypeId(binding.root.resources, getAvailableNumberTypes()[position])
                    val newType = Number.Type.valueOf(
                        numberTypeId
                    )
                    // Reports only when not muted, when the type really differs and while the row
                    // has a position. If the selection set in bind reaches here after unmuting,
                    // the equal typeID stops a report.
                    if (!isCallbackMuted() && item.typeID != newType.typeId && adapterPosition != RecyclerView.NO_POSITION) {
                        item.typeID = newType.typeId
                        onNumberTypeChanged(newType, adapterPosition)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
//                    do nothing
                }
            }
        setupFocus(items.size)
        muteCallback(false)

        // A new, empty last row that is not the only row gets the keyboard focus. The request is
        // posted on the main looper with a 200 ms delay instead of being made during bind.
        if (formattedNumber.isEmpty() && adapterPosition == items.size - 1 && adapterPosition > 0) {
            //set focus for new empty field
            Handler(Looper.getMainLooper())
                .postDelayed({ holder.binding.addeditPhonenumberEt.requestFocus() }, 200)
        }
        binding.addeditPhonenumberEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                /*skip*/
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                /*skip*/
            }

            // Strips the formatting, reformats the number and writes it back over the whole text.
            // Muting is set first so this write does not re-enter the reformatting.
            override fun afterTextChanged(s: Editable) {
                if (!isCallbackMuted()) {
                    //muting callbacks while reformatting the number
                    muteCallback(true)
                    val formatted =
                        NumberUtil.getFormattedPhoneNumber(NumberUtil.unformatNumber(s.toString()))
                    s.replace(0, s.length, formatted)
                    // Puts the cursor at the end after the rewrite.
                    binding.addeditPhonenumberEt.setSelection(binding.addeditPhonenumberEt.length())
                    // The blocked button is enabled only for non-empty text. Its icon comes from
                    // isNumberBlocked on the bare digits, not from item.isBlocked.
                    val blockedButtonEnabled = formatted.isNotEmpty()
                    binding.addeditBlockedTv.isEnabled = blockedButtonEnabled
                    binding.addeditBlockedTv.setImageResource(
                        if (isNumberBlocked(NumberUtil.unformatNumber(s.toString()))) R.drawable.ic_block_disabled
                        else R.drawable.ic_block_focused
                    )
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        // Reports the formatted text, not the bare digits.
                        this@NumberItemViewHolder.onNumberChanged?.invoke(s.toString(), adapterPosition)
                    }
                    muteCallback(false)
                }
            }

        })
    }

    /**
     * The star glyph comes from string resources; contentDescription reads "on" or "off".
     */
    private fun setFavorite(isFavorite: Boolean) {
        binding.addeditFavoriteTv.setText(if (isFavorite) R.string.ic_star else R.string.ic_star_empty)
        binding.addeditFavoriteTv.contentDescription = if (isFavorite) "on" else "off"
    }

    private fun setBlocked(blocked: Boolean) {
        binding.addeditBlockedTv.setImageResource(if (blocked) R.drawable.ic_block_disabled else R.drawable.ic_block_focused)
        binding.addeditBlockedTv.contentDescription = if (blocked) "on" else "off"
    }

    fun isCallbackMuted() = muteCallback
    fun muteCallback(muteCallback: Boolean) {
        this.muteCallback = muteCallback
    }

    /**
     * On the last row, every control sends down-focus to the delete button when exactly 10 numbers
     * are listed, and to the add-number button otherwise. Other rows reset it to NO_ID because
     * holders are recycled between positions.
     */
    private fun setupFocus(numbersSize: Int) {
        binding.apply {
            if (adapterPosition == numbersSize - 1) {
                //last item in list
                val nextFocusId =
                    if (numbersSize == 10) R.id.addedit_delete_tv else R.id.add_number_btn
                addeditPhonetypeSpnr.nextFocusDownId = nextFocusId
                addeditPhonenumberEt.nextFocusDownId = nextFocusId
                addeditBlockedTv.nextFocusDownId = nextFocusId
                addeditFavoriteTv.nextFocusDownId = nextFocusId
                addeditDeleteItemTv.nextFocusDownId = nextFocusId
            } else {
                //any other item
                addeditPhonetypeSpnr.nextFocusDownId = View.NO_ID
                addeditPhonenumberEt.nextFocusDownId = View.NO_ID
                addeditBlockedTv.nextFocusDownId = View.NO_ID
                addeditFavoriteTv.nextFocusDownId = View.NO_ID
                addeditDeleteItemTv.nextFocusDownId = View.NO_ID
            }
        }
    }

    private fun getAvailableNumberTypes(): List<String> {
        return binding.root.resources.getStringArray(R.array.contact_number_types).toList()
    }

    /**
     * Ids not listed here fall back to the main label.
     */
    private fun getNumberTypeById(resources: Resources, typeId: Int): String {
        return when (typeId) {
            5 -> resources.getString(R.string.number_type_personal)
            1 -> resources.getString(R.string.number_type_work)
            7 -> resources.getString(R.string.number_type_main)
            3 -> resources.getString(R.string.number_type_mobile)
            8 -> resources.getString(R.string.number_type_fax_home)
            9 -> resources.getString(R.string.number_type_fax_work)
            2 -> resources.getString(R.string.number_type_home)
            6 -> resources.getString(R.string.number_type_pager)
            10 -> resources.getString(R.string.number_type_other)
            else -> resources.getString(R.string.number_type_main)
        }
    }

    /**
     * Inverse of getNumberTypeById, matched against the localized strings. Any label without a
     * match gives 7, the main id. Both tables must agree for a type to round-trip.
     */
    private fun getNumberTypeId(resources: Resources, type: String): Int {
        return when (type) {
            resources.getString(R.string.number_type_work) -> 1
            resources.getString(R.string.number_type_home) -> 2
            resources.getString(R.string.number_type_mobile) -> 3
            resources.getString(R.string.number_type_personal) -> 5
            resources.getString(R.string.number_type_pager) -> 6
            resources.getString(R.string.number_type_main) -> 7
            resources.getString(R.string.number_type_fax_home) -> 8
            resources.getString(R.string.number_type_fax_work) -> 9
            resources.getString(R.string.number_type_other) -> 10
            else -> 7
        }
    }

}
