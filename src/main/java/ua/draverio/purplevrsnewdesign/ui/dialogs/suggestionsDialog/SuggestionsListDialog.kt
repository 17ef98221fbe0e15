/*
 * Dialog that lists address suggestions passed in its arguments and hands the clicked one to
 * callback. onViewCreated reads the list, builds the adapter in init, then either fills it or,
 * when the list is missing or empty, replaces the title with a not-found message. The binding
 * exists only between onCreateView and onDestroyView.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.suggestionsDialog

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.DialogSuggestionsListBinding
import ua.draverio.purplevrsnewdesign.ui.dialogs.BaseDialog

import us.dorvobex.core.network.model.AddressSuggestion

class SuggestionsListDialog : BaseDialog(), View.OnClickListener, View.OnKeyListener {

    /**
     * When null, a click only removes the row.
     */
    var callback: ((AddressSuggestion) -> Unit)? = null

    private var _binding: DialogSuggestionsListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private var suggestionsAdapter: SuggestionsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogSuggestionsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when the dialog has no arguments; a missing key yields null.
        val suggestions = requireArguments().getParcelableArrayList<AddressSuggestion>(ARG_SUGGESTIONS_DATA)
        // Must run before showBlockedNumbers, which relies on the adapter created here.
        init()
        if (suggestions.isNullOrEmpty())
            binding.suggestionsDialogTitleTv.text = getString(R.string.address_not_found)
        else
            showBlockedNumbers(suggestions)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment lives
        // on.
        _binding = null
    }

    private fun init() {
        binding.dialogBackTv.setOnClickListener(this)
        val layoutManager = LinearLayoutManager(context)
        suggestionsAdapter = SuggestionsAdapter(
            onItemSelected = {},
            onItemClicked = {
                callback?.invoke(it)
            }
        )
        // Starts empty so no rows show until data arrives.
        suggestionsAdapter?.setData(mutableListOf())
        binding.suggestionsRv.layoutManager = layoutManager
        binding.suggestionsRv.adapter = suggestionsAdapter
        binding.suggestionsRv.itemAnimator = DefaultItemAnimator()
    }

    companion object {
        const val ARG_SUGGESTIONS_DATA = "ARG_SUGGESTIONS_DATA"
    }

    override fun onClick(view: View) {
        if (view.id == R.id.dialog_back_tv) dismiss()
    }

    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> {
                dismiss()
                true
            }
            KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> {
                // Enter and centre are consumed even on other views; only the back label
                // dismisses.
                if (view.id == R.id.dialog_back_tv) dismiss()
                true
            }
            else -> false
        }
    }

    private fun showBlockedNumbers(it: List<AddressSuggestion>) {
        suggestionsAdapter!!.setData(it)
    }
}
