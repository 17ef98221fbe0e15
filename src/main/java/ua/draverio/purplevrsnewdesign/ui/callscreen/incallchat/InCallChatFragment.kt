package ua.draverio.purplevrsnewdesign.ui.callscreen.incallchat

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.databinding.ChatFragmentBinding
import ua.draverio.purplevrsnewdesign.ui.adapters.ChatMessagesListAdapter
import ua.draverio.purplevrsnewdesign.utils.nonNullObserve

/**
 * Real-time text chat of the current call: every typed or deleted character goes to the far end
 * at once, Enter ends the line.
 */
class InCallChatFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: InCallChatViewModel by viewModels { viewModelFactory }

    private var _binding: ChatFragmentBinding? = null
    private val binding get() = _binding!!

    private val adapter = ChatMessagesListAdapter()

    /**
     * Set while the field is cleared after sending, so the clearing is not sent as deletions.
     */
    private var ignoreInput = false

    private val inputWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (ignoreInput) return
            repeat(before) { viewModel.removeLastChar() }
            if (count > 0) {
                viewModel.inputChanged(s.subSequence(start, start + count).toString())
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ChatFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model hands the newest message first, so the list is laid out from the bottom.
        binding.callChatRv.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, true)
        binding.callChatRv.adapter = adapter
        // The remote goes Up from the field to the call's controls, past the list (RecyclerView
        // makes itself focusable).
        binding.callChatRv.isFocusable = false

        // Text the field restores was already sent, so it is not sent again.
        ignoreInput = true
        binding.callChatEt.addTextChangedListener(inputWatcher)
        binding.callChatEt.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                event?.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                // A hardware Enter reaches here on key down and key up; the line ends once.
                if (event == null || event.action == KeyEvent.ACTION_DOWN) send()
                true
            } else false
        }
        binding.callChatEt.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) viewModel.goToFullVewState() else viewModel.goToInTrayState()
        }

        viewModel.state.nonNullObserve(viewLifecycleOwner) { messages ->
            adapter.setData(messages)
            binding.callChatRv.scrollToPosition(0)
        }

        viewModel.actions.nonNullObserve(viewLifecycleOwner) { action ->
            when (action) {
                is InCallChatViewModel.ShowChatState -> {
                    binding.callChatRv.visibility =
                        if (action.chatUIState == ChatUIState.FullView) View.VISIBLE else View.GONE
                    // InTray: the field lost the focus, which stays where the remote sent it.
                    if (action.requestFocusOnInput && action.chatUIState == ChatUIState.FullView) {
                        // Once the shown list is laid out, the field and the newest line above it
                        // are brought onto the screen.
                        binding.callChatEt.post {
                            _binding?.run {
                                callChatEt.requestFocus()
                                root.requestRectangleOnScreen(
                                    Rect(0, 0, root.width, root.height), true
                                )
                            }
                        }
                    }
                }
            }
        }

        viewModel.init(requireArguments().getInt(EXTRA_KEY_CALL_HANDLE, -1))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        ignoreInput = false
    }

    private fun send() {
        viewModel.send()
        ignoreInput = true
        binding.callChatEt.setText("")
        ignoreInput = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val TAG = "InCallChatFragment"

        private const val EXTRA_KEY_CALL_HANDLE = "EXTRA_KEY_CALL_HANDLE"

        fun newInstance(callHandle: Int): InCallChatFragment = InCallChatFragment().apply {
            arguments = Bundle().apply { putInt(EXTRA_KEY_CALL_HANDLE, callHandle) }
        }
    }
}
