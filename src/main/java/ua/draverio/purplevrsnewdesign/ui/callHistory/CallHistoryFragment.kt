/*
 * Shows the call history list with All and Missed filter radio buttons, tuned for D-pad focus
 * navigation. Call data flows from CallHistoryViewModel.calls through updateList, which diffs it
 * into a single-delegate adapter. Row actions from CallHistoryAdapterDelegate come back to the
 * click handlers here. These either show an alert, or register an "AlertDialog" result listener on
 * the parent fragment and then navigate to a prompt. Calls and contact edits go to a MainViewModel
 * shared across the R.id.main nav graph. The mutable selectedPositon is shared by the focus
 * listeners, the delete handler and the delayed scroll and focus restores.
 */
package ua.draverio.purplevrsnewdesign.ui.callHistory

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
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
import javax.inject.Inject
import kotlin.math.abs
import ua.draverio.purplevrsnewdesign.NavGlobalGraphDirections
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.CallHistoryFragmentBinding
import ua.draverio.purplevrsnewdesign.model.CallHistoryItem
import ua.draverio.purplevrsnewdesign.model.ContactItem
import ua.draverio.purplevrsnewdesign.model.Number
import ua.draverio.purplevrsnewdesign.test.EspressoIdlingResource
import ua.draverio.purplevrsnewdesign.ui.adapters.BaseDelegateAdapter
import ua.draverio.purplevrsnewdesign.ui.adapters.ItemResolver
import ua.draverio.purplevrsnewdesign.ui.adapters.VerticalSpaceItemDecoration
import ua.draverio.purplevrsnewdesign.ui.callHistory.CallHistoryViewModel.ActionState
import ua.draverio.purplevrsnewdesign.ui.callHistory.CallHistoryViewModel.State
import ua.draverio.purplevrsnewdesign.ui.callHistory.adapter.CallHistoryAdapterDelegate
import ua.draverio.purplevrsnewdesign.ui.common.BaseActivity
import ua.draverio.purplevrsnewdesign.ui.dialogs.AddHistoryContactDialog
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainViewModel
import ua.draverio.purplevrsnewdesign.ui.searchcontactoncallhistory.SearchContactOnCallHistoryDialog
import ua.draverio.purplevrsnewdesign.util.layoutmanager.DownFocusLastItemDisableLinearLayoutManager
import ua.draverio.purplevrsnewdesign.utils.delayActionSafe
import ua.draverio.purplevrsnewdesign.utils.navGraphViewModels
import us.dorvobex.core.util.NumberUtil

class CallHistoryFragment : Fragment() {

  /**
   * Holds the view binding only between onCreateView and onDestroyView; it is null outside that
   * window.
   */
  private var _binding: CallHistoryFragmentBinding? = null
  /**
   * The `!!` throws NullPointerException if this is read while _binding is null.
   */
  internal val binding
    get() = _binding!!

  /**
   * Assigned in initRecentCalls; reading it before that throws
   * UninitializedPropertyAccessException, and updateList and the diff callback both read it.
   */
  lateinit var callsAdapter: BaseDelegateAdapter<CallHistoryItem>
  /**
   * Filled from the KEY_FOCUS_ON_FIRST_ITEM argument and handed to the row delegate.
   */
  var requestFocusOnListItem = false

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  /**
   * Built by the injected factory, so injection in onAttach must finish before the first access in
   * onCreate.
   */
  private val viewModel: CallHistoryViewModel by viewModels { viewModelFactory }
  /**
   * Scoped to the R.id.main graph of the activity's globalNavContainer controller, so other
   * destinations in that graph get the same instance.
   */
  val mainViewModel: MainViewModel by navGraphViewModels(
    R.id.main,
    { requireActivity().findNavController(R.id.globalNavContainer) }
  ) { viewModelFactory }
    /**
     * Adapter position of the row last reported as selected; -1 means none. It is written by the
     * delegate callback, the D-pad down key listener and the delete confirmation.
     */
    var selectedPositon: Int=-1
  override fun onAttach(context: Context) {
    super.onAttach(context)
    AndroidSupportInjection.inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs once per fragment instance, not again when only the view is recreated.
    viewModel.init()
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    _binding = CallHistoryFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // When the RecyclerView itself takes focus, focus is passed to the remembered row, or to the
    // View all button if the list is empty or nothing is selected. If that row has no laid-out
    // view holder, the lookup returns null and focus stays on the list.
    binding.callhistoryHistoryList.setOnFocusChangeListener { _, hasFocus ->
        if(hasFocus){

            if(binding.callhistoryHistoryList.adapter?.itemCount==0){
                binding.callhistoryViewallRb.requestFocus()
            }else if(selectedPositon!=-1) {
                binding.callhistoryHistoryList.scrollToPosition(selectedPositon)
                binding.callhistoryHistoryList.findViewHolderForAdapterPosition(selectedPositon)?.itemView?.requestFocus()

            }else {
                binding.callhistoryViewallRb.requestFocus()
            }

        }
    }
    // Called after the focus listener is set; it returns at once if the list already has an
    // adapter.
    initRecentCalls()
    // Both filter buttons share one listener that intercepts D-pad down.
    binding.callhistoryViewallRb.setOnKeyListener(filterKeyListener)
    binding.callhistoryMissedcallsRb.setOnKeyListener(filterKeyListener)

    // Registers the radio group id and two main-screen view ids with MainViewModel for its search
    // focus handling.
    mainViewModel.setSearchNextFocusId(
      R.id.callhistory_chatlog_rg,
      R.id.main_history_rb,
      R.id.main_call_iv
    )

    binding.callhistoryClearTv.setOnClickListener { onClearHistory() }
    // Only the button becoming checked changes the filter, so the unchecked callback from the
    // other button does not trigger a second change.
    binding.callhistoryViewallRb.setOnCheckedChangeListener { _, isChecked ->
      if (isChecked) viewModel.changeFilter(State.Filter.All)
    }
    binding.callhistoryMissedcallsRb.setOnCheckedChangeListener { _, isChecked ->
      if (isChecked) viewModel.changeFilter(State.Filter.Missed)
    }
    viewModel.calls.observe(viewLifecycleOwner, ::updateList)

    // Casting the host to BaseActivity throws ClassCastException if another activity hosts this
    // fragment.
    viewModel.actionState.observe(viewLifecycleOwner) { state ->
      when (state) {
        ActionState.PROGRESS -> (activity as BaseActivity).showProgress(R.string.please_wait)
        ActionState.ERROR,
        ActionState.SUCCESS -> (activity as BaseActivity).hideProgress()
        else -> { /* do nothing */
        }
      }
    }
    // A null event is ignored. Add passes the whole contact to MainViewModel, while Edit passes
    // only its id.
    viewModel.addEditContactState.observe(viewLifecycleOwner) { event ->
      event ?: return@observe
      when (event.state) {
        State.AddEditContact.Mode.Add -> mainViewModel.addNewSuppressContactSelected(event.contact)
        State.AddEditContact.Mode.Edit -> mainViewModel.editContact(event.contact.id)
        else -> { /* do nothing */
        }
      }
    }
    // Each non-null filter value scrolls the list to the top after a 500 ms delay.
    viewModel.filterState.observe(viewLifecycleOwner) {
      it ?: return@observe
      delayActionSafe(500) {
        binding.callhistoryHistoryList.scrollToPosition(0)
      }
    }
    // Focus on the group is passed to its checked button. With none checked, checkedRadioButtonId
    // is -1, findViewById returns null and nothing happens.
    binding.callhistoryChatlogRg.setOnFocusChangeListener { v, hasFocus ->
      if (hasFocus) {
        binding.callhistoryChatlogRg.findViewById<View>(
          binding.callhistoryChatlogRg.checkedRadioButtonId
        )?.requestFocus()
      }
    }

  }

  private fun initRecentCalls() {
    // Returns early so a second call does not replace the adapter or add another item decoration.
    if (binding.callhistoryHistoryList.adapter != null) return
    arguments?.let {
      requestFocusOnListItem = it.getBoolean(KEY_FOCUS_ON_FIRST_ITEM)
    }

    // With no item animator, diff updates are applied without change animations.
    binding
      .callhistoryHistoryList
      .itemAnimator = null

    // The resolver returns view type 1 for every item, matching the single delegate registered
    // under 1.
    callsAdapter = BaseDelegateAdapter<CallHistoryItem>(
      object : ItemResolver() {
        override fun getViewType(item: Any): Int = 1
      }
    ).apply {
      // Stable ids let RecyclerView match view holders to items across data changes.
      setHasStableIds(true)
      // The last lambda receives a row position from the delegate, stores it in selectedPositon,
      // and then scrolls to keep a neighbouring row in view.
      addDelegate(
          1,
          CallHistoryAdapterDelegate(
              { notifyCallActionListener(it) },
              this@CallHistoryFragment::onAddEditContactClick,
              this@CallHistoryFragment::onDeleteItemClick,
              this@CallHistoryFragment::onBlockNumberClick,
              requestFocusOnListItem,{selectedPositon=it
              scrollMoreToUpOrBottom()}
          )
      )
    }
    binding
      .callhistoryHistoryList
      .addItemDecoration(
          VerticalSpaceItemDecoration(4)
      )
   // scrollMoreToUpOrBottom casts this layout manager to LinearLayoutManager.
   binding
      .callhistoryHistoryList
      .layoutManager= DownFocusLastItemDisableLinearLayoutManager(context)

    binding
      .callhistoryHistoryList
      .adapter = callsAdapter
  }

 /**
  * Keeps a row next to the selection in view. If the selection is within one row of the last fully
  * visible row, it scrolls to the next row: with last 7 and selected 6, it goes to 7. The second
  * test holds for any values, so every other case scrolls to the row above, or to 0 when the
  * selection is 1 or less: with selected 3, it goes to 2.
  */
 private fun scrollMoreToUpOrBottom(){
     val layoutManager=binding.callhistoryHistoryList.layoutManager as LinearLayoutManager

     val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
     val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

     if(abs(lastVisibleItemPosition-selectedPositon)<=1){

         layoutManager.smoothScrollToPosition(
             binding.callhistoryHistoryList,null,
             selectedPositon+1
         )

     }
     else if(abs(firstVisibleItemPosition-selectedPositon)>=0){
         layoutManager.smoothScrollToPosition(
             binding.callhistoryHistoryList,null,
             if(selectedPositon>1)selectedPositon-1 else 0
         )
     }

 }
  private fun notifyCallActionListener(item: CallHistoryItem) {
    EspressoIdlingResource.incrementWithMessage("Call from call history item")
    val dial = item.phoneNumber
    // Anonymous calls and empty numbers never start a call; otherwise the number is unformatted
    // before it is dialled.
    if (!item.isAnonymous && dial.isNotEmpty()) mainViewModel.startCall(NumberUtil.unformatNumber(dial))
  }

  /**
   * Null emissions are ignored.
   */
  private fun updateList(newItems: List<CallHistoryItem>?) {
    newItems
      ?: return

    // Rows are matched by serverId, and contents are compared on number, name, date and blocked
    // flag only. A change in any other field does not rebind the row.
    val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
      override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return callsAdapter.items[oldItemPosition].serverId == newItems[newItemPosition].serverId
      }

      override fun getOldListSize() = callsAdapter.items.size

      override fun getNewListSize() = newItems.size

      override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val item1 = callsAdapter.items[oldItemPosition]
        val item2 = newItems[newItemPosition]
        return item1.phoneNumber == item2.phoneNumber &&
            item1.contactName == item2.contactName &&
            item1.callDate == item2.callDate &&
            item1.isCallerBlocked == item2.isCallerBlocked
      }
    })

    // calculateDiff has already read the old callsAdapter.items synchronously, so replacing them
    // with a copy only after it returns keeps the diff correct.
    callsAdapter.items = ArrayList(newItems)
    diff.dispatchUpdatesTo(callsAdapter)
    // After one second, jumps to the top unless the selection is at index 10 or beyond; -1 counts
    // as below 10, so an unselected list also goes to the top.
    delayActionSafe(1000) {
        if(selectedPositon<10){
            binding.callhistoryHistoryList.scrollToPosition(0)

        }
    }
  }

  override fun onResume() {
    super.onResume()
    // Observation starts here and stops in onPause, so history updates are taken only while the
    // fragment is resumed.
    viewModel.observeCallHistory()
    // After one second, scrolls back to the remembered row. The post waits for a layout pass, so
    // its view holder can exist before it is asked for focus.
    delayActionSafe(1000){
        binding.callhistoryHistoryList.scrollToPosition(selectedPositon)
        binding.callhistoryHistoryList.post {
            if(selectedPositon!=-1)
              binding.callhistoryHistoryList.findViewHolderForAdapterPosition(selectedPositon)?.itemView?.requestFocus()
        }
    }
  }

  override fun onPause() {
    super.onPause()
    viewModel.stopObserveCallHistory()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewModel.actionState.removeObservers(this)
    viewModel.addEditContactState.removeObservers(this)
    viewModel.filterState.removeObservers(this)
    // Dropping the binding releases the destroyed view hierarchy.
    _binding = null
  }

  /**
   * On D-pad down, selects row 0, scrolls to it, focuses it if laid out, and returns true so
   * default focus search is skipped. The event action is not checked, so key down and key up both
   * run this. Other keys return false for default handling.
   */
  private val filterKeyListener = View.OnKeyListener { view, keyCode, event ->
    when (keyCode) {
      KeyEvent.KEYCODE_DPAD_DOWN -> {
        selectedPositon=0
        binding.callhistoryHistoryList.scrollToPosition(selectedPositon)
        // Ensure to allow focus change to first list item.
        binding.callhistoryHistoryList.findViewHolderForAdapterPosition(selectedPositon)?.itemView?.requestFocus()
        true
      }

      else -> false
    }
  }

  /**
   * Offers adding the caller as a new contact through viewModel.addContact, or adding it to an
   * existing one picked in SearchContactOnCallHistoryDialog.
   */
  private fun onAddContactClick(call: CallHistoryItem) {
    AddHistoryContactDialog.show(
        requireActivity(), call, false,
        object : AddHistoryContactDialog.OnHistoryDialogResultListener {
          override fun onNewAdd(any: Any?, fragment: DialogFragment) =
              viewModel.addContact(call)

          override fun onExistingAdd(any: Any?, fragment: DialogFragment) {
            fragment.dismissAllowingStateLoss()
            SearchContactOnCallHistoryDialog().apply {
              setCallback { addContactItem ->
                val callerNumber = call.let { item ->
                  ContactItem().apply {
                    // The picked contact receives a ContactItem holding a single Main-type number
                    // with the caller's number unformatted.
                    numbers = arrayListOf(
                        Number().apply {
                          typeID = Number.Type.Main.typeId
                          number = NumberUtil.unformatNumber(item.phoneNumber)
                        }
                    )
                  }
                }
                mainViewModel.addToExistingContact(addContactItem.id, callerNumber)
              }
            }.show(
                childFragmentManager,
                "SearchContactOnCallHistory.UI"
            )
          }

          override fun onDismiss() {
            /* do nothing */
          }
        }
    )
  }

  /**
   * Hardcoded and anonymous callers only get an alert, worded by whether a contact exists. An
   * existing contact goes to the view model for editing; anything else opens the add dialog.
   */
  internal fun onAddEditContactClick(item: CallHistoryItem) = when {
    item.isCallerHardcoded || item.isAnonymous -> findNavController().navigate(
      NavGlobalGraphDirections.simpleAlertDialog(
        null,
        null,
        if (item.isContactExists) getString(R.string.cant_perform_block_edit_contact_operation)
        else getString(R.string.cant_perform_block_add_contact_operation)
      )
    )
    item.isContactExists -> viewModel.editContact(item)
    else -> onAddContactClick(item)
  }

  /**
   * Hardcoded and anonymous callers get an alert. Otherwise the blocked flag picks unblock or
   * block, and both ask for confirmation first.
   */
  internal fun onBlockNumberClick(item: CallHistoryItem) = when {
    item.isCallerHardcoded || item.isAnonymous -> findNavController().navigate(
      NavGlobalGraphDirections.simpleAlertDialog(
        null,
        null,
        getString(R.string.cant_perform_block_operation)
      )
    )
    item.isCallerBlocked -> onUnblockNumber(item)
    else -> onBlockNumber(item)
  }

  /**
   * The listener is registered under "AlertDialog" before navigating to a prompt with the same
   * request key, and "DialogResult" true means confirmed. Registering again under that key
   * replaces the previous listener, so each prompt drives only the latest action.
   */
  internal fun onDeleteItemClick(item: CallHistoryItem) {
    parentFragment?.setFragmentResultListener("AlertDialog") { _, bundle ->
      if (bundle.getBoolean("DialogResult")) {
        // A fresh view pool discards cached view holders before the list changes.
        binding.callhistoryHistoryList.setRecycledViewPool(RecyclerView.RecycledViewPool())
        binding.callhistoryHistoryList.post() {

            binding.callhistoryHistoryList.findViewHolderForAdapterPosition(selectedPositon)?.itemView?.isSelected=false
          // Item count is read before removal. The selection moves to the next row, else the
          // previous one, else to -1 with focus going to the radio group. With 5 rows and index 4
          // deleted, 5 is not below 5, so the selection becomes 3.
          if (selectedPositon + 1 < binding.callhistoryHistoryList.adapter!!.itemCount) {
            selectedPositon++
          } else if (selectedPositon - 1 >= 0) {
            selectedPositon--
          } else {
            selectedPositon = -1
          }

          if(selectedPositon!=-1){
            binding.callhistoryHistoryList.findViewHolderForAdapterPosition(selectedPositon)?.itemView?.requestFocus()
            binding.callhistoryHistoryList.findViewHolderForAdapterPosition(selectedPositon)?.itemView?.isSelected=true
          }
          else{
            binding.callhistoryChatlogRg.requestFocus()
          }
          // Removal is requested only after the selection and focus have moved.
          viewModel.removeCallHistoryRecord(item)

        }

      }
    }

    findNavController().navigate(
      NavGlobalGraphDirections.simplePromptDialog(
        "AlertDialog",
        null,
        getString(R.string.delete_contact_prompt)
      )
    )
  }

  private fun onBlockNumber(item: CallHistoryItem) {
    parentFragment?.setFragmentResultListener("AlertDialog") { _, bundle ->
      if (bundle.getBoolean("DialogResult")) {
        // Posted so the focus request runs on a later message loop pass, after the prompt's result
        // has been handled.
        binding.callhistoryHistoryList.post() {
          binding
            .callhistoryHistoryList
            .findViewHolderForAdapterPosition(selectedPositon)?.itemView?.requestFocus()

            viewModel.blockNumber(item)



        }
      }
    }
    findNavController().navigate(
      NavGlobalGraphDirections.simplePromptDialog(
        "AlertDialog",
        null,
        getString(R.string.block_contact_prompt)
      )
    )
  }

  private fun onUnblockNumber(item: CallHistoryItem) {
    parentFragment?.setFragmentResultListener("AlertDialog") { _, bundle ->
      if (bundle.getBoolean("DialogResult")) {
        binding.callhistoryHistoryList.post() {
          binding
            .callhistoryHistoryList
            .findViewHolderForAdapterPosition(selectedPositon)?.itemView?.requestFocus()
            viewModel.unblockNumber(item)


        }
      }
    }
    findNavController().navigate(
      NavGlobalGraphDirections.simplePromptDialog(
        "AlertDialog",
        null,
        getString(R.string.unblock_contact_prompt)
      )
    )
  }

  /**
   * On confirmation the whole history is cleared through the view model.
   */
  fun onClearHistory() {
    parentFragment?.setFragmentResultListener("AlertDialog") { _, bundle ->
      if (bundle.getBoolean("DialogResult")) viewModel.clearCallHistory()
    }
    findNavController().navigate(
      NavGlobalGraphDirections.simplePromptDialog(
        "AlertDialog",
        null,
        getString(R.string.clear_callhistory_prompt)
      )
    )
  }

  override fun onDestroy() {
    super.onDestroy()
    // The result listeners are registered with the parent's lifecycle, so they would outlive this
    // fragment unless cleared here.
    parentFragment?.clearFragmentResultListener("AlertDialog")
  }

  companion object {

    /**
     * Bundle key for the flag read in initRecentCalls.
     */
    val KEY_FOCUS_ON_FIRST_ITEM = "KEY_FOCUS_ON_FIRST_ITEM"

    /**
     * @param requestFocusOnListItem - passed to the list item delegate to request focus on a
     * list item.
     */
    fun newInstance(requestFocusOnListItem: Boolean): CallHistoryFragment {
      // The flag goes into the arguments Bundle, which Fragment keeps across recreation, unlike a
      // constructor parameter.
      return CallHistoryFragment()
        .apply {
          arguments = Bundle()
            .apply {
              putBoolean(KEY_FOCUS_ON_FIRST_ITEM, requestFocusOnListItem)
            }
        }
    }
  }
}
