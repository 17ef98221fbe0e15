/*
 * Shows an incoming-call offer as a standalone activity. It turns an injected view model's
 * LiveData streams into caller text, ringtone start and stop, and navigation. Answer and Ignore
 * clicks go straight to the view model, which later publishes a destination. For a call, a
 * deep-link task stack into MainActivity's call destination is started and this activity finishes;
 * for Exit it only finishes. The view model is initialised from the intent extras only on a fresh
 * start, and the ringer is stopped on any call-state emission and again in onDestroy.
 */
package ua.draverio.purplevrsnewdesign.ui.incomingcallscreen

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDeepLinkBuilder
import dagger.android.AndroidInjection
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.IncomingCallActivityRightCornerBinding
import ua.draverio.purplevrsnewdesign.navigation.Destination
import ua.draverio.purplevrsnewdesign.ui.MainActivity
import ua.draverio.purplevrsnewdesign.ui.common.BaseActivity
import ua.draverio.purplevrsnewdesign.utils.nonNullObserve
import us.dorvobex.core.util.Logger

/**
 * Incoming call shown as its own screen while the app is in the back (started through
 * GeneralConfig.incomingActivityClass with the call extras). Answering opens the call screen of
 * MainActivity.
 */
class IncomingCallActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: IncomingCallViewModel

    private lateinit var binding: IncomingCallActivityRightCornerBinding

    private lateinit var ringer: IncomingCallRinger

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate and before the factory is read below; a later
        // call would leave the lateinit factory unset when the view model is created.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = IncomingCallActivityRightCornerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ringer = IncomingCallRinger(this)

        // ViewModelProvider scopes the view model to this activity, so a configuration change
        // hands back the same instance with the offer it already holds.
        viewModel = ViewModelProvider(this, viewModelFactory)[IncomingCallViewModel::class.java]

        binding.promptdialogOkTv.setOnClickListener { viewModel.answer() }
        binding.supportdialogBackTv.setOnClickListener { viewModel.ignore() }
        // Answer holds the initial focus, so a key press that clicks the focused view answers
        // rather than ignores.
        binding.promptdialogOkTv.requestFocus()

        viewModel.callerNameState.nonNullObserve(this) { name ->
            binding.incomingCallNameTv.text = name
            binding.incomingCallUserInitials.setText(name)
        }
        viewModel.calleeAccountNameState.nonNullObserve(this) {
            binding.supportdialogNoteTv.text = it
        }
        viewModel.ringerState.nonNullObserve(this) {
            // Only Start is acted on here; stopping is driven by callState and by onDestroy.
            if (it == IncomingCallViewModel.State.RingerState.Start) ringer.start()
        }
        // Any call-state emission silences the ringer, whatever its value.
        viewModel.callState.nonNullObserve(this) { ringer.stop() }
        viewModel.navigation.nonNullObserve(this) { destination ->
            Logger.i(TAG, "navigation: $destination")
            when (destination) {
                is Destination.CallScreen -> {
                    // The call screen lives in MainActivity's navigation graph.
                    NavDeepLinkBuilder(this)
                        .setComponentName(MainActivity::class.java)
                        .setGraph(R.navigation.nav_global_graph)
                        .setDestination(R.id.call)
                        .setArguments(bundleOf("callInfo" to destination.callInfo))
                        .createTaskStackBuilder()
                        .startActivities()
                    // Finishing after startActivities keeps the offer screen from staying around
                    // once the call screen's task stack is shown.
                    finish()
                }
                // Exit closes the screen without starting anything.
                Destination.Exit -> finish()
                else -> {}
            }
        }

        if (savedInstanceState == null) {
            // The extras are read only on a first creation; a missing extras bundle is passed as
            // an empty Bundle instead of null.
            viewModel.init(intent.extras ?: Bundle())
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Leaving the screen rejects a call not yet answered; the view model then closes it.
        viewModel.ignoreIfNotAnswered()
    }

    override fun onDestroy() {
        // Covers the activity going away while the tone still plays, for example when it is
        // finished before any call state arrives.
        ringer.stop()
        super.onDestroy()
    }

    companion object {
        /**
         * Same tag as IncomingCallDialog, so navigation logs from both hosts of the offer share
         * one filter.
         */
        const val TAG = "IncomingCall.UI"
    }
}
