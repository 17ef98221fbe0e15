/*
 * Shows a vertical list of help topics and the text of the chosen topic, and sets D-pad focus
 * links between this screen and the main screen's search field and call button. After injection in
 * onCreate, onViewCreated sets up the list and click listeners, starts HelpViewModel, and observes
 * its navigation, notes and selected-item streams. Whether the notes list is empty decides which
 * view the shared MainViewModel moves focus to: the first list row or the customer care button.
 */
package ua.draverio.purplevrsnewdesign.ui.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.HelpFragmentBinding
import ua.draverio.purplevrsnewdesign.model.HelpNotesItem
import ua.draverio.purplevrsnewdesign.navigation.Destination
import ua.draverio.purplevrsnewdesign.ui.adapters.BaseDelegateAdapter
import ua.draverio.purplevrsnewdesign.ui.adapters.ItemResolver
import ua.draverio.purplevrsnewdesign.ui.help.adapter.HelpNoteItemAdapterDelegate
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainViewModel

class HelpFragment : Fragment() {

    private var _binding: HelpFragmentBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: HelpViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the R.id.main navigation graph, so every fragment in that graph that asks for it
     * this way gets the same instance.
     */
    val mainViewModel: MainViewModel by navGraphViewModels(R.id.main) { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so viewModelFactory is set before either lazy view model
        // delegate reads it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = HelpFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()

        viewModel.init()

        // Only CallScreen is acted on; its callInfo goes to the call destination under the
        // "callInfo" key, and other destinations are ignored.
        viewModel.navigation.observe(viewLifecycleOwner) {
            when (it) {
                is Destination.CallScreen -> findNavController().navigate(
                    R.id.call,
                    bundleOf("callInfo" to it.callInfo)
                )
                else -> {}
            }
        }

        // A null emission is skipped, while an empty list hides the topics and shows the
        // unavailable message.
        viewModel.getHelpNotes().observe(viewLifecycleOwner) {
            it?.let {
                if (it.isEmpty()) {
                    showNoHelp()
                } else {
                    showHelp(it)
                }
            }
        }

        viewModel.getSelectedItemState().observe(viewLifecycleOwner) {
            it?.let {
                binding.helpTextTv.setText(it.content)
            }
        }
    }

    /**
     * Until notes arrive, focus from the search field and call button lands on the customer care
     * button.
     */
    private fun init() {
        with(mainViewModel) {
            setSearchNextFocusId(R.id.help_call_customer_tv, R.id.main_help_rb, R.id.main_call_iv)
            setCallNextFocusId(R.id.help_call_customer_tv, R.id.main_search_et, R.id.account_view)
        }
        // View type 1 must match the value the adapter's ItemResolver returns, or rows would find
        // no delegate.
        adapter.addDelegate(1, HelpNoteItemAdapterDelegate(viewModel::select))
        binding.helpTopicsRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.helpTopicsRv.adapter = adapter
        binding.helpCallCustomerTv.setOnClickListener { viewModel.customerCareCall() }
    }

    /**
     * Up goes to the search field, down and right point back at the button so focus stays on it,
     * and left goes to leftID.
     */
    private fun setCallCustomCareFocusNext(leftID: Int) {
        binding.helpCallCustomerTv.nextFocusUpId = R.id.main_search_et
        binding.helpCallCustomerTv.nextFocusDownId = R.id.help_call_customer_tv
        binding.helpCallCustomerTv.nextFocusLeftId = leftID
        binding.helpCallCustomerTv.nextFocusRightId = R.id.help_call_customer_tv
    }


    /**
     * Every item resolves to view type 1, the only type registered in init.
     */
    val adapter = BaseDelegateAdapter<HelpNotesItem>(object : ItemResolver() {
        override fun getViewType(item: Any): Int = 1
    })

    private fun showHelp(notes: List<HelpNotesItem>) {
        adapter.replaceItems(notes)
        with(mainViewModel) {
            setSearchNextFocusId(R.id.help_item_ll, R.id.main_help_rb, R.id.main_call_iv)
            setCallNextFocusId(R.id.help_item_ll, R.id.main_search_et, R.id.account_view)
        }
        setCallCustomCareFocusNext(R.id.help_item_ll)
        // Clears any earlier topic text, so nothing shows until a topic is selected.
        binding.helpTextTv.setText("")
        binding.helpTopicsRv.visibility = View.VISIBLE
    }

    private fun showNoHelp() {
        adapter.replaceItems(emptyList())

        binding.helpTextTv.setText(R.string.help_unavailable)

        //Update SearchField Focus Move Conditions
        with(mainViewModel) {
            setSearchNextFocusId(R.id.help_call_customer_tv, R.id.main_help_rb, R.id.main_call_iv)
            setCallNextFocusId(R.id.help_call_customer_tv, R.id.main_search_et, R.id.account_view)
        }

        // With the list hidden, moving left from the care button goes to the main help radio
        // button.
        setCallCustomCareFocusNext(R.id.main_help_rb)
        binding.helpTopicsRv.visibility = View.GONE
    }

    fun startCall(n: String) {
        mainViewModel.startCall(n)
    }
}
