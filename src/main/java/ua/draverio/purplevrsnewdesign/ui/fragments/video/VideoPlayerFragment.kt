/*
 * Plays a video mail and handles its actions. The mail item in the arguments goes to
 * VideoPlayerViewModel, which publishes display state and one-off actions. A PlayVideo action
 * builds a cached media source and loads it into the VideoView, which starts itself once prepared.
 * Custom controls attached to the VideoView drive the playback UI: they toggle loading and
 * play/pause, size the seek bar, and poll the position with a Repeater while playing. Call and
 * add-contact actions go to MainViewModel, and a successful delete closes the screen.
 */
package ua.draverio.purplevrsnewdesign.ui.fragments.video

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.devbrackets.android.exomedia.listener.OnCompletionListener
import com.devbrackets.android.exomedia.listener.OnPreparedListener
import com.devbrackets.android.exomedia.ui.widget.VideoControlsCore
import com.devbrackets.android.exomedia.ui.widget.VideoView
import com.devbrackets.android.exomedia.util.Repeater
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.MailVideoViewBinding
import ua.draverio.purplevrsnewdesign.hardware.video.CachedMediaSourceBuilder
import ua.draverio.purplevrsnewdesign.model.Number
import ua.draverio.purplevrsnewdesign.model.PurpleMailItem
import ua.draverio.purplevrsnewdesign.ui.dialogs.deleteMail.DeletePurpleMailDialog
import ua.draverio.purplevrsnewdesign.ui.fragments.BaseNavigationBackFragment
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainViewModel
import ua.draverio.purplevrsnewdesign.utils.navGraphViewModels
import ua.draverio.purplevrsnewdesign.utils.nonNullObserve

/**
 * Plays one video mail (through the video cache) and offers calling the sender back, adding the
 * sender to the contacts and deleting the mail.
 */
class VideoPlayerFragment : BaseNavigationBackFragment(), OnPreparedListener, OnCompletionListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var videoCache: SimpleCache

    private val viewModel: VideoPlayerViewModel by viewModels { viewModelFactory }

    /**
     * Obtained for the R.id.main graph of the activity's globalNavContainer controller, not for
     * this fragment; it receives the call and contact requests.
     */
    private val mainViewModel: MainViewModel by navGraphViewModels(
        R.id.main,
        { requireActivity().findNavController(R.id.globalNavContainer) }
    ) { viewModelFactory }

    private var _binding: MailVideoViewBinding? = null
    private val binding get() = _binding!!

    /**
     * Runs the position update only between start and stop, which follow the playback state in
     * updatePlaybackState.
     */
    private val progressPollRepeater = Repeater()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MailVideoViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getBackId(): Int = R.id.video_return_tv

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPlayer()

        binding.videoPlaypauseTv.setOnClickListener { playPause() }
        binding.videoCallnumberTv.setOnClickListener { viewModel.videoCall() }
        binding.videoAddcontactTv.setOnClickListener { viewModel.onAddNewContact(requireArguments()) }
        binding.videoDeleteTv.setOnClickListener { showDeleteDialog() }

        // An empty sender name falls back to the number. The type label is the name of the
        // Number.Type whose typeId matches, or empty when none does.
        viewModel.state.nonNullObserve(viewLifecycleOwner) { state ->
            binding.videoCallernumbercenterTv.text = state.senderName.ifEmpty { state.number }
            binding.videoCallernumbertypeTv.text =
                Number.Type.values().firstOrNull { it.typeId == state.typeId }?.name.orEmpty()
            binding.videoDateTv.text = state.date
            binding.videoCallnumberTv.isEnabled = state.isReplyAllowed
            binding.videoAddcontactTv.visibility = if (state.isAddContactAllowed) View.VISIBLE else View.GONE
        }
        viewModel.action.nonNullObserve(viewLifecycleOwner) { action ->
            when (action) {
                is PlayVideo -> play(action.url)
                is StartCall -> mainViewModel.startCall(action.number)
                is OnAddNewContact -> mainViewModel.addNewSuppressContactSelected(action.item)
                is OnEditContact -> mainViewModel.editContact(action.item.id)
            }
        }

        // The message is processed only on first creation, not when the fragment is restored with
        // saved state.
        if (savedInstanceState == null) {
            viewModel.processMessage(requireArguments())
        }
        binding.videoPlaypauseTv.requestFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The VideoView is reached only through the binding, so it is released before the binding
        // is cleared.
        binding.videoVideoVv.release()
        _binding = null
    }

    private fun initPlayer() {
        binding.videoVideoVv.setOnPreparedListener(this)
        binding.videoVideoVv.setOnCompletionListener(this)
        // These controls count as always visible, with show and hide doing nothing, and only
        // mirror player events into the fragment's own views.
        binding.videoVideoVv.setControls(object : VideoControlsCore {
            override fun onAttachedToView(videoView: VideoView) {
                // The listener reads through _binding, so a tick after the view is gone does
                // nothing instead of throwing.
                progressPollRepeater.setRepeatListener {
                    _binding?.let {
                        it.videoBarSb.progress = it.videoVideoVv.currentPosition.toInt()
                        it.videoTimerTv.text = formatTime(it.videoVideoVv.currentPosition)
                    }
                }
            }

            override fun onDetachedFromView(videoView: VideoView) {
                // Stopping and clearing the listener keeps the repeater from calling into a
                // detached view.
                progressPollRepeater.stop()
                progressPollRepeater.setRepeatListener(null)
            }

            override fun showLoading(initialLoad: Boolean) {
                // Play/pause is disabled while loading and enabled again in finishLoading.
                binding.videoDownloadingTv.visibility = View.VISIBLE
                binding.videoPlaypauseTv.isEnabled = false
            }

            override fun finishLoading() {
                binding.videoDownloadingTv.visibility = View.GONE
                binding.videoPlaypauseTv.isEnabled = true
            }

            override fun updatePlaybackState(isPlaying: Boolean) {
                if (isPlaying) progressPollRepeater.start() else progressPollRepeater.stop()
                binding.videoPlaypauseTv.setImageResource(
                    if (isPlaying) R.drawable.ic_videoplayer_pause_selector
                    else R.drawable.ic_videoplayer_play_selector
                )
            }

            override fun setDuration(duration: Long) {
                // The bar's max and its progress are both in milliseconds, so they compare
                // directly; a 90000 ms clip gives max 90000.
                binding.videoBarSb.max = duration.toInt()
            }

            override fun isVisible(): Boolean = true
            override fun show() {}
            override fun hide(delayed: Boolean) {}
        })
    }

    /**
     * The mail is read through the video cache, so playing it again needs no download.
     */
    private fun play(uri: Uri) {
        val source = CachedMediaSourceBuilder(videoCache)
            .build(requireContext(), uri, USER_AGENT, Handler(Looper.getMainLooper()), null)
        // Once this source is prepared, onPrepared starts playback.
        binding.videoVideoVv.setVideoURI(uri, source)
    }

    private fun playPause() {
        if (binding.videoVideoVv.isPlaying()) binding.videoVideoVv.pause() else binding.videoVideoVv.start()
    }

    override fun onPrepared() {
        binding.videoVideoVv.start()
    }

    override fun onCompletion() {
        // Stops at the start, ready to be played again.
        binding.videoVideoVv.pause()
        binding.videoVideoVv.seekTo(0)
        // The bar and timer are reset directly, since the poll only runs while playing.
        binding.videoBarSb.progress = 0
        binding.videoTimerTv.text = formatTime(0)
    }

    private fun showDeleteDialog() {
        // Without a mail item in the arguments no dialog is shown.
        val mail: PurpleMailItem = requireArguments().getParcelable(EXTRA_MAIL_ITEM) ?: return
        DeletePurpleMailDialog.getInstance(mail).apply {
            setOnDeleteListener(object : DeletePurpleMailDialog.OnDeleteListener {
                override fun onDeleteSuccess() {
                    dismiss()
                    // Qualified with the fragment, because inside apply an unqualified
                    // parentFragmentManager would be the dialog's own.
                    this@VideoPlayerFragment.parentFragmentManager.popBackStack()
                }
            })
        }.show(childFragmentManager, DeletePurpleMailDialog::class.java.simpleName)
    }

    /**
     * Minutes are not wrapped into hours, and sub-second remainders are dropped: 125000 ms gives
     * 125 s and "02:05", while 3725000 ms gives "62:05".
     */
    private fun formatTime(millis: Long): String {
        val seconds = millis / 1000
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }

    companion object {
        /**
         * Key under which VideoPlayerViewModel reads the mail item from the arguments.
         */
        private const val EXTRA_MAIL_ITEM = "ua.draverio.purplevrsnewdesign.ui.fragments.video.mail_item"
        private const val USER_AGENT = "VideoMail"

        /**
         * The same arguments Bundle is later passed to the view model, both for processing and for
         * adding a contact.
         */
        fun newInstance(message: PurpleMailItem) = VideoPlayerFragment().apply {
            arguments = Bundle().apply { putParcelable(EXTRA_MAIL_ITEM, message) }
        }
    }
}
