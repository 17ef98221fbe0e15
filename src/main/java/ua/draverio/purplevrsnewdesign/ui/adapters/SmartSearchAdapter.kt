/*
 * Shows smart-search results in three sections (contacts, call history, directory places) on top
 * of a sectioned RecyclerView adapter, and handles remote-control focus and keys on each row.
 * createSections must run first, because setData, setShowDirectory and the rows look up sections
 * by tag and cast them. setData stores the query and hands each list to its section. It also works
 * out which section holds the first and last rows, so D-pad up and down can leave or stop at the
 * edges of the list. When a row is bound, the query is highlighted in the phone number if it is
 * all digits, or in the name otherwise. Clicks and remote keys are passed out through the four
 * constructor callbacks.
 */
package ua.draverio.purplevrsnewdesign.ui.adapters

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.TypefaceSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import java.util.Locale

import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.interfaces.RemoteListener
import ua.draverio.purplevrsnewdesign.model.CallHistoryItem
import ua.draverio.purplevrsnewdesign.model.ContactItem
import ua.draverio.purplevrsnewdesign.model.GooglePlace
import ua.draverio.purplevrsnewdesign.model.Number
import ua.draverio.purplevrsnewdesign.model.SearchResult
import ua.draverio.purplevrsnewdesign.ui.adapters.viewholder.BaseViewHolder
import ua.draverio.purplevrsnewdesign.ui.views.spans.CustomTypefaceSpan
import ua.draverio.purplevrsnewdesign.utils.ViewExtensions.setOnClickListenerWithDebounce

import us.dorvobex.core.util.NumberUtil

/**
 * onNumberClicked gets a number from a click or the call key. onDirectoryClicked gets the whole
 * place. onSmartSearchRequestFocus fires on D-pad up from the first row, and onOutFromResults
 * fires on D-pad left from any row.
 */
class SmartSearchAdapter(
    private val onNumberClicked: (String) -> Unit,
    private val onDirectoryClicked: (GooglePlace) -> Unit,
    private val onSmartSearchRequestFocus: () -> Unit,
    private val onOutFromResults: () -> Unit
) : SectionedRecyclerViewAdapter() {

    /**
     * Tags used both to register the sections and to look them up again, so each pair of uses must
     * match.
     */
    private val CONTACTS_SECTION = "ContactsSection"
    private val CALL_HISTORY_SECTION = "CallHistorySection"
    private val GOOGLE_PLACES_SECTION = "GooglePlacesSection"
    /**
     * Stays null until the first setData, and bindViewWithData dereferences it with !!, so rows
     * must not be bound before setData.
     */
    private var mSearchText: String? = null

    /**
     * Loaded when the adapter is attached and cleared on detach. Until then, the spans built below
     * are given null.
     */
    private var regularTypeface: Typeface? = null
    private var boldTypeface: Typeface? = null

    /**
     * Used by the row focus listener to scroll ahead. While the adapter is detached this is null,
     * and that scrolling is skipped.
     */
    private var mRecyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        regularTypeface = ResourcesCompat.getFont(recyclerView.context, R.font.font_montserrat_regular)
        boldTypeface = ResourcesCompat.getFont(recyclerView.context, R.font.font_montserrat_bold)
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        regularTypeface = null
        boldTypeface = null
        mRecyclerView = null
    }

    /**
     * Adds the sections in the order they are displayed: contacts, then call history, then places.
     */
    fun createSections() {
        addSection(CONTACTS_SECTION, ContactsSection())
        addSection(CALL_HISTORY_SECTION, CallHistorySection())
        addSection(GOOGLE_PLACES_SECTION, GooglePlacesSection())
    }

    /**
     * Sets each section's edge flags from which lists are empty. Contacts rows count as first
     * without any flag, so only the later sections need setFirst. For example, with no contacts, 2
     * history records and no places, the history section is both first and last. The places
     * section gets only a first flag.
     */
    fun setData(result: SearchResult) {
        mSearchText = result.query

        val contactsSection: ContactsSection = getSection(CONTACTS_SECTION) as ContactsSection
        contactsSection.setData(result.contacts)
        contactsSection.setLast(result.callHistoryRecords.isEmpty() && result.places.isEmpty())

        val callHistorySection: CallHistorySection = getSection(CALL_HISTORY_SECTION) as CallHistorySection
        callHistorySection.setData(result.callHistoryRecords)
        callHistorySection.setLast(result.places.isEmpty())
        callHistorySection.setFirst(result.contacts.isEmpty())

        val googlePlacesSection: GooglePlacesSection = getSection(GOOGLE_PLACES_SECTION) as GooglePlacesSection
        googlePlacesSection.setFirst(result.callHistoryRecords.isEmpty() && result.contacts.isEmpty())
        googlePlacesSection.setData(result.places)

        // Full refresh, because all three sections and their edge flags may have changed.
        notifyDataSetChanged()
    }

    /**
     * For a digits-only query such as "963", the formatted number gets the bold match and the name
     * stays plain. For any other query, such as "ann", the number is formatted without highlight
     * and the match in the name is bolded. The regex needs at least one digit to take the number
     * branch.
     */
    private fun bindViewWithData(holder: ViewHolder, number: String, name: String) {
        if(mSearchText!!.matches("^(\\d+)$".toRegex())) {
            holder.mTxtNumber.text = getFormattedSpannablePhoneNumber(NumberUtil.unformatNumber(number), mSearchText)
            holder.mTxtName.text = name
        } else {
            holder.mTxtNumber.text = NumberUtil.getFormattedPhoneNumber(NumberUtil.unformatNumber(number))
            holder.mTxtName.text = getSpannedText(name, mSearchText)
        }
    }

    /**
     * Matches without regard to case, using the default locale, and bolds only the first match
     * over a regular span that covers the whole text. For example, "Anna Bell" with "bell" finds
     * index 5 and bolds characters 5 to 9. Text with no match is returned with no spans.
     */
    private fun getSpannedText(text: String, searchText: String?) : Spannable {
        return if (text.lowercase(Locale.getDefault()).contains(searchText!!.lowercase(Locale.getDefault()))) {
            val indexOf = text.lowercase(Locale.getDefault()).indexOf(searchText.lowercase(Locale.getDefault()))
            val spannable: Spannable = SpannableString(text)
            val regularSpan: TypefaceSpan = CustomTypefaceSpan(regularTypeface)
            val boldSpan: TypefaceSpan = CustomTypefaceSpan(boldTypeface)

            spannable.setSpan(regularSpan, 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(boldSpan, indexOf, indexOf + searchText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable
        } else {
            SpannableString(text)
        }
    }

    /**
     * Hides or shows the whole directory section, header included. The refresh makes the row
     * positions update.
     */
    fun setShowDirectory(showDirectory: Boolean) {
        getSection(GOOGLE_PLACES_SECTION).setVisible(showDirectory)
        notifyDataSetChanged()
    }

    //Sample input = 3309638808  Output = (330) 963-8808
    private fun getFormattedSpannablePhoneNumber(number: String, whatToSpan: String?) : SpannableString {
        return if(NumberUtil.isNumber(number) && number.contains(whatToSpan!!)) {
            var spannableStringBuilder = SpannableStringBuilder(number)

            val regularSpan: TypefaceSpan = CustomTypefaceSpan(regularTypeface)
            val boldSpan: TypefaceSpan = CustomTypefaceSpan(boldTypeface)

            spannableStringBuilder.setSpan(regularSpan, 0, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.setSpan(boldSpan, number.indexOf(whatToSpan),
                    number.indexOf(whatToSpan) + whatToSpan.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            var i = ""
            if (spannableStringBuilder[0] == '1') {
                // subSequence keeps the spans, and the stripped 1 comes back as plain text through
                // concat, which keeps the spans of the builder.
                spannableStringBuilder = SpannableStringBuilder(spannableStringBuilder.subSequence(1, spannableStringBuilder.length))
                i = "1-"
            }

            val len = spannableStringBuilder.length

            if (len > 5) {
                if (len <= 7) {
                    spannableStringBuilder.insert(3, "-")
                } else {
                    spannableStringBuilder.insert(0, "(")
                    spannableStringBuilder.insert(4, ") ")
                    spannableStringBuilder.insert(9, "-")
                }
            }

            SpannableString(TextUtils.concat(i, spannableStringBuilder))
        } else {
            SpannableString(number)
        }
    }

    /**
     * Row holder shared by all sections. mFirst and mLast are rewritten by the section on every
     * bind, because holders are recycled between rows.
     */
    open inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTxtName: TextView = itemView.findViewById(R.id.smartsearch_name_tv)
        val mTxtNumber: TextView = itemView.findViewById(R.id.smartsearch_number_tv)

        private var mFirst = false
        private var mLast = false

        init {
            // When focus lands on the row just above the last visible one, the list jumps to the
            // position past the last visible row. That way the next row is already on screen
            // before the user presses D-pad down. For example, if rows up to 9 are visible,
            // focusing row 8 scrolls to 10.
            itemView.setOnFocusChangeListener { v, hasFocus ->
                val position = adapterPosition

                // Skip holders that are not bound to an adapter position
                if (position == RecyclerView.NO_POSITION) return@setOnFocusChangeListener

                if (hasFocus) {
                    mRecyclerView?.let { recyclerView ->
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                        if (layoutManager != null) {
                            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                            if (position == lastVisibleItem - 1) {
                                recyclerView.scrollToPosition(lastVisibleItem + 1)
                                if (lastVisibleItem + 1 == itemCount) {
                                    recyclerView.smoothScrollToPosition(lastVisibleItem + 1)
                                }
                            }
                        }
                    }
                }
            }
            // Only key-down events are handled. Returning true consumes a key, so the default
            // focus search does not run.
            itemView.setOnKeyListener { v, keyCode, event ->
                if(event.action != KeyEvent.ACTION_DOWN) {
                    return@setOnKeyListener false
                }

                if (RemoteListener.RemoteKeyMatcher.isKeyCall(keyCode, event)) {
                    // Reads the number back from the displayed text, so the formatting added by
                    // getFormattedSpannablePhoneNumber is removed with unformatNumber before
                    // dialing.
                    val number = NumberUtil.unformatNumber(mTxtNumber.text.toString())
                    if(!TextUtils.isEmpty(number)) notifyNumberClicked(number)
                    return@setOnKeyListener true
                }

                if(keyCode == KeyEvent.KEYCODE_DPAD_UP && mFirst) {
                    notifyRequestSearchSmartFocus()
                    return@setOnKeyListener true
                }

                // Not consumed, so normal focus movement still happens after the callback.
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    onOutFromResults()
                }

                // Consumed on the last row, so focus cannot move past the end of the results.
                if(keyCode == KeyEvent.KEYCODE_DPAD_DOWN && mLast) {
                    return@setOnKeyListener true
                }

                false
            }
        }

        fun notifyNumberClicked(number: String) {
            onNumberClicked(number)
        }

        fun notifyDirectoryClicked(googlePlace: GooglePlace) {
            onDirectoryClicked(googlePlace)
        }

        private fun notifyRequestSearchSmartFocus() {
            onSmartSearchRequestFocus()
        }

        fun setLast(last: Boolean) {
            mLast = last
        }

        fun setFirst(first: Boolean) {
            mFirst = first
        }

    }

    /**
     * Made not focusable so D-pad navigation skips section headers.
     */
    inner class HeaderViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val mTxtHeader: TextView = itemView.findViewById(R.id.smartsearch_headername_tv)

        init {
            itemView.isFocusable = false
        }
    }

    /**
     * Call history rows use the generic result layout. While the state is EMPTY, the library shows
     * the no-results layout instead of items.
     */
    protected inner class CallHistorySection : Section(SectionParameters.builder()
            .itemResourceId(R.layout.search_result_item)
            .headerResourceId(R.layout.search_result_header_item)
            .emptyResourceId(R.layout.search_no_results_item)
            .build()) {

        private var mItems : List<CallHistoryItem> = arrayListOf()

        override fun getContentItemsTotal(): Int {
            return mItems.size
        }

        override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
            return ViewHolder(view)
        }

        override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
            return HeaderViewHolder(view)
        }

        override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as ViewHolder
            val name = mItems[position].contactName
            val number = mItems[position].phoneNumber
            bindViewWithData(holder, number, name)

            // Clicks within 2000 ms of the last one are ignored. The stored number is passed
            // unchanged, not the text shown on screen.
            holder.itemView.setOnClickListenerWithDebounce(2000L) {
                holder.notifyNumberClicked(number)
            }
            // A row counts as last only if the section was flagged last and the row is its final
            // one. It counts as first only if the section was flagged first and the row is row 0.
            holder.setLast(mLast && position == contentItemsTotal - 1)
            holder.setFirst(mFirst && position == 0)
        }

        override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
            val headerViewHolder = holder as HeaderViewHolder
            headerViewHolder.mTxtHeader.setText(R.string.call_history)
        }

        fun setData(data: List<CallHistoryItem>) {
            mItems = data
            // Switches between the item rows and the empty layout.
            state = if (data.size > 0) State.LOADED else State.EMPTY
        }

        fun setLast(last: Boolean) {
            mLast = last
        }

        fun setFirst(first: Boolean) {
            mFirst = first
        }

        private var mFirst = false
        private var mLast = false

    }

    /**
     * Contact rows use a layout with an extra label for the number type. Only a contact's first
     * number is shown and dialed.
     */
    protected inner class ContactsSection : Section(SectionParameters.builder()
            .itemResourceId(R.layout.search_result_contact_item)
            .headerResourceId(R.layout.search_result_header_item)
            .emptyResourceId(R.layout.search_no_results_item)
            .build()) {

        private var mItems : List<ContactItem> = arrayListOf()

        override fun getContentItemsTotal(): Int {
            return mItems.size
        }

        override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
            return ContactViewHolder(view)
        }

        override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
            return HeaderViewHolder(view)
        }

        override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as ContactViewHolder
            // First and last names are joined by one space, so that combined string is what the
            // query is matched against.
            val name = mItems[position].firstName + " " + mItems[position].lastName
            val typeDesc = Number.getTypeDescription(holder.itemView.resources, mItems[position].numbers[0].typeID)
            val number = mItems[position].numbers[0].number
            bindViewWithData(holder, number, name)
            holder.itemView.findViewById<TextView>(R.id.smartsearch_number_type_tv).text = typeDesc

            holder.itemView.setOnClickListenerWithDebounce(2000L) {
                holder.notifyNumberClicked(number)
            }
            holder.setLast(mLast && position == contentItemsTotal - 1)
            // Contacts are always the top section, so row 0 is always the first row, whatever the
            // result.
            holder.setFirst(position == 0)
        }

        override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
            val headerViewHolder = holder as HeaderViewHolder
            headerViewHolder.mTxtHeader.setText(R.string.contacts)
        }

        fun setData(data: List<ContactItem>) {
            mItems = data
            state = if (data.size > 0) State.LOADED else State.EMPTY
        }

        fun setLast(last: Boolean) {
            mLast = last
        }

        private var mLast = false

    }

    /**
     * Subclasses the row holder, so contact rows get the same focus and key handling.
     */
    inner class ContactViewHolder(itemView: View) : ViewHolder(itemView) {
        var type: TextView = itemView.findViewById(R.id.smartsearch_number_type_tv)
    }

    /**
     * Directory places use the generic result layout. A click reports the whole place instead of a
     * number.
     */
    protected inner class GooglePlacesSection : Section(SectionParameters.builder()
            .itemResourceId(R.layout.search_result_item)
            .headerResourceId(R.layout.search_result_header_item)
            .emptyResourceId(R.layout.search_no_results_item)
            .build()) {

        var mItems: List<GooglePlace> = arrayListOf()

        override fun getContentItemsTotal(): Int {
            return mItems.size
        }

        override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
            return ViewHolder(view)
        }

        override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
            return HeaderViewHolder(view)
        }

        override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as ViewHolder
            val name = mItems[position].name
            val number = mItems[position].formattedNumber
            holder.itemView.setOnClickListenerWithDebounce(2000L) {
                // The click reads the list when it fires, using the position captured at bind
                // time.
                holder.notifyDirectoryClicked(mItems[position])
            }
            bindViewWithData(holder, number, name)
            // Only the first flag is set here, because setData gives this section no last flag.
            holder.setFirst(mFirst && position == 0)
        }

        override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
            val headerViewHolder = holder as HeaderViewHolder
            headerViewHolder.mTxtHeader.setText(R.string.directory)
        }

        fun setData(data: List<GooglePlace>) {
            mItems = data
            state = if (data.size > 0) State.LOADED else State.EMPTY
        }

        private var mFirst = false

        fun setFirst(first: Boolean) {
            mFirst = first
        }

    }
}
