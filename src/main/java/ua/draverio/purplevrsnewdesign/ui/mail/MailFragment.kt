/*
 * Shows the user's video mail in a grid or list that can switch between the two, and keeps
 * TV-style focus moving sensibly around it. MailViewModel supplies the view type and the mail
 * items through observers; this fragment applies the matching layout manager, decoration and
 * margin, then passes the items to GridMailRecyclerAdapter. Selections, calls and focus requests
 * from the adapter go to the shared MainViewModel. Deleting all mail is a round trip: a prompt
 * dialog is opened under the key "RemoveAllVideoMail" and its result is heard on the parent
 * fragment. On each resume, the last selected item gets focus back after a one-second delay.
 * Injection in onAttach must come before onCreate reads viewModelFactory.
 */
package ua.draverio.purplevrsnewdesign.ui.mail

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.NavGlobalGraphDirections
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.MailFragmentBinding
import ua.draverio.purplevrsnewdesign.model.PurpleMailItem
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainViewModel
import ua.draverio.purplevrsnewdesign.util.layoutmanager.DownFocusLastItemDisableLinearLayoutManager
import ua.draverio.purplevrsnewdesign.util.layoutmanager.LastItemDisableFocusEndGridLayoutManager
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersSingle
import ua.draverio.purplevrsnewdesign.utils.navGraphViewModels
import ua.draverio.purplevrsnewdesign.utils.nonNullObserve
import us.dorvobex.core.util.Logger

class MailFragment : Fragment() {

    companion object {
        const val TAG = "MailFragment"
        val KEY_REQUEST_FOCUS_ON_LIST_ITEM = "KEY_REQUEST_FOCUS_ON_LIST_ITEM"

        /**
         * The requestFocusOnListItem flag is read in onViewCreated for the adapter, and
         * showMessageList clears it after its first use on an empty list.
         */
        fun newInstance(
            highlightThumbnails: Boolean,
            requestFocusOnListItem: Boolean
        ) =
            MailFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("us.dorvobex.core.util.highlight_thumbnails", highlightThumbnails)
                    putBoolean(KEY_REQUEST_FOCUS_ON_LIST_ITEM, requestFocusOnListItem)
                }
            }
    }

    private var _binding: MailFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    val binding: MailFragmentBinding get() = _binding!!

    private lateinit var mailRecyclerAdapter: GridMailRecyclerAdapter

    /**
     * Holds the pending delayed focus restore. It is disposed before a new one starts and in
     * onDestroyView, so the callback never touches a nulled binding.
     */
    private var focusDisposable: Disposable? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: MailViewModel

    /**
     * Span count 4 matches itemsPerRow 4 in grid mode; the last argument is the item count.
     * showGridMessages replaces this instance and showMessageList updates it through
     * setItemsAmount.
     */
    private var gridLayoutManager = LastItemDisableFocusEndGridLayoutManager(context, 4, RecyclerView.VERTICAL, false, 0)
    /**
     * Resolved through navGraphViewModels using graph id R.id.main and the activity's
     * globalNavContainer controller, built with the injected factory.
     */
    val mainViewModel: MainViewModel by navGraphViewModels(
        R.id.main,
        { requireActivity().findNavController(R.id.globalNavContainer) }
    ) { viewModelFactory }

    /**
     * Grid items get a bottom and a right gap, which spaces both rows and columns; the list
     * decoration below adds only a bottom gap.
     */
    private val gridViewItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            outRect.bottom = resources.getDimensionPixelSize(R.dimen.videomail_grid_view_item_divider)
            outRect.right = resources.getDimensionPixelSize(R.dimen.videomail_grid_view_item_divider)
        }
    }

    private val listViewItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.bottom = resources.getDimensionPixelSize(R.dimen.videomail_list_view_item_divider)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so it outlives view recreation but not the fragment.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[MailViewModel::class.java]
        // Registered on the parent because the delete-all prompt returns its result under the same
        // key; mail is removed only when "DialogResult" is true. onDestroy clears it.
        parentFragment?.setFragmentResultListener("RemoveAllVideoMail") { _, bundle ->
            if (bundle.getBoolean("DialogResult")) {
                viewModel.removeAllMail()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = MailFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with viewLifecycleOwner so updates stop at onDestroyView, before the binding is
        // nulled.
        viewModel.mailListViewType.nonNullObserve(viewLifecycleOwner) {
            applyMailsListViewType(it)
        }

        viewModel.mailList.nonNullObserve(viewLifecycleOwner) {
            showMessageList(it)
        }

        // Points the search and call views' focus targets at the grid radio button;
        // applyMailsListViewType re-points them at the list radio button when list type 1 arrives.
        mainViewModel.setSearchNextFocusId(R.id.mail_grid_rb, R.id.main_purplemail_rb, R.id.main_call_iv)
        mainViewModel.setCallNextFocusId(R.id.mail_grid_rb, R.id.main_search_et, R.id.account_view)
        mainViewModel.setSearchNextFocusId(R.id.mail_grid_rb, R.id.main_home_rb, R.id.main_call_iv)

        binding.mailMailList.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // If the list takes focus while its adapter holds zero items, focus passes to the
                // checked view-type radio button so it doesn't rest on an empty view. With no
                // adapter set, nothing happens.
                if (binding.mailMailList.adapter != null && binding.mailMailList.adapter?.itemCount == 0) {
                    binding.viewTypeContainerRg.findViewById<View>(binding.viewTypeContainerRg.checkedRadioButtonId)
                        .requestFocus()
                }
            }
        }

        // Missing arguments count as false.
        val requestFocusOnListItem = arguments?.getBoolean(KEY_REQUEST_FOCUS_ON_LIST_ITEM) ?: false
        // On selection, the position and id are stored in viewModel before the mail is shown. That
        // saved state is what onResume later hands to scrollAndFocusVideo.
        mailRecyclerAdapter = GridMailRecyclerAdapter(
            onMailSelected = { model, position ->
                viewModel.selectVideo(position, model.id.toInt())
                mainViewModel.showVideoMail(model)
            },
            {
                mainViewModel.startCall(it)
            },
            {
                mainViewModel.focusToMail()
            },
            itemsPerRow = 1,
            requestFocusOnListItem = requestFocusOnListItem
        )
        binding.mailMailList.adapter = mailRecyclerAdapter

        // 0 - grid view type
        binding.mailGridRb.setOnClickListener {
            viewModel.setMailsListViewType(0)
        }

        // 1 - list view type
        binding.mailListRb.setOnClickListener {
            viewModel.setMailsListViewType(1)
        }

        binding.mailDeleteallmailBtn.setOnClickListener {
            // The request key must match the listener registered in onCreate, or the dialog's
            // answer is never heard.
            findNavController().navigate(NavGlobalGraphDirections.simplePromptDialog("RemoveAllVideoMail",
                    message = getString(R.string.delete_all_mails_prompt)))
        }

        binding.mailGotogreetingBtn.setOnClickListener {
            // Recorded before leaving for the greeting settings; the -2 branch in
            // scrollAndFocusVideo is the one that focuses this button.
            viewModel.lastFocusGreeting()
            mainViewModel.openPurpleMailGreetingSettings()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, then replays the saved selection so focus returns to where the
        // user left.
        viewModel.init()
        viewModel.videoSelectionState.apply {
            scrollAndFocusVideo(this.itemID, this.position)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dispose before nulling the binding, because the delayed callback reads binding.
        focusDisposable?.dispose()
        focusDisposable = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in onCreate.
        parentFragment?.clearFragmentResultListener("RemoveAllVideoMail")
    }

    /**
     * After one second, focus goes to the holder at position. If none, it goes to the one at
     * position - 1 (position 5 tries 4). If that fails too, the list scrolls and a scroll listener
     * matches the holder by item id, focuses it and removes itself. id -2 with no valid position
     * focuses the greeting button. resetLastVideo runs in every case.
     */
    fun scrollAndFocusVideo(
        id: Int,
        position: Int
    ) {
        // restores focus on the last selected item after a one second delay
        focusDisposable?.dispose()
        // The emitted value is ignored; the Single serves only as a one-second timer.
        focusDisposable = Single.just(1)
            .delay(1, TimeUnit.SECONDS)
            .compose(applySchedulersSingle())
            .subscribe { _ ->
                if (id >= 0 && position != -1) {
                    val viewHolderForAdapterPosition =
                        binding.mailMailList.findViewHolderForAdapterPosition(position)
                    if (viewHolderForAdapterPosition != null) {
                        viewHolderForAdapterPosition.itemView.requestFocus()
                    } else {
                        val nextViewHolderForAdapterPosition =
                            binding.mailMailList.findViewHolderForAdapterPosition(position - 1)
                        if (nextViewHolderForAdapterPosition != null) {
                            nextViewHolderForAdapterPosition.itemView.requestFocus()
                        } else {
                            binding.mailMailList.scrollToPosition(position)
                            binding.mailMailList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                    super.onScrolled(recyclerView, dx, dy)
                                    val findViewHolderForItemId =
                                        binding.mailMailList.findViewHolderForItemId(id.toLong())
                                    if (findViewHolderForItemId != null) {
                                        findViewHolderForItemId.itemView.requestFocus()
                                        binding.mailMailList.removeOnScrollListener(this)
                                    }
                                }
                            })
                        }
                    }
                } else {
                    // -2 - greeting was focused last
                    if (id == -2) {
                        binding.mailGotogreetingBtn.requestFocus()
                    }
                }
                // reset last video state
                viewModel.resetLastVideo()
            }
    }

    /**
     * The list decoration is added only when none remain, so repeated switches to list mode don't
     * stack gaps. The first call adds it; the second sees a count of 1 and skips.
     */
    private fun showListMessages() {
        setRecyclerMargin(R.dimen.zero)

        mailRecyclerAdapter.itemsPerRow = 1
        binding.mailMailList.removeItemDecoration(gridViewItemDecoration)
        if (binding.mailMailList.itemDecorationCount == 0) {
            binding.mailMailList.addItemDecoration(listViewItemDecoration)
        }
        // A new linear manager is made on each switch to list mode.
        binding.mailMailList.layoutManager = DownFocusLastItemDisableLinearLayoutManager(context)
        binding.mailListRb.isChecked = true
    }

    private fun showGridMessages() {
        setRecyclerMargin(R.dimen.videomail_grid_view_margin_start)
        mailRecyclerAdapter.itemsPerRow = 4
        // Rebuilt with the adapter's current count so the manager knows the item total from the
        // start.
        gridLayoutManager = LastItemDisableFocusEndGridLayoutManager(context, 4,
                RecyclerView.VERTICAL, false, mailRecyclerAdapter.itemCount)
        binding.mailMailList.layoutManager = gridLayoutManager
        binding.mailMailList.removeItemDecoration(listViewItemDecoration)
        if (binding.mailMailList.itemDecorationCount == 0) {
            binding.mailMailList.addItemDecoration(gridViewItemDecoration)
        }
        binding.mailGridRb.isChecked = true
    }

    /**
     * Assumes the RecyclerView sits in a ConstraintLayout; reassigning layoutParams makes the
     * margin change take effect.
     */
    private fun setRecyclerMargin(@DimenRes marginResId: Int) {
        val recyclerViewParams = binding.mailMailList.layoutParams as ConstraintLayout.LayoutParams
        recyclerViewParams.marginStart = resources.getDimensionPixelSize(marginResId)
        binding.mailMailList.layoutParams = recyclerViewParams
    }

    fun showMessageList(messages: List<PurpleMailItem>) {
        Logger.i(TAG, "messages : ${messages.map { it.senderName }}")
        // One-shot: the argument is set to false so later empty updates don't take focus again,
        // then focus goes to the checked view-type button.
        if (messages.isEmpty() && arguments?.getBoolean(KEY_REQUEST_FOCUS_ON_LIST_ITEM) == true) {
            requireArguments().putBoolean(KEY_REQUEST_FOCUS_ON_LIST_ITEM, false)
            binding.viewTypeContainerRg.findViewById<View>(binding.viewTypeContainerRg.checkedRadioButtonId)
                .requestFocus()
        }
        // Updated on every emission, even in list mode, so the grid manager's count is current
        // when grid mode is chosen.
        gridLayoutManager.setItemsAmount(messages.size)
        mailRecyclerAdapter.setMail(messages)
    }

    private fun applyMailsListViewType(mailsListViewType: Int) {
        // 1 selects list mode and 0 grid mode; any other value changes nothing. Only the list
        // branch re-points the call and search focus targets.
        when (mailsListViewType) {
            1 -> {
                mainViewModel.setCallNextFocusId(R.id.mail_list_rb, R.id.main_search_et, R.id.account_view)
                mainViewModel.setSearchNextFocusId(R.id.mail_list_rb, R.id.main_home_rb, R.id.main_call_iv)
                showListMessages()
            }
            0 -> showGridMessages()
        }
    }
}
