/*
 * Shows the user's current video greeting, lets them play or pause it, reset it to the default, or
 * record a new one. On view creation it asks GreetingViewModel for the current message and handles
 * each action it emits: a URI is loaded into the VideoView, call info goes to the shared
 * MainViewModel to start a call, and a missing greeting shows a toast. A custom VideoControlsCore
 * drives the seek bar, the play/pause icon and D-pad focus while loading. Resetting goes through a
 * prompt dialog whose answer comes back as a fragment result keyed "SetToDefaultGreeting". The
 * needStartVideo flag makes a prepare auto-play once.
 */
package ua.draverio.purplevrsnewdesign.ui.fragments.greeting

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener
import com.devbrackets.android.exomedia.listener.OnCompletionListener
import com.devbrackets.android.exomedia.listener.OnPreparedListener
import com.devbrackets.android.exomedia.ui.widget.VideoControlsCore
import com.devbrackets.android.exomedia.ui.widget.VideoView
import com.devbrackets.android.exomedia.util.Repeater

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.NavGlobalGraphDirections
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.MailGreetingFragmentBinding
import ua.draverio.purplevrsnewdesign.model.CallInfo
import ua.draverio.purplevrsnewdesign.ui.common.BaseActivity
import ua.draverio.purplevrsnewdesign.ui.fragments.BaseNavigationBackFragment
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainViewModel
import ua.draverio.purplevrsnewdesign.utils.navGraphViewModels
import ua.draverio.purplevrsnewdesign.utils.nonNullObserve

import us.dorvobex.core.util.Logger

/**
 * The fragment itself is the prepared and completion listener, registered in onResume;
 * onBufferingUpdate only logs the percentage.
 */
class GreetingFragment : BaseNavigationBackFragment(), OnPreparedListener,
    OnCompletionListener, OnBufferUpdateListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var _binding: MailGreetingFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!


    /**
     * The factory is injected in onAttach, so this lazy delegate must not be read before then.
     */
    private val viewModel by viewModels<GreetingViewModel> { viewModelFactory }

    // Shared with the main screen, scoped to the main graph of the activity's global nav container
    private val mainViewModel: MainViewModel by navGraphViewModels(
        R.id.main,
        { requireActivity().findNavController(R.id.globalNavContainer) }
    ) { viewModelFactory }

    /**
     * Copies the playback position into the seek bar on each tick; the custom controls below set,
     * start and stop it.
     */
    val progressPollRepeater = Repeater()
    /**
     * True until onPrepared auto-plays the video once; onCompletion sets it back so the next
     * prepare plays again.
     */
    private var needStartVideo = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before either view model is first read in onCreate or onViewCreated, since both
        // use the injected factory.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key matches the request key passed to the prompt dialog in useDefaultGreeting.
        // getBoolean returns false for a missing key, so only an explicit true resets the
        // greeting.
        parentFragment?.setFragmentResultListener("SetToDefaultGreeting") { _, args ->
            if (args.getBoolean("DialogResult"))
                viewModel.resetWelcomeMessage()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MailGreetingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        viewModel.requestCurrentMessage()
        // Each action type maps to exactly one handler; actions of any other type are ignored.
        viewModel.action.nonNullObserve(
            viewLifecycleOwner
        ) { action ->
            when (action) {
                is StartPlay -> startPlay(action.parse)
                is StartGreetingWrite -> startGreetingWrite(action.callInfo)
                is ShowNoGreetingError -> showNoGreetingError()
            }
        }
        // Start D-pad focus on the back button and hand the main screen the ids that its focus
        // search uses.
        binding.greetingGoBackTv.requestFocus()
        mainViewModel.setSearchNextFocusId(
            R.id.greeting_default_tv,
            R.id.main_purplemail_rb,
            R.id.main_call_iv
        )

        binding.videoGreetVv.setControls(object : VideoControlsCore {
            override fun onAttachedToView(videoView: VideoView) {
                // The listener only runs while the repeater is started, which happens on the first
                // playback state update.
                progressPollRepeater.setRepeatListener {
                    binding.videoBarSb.progress = binding.videoGreetVv.currentPosition.toInt()
                }
            }

            override fun onDetachedFromView(videoView: VideoView) {
                progressPollRepeater.stop()
                progressPollRepeater.setRepeatListener(null)
            }

            override fun showLoading(initialLoad: Boolean) {
                binding.videoDownldTv.visibility = View.VISIBLE
                binding.videoPlaypauseTv.isEnabled = false
                // While loading, pressing up on the bottom buttons keeps focus on them, so it
                // cannot land on the disabled play/pause button; finishLoading points up back at
                // play/pause.
                binding.greetingGoBackTv.nextFocusUpId = binding.greetingGoBackTv.id
                binding.greetingDefaultTv.nextFocusUpId = binding.greetingDefaultTv.id
                binding.greetingChangeTv.nextFocusUpId = binding.greetingChangeTv.id
            }

            override fun finishLoading() {
                binding.videoDownldTv.visibility = View.GONE
                binding.videoPlaypauseTv.isEnabled = true
                binding.greetingGoBackTv.nextFocusUpId = binding.videoPlaypauseTv.id
                binding.greetingDefaultTv.nextFocusUpId = binding.videoPlaypauseTv.id
                binding.greetingChangeTv.nextFocusUpId = binding.videoPlaypauseTv.id
            }

            override fun updatePlaybackState(isPlaying: Boolean) {
                // Started on both play and pause, so the bar keeps matching the position after a
                // seek while paused.
                progressPollRepeater.start()
                binding.videoPlaypauseTv.setImageResource(
                    if (isPlaying) R.drawable.ic_videoplayer_pause_selector
                    else R.drawable.ic_videoplayer_play_selector
                )
            }

            override fun setDuration(duration: Long) {
                // Duration and position are both converted with toInt, so the bar's max and
                // progress share one unit.
                binding.videoBarSb.max = duration.toInt()
            }

            // Always reports visible, and show and hide do nothing, because these controls are the
            // fragment's own views.
            override fun isVisible(): Boolean {
                return true
            }

            override fun show() {}
            override fun hide(delayed: Boolean) {}
        })
    }

    private fun initViews() {
        binding.greetingDefaultTv.setOnClickListener { useDefaultGreeting() }
        binding.greetingChangeTv.setOnClickListener {
            viewModel.prepareGreetingWrite()
        }
        binding.videoPlaypauseTv.setOnClickListener {
            playPauseVideo()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released while the binding still exists, before it is nulled.
        binding.videoGreetVv.release()
        _binding = null
    }

    override fun getBackId() = R.id.greeting_go_back_tv

    override fun onResume() {
        super.onResume()
        binding.videoGreetVv.setOnPreparedListener(this)
        binding.videoGreetVv.setOnCompletionListener(this)
    }

    override fun onPrepared() {
        // The player is not playing yet, so playPauseVideo starts it; the flag stops later
        // prepares from toggling it again.
        if (needStartVideo) {
            playPauseVideo()
            needStartVideo = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the listener set in onCreate on the same parent fragment.
        parentFragment?.clearFragmentResultListener("SetToDefaultGreeting")
    }

    private fun useDefaultGreeting() {
        val action = NavGlobalGraphDirections.simplePromptDialog(
            "SetToDefaultGreeting",
            message = getString(R.string.you_are_about_to_set_default_pm)
        )
        findNavController().navigate(action)
    }

    private fun playPauseVideo() {
        // Any exception from the player releases it and shows a dialog whose only button dismisses
        // it and pops the back stack.
        try {
            if (binding.videoGreetVv.isPlaying()) {
                binding.videoGreetVv.pause()
            } else {
                binding.videoGreetVv.start()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            binding.videoGreetVv.release()

            val dialogBuilder = AlertDialog.Builder(context)
            dialogBuilder.setMessage(this.resources.getString(R.string.unable_download_video)).setPositiveButton(
                resources.getString(R.string.cancel)
            ) { dialog, _ ->
                dialog.dismiss()
                activity?.supportFragmentManager?.popBackStack()
            }
            dialogBuilder.show()
        }
    }

    override fun onBufferingUpdate(percent: Int) {
        Logger.d(TAG, "percent = $percent")
    }

    override fun onCompletion() {
        needStartVideo = true
        // Rewinds to the start for the next play and moves focus off the play/pause button, back
        // to the back button.
        binding.videoGreetVv.restart()
        binding.videoGreetVv.seekTo(0)
        binding.greetingGoBackTv.requestFocus()
    }

    private fun startPlay(parse: Uri) {
        (activity as BaseActivity?)?.hideProgress()
        binding.videoGreetVv.setVideoURI(parse)

    }

    private fun showNoGreetingError() {
        Toast.makeText(context, R.string.no_greeting, Toast.LENGTH_SHORT).show()
    }

    private fun startGreetingWrite(callInfo: CallInfo) {
        // The player is reset before the call starts, so the old greeting is no longer loaded
        // while recording.
        binding.videoGreetVv.reset()
        mainViewModel.startCall(callInfo)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On return from another activity, the player is cleared and the message is requested
        // again, so a newly recorded greeting is loaded.
        binding.videoGreetVv.reset()
        binding.greetingGoBackTv.requestFocus()
        viewModel.requestCurrentMessage()
    }

    companion object {
        const val TAG = "Greeting.UI"
    }
}
