/*
 * Home screen that shows a camera self-preview, a list of recent call groups and a four-column
 * grid of video mails, plus camera and mic state icons. Data flows one way: HomeViewModel LiveData
 * feeds two delegate adapters through DiffUtil, while clicks and remote keys go to HomeViewModel
 * or to the nav-graph-scoped MainViewModel for navigation and calls. The view model's
 * selectionState remembers which list and position had focus, and restoreFocus moves focus back
 * there after mail updates and on resume. Lifecycle pairs must stay balanced: the camera preview
 * registers in onStart and unregisters in onStop, and remote keys and call-history observation run
 * only between onResume and onPause.
 */
package ua.draverio.purplevrsnewdesign.ui.home

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.HomeFragmentBinding
import ua.draverio.purplevrsnewdesign.interfaces.RemoteListener
import ua.draverio.purplevrsnewdesign.model.CallGroupItem
import ua.draverio.purplevrsnewdesign.model.PurpleMailItem
import ua.draverio.purplevrsnewdesign.ui.adapters.BaseDelegateAdapter
import ua.draverio.purplevrsnewdesign.ui.adapters.ItemResolver
import ua.draverio.purplevrsnewdesign.ui.adapters.VerticalSpaceItemDecoration
import ua.draverio.purplevrsnewdesign.ui.common.BaseActivity
import ua.draverio.purplevrsnewdesign.ui.home.adapter.RecentCallsListItemAdapterDelegate
import ua.draverio.purplevrsnewdesign.ui.home.adapter.VideoMailAdapterDelegate
import ua.draverio.purplevrsnewdesign.ui.home.adapter.ViewAllHistoryAdapterDelegate
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainViewModel
import ua.draverio.purplevrsnewdesign.utils.navGraphViewModels
import ua.draverio.purplevrsnewdesign.utils.nonNullObserve

import us.dorvobex.core.util.Logger
import us.dorvobex.core.util.NumberUtil

/**
 * Fragment for main screen
 */
class HomeFragment : Fragment() {

    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView.
     */
    private var _binding: HomeFragmentBinding? = null

    // view type 2 is the "view all history" entry, 1 a regular call group
    val recentCallsAdapter =
        BaseDelegateAdapter<CallGroupItem>(object : ItemResolver() {
            // The cast throws if any item other than a CallGroupItem reaches this adapter.
            override fun getViewType(item: Any) =
                if ((item as CallGroupItem).latestCall == null) 2 else 1
        }).apply { setHasStableIds(true) }

    /**
     * Every mail uses view type 1, which must match the single delegate registered in
     * initVideoMails.
     */
    val purpleMailsAdapter =
        BaseDelegateAdapter<PurpleMailItem>(object : ItemResolver() {
            override fun getViewType(item: Any) = 1
        }).apply { setHasStableIds(true) }

    /**
     * Filled by AndroidSupportInjection in onAttach; both view model delegates read it on first
     * access, so touching them earlier throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: HomeViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the R.id.main graph owned by the activity's global nav controller, so other
     * destinations in that graph share this instance.
     */
    val mainViewModel: MainViewModel by navGraphViewModels(
        R.id.main,
        { requireActivity().findNavController(R.id.globalNavContainer) }
    ) { viewModelFactory }

    /**
     * A single instance is kept so that onPause can unsubscribe the same object that onResume
     * subscribed.
     */
    private val audioKeyListener = AudioKeyListener()

    /**
     * Throws a NullPointerException when used outside the view's lifetime, for example from a post
     * callback that runs after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must finish before onCreate, because onCreate is the first place that reads
        // viewModel.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init()

        // Mails are synced only on a fresh creation, not when the fragment is recreated from saved
        // state.
        if (savedInstanceState == null) {
            viewModel.syncMailsUseCase()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.i("TAG", "mainViewModel: $mainViewModel")
        val cameraView = binding.homeCameraviewSv
        //video preview to camera view options
        cameraView.setSkipPanTilt(true)
        cameraView.setPreserveEGLContextOnPause(true)
        mainViewModel.setSearchNextFocusId(
            R.id.home_recentcalls_rv,
            R.id.main_home_rb,
            R.id.main_call_iv
        )
        initRecentCalls()
        initVideoMails()

        binding.homeAllmailTv.setOnClickListener {
            // Clearing the selection first means a later restoreFocus will not pull focus back
            // onto a mail.
            viewModel.resetSelectionState()
            mainViewModel.showPurpleMail()
        }

        viewModel.recentCalls.observe(viewLifecycleOwner) { newList ->
            newList?.let {
                // Items match by the serverId of their latestCall, so an old and a new item that
                // both have a null latestCall (the "view all" entry) count as the same item.
                val diffUtilCallback = object : DiffUtil.Callback() {
                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        val oldValue = (recentCallsAdapter.items[oldItemPosition] as CallGroupItem).latestCall
                        val newValue = newList[newItemPosition].latestCall
                        return oldValue?.serverId == newValue?.serverId
                    }

                    override fun getOldListSize() = recentCallsAdapter.items.size

                    override fun getNewListSize() = newList.size

                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        val oldItem = recentCallsAdapter.items[oldItemPosition] as CallGroupItem
                        val newItem = newList[newItemPosition]

                        // Only the number, the date and the call count are compared, so a change
                        // to any other field does not rebind the row.
                        return oldItem.latestCall?.phoneNumber == newItem.latestCall?.phoneNumber &&
                                oldItem.latestCall?.callDate == newItem.latestCall?.callDate &&
                                oldItem.callAmount == newItem.callAmount
                    }
                }

                // The diff must be calculated before the items are replaced; if items were
                // assigned first, the old size and old items would already be the new ones.
                val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
                // Copying the list keeps the adapter's items separate from the list object that
                // LiveData delivered.
                recentCallsAdapter.items = ArrayList(newList)
                diffResult.dispatchUpdatesTo(recentCallsAdapter)
            }
        }

        viewModel.purpleMails.observe(viewLifecycleOwner) { newList ->
            newList?.let {
                val diffUtilCallback = object : DiffUtil.Callback() {
                    // Mails match by id and count as unchanged only when the two items are equal
                    // by equals.
                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                        (purpleMailsAdapter.items[oldItemPosition] as PurpleMailItem).id ==
                                newList[newItemPosition].id

                    override fun getOldListSize() = purpleMailsAdapter.items.size

                    override fun getNewListSize() = newList.size

                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                        purpleMailsAdapter.items[oldItemPosition] == newList[newItemPosition]
                }

                val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
                purpleMailsAdapter.items = ArrayList(newList)
                diffResult.dispatchUpdatesTo(purpleMailsAdapter)
                // Called after the updates are dispatched so the post inside restoreFocus sees the
                // updated list.
                restoreFocus()
            }
        }

        // The camera state drives three things: the preview's video flag, whether the self preview
        // is registered, and whether the camera button is enabled along with its icon.
        viewModel.videoState.nonNullObserve(viewLifecycleOwner) { cameraOpened ->
            binding.homeCameraviewSv.setVideoOn(cameraOpened)

            // register/unregister self preview
            if (cameraOpened) viewModel.registerSelfPreview(binding.homeCameraviewSv)
            else viewModel.unregisterSelfPreview(binding.homeCameraviewSv)
            binding.turnOffOnCamera.apply {
                isEnabled = cameraOpened
                setBackgroundResource(
                    if (cameraOpened) R.drawable.ic_call_control_camera_default
                    else R.drawable.ic_call_control_camera_off_default
                )
            }
        }
        // The !! throws if audioState ever emits null.
        viewModel.audioState.observe(viewLifecycleOwner) {
            binding.turnOffOnMic.setBackgroundResource(
                if (it!!) R.drawable.ic_call_control_mic_default
                else R.drawable.ic_call_control_mic_off_default
            )
        }

        // When the grid itself takes focus, focus moves to its first mail, or to the "all mail"
        // view if the grid is empty; the post waits for layout so that the holder at position 0
        // exists.
        binding.homeShortmailRv.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (binding.homeShortmailRv.adapter?.itemCount == 0) {
                    binding.homeAllmailTv.requestFocus()
                } else {
                    binding.homeShortmailRv.post {
                        binding.homeShortmailRv.findViewHolderForAdapterPosition(0)?.itemView?.requestFocus()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The camera view's privacy mode is passed straight on as the video-on flag.
        binding.homeCameraviewSv.setCameraPrivacySettingListener { privacyMode -> viewModel.setVideoOn(privacyMode) }
        (activity as BaseActivity).subscribeRemoteKey(binding.homeCameraviewSv)
        (activity as BaseActivity).subscribeRemoteKey(audioKeyListener)
        // The camera view is also resumed in onStart and paused in both onPause and onStop, so it
        // can receive these calls more than once.
        binding.homeCameraviewSv.onResume()
        // Call history is observed only while the fragment is resumed; onPause stops it.
        viewModel.observeCallHistory()
        restoreFocus()
    }

    override fun onPause() {
        // Unsubscribing happens before super.onPause, mirroring the order used in onResume.
        viewModel.stopObserveCallHistory()
        (activity as BaseActivity).unsubscribeRemoteKey(binding.homeCameraviewSv)
        (activity as BaseActivity).unsubscribeRemoteKey(audioKeyListener)
        super.onPause()
        viewModel.checkCameraPermissions(this)
        binding.homeCameraviewSv.onPause()
    }

    override fun onStart() {
        super.onStart()
        // The videoState observer can also register or unregister this same preview as the camera
        // opens or closes.
        viewModel.registerSelfPreview(binding.homeCameraviewSv)
        binding.homeCameraviewSv.onResume()
    }

    override fun onStop() {
        viewModel.unregisterSelfPreview(binding.homeCameraviewSv)
        super.onStop()
        binding.homeCameraviewSv.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding onto the destroyed view hierarchy.
        _binding = null
    }

    /**
     * Both branches post so that the lookup happens after layout. For mail, if no holder exists at
     * the saved position, the previous position is tried, with a floor of 0: a saved position 3
     * after the list shrinks to three items falls back to 2, and a saved 0 stays 0. For history,
     * the list is looked up through view, so nothing happens if the view is gone.
     */
    private fun restoreFocus() {
        val selectPosition = viewModel.selectionState
        if (selectPosition.selectedList == SelectedList.MAIL) {
            binding.homeShortmailRv.post {
                // The binding may already be null by the time the posted block runs, so the block
                // returns instead of throwing.
                val mailRv = _binding?.homeShortmailRv ?: return@post
                val holder = mailRv.findViewHolderForAdapterPosition(selectPosition.position)
                if (holder != null) {
                    holder.itemView.requestFocus()
                } else {
                    var position = selectPosition.position
                    position = if (position - 1 >= 0) position - 1 else 0
                    mailRv.findViewHolderForAdapterPosition(position)?.itemView?.requestFocus()
                }
            }
        } else if (selectPosition.selectedList == SelectedList.HISTORY) {
            binding.homeRecentcallsRv.post {
                view?.findViewById<RecyclerView?>(R.id.home_recentcalls_rv)?.let {
                    it.findViewHolderForAdapterPosition(selectPosition.position)?.itemView?.requestFocus()
                }
            }
        }
    }

    private fun initRecentCalls() {
        // Returns early if an adapter is already attached, so the delegates and decoration are not
        // set up twice on the same view.
        if (binding.homeRecentcallsRv.adapter != null) return

        // Item animations are turned off, so diff updates apply without animation.
        binding.homeRecentcallsRv.itemAnimator = null
        recentCallsAdapter.apply {
            // These keys must match the view types 1 and 2 returned by the resolver in
            // recentCallsAdapter.
            addDelegate(
                1,
                RecentCallsListItemAdapterDelegate(
                    clickListener = ::notifyCallActionListener,
                    onFocusListener = { viewModel.setSelection(SelectedList.HISTORY, it) }
                )
            )
            addDelegate(2, ViewAllHistoryAdapterDelegate {
                mainViewModel.showCallHistory()
            })
        }
        binding.homeRecentcallsRv.apply {
            addItemDecoration(
                VerticalSpaceItemDecoration(this@HomeFragment.resources.getDimensionPixelOffset(R.dimen.home_recent_calls_item_divider))
            )
            layoutManager = LinearLayoutManager(this@HomeFragment.context)
            adapter = recentCallsAdapter
        }
    }

    private fun notifyCallActionListener(item: CallGroupItem) {
        // Anonymous calls and empty numbers start no call; otherwise the number is unformatted
        // before it is dialed.
        val phoneNumber = item.latestCall?.phoneNumber ?: ""
        if (item.latestCall?.isAnonymous != true && phoneNumber.isNotEmpty()) {
            mainViewModel.startCall(NumberUtil.unformatNumber(phoneNumber))
        }
    }

    private fun initVideoMails() {
        if (binding.homeShortmailRv.adapter != null) return

        binding.apply {
            homeShortmailRv.itemAnimator = null
            purpleMailsAdapter.addDelegate(
                1,
                VideoMailAdapterDelegate(
                    clickListener = { videoMail ->
                        mainViewModel.showVideoMail(videoMail)
                    },
                    remoteKeyCallListener = { videoMail ->
                        mainViewModel.startCall(NumberUtil.unformatNumber(videoMail.number))
                    },
                    onItemSelected = { position ->
                        viewModel.setSelection(SelectedList.MAIL, position)
                    },
                    onFocusLeft = { viewModel.resetSelectionState() }
                )
            )

            // Every item except the one at the last adapter position gets right-hand spacing, and
            // this ignores rows. With 6 mails in 4 columns, positions 0 to 4 get the divider and
            // position 5 does not.
            homeShortmailRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val itemPosition = parent.getChildAdapterPosition(view)
                    val itemCount: Int = parent.adapter!!.itemCount
                    if (itemPosition != itemCount - 1) {
                        outRect.right = resources.getDimensionPixelOffset(R.dimen.home_mails_item_divider)
                    }
                }
            })
            // Four columns, laid out vertically and not reversed.
            homeShortmailRv.layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
            homeShortmailRv.adapter = purpleMailsAdapter
        }
    }

    inner class AudioKeyListener : RemoteListener {
        /**
         * Only KEY_AUDIO is handled and every other key is ignored; switching the mic changes
         * audioState, and the audioState observer then updates the mic icon.
         */
        override fun onRemoteKeyPressed(keys: RemoteListener.RemoteKeys) {
            when (keys) {
                RemoteListener.RemoteKeys.KEY_AUDIO -> {
                    viewModel.switchMicState()
                }
                else -> {
                }
            }
        }
    }
}
