/*
 * Presents the incoming-call offer as a dialog fragment that cannot be cancelled, and defines the
 * IncomingCallRinger used by both hosts. The fragment injects in onAttach and takes a
 * fragment-scoped view model. In onViewCreated it wires Answer and Ignore to that view model and
 * observes the name, account, ringer, call-state and navigation streams with the view lifecycle.
 * Navigation goes through the fragment's NavController: a call moves to R.id.call, Exit pops this
 * dialog destination. IncomingCallRinger keeps at most one Ringtone, created on start and released
 * on stop.
 */
package ua.draverio.purplevrsnewdesign.ui.incomingcallscreen

import android.content.Context
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.IncomingCallDialogBinding
import ua.draverio.purplevrsnewdesign.navigation.Destination
import ua.draverio.purplevrsnewdesign.ui.dialogs.BaseAthena10DialogFragment
import ua.draverio.purplevrsnewdesign.utils.nonNullObserve
import us.dorvobex.core.util.Logger

/**
 * Incoming call shown over the current screen while the app is in front (reached by
 * R.id.incomingCallAsDialog with the call extras as arguments). Answering opens the call screen.
 */
class IncomingCallDialog : BaseAthena10DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The viewModels delegate scopes the view model to this fragment; the factory lambda is only
     * read on first access, after onAttach has injected it.
     */
    private val viewModel: IncomingCallViewModel by viewModels { viewModelFactory }

    private var _binding: IncomingCallDialogBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    private lateinit var ringer: IncomingCallRinger

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before any view model access, which first happens in onViewCreated.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only Answer or Ignore close it, so a rejected call never leaves the dialog on the stack.
        isCancelable = false
        // One ringer per fragment instance; it outlives view recreation, and onDestroyView stops
        // any tone it plays.
        ringer = IncomingCallRinger(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = IncomingCallDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.promptdialogOkTv.setOnClickListener { viewModel.answer() }
        binding.supportdialogBackTv.setOnClickListener { viewModel.ignore() }
        binding.promptdialogOkTv.requestFocus()

        // Observers bound to viewLifecycleOwner are removed with the view, so no callback reaches
        // the binding after it is nulled.
        viewModel.callerNameState.nonNullObserve(viewLifecycleOwner) { name ->
            binding.incomingCallNameTv.text = name
            binding.incomingCallUserInitials.setText(name)
        }
        viewModel.calleeAccountNameState.nonNullObserve(viewLifecycleOwner) {
            binding.supportdialogNoteTv.text = it
        }
        viewModel.ringerState.nonNullObserve(viewLifecycleOwner) {
            if (it == IncomingCallViewModel.State.RingerState.Start) ringer.start()
        }
        viewModel.callState.nonNullObserve(viewLifecycleOwner) { ringer.stop() }
        viewModel.navigation.nonNullObserve(viewLifecycleOwner) { destination ->
            Logger.i(TAG, "navigation: $destination")
            when (destination) {
                // Navigating to a screen closes this dialog destination.
                is Destination.CallScreen -> findNavController().navigate(
                    R.id.call,
                    bundleOf("callInfo" to destination.callInfo)
                )
                // Pops up to and including incomingCallAsDialog, which also removes any entries
                // above it.
                Destination.Exit -> findNavController().popBackStack(R.id.incomingCallAsDialog, true)
                else -> {}
            }
        }

        if (savedInstanceState == null) {
            // requireArguments throws if the destination was reached without arguments; init runs
            // only when no saved state exists.
            viewModel.init(requireArguments())
        }
    }

    override fun onDestroyView() {
        // Stopped before the binding is released, so no tone keeps playing after the view is gone.
        ringer.stop()
        super.onDestroyView()
        // Cleared after super so the view is fully torn down first.
        _binding = null
    }

    companion object {
        const val TAG = "IncomingCall.UI"
    }
}

/**
 * Plays the device ringtone while an incoming call is offered (IncomingCallDialog and
 * IncomingCallActivity).
 */
internal class IncomingCallRinger(private val context: Context) {
    /**
     * Null means nothing is playing or the last tone was released.
     */
    private var ringtone: Ringtone? = null

    fun start() {
        // A repeated Start while the tone plays is ignored, so tones never layer.
        if (ringtone?.isPlaying == true) return
        // A new Ringtone is created for the default ringtone URI each time; RingtoneManager can
        // return null, which the safe calls tolerate.
        ringtone = RingtoneManager.getRingtone(
            context,
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        )
        ringtone?.play()
    }

    fun stop() {
        ringtone?.stop()
        // Dropping the reference lets the next start build a fresh Ringtone; calling stop again
        // just does nothing.
        ringtone = null
    }
}
