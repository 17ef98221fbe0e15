/*
 * Edits a contact through AddEditContactViewModel by sending each form change to the view model
 * and observing its LiveData. The LiveData writes values back into the form, fills the number
 * list, toggles controls and reacts to save, delete and progress events. The view model is
 * initialised in onCreate from the fragment arguments, before any view exists. Views are wired and
 * observed in onViewCreated against the view lifecycle, and the binding is dropped in
 * onDestroyView. Field edits return through the view model's state, so the write-back only touches
 * a field whose text differs.
 */
package ua.draverio.purplevrsnewdesign.ui.contactedit

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.AddEditContactFragmentBinding
import ua.draverio.purplevrsnewdesign.model.ContactItem
import ua.draverio.purplevrsnewdesign.ui.adapters.BaseDelegateAdapter
import ua.draverio.purplevrsnewdesign.ui.adapters.ItemResolver
import ua.draverio.purplevrsnewdesign.ui.common.BaseActivity
import ua.draverio.purplevrsnewdesign.ui.contactedit.AddEditContactViewModel.State
import ua.draverio.purplevrsnewdesign.ui.contactedit.adapter.NumberItemAdapterDelegate
import ua.draverio.purplevrsnewdesign.ui.fragments.BaseNavigationBackFragment
import ua.draverio.purplevrsnewdesign.utils.nonNullObserve

/**
 * Form that adds a contact, or edits or deletes an existing one: names, VCO preference,
 * interpreter language and up to ten numbers. Opened over the main screen's content.
 */
class AddEditContactFragment : BaseNavigationBackFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: AddEditContactViewModel by viewModels { viewModelFactory }

    private var _binding: AddEditContactFragmentBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Every item gets view type 1, the key under which onViewCreated registers the number
     * delegate, so all rows are drawn as numbers. The adapter belongs to the fragment and outlives
     * its views.
     */
    private val adapter = BaseDelegateAdapter<Any>(object : ItemResolver() {
        override fun getViewType(item: Any): Int = 1
    })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills viewModelFactory before onCreate, where the viewModels delegate is first read.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // Missing arguments fall back to NO_ID and an empty ContactItem, the same values
        // newInstance leads to by default.
        viewModel.init(
            args.getLong(ARG_CONTACT_ID, AddEditContactViewModel.NO_ID),
            args.getParcelable(ARG_CONTACT) ?: ContactItem(),
            resources
        )
        viewModel.loadNumbers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AddEditContactFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getBackId(): Int = R.id.addedit_cancel_tv

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each row callback passes the row's adapter position along with the new value;
        // isNumberBlocked lets a row ask the view model for a number's block status.
        adapter.addDelegate(1, NumberItemAdapterDelegate(
            onNumberTypeChanged = { type, position -> viewModel.changeNumberType(type, position, resources) },
            onNumberChanged = { number, position -> viewModel.changeNumber(number, position) },
            onNumberFavoriteStatusChanged = { favorite, position -> viewModel.changeFavorite(favorite, position) },
            onNumberBlockStatusChanged = { blocked, position -> viewModel.changeBlock(blocked, position) },
            onNumberDeleted = { position -> viewModel.removeNumber(position) },
            isNumberBlocked = { number -> viewModel.isNumberBlocked(number) }
        ))
        binding.numbersListRv.layoutManager = LinearLayoutManager(requireContext())
        binding.numbersListRv.adapter = adapter

        binding.addeditVcoSpnr.adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item,
            resources.getStringArray(R.array.contact_vco_options)
        )
        binding.addeditLanguageSpnr.adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item,
            resources.getStringArray(R.array.contact_languages)
        )
        // The spinner position is used as an index into State.VCO, so contact_vco_options must
        // list its entries in the enum's order and have no more of them; the observer maps back
        // with ordinal.
        binding.addeditVcoSpnr.onItemSelectedListener = itemSelected { position ->
            viewModel.changeVco(State.VCO.values()[position])
        }
        // Language travels as a plain position, and the observer restores it from the state's
        // selected index.
        binding.addeditLanguageSpnr.onItemSelectedListener = itemSelected { position ->
            viewModel.changeLanguage(position)
        }
        binding.addeditFirstnameEt.afterChange { viewModel.changeFirstName(it) }
        binding.addeditLastnameEt.afterChange { viewModel.changeLastName(it) }
        binding.addNumberBtn.setOnClickListener { viewModel.addNumber() }
        // The error line is hidden before saving so an old message does not stay up; a new Error
        // result shows it again.
        binding.addeditConfirmTv.setOnClickListener {
            binding.addeditErrormessageTv.visibility = View.GONE
            viewModel.save()
        }
        binding.addeditDeleteTv.setOnClickListener {
            // Deletion happens only on Yes; Cancel has no listener and just closes the dialog.
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.delete_contact_prompt)
                .setPositiveButton(R.string.yes) { _, _ -> viewModel.deleteContact() }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }

        observeViewModel()
        binding.addeditFirstnameEt.requestFocus()
    }

    private fun observeViewModel() {
        // All observers use the view lifecycle, so they stop when the view is destroyed and are
        // registered again for a new view. Delete is offered only in EditContact mode.
        viewModel.getModeState().nonNullObserve(viewLifecycleOwner) { mode ->
            binding.addeditDeleteTv.visibility =
                if (mode == State.Mode.EditContact) View.VISIBLE else View.GONE
        }
        // setIfChanged ends the loop from text watcher to view model and back. An echoed value
        // equal to the field's text is not set again, since setText would fire the watcher once
        // more and move the cursor.
        viewModel.getFirstNameState().nonNullObserve(viewLifecycleOwner) { binding.addeditFirstnameEt.setIfChanged(it) }
        viewModel.getLastNameState().nonNullObserve(viewLifecycleOwner) { binding.addeditLastnameEt.setIfChanged(it) }
        viewModel.getVcoState().nonNullObserve(viewLifecycleOwner) {
            binding.addeditVcoSpnr.setSelection(it.ordinal, false)
        }
        viewModel.getLanguageState().nonNullObserve(viewLifecycleOwner) {
            binding.addeditLanguageSpnr.setSelection(it.selected, false)
        }
        viewModel.getNumbersState().nonNullObserve(viewLifecycleOwner) { adapter.replaceItems(it) }
        viewModel.isAddNumberEnabled.nonNullObserve(viewLifecycleOwner) { binding.addNumberBtn.isEnabled = it }
        viewModel.getActionState().nonNullObserve(viewLifecycleOwner) { action ->
            when (action) {
                // Progress is shown through the hosting activity, which must be a BaseActivity;
                // with no activity attached the call is skipped.
                State.Action.ShowProgress -> (activity as BaseActivity?)?.showProgress(R.string.please_wait)
                State.Action.HideProgress -> (activity as BaseActivity?)?.hideProgress()
                // Progress is hidden first so the indicator does not outlive this screen.
                State.Action.GoBack -> {
                    (activity as BaseActivity?)?.hideProgress()
                    parentFragmentManager.popBackStack()
                }
                else -> {
                }
            }
        }
        viewModel.getProcessContact().nonNullObserve(viewLifecycleOwner) { result ->
            when (result.state) {
                State.ProcessContact.State.Success -> parentFragmentManager.popBackStack()
                // A message id of 0 leaves whatever text the view already holds.
                State.ProcessContact.State.Error -> binding.addeditErrormessageTv.apply {
                    visibility = View.VISIBLE
                    if (result.msg != 0) setText(result.msg)
                }
                State.ProcessContact.State.Idle -> binding.addeditErrormessageTv.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment field that outlives the view, so the RecyclerView is detached
        // from it before the binding is dropped.
        binding.numbersListRv.adapter = null
        _binding = null
    }

    /**
     * Adapts a position-only callback to a spinner listener; losing the selection is ignored.
     */
    private fun itemSelected(onSelected: (Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onSelected(position)
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    private fun EditText.afterChange(onChange: (String) -> Unit) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // A null Editable is reported as an empty string.
            override fun afterTextChanged(s: Editable?) = onChange(s?.toString().orEmpty())
        })
    }

    private fun EditText.setIfChanged(value: String) {
        if (text.toString() != value) setText(value)
    }

    companion object {
        private const val ARG_CONTACT_ID = "ARG_CONTACT_ID"
        private const val ARG_CONTACT = "ARG_CONTACT"

        /**
         * [contactId] NO_ID adds a new contact; [contact] holds the numbers (and names) to add.
         */
        fun newInstance(
            contactId: Long = AddEditContactViewModel.NO_ID,
            contact: ContactItem? = null
        ) = AddEditContactFragment().apply {
            // A null contact is stored as is; onCreate replaces it with an empty ContactItem.
            arguments = Bundle().apply {
                putLong(ARG_CONTACT_ID, contactId)
                putParcelable(ARG_CONTACT, contact)
            }
        }
    }
}
