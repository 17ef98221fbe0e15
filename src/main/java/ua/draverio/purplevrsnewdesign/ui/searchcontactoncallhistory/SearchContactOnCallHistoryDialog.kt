/*
 * Lets the user type a name, shows the matching contacts from SearchContactOnCallHistoryViewModel
 * and reports the tapped one to a caller-supplied callback. Each edit of the search field sends
 * the trimmed text to viewModel.search, and every non-null list from getSearchResult replaces the
 * adapter's items wholesale. A row tap looks the contact up by adapter position, invokes the
 * callback and closes the dialog. setCallback has to be called before a row is tapped; with no
 * callback a tap only dismisses.
 */
package ua.draverio.purplevrsnewdesign.ui.searchcontactoncallhistory

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.databinding.SearchContactsOnCallhistoryBinding
import ua.draverio.purplevrsnewdesign.model.ContactItem
import ua.draverio.purplevrsnewdesign.ui.adapters.BaseDelegateAdapter
import ua.draverio.purplevrsnewdesign.ui.adapters.ItemResolver
import ua.draverio.purplevrsnewdesign.ui.dialogs.BaseDialog
import ua.draverio.purplevrsnewdesign.ui.searchcontactoncallhistory.adapter.SearchContactsAdapterDelegate
import ua.draverio.purplevrsnewdesign.utils.nonNullObserve

/**
 * Searches the contacts by name and hands the picked one to the callback, to add a number from
 * the call history to it.
 */
class SearchContactOnCallHistoryDialog : BaseDialog() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved lazily through viewModelFactory, which is injected in onAttach, so the view model
     * must not be touched before the dialog is attached.
     */
    private val viewModel: SearchContactOnCallHistoryViewModel by viewModels { viewModelFactory }

    private var _binding: SearchContactsOnCallhistoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    private var callback: ((ContactItem) -> Unit)? = null

    /**
     * Every item resolves to view type 1, the only key a delegate is registered under in
     * onViewCreated.
     */
    private val adapter = BaseDelegateAdapter<ContactItem>(object : ItemResolver() {
        override fun getViewType(item: Any): Int = 1
    })

    fun setCallback(callback: (ContactItem) -> Unit) {
        this.callback = callback
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SearchContactsOnCallhistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A position outside the current items is ignored: there is no callback and no dismiss.
        adapter.addDelegate(1, SearchContactsAdapterDelegate { position ->
            adapter.items.getOrNull(position)?.let { contact ->
                callback?.invoke(contact)
                dismiss()
            }
        })
        binding.callhistorySmartsearchResultRv.layoutManager = LinearLayoutManager(requireContext())
        binding.callhistorySmartsearchResultRv.adapter = adapter
        binding.callHistoryBackTv.setOnClickListener { dismiss() }
        binding.callHistorySearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty string, so a search request is still sent when
                // the field is cleared.
                viewModel.search(s?.toString()?.trim().orEmpty())
            }
        })

        viewModel.getSearchResult().nonNullObserve(viewLifecycleOwner) { contacts ->
            adapter.replaceItems(contacts)
        }
        viewModel.init()
        binding.callHistorySearchEt.requestFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter field outlives the view, so it is detached from the RecyclerView here; this
        // must run before _binding is cleared, because binding throws afterwards.
        binding.callhistorySmartsearchResultRv.adapter = null
        _binding = null
    }
}
