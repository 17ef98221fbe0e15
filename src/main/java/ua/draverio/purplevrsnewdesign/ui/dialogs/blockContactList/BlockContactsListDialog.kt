/*
 * Shows the list of blocked numbers and lets the user unblock them by touch or by D-pad and
 * keyboard keys. The view model owns the list and the currently focused number. The adapter
 * reports focus changes and unblock requests back to the view model, and the dialog redraws from
 * the observed blockedNumbers stream. viewModel.init() runs only after the adapter is set up and
 * both observers are registered. A FocusOnCancelAction from the view model moves focus to the back
 * button.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.blockContactList

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.DialogAthena10BlockContactsListBinding
import ua.draverio.purplevrsnewdesign.model.BlockedNumberItem
import ua.draverio.purplevrsnewdesign.ui.adapters.settings.BlockContactsAdapter
import ua.draverio.purplevrsnewdesign.ui.dialogs.BaseDialog
import ua.draverio.purplevrsnewdesign.utils.nonNullObserve

class BlockContactsListDialog : BaseDialog(), View.OnClickListener, View.OnKeyListener {

    companion object {
        val BLOCK_CONTACTS_LIST_DIALOG = "Block Contacts List Dialog"

        fun show(activity: FragmentActivity) {
            BlockContactsListDialog().show(activity.supportFragmentManager, BLOCK_CONTACTS_LIST_DIALOG)
        }
    }

    private var _binding: DialogAthena10BlockContactsListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, so viewModelFactory must already have been injected in
     * onAttach.
     */
    private val viewModel: BlockedContactListViewModel by viewModels { viewModelFactory }

    /**
     * The lambdas read viewModel only when they are invoked, so building the adapter at
     * construction time does not touch the view model before injection.
     */
    private val blockContactsAdapter = BlockContactsAdapter({ viewModel.setFocusedNumber(it) }, { viewModel.unblockNumber(it) })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before viewModel is first read, because the viewModels delegate needs
        // viewModelFactory.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = DialogAthena10BlockContactsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()

        viewModel.blockedNumbers.nonNullObserve(viewLifecycleOwner) {
            showBlockedNumbers(it)
        }
        viewModel.action.nonNullObserve(viewLifecycleOwner) {
            when (it) {
                is FocusOnCancelAction -> focusToCancel()
            }
        }
        viewModel.init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view tree is not held while the fragment instance
        // lives on.
        _binding = null
    }

    private fun init() {
        binding.blockcontactsdialogBackTv.setOnClickListener(this)
        val manager = LinearLayoutManager(context)

        // Starts with an empty list so the adapter has data before the first emission arrives.
        blockContactsAdapter.setBlockedContacts(ArrayList())
        binding.blockcontactsdialogListRv.layoutManager = manager
        binding.blockcontactsdialogListRv.adapter = blockContactsAdapter
        binding.blockcontactsdialogListRv.itemAnimator = DefaultItemAnimator()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.blockcontactsdialog_back_tv -> {
                dismiss()
            }
        }
    }

    /**
     * Enter or D-pad center dismisses when the back button is the source view. On any other view
     * it unblocks the number the view model tracks as focused, and does nothing if that number is
     * null.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER,
            KeyEvent.KEYCODE_ENTER,
            -> {
                if (v.id == R.id.blockcontactsdialog_back_tv) {
                    dismiss()
                } else {
                    viewModel.getFocusedNumber()?.let { viewModel.unblockNumber(it) }
                }
                return true
            }
            KeyEvent.KEYCODE_ESCAPE, KeyEvent.KEYCODE_BACK -> {
                dismiss()
                return true
            }
        }
        // Other keys are not consumed and fall through to default handling.
        return false
    }

    private fun focusToCancel() {
        binding.blockcontactsdialogBackTv.requestFocus()
    }

    private fun showBlockedNumbers(l: List<BlockedNumberItem>) {
        blockContactsAdapter.setBlockedContacts(l)
        // The empty-state label is visible only when the list has no items.
        binding.blockcontactsdialogNocontactsblockedTv.visibility = if (l.isEmpty()) View.VISIBLE else View.GONE
    }
}
