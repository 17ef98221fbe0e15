/*
 * A screen where the user types a number or picks one from contact search results, then either
 * sends it as a second number or transfers the call, depending on an action passed in the
 * arguments. onAttach injects the factory, onCreate builds the screen's view model, and
 * onCreateView inflates the binding. onViewCreated decodes the arguments, wires the views in init,
 * observes results and actions, then starts the view model. Each edit of the input goes to the
 * view model, returned matches refill the list and rewire D-pad focus, and a close action is
 * handed to the CallViewModel owned by the parent fragment, so this must be hosted as a child
 * fragment.
 */
package ua.draverio.purplevrsnewdesign.ui.pickcontactnumberscreen

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.PickContactNumberFragmentBinding
import ua.draverio.purplevrsnewdesign.model.ContactItem
import ua.draverio.purplevrsnewdesign.ui.adapters.BaseDelegateAdapter
import ua.draverio.purplevrsnewdesign.ui.adapters.ForbidChangeFocusOnLastItemDecoration
import ua.draverio.purplevrsnewdesign.ui.adapters.ItemResolver
import ua.draverio.purplevrsnewdesign.ui.adapters.VerticalSpaceItemDecoration
import ua.draverio.purplevrsnewdesign.ui.callscreen.CallViewModel
import ua.draverio.purplevrsnewdesign.ui.pickcontactnumberscreen.adapter.SearchResultAdapterDelegate

class PickContactNumberFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: PickContactNumberViewModel

    private var _binding: PickContactNumberFragmentBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    lateinit var adapter: BaseDelegateAdapter<ContactItem>

    /**
     * Set from the arguments in onViewCreated; init, the button click and the CloseAction branch
     * all read it.
     */
    lateinit var action: PickContactNumberAction

    // Shared with the parent fragment, created by the injected factory
    private val callViewModel: CallViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onCreate and before callViewModel is first read, since both use
        // viewModelFactory.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(PickContactNumberViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PickContactNumberFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments fall back to -1 and are passed on to viewModel.init unchanged.
        val userId = requireArguments().getLong(EXTRA_KEY_USER_ID, -1L)
        val callHandle = requireArguments().getInt(EXTRA_KEY_CALL_HANDLE, -1)
        val actionInt = requireArguments().getInt(EXTRA_PICK_NUMBER_ACTION, -1)

        // Matched by ordinal, so 0 gives SendSecondNumber and 1 gives CallTransfer; a missing
        // argument (-1) or any other number finds no match and the !! throws.
        action =
            PickContactNumberAction.values().firstOrNull { it.ordinal == actionInt }!!

        // Runs before the observers, because they use the adapter that init creates.
        init()

        viewModel.searchResult.observe(viewLifecycleOwner) { result ->
            result?.let {
                adapter.replaceItems(it)

                binding.matchesCounterTv.text =
                    getString(R.string.send_second_number_matches_found, it.size)

                // With no matches, down focus points each view back at itself, so D-pad down stays
                // put; otherwise it moves into the list.
                binding.matchesCounterTv.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE

                binding.pickNumberInput.nextFocusDownId =
                    if (it.isEmpty()) R.id.pick_number_input else R.id.pick_number_item_root

                binding.actionBtn.nextFocusDownId =
                    if (it.isEmpty()) R.id.action_btn else R.id.pick_number_item_root
            }
        }

        viewModel.action.observe(viewLifecycleOwner) { action ->
            when (action) {
                is PickContactNumberViewModel.EnableSendStateAction -> {
                    binding.actionBtn.visibility = View.VISIBLE

                    binding.pickNumberInput.nextFocusRightId = R.id.action_btn
                }
                is PickContactNumberViewModel.DisableSendStateAction -> {
                    binding.actionBtn.visibility = View.GONE

                    binding.pickNumberInput.nextFocusRightId = R.id.call_addperson_ib
                    // Overrides the down focus set by the results observer until the next result
                    // arrives.
                    binding.pickNumberInput.nextFocusDownId = R.id.pick_number_input
                }
                is PickContactNumberViewModel.CloseAction -> {
                    // this.action is the fragment field, since the lambda parameter shadows the
                    // name.
                    if (this.action == PickContactNumberAction.SendSecondNumber) {
                        callViewModel.onSendSecondNumberClicked()
                    } else {
                        callViewModel.onCallTransferClicked()
                    }
                }
                is PickContactNumberViewModel.ToastAction -> {
                    Toast.makeText(requireContext(), action.message, Toast.LENGTH_LONG).show()
                }
                else -> {
                    // no-op
                }
            }
        }

        // Runs last, once init and both observers are in place.
        viewModel.init(userId, callHandle)
    }

    private val inputTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Forwards the whole current text on every change, including changes made by setText
            // from a list click.
            viewModel.setInput(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private fun init() {
        binding.actionBtn.text =
            if (action == PickContactNumberAction.SendSecondNumber) getString(R.string.send_second_number_send)
            else getString(R.string.transfer_call)

        // A fresh watcher is registered on each new input view every time init runs.
        binding.pickNumberInput.addTextChangedListener(inputTextWatcher)

        // If the list already has an adapter, the rest of the setup is skipped, including the
        // action button listener.
        if (binding.addPersonSearchResultsRv.adapter != null) {
            return
        }
        // No item animator, so replaceItems swaps the list without change animations.
        binding.addPersonSearchResultsRv.itemAnimator = null
        // Every item resolves to view type 1, matching the single delegate registered below.
        adapter = BaseDelegateAdapter(object : ItemResolver() {
            override fun getViewType(item: Any) = 1
        })

        // A click copies the contact's first number into the input, which triggers the text
        // watcher. Focus is requested in a posted call, so it runs after the current click
        // handling finishes.
        adapter.addDelegate(
            1,
            SearchResultAdapterDelegate(
                clickListener = {
                    binding.pickNumberInput.setText(
                        it.numbers[0].number
                    )
                    binding.pickNumberInput.post {
                        binding.pickNumberInput.requestFocus()
                    }
                }
            )
        )
        binding.addPersonSearchResultsRv.addItemDecoration(
            VerticalSpaceItemDecoration(
                VERTICAL_ITEM_SPACE
            )
        )
        binding.addPersonSearchResultsRv.addItemDecoration(
            ForbidChangeFocusOnLastItemDecoration()
        )
        binding.addPersonSearchResultsRv.layoutManager = LinearLayoutManager(context)
        binding.addPersonSearchResultsRv.adapter = adapter

        // Reads the input text at click time and dispatches it according to the chosen action.
        binding.actionBtn.setOnClickListener {
            if (action == PickContactNumberAction.SendSecondNumber) {
                viewModel.sendSecondNumber(binding.pickNumberInput.text.toString())
            } else {
                viewModel.transferCall(binding.pickNumberInput.text.toString())
            }
        }
    }

    /**
     * The argument stores this enum's ordinal, so reordering the constants changes what existing
     * arguments mean.
     */
    enum class PickContactNumberAction {
        SendSecondNumber,
        CallTransfer
    }

    companion object {
        const val TAG = "PickContactNumber.UI"

        /**
         * Argument keys: the user id is stored as a Long, while the call handle and the action
         * ordinal are Ints.
         */
        const val EXTRA_KEY_USER_ID = "EXTRA_KEY_USER_ID"
        const val EXTRA_KEY_CALL_HANDLE = "EXTRA_KEY_CALL_HANDLE"
        const val EXTRA_PICK_NUMBER_ACTION = "EXTRA_PICK_NUMBER_ACTION"

        private const val VERTICAL_ITEM_SPACE = 10
    }
}
