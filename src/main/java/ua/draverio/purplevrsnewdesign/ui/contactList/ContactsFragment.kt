/*
 * Shows a contact list with a letter picker and a details panel listing the chosen contact's phone
 * numbers, and drives them by remote-control keys and focus. Two view models feed it: a
 * fragment-scoped one that owns the list, letter, selection and detail state, and a
 * nav-graph-scoped one that places calls, opens contact editing and stores focus targets for the
 * main screen. onViewCreated wires the adapters, picker and buttons, then calls viewModel.init and
 * starts watching one-shot actions. onResume attaches the state observers and onStop detaches
 * three of them. Selection state comes back as focus requests on rows after a fixed delay.
 */
package ua.draverio.purplevrsnewdesign.ui.contactList

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.View.OnKeyListener
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.NavGlobalGraphDirections
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.ContactsFragmentBinding
import ua.draverio.purplevrsnewdesign.model.ContactItem
import ua.draverio.purplevrsnewdesign.ui.adapters.ContactsListAdapter
import ua.draverio.purplevrsnewdesign.ui.adapters.PhoneNumberAdapter
import ua.draverio.purplevrsnewdesign.ui.adapters.VerticalSpaceItemDecoration
import ua.draverio.purplevrsnewdesign.ui.common.BaseActivity
import ua.draverio.purplevrsnewdesign.ui.contactList.viewState.ContactSelectionState
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainViewModel
import ua.draverio.purplevrsnewdesign.ui.views.AlphabetPickerView
import ua.draverio.purplevrsnewdesign.util.layoutmanager.DownFocusLastItemDisableLinearLayoutManager
import ua.draverio.purplevrsnewdesign.utils.navGraphViewModels
import ua.draverio.purplevrsnewdesign.utils.nonNullObserve
import us.dorvobex.core.util.Logger
import us.dorvobex.core.util.NumberUtil

class ContactsFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below assumes it runs
     * inside that window.
     */
    private var binding: ContactsFragmentBinding? = null

    /**
     * Set by AndroidSupportInjection in onAttach, so it is ready before either view-model delegate
     * is first read in onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<ContactsViewModel> {
        viewModelFactory
    }

    /**
     * Scoped to the R.id.main graph of the activity's global nav controller, so every destination
     * in that graph shares this instance rather than getting its own.
     */
    val mainViewModel by navGraphViewModels<MainViewModel>(
        R.id.main,
        { requireActivity().findNavController(R.id.globalNavContainer) }
    ) { viewModelFactory }

    /**
     * Three callbacks: a row was chosen, the contact check on the main view model, and a call to
     * the contact.
     */
    private val contactsListAdapter = ContactsListAdapter(
        { contactItemModel, position ->
            viewModel.contactSelectionState.value?.let {
                // Selection is only pushed when a selection state exists and the row differs from
                // the selected one, so choosing the same row again does not reset its number
                // selection.
                if (it.selectedContactPosition != position) {
                    viewModel.selectContact(contactItemModel, position)
                }
            }
            // Runs even when the selection did not change, so the list is always nudged to keep a
            // neighbouring row visible.
            scrollMoreToUpOrBottom(position)
        },
        { mainViewModel.checkContacts() },
        { contactItemModel, _ -> viewModel.callToContact(contactItemModel) })

    /**
     * Callbacks in order: call a number, select the current contact, go back, and store a newly
     * chosen number position.
     */
    private val phoneNumberAdapter: PhoneNumberAdapter = PhoneNumberAdapter(
        { number, _ ->
            mainViewModel.startCall(
                NumberUtil.unformatNumber(number.number)
            )
        },
        { viewModel.selectCurrentContact() },
        { requireActivity().onBackPressed() },
        { selectedNumberPosition ->
            contactsListAdapter.refreshSelectedItem()
            // The contact row is refreshed first, then the view model records which number is
            // chosen.
            viewModel.setSelectedNumberPosition(selectedNumberPosition)
        })

    /**
     * Scrolls to the given row but then moves focus to the last number row, not to the row at the
     * given position.
     */
    fun scrollToNumber(position: Int) {
        binding!!.contactsPhonenumbersRv.scrollToPosition(position)
        focusOnLastNumber()
    }

    private fun focusOnLastNumber() {
        binding!!.contactsPhonenumbersRv.findViewHolderForAdapterPosition(
            phoneNumberAdapter.itemCount - 1
        )?.let {
            // Focus goes to the row's item view, not to the RecyclerView, so the list's own focus
            // listener that forwards to row 0 is not triggered.
            it.itemView.requestFocus()
        } ?: run {
            // The last item isn't laid out yet; retry once the list has scrolled
            binding!!.contactsPhonenumbersRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // The listener removes itself after its first callback; if the row is still
                // missing then, the nested call registers a fresh one, so retries go on until the
                // row exists.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    focusOnLastNumber()
                    binding?.let {
                        it.contactsPhonenumbersRv.removeOnScrollListener(this)
                    }
                }
            })
        }
    }

    /**
     * Only key-down events are acted on; every key-up and every key not listed here is consumed by
     * the final true, so the default handling of the add button never sees them.
     */
    private val onAddNewContactKeyListener = OnKeyListener { _, keyCode, event ->
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                // Enter and D-pad center go through performClick, so they run the same click
                // listener as a touch.
                KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> {
                    binding!!.contactsAddnewTv.performClick()
                }
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    activity?.findViewById<View>(R.id.main_contacts_rb)?.requestFocus()
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    focusOnAlphabet()
                }
                KeyEvent.KEYCODE_DPAD_UP -> {
                    activity?.findViewById<View>(R.id.main_search_et)?.requestFocus()
                }
                // Home and the listed function keys return false so they travel on to other key
                // handlers instead of being consumed here.
                KeyEvent.KEYCODE_MOVE_HOME -> return@OnKeyListener false
                KeyEvent.KEYCODE_F3 -> return@OnKeyListener false
                KeyEvent.KEYCODE_F5 -> return@OnKeyListener false
                KeyEvent.KEYCODE_F6 -> return@OnKeyListener false
                KeyEvent.KEYCODE_F9 -> return@OnKeyListener false
                KeyEvent.KEYCODE_F11 -> return@OnKeyListener false
                KeyEvent.KEYCODE_F12 -> return@OnKeyListener false
                else -> {
                }
            }
        }
        // Reached by every consumed event, including the D-pad moves above that set focus by hand.
        true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment manager adds the returned root to the
        // container.
        binding = ContactsFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lists and picker get their adapters and listeners before viewModel.init runs, so the
        // first data the view model publishes has somewhere to go.
        initContactsList()
        initLettersPicker()
        initNumbersList()

        binding!!.contactsAddnewTv.setOnClickListener { viewModel.addContact() }
        binding!!.contactsEditTv.setOnClickListener { viewModel.onEdit() }
        binding!!.contactsDeleteTv.setOnClickListener { viewModel.deleteContact() }
        binding!!.contactsAddnewTv.setOnKeyListener(onAddNewContactKeyListener)
        // Hands the main view model three view ids used for focus moves out of the search field;
        // which id goes to which direction is decided inside MainViewModel.
        mainViewModel.setSearchNextFocusId(
            R.id.contacts_addnew_tv,
            R.id.main_contacts_rb,
            R.id.main_call_iv
        )
        // The same kind of focus setup for the call control, with this screen's add button as the
        // first target.
        mainViewModel.setCallNextFocusId(
            R.id.contacts_addnew_tv,
            R.id.main_search_et,
            R.id.account_view
        )
        initDetailActionButtons()

        // viewModel.init is called on every view creation, including after returning from the back
        // stack.
        viewModel.init()
        // The action observer is registered once per view and not removed in onStop, unlike the
        // state observers.
        observeAction()
    }

    /**
     * The binding is dropped here while the fragment itself may live on in the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Observers are attached on every resume; contacts, letter states and details are detached
        // again in onStop, so each return re-attaches them and LiveData redelivers the latest
        // value.
        observeLetterStates()
        observeDetailInfoState()
        observeSelectionState()
        observeContactsList()
    }

    override fun onStop() {
        super.onStop()
        // removeObservers drops every observer of these three streams owned by the view lifecycle;
        // the selection observer is not removed here.
        viewModel.contacts.removeObservers(viewLifecycleOwner)
        viewModel.lettersStates.removeObservers(viewLifecycleOwner)
        viewModel.detailedInfoState.removeObservers(viewLifecycleOwner)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection follows super.onAttach and comes before any use of viewModelFactory.
        AndroidSupportInjection.inject(this)
    }

    private fun initDetailActionButtons() {
        // Edit and delete pass their key events to the view model, which decides whether each
        // event is consumed.
        binding!!.contactsDeleteTv.setOnKeyListener { view: View, keyCode: Int, keyEvent: KeyEvent ->
            viewModel.onKey(view, keyCode, keyEvent)
        }
        binding!!.contactsEditTv.setOnKeyListener { view: View, keyCode: Int, keyEvent: KeyEvent ->
            viewModel.onKey(view, keyCode, keyEvent)
        }
    }

    private fun observeSelectionState() {
        // Each new selection state is turned into focus requests on the contact and number rows.
        viewModel.contactSelectionState.nonNullObserve(viewLifecycleOwner) { selectionState: ContactSelectionState? ->
            selectItemInList(
                selectionState
            )
        }
    }

    private fun observeAction() {
        viewModel.action.nonNullObserve(viewLifecycleOwner) { action ->
            when (action) {
                is EditContact -> {
                    // Editing is given to the main view model by contact id only.
                    mainViewModel.editContact(action.contact.id)
                }
                is DeleteContact -> {
                    // The result listener is set on the parent's fragment manager under the same
                    // key the dialog is given as its request code, and setting it again replaces
                    // the earlier one; a missing or false DialogResult leaves the contact in
                    // place.
                    parentFragment?.setFragmentResultListener("AlertDialog") { _, result ->
                        when (result.getBoolean("DialogResult")) {
                            true -> viewModel.deleteContactConfirmed(action.contact)
                            else -> {}
                        }
                    }
                    // Navigation comes after the listener is set so a result cannot arrive before
                    // anything is listening.
                    findNavController().navigate(
                        NavGlobalGraphDirections.simplePromptDialog(
                            requestCode = "AlertDialog",
                            message = getString(R.string.delete_contact_contact_list_prompt)
                        )
                    )
                }
                is AddContact -> {
                    mainViewModel.selectedAddNewContact()
                }
                is StartCall -> {
                    mainViewModel.startCall(action.number)
                }
                is Error -> {
                    Toast.makeText(
                        context,
                        action.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                is Progress -> {
                    // Progress is shown or hidden through the host activity, cast to BaseActivity.
                    if (action.visible) {
                        (activity as BaseActivity?)?.showProgress(
                            getString(R.string.please_wait)
                        )
                    } else {
                        (activity as BaseActivity?)?.hideProgress()
                    }
                }
                is NavigateToNumber -> {
                    scrollToNumber(action.position)
                }
            }
        }
    }

    private fun observeContactsList() {
        // Non-empty lists are applied through a DiffUtil pass so only changed rows rebind; an
        // empty list takes the full reset branch.
        viewModel.contacts.nonNullObserve(viewLifecycleOwner) { contactItemModels ->
            Logger.i(
                TAG,
                "render list ${contactItemModels.map { it.displayName } }"
            )
            if (contactItemModels.isNotEmpty()) {

                // The callback reads contactsListAdapter.data as the old list, so the diff must be
                // computed before setData replaces it.
                val diffCallback = object : DiffUtil.Callback() {
                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        return newItemPosition < contactsListAdapter.data.size &&
                                (contactsListAdapter.data[oldItemPosition] as ContactItem).id ==
                                (contactsListAdapter.data[newItemPosition] as ContactItem).id
                    }

                    override fun getOldListSize(): Int {
                        return contactsListAdapter.data.size
                    }

                    override fun getNewListSize(): Int {
                        return contactItemModels.size
                    }

                    // Two rows count as unchanged when both the display name and the numbers are
                    // equal; other fields of ContactItem do not trigger a rebind.
                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        val old = contactsListAdapter.data[oldItemPosition] as ContactItem
                        val new = contactItemModels[newItemPosition]
                        return old.displayName == new.displayName &&
                                old.numbers == new.numbers
                    }
                }
                // calculateDiff runs on the main thread inside the observer, so its cost grows
                // with the list size.
                val diffResult = DiffUtil.calculateDiff(diffCallback)
                contactsListAdapter.setData(contactItemModels)
                // Updates are dispatched after setData so the adapter already holds the new rows
                // when they rebind.
                diffResult.dispatchUpdatesTo(contactsListAdapter)
            } else {
                // An empty list empties the rows and the details as well, then checks the picker
                // entry at index 0.
                contactsListAdapter.setData(contactItemModels)
                // A full notify is used because there is no old row to keep.
                contactsListAdapter.notifyDataSetChanged()
                viewModel.resetDetailsView()
                binding!!.contactsLettersApv.check(0)
            }
        }
    }

    /**
     * The subscription is never stored or disposed; the lint check for an ignored result is turned
     * off here.
     */
    @SuppressLint("CheckResult")
    private fun selectItemInList(selectionState: ContactSelectionState?) {
        Logger.i(
            TAG,
            "selectItemInList:  selectionState: $selectionState"
        )
        // A selected contact position of -1 means nothing is selected and focus goes to the add
        // button; a null state is treated as a request to focus row 0.
        if (selectionState == null || selectionState.selectedContactPosition != -1) {
            // Example: contact 3 and number 1 focus contact row 3, then number row 1 about 600 ms
            // later; contact 3 with number -1 focuses only contact row 3.
            Single.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable {
                    // fromAction defers the contact-row focus until the main-thread subscription
                    // runs rather than doing it at build time.
                    Completable.fromAction {
                        requestFocusOnItem(
                            binding?.contactsContactsRv,
                            selectionState?.selectedContactPosition ?: 0
                        )
                    }
                }
                .delay(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // delay runs on RxJava's computation scheduler by default, which is why the
                    // chain returns to the main thread before touching views; binding? also covers
                    // a view destroyed during the wait.
                    if (selectionState == null || selectionState.selectedNumberPosition != -1) {
                        requestFocusOnItem(
                            binding?.contactsPhonenumbersRv,
                            selectionState?.selectedNumberPosition ?: -1
                        )
                    }
                }) { e: Throwable? ->
                    Logger.e(
                        TAG,
                        "requestFocusOnViewOrSelectedPosition: ",
                        e
                    )
                }
        } else {
            binding!!.contactsAddnewTv.requestFocus()
        }
    }

    /**
     * The BooleanArray is turned into a list for the picker, one flag per entry.
     */
    private fun observeLetterStates() {
        viewModel.lettersStates.nonNullObserve(viewLifecycleOwner) { letterStates: BooleanArray ->
            binding!!.contactsLettersApv.setStates(letterStates.toList())
        }
    }

    private fun initContactsList() {
        // Adds 10 of spacing between contact rows through the shared vertical-space decoration.
        binding!!.contactsContactsRv.addItemDecoration(VerticalSpaceItemDecoration(10))
        binding!!.contactsContactsRv.adapter = contactsListAdapter
        binding!!.contactsContactsRv.layoutManager = DownFocusLastItemDisableLinearLayoutManager(context)
        // With no item animator, diff updates and selection refreshes apply at once with no change
        // animation.
        binding!!.contactsContactsRv.itemAnimator = null
    }

    private fun initLettersPicker() {

        // Three picker entries are added in this order: a star image, the text entry All, and a
        // hash-tag image; each sets where D-pad focus goes from it.
        AlphabetPickerView.Builder.forView(binding!!.contactsLettersApv)
            .withImage(getString(R.string.ic_star), "STAR")
            .withUpFocusResId(R.id.contacts_addnew_tv)
            .withDownFocusResId(R.id.contacts_item_ll)
            .addLetter()

        // Only this entry sets left and right focus targets; it is added with add type 0 and the
        // hash-tag entry with -1.
        AlphabetPickerView.Builder.forView(binding!!.contactsLettersApv)
            .withLetter("All")
            .withRightFocusResId(R.id.contacts_search_et)
            .withLeftFocusResId(R.id.main_contacts_rb)
            .withUpFocusResId(R.id.contacts_addnew_tv)
            .withDownFocusResId(R.id.contacts_item_ll)
            .withAddType(0)
            .addLetter()

        AlphabetPickerView.Builder.forView(binding!!.contactsLettersApv)
            .withImage(getString(R.string.ic_hash_tag), "HASH_TAG")
            .withUpFocusResId(R.id.contacts_addnew_tv)
            .withDownFocusResId(R.id.contacts_item_ll)
            .withAddType(-1)
            .addLetter()

        // The details are reset only when a different letter is picked, but the list always jumps
        // back to its first row.
        binding!!.contactsLettersApv.setOnLetterPickListener { letter ->
            if (viewModel.selectedLetter != letter) {
                viewModel.resetDetailsView()
            }
            binding!!.contactsContactsRv.scrollToPosition(0)
            // The letter is stored after the comparison above, so the comparison sees the previous
            // letter.
            viewModel.selectedLetter = letter
        }
        // Focus that lands on the picker itself is forwarded to one of its entries.
        binding!!.contactsLettersApv.onFocusChangeListener =
            OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    focusOnAlphabet()
                }
                // Runs on both focus gain and focus loss.
                viewModel.onCurrentLetterPicked()
            }
    }

    private fun initNumbersList() {
        // Outside inset keeps the scrollbar out of the rows' padding area.
        binding!!.contactsPhonenumbersRv.scrollBarStyle = View.SCROLLBARS_OUTSIDE_INSET
        // The divider dimension is turned into whole pixels by truncation before use as row
        // spacing.
        val dividerSize = resources.getDimension(R.dimen.contacts_item_divider).toInt()
        binding!!.contactsPhonenumbersRv.addItemDecoration(VerticalSpaceItemDecoration(dividerSize))
        // Fixed size tells RecyclerView that data changes do not change the list's own bounds.
        binding!!.contactsPhonenumbersRv.setHasFixedSize(true)
        binding!!.contactsPhonenumbersRv.adapter = phoneNumberAdapter
        binding!!.contactsPhonenumbersRv.layoutManager = LinearLayoutManager(context)
        // Focus that lands on the RecyclerView itself is sent to the first number row, or to the
        // edit button when there are no numbers.
        binding!!.contactsPhonenumbersRv.onFocusChangeListener =
            OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    if (phoneNumberAdapter.itemCount > 0) {
                        // Row 0 can be focused this way only when it is already laid out;
                        // otherwise requestFocusOnItem just logs a warning.
                        requestFocusOnItem(binding!!.contactsPhonenumbersRv, 0)
                    } else {
                        binding!!.contactsEditTv.requestFocus()
                    }
                }
            }
    }

    private fun focusOnAlphabet() {
        // The checked entry wins; if none is checked the first active one is used, and if neither
        // exists focus stays where it is.
        binding!!.contactsLettersApv.firstChecked?.let {
            it.requestFocus()
        } ?: run {
            binding!!.contactsLettersApv.firstActive?.let {
                it.requestFocus()
            }
        }
    }

    private fun observeDetailInfoState() {
        // Service contacts hide both edit and delete; the other fields come straight from the
        // state.
        viewModel.detailedInfoState.nonNullObserve(viewLifecycleOwner) { detailedInfoState ->
            binding!!.contactsEditTv.visibility =
                if (detailedInfoState.isServiceContact) View.GONE else View.VISIBLE
            binding!!.contactsDeleteTv.visibility =
                if (detailedInfoState.isServiceContact) View.GONE else View.VISIBLE
            binding!!.contactsNameTv.text = detailedInfoState.contactName
            val numbers = detailedInfoState.numbers
            // A null or empty number list gives the adapter an empty list; the scrollbar settings
            // are then left as they were.
            if (numbers == null || numbers.isEmpty()) {
                phoneNumberAdapter.setData(
                    emptyList(),
                    detailedInfoState.contactID,
                    detailedInfoState.isServiceContact
                )
            } else {
                phoneNumberAdapter.setData(
                    detailedInfoState.numbers,
                    detailedInfoState.contactID,
                    detailedInfoState.isServiceContact
                )
                // The scrollbar is shown, with size 8, only when there are more than three
                // numbers; three or fewer turn it off and set its size to 0.
                if (numbers.size > 3) {
                    binding!!.contactsPhonenumbersRv.isVerticalScrollBarEnabled = true
                    binding!!.contactsPhonenumbersRv.scrollBarSize = 8
                } else {
                    binding!!.contactsPhonenumbersRv.isVerticalScrollBarEnabled = false
                    binding!!.contactsPhonenumbersRv.scrollBarSize = 0
                }
            }
            // The whole details panel follows isPanelVisible whatever the number list holds.
            binding!!.contantDetailsContainer.visibility =
                if (detailedInfoState.isPanelVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Null lists are ignored quietly, which covers calls that arrive after the binding is gone.
     */
    private fun requestFocusOnItem(recyclerView: RecyclerView?, position: Int) {
        if (recyclerView != null) {
            // scrollToPosition only takes effect at the next layout, so the holder lookup below
            // finds rows that are already laid out and may miss ones scrolled into view by this
            // call.
            recyclerView.scrollToPosition(position)
            val holder = recyclerView.findViewHolderForAdapterPosition(position)
            if (holder?.itemView != null) {
                holder.itemView.requestFocus()
            } else {
                Logger.w(
                    TAG,
                    "requestFocusOnItem: viewHolder for position $position is null"
                )
            }
        }
    }

    /**
     * Keeps a row beyond the selected one in view when moving toward either edge.
     */
    private fun scrollMoreToUpOrBottom(selectedPositon: Int) {
        val layoutManager = (binding!!.contactsContactsRv.layoutManager as LinearLayoutManager)
        val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        val firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        // Example with rows 2 to 7 fully visible: selecting 6, 7 or 8 scrolls to one past it, so
        // 7, 8 or 9.
        if (Math.abs(lastPosition - selectedPositon) <= 1) {
            layoutManager.smoothScrollToPosition(
                binding!!.contactsContactsRv,
                null,
                selectedPositon + 1
            )
        } else if (Math.abs(firstPosition - selectedPositon) >= 0) {
            layoutManager.smoothScrollToPosition(
                binding!!.contactsContactsRv,
                null,
                if (selectedPositon > 1) selectedPositon - 1 else 0
            )
        }
    }

    /**
     * The dialog result listener is cleared only when the fragment itself is destroyed, not when
     * its view is.
     */
    override fun onDestroy() {
        super.onDestroy()
        parentFragment?.clearFragmentResultListener("AlertDialog")
    }

    companion object {
        /**
         * Tag for every log line from this screen.
         */
        const val TAG = "ContactsFragment"
    }
}
