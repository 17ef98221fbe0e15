/*
 * Runs one call screen for the call in the navigation arguments. CallViewModel publishes a State
 * that render applies as a whole on each emission, one-off Actions that onAction dispatches, and
 * navigation events that are only logged. Video follows the start/stop cycle: onStart asks for a
 * render path, RegisterVideoViewsAction builds and registers the remote view and registers the
 * local one, and onStop unregisters and removes them, with GL views paused and resumed alongside
 * the fragment. Buttons and the remote keys that BaseActivity delivers while the fragment is
 * resumed lead to the same view model calls. Chat, number picking and statistics are child
 * fragments swapped into their containers with commitNow.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.projection.MediaProjectionManager
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.core.App
import ua.draverio.purplevrsnewdesign.core.AppStateHolder
import ua.draverio.purplevrsnewdesign.databinding.FragmentCallBinding
import ua.draverio.purplevrsnewdesign.interfaces.RemoteListener
import ua.draverio.purplevrsnewdesign.model.CallInfo
import ua.draverio.purplevrsnewdesign.ui.callscreen.CallViewModel.HVUConnectionState
import ua.draverio.purplevrsnewdesign.ui.callscreen.CallViewModel.Position
import ua.draverio.purplevrsnewdesign.ui.callscreen.incallchat.InCallChatFragment
import ua.draverio.purplevrsnewdesign.ui.callstatistic.CallStatisticsFragment
import ua.draverio.purplevrsnewdesign.ui.common.BaseActivity
import ua.draverio.purplevrsnewdesign.ui.dialogs.issuereport.IssueReportDialog
import ua.draverio.purplevrsnewdesign.ui.pickcontactnumberscreen.PickContactNumberFragment
import ua.draverio.purplevrsnewdesign.utils.nonNullObserve
import us.dorvobex.core.api.IIssueReportManager.IssueReport
import us.dorvobex.core.models.CallDirection
import us.dorvobex.core.models.sip.CallOnHoldType
import us.dorvobex.core.util.Logger
import us.dorvobex.core.util.NumberUtil
import us.dorvobex.sdk.service.RatioGLSurfaceView

/**
 * The call screen: shows the video of both sides and the call controls for the call in its
 * arguments, all driven by CallViewModel's State and Actions.
 */
class CallFragment : Fragment(), RemoteListener {

    companion object {
        /**
         * Log tag for the action and navigation lines written below.
         */
        const val TAG = "Call.UI"

        /**
         * Optional argument beside "callInfo": the controls a transferred call starts with.
         */
        const val EXTRA_CALL_CONTROLS_STATE = "callControlsState"

        /**
         * Matched in onActivityResult so that the screen capture permission result goes to
         * viewModel.addScreenshot.
         */
        private const val REQUEST_CODE_SCREENSHOT = 100

        /**
         * The local video takes this part of the screen's width and height in the small positions.
         */
        private const val LOCAL_VIDEO_SCALE = 4
    }

    /**
     * Set in onAttach, before the view model delegate is first read in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: CallViewModel by viewModels { viewModelFactory }

    /**
     * callInfo is read in onCreate to set up the call and again in recreateWithNewCallHandle to
     * carry its fields to the next call.
     */
    private val args: CallFragmentArgs by navArgs()

    private var _binding: FragmentCallBinding? = null
    private val binding get() = _binding!!

    /**
     * Created by registerVideoViews as either a plain SurfaceView or a GL view, so pause and
     * resume use an as? cast; null before registration and after onStop.
     */
    private var remoteView: SurfaceView? = null

    /**
     * App state subscription made in onViewCreated and disposed in onDestroyView, so it lasts only
     * as long as one view.
     */
    private var appStateDisposable: Disposable? = null

    /**
     * The layout position last applied to the video views; null until they are laid out.
     */
    private var appliedPosition: Position? = null

    /**
     * Rebuilt from the binding on every read, so it is valid only while a view exists. It maps
     * each DTMF character to its key and serves both for wiring the clicks and for finding the key
     * to animate.
     */
    private val dialPadKeys: Map<Char, Button>
        get() = with(binding.dialPadContainer) {
            mapOf(
                '0' to key0, '1' to key1, '2' to key2, '3' to key3, '4' to key4, '5' to key5,
                '6' to key6, '7' to key7, '8' to key8, '9' to key9, '*' to keyAsterisk, '#' to keySharp
            )
        }

    /**
     * Reads the binding, so code that can run without a view has to check _binding first.
     */
    private val isDialPadShown get() = binding.dialPadContainer.root.visibility == View.VISIBLE

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model keeps the call across re-creation, so the call is set up only once.
        if (savedInstanceState == null) {
            // The call from the arguments is set up before init. init takes the controls passed
            // for a transferred call and otherwise starts with video on and audio off.
            viewModel.setupCall(args.callInfo)
            viewModel.init(
                arguments?.getParcelable(EXTRA_CALL_CONTROLS_STATE)
                    ?: CallControlsState(isVideoOn = true, isAudioOn = false)
            )
        }
        // Back closes the dial pad; it never leaves a running call.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The callback is tied to the fragment's lifecycle, not the view's, so it can fire
                // while no view exists; hence the _binding check.
                if (_binding != null && isDialPadShown) viewModel.closeDialpad()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired before the observers, so the first render acts on views that already
        // respond.
        initControls()

        // Each State is applied in full, so a re-created view is brought in line by the first
        // State it receives.
        viewModel.state.nonNullObserve(viewLifecycleOwner) { render(it) }
        viewModel.actions.nonNullObserve(viewLifecycleOwner) { onAction(it) }
        viewModel.navigation.nonNullObserve(viewLifecycleOwner) { Logger.i(TAG, "navigation: $it") }

        // Switched to the main thread before calling the view model; a Background state calls
        // appMovedToBackground and any other state calls appMovedToForeground.
        appStateDisposable = App.instance.appComponent.appStateHolder().appStatePublishSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { appState ->
                if (appState == AppStateHolder.State.Background) viewModel.appMovedToBackground()
                else viewModel.appMovedToForeground()
            }
    }

    override fun onStart() {
        super.onStart()
        // Answered by RegisterVideoViewsAction, which registers both video views.
        viewModel.selectViewForRendering()
    }

    override fun onResume() {
        super.onResume()
        // Paired with the pauses in onPause, which run in the reverse order.
        binding.localView.onResume()
        (remoteView as? GLSurfaceView)?.onResume()
        (activity as? BaseActivity)?.subscribeRemoteKey(this)
        // Issue report progress is watched only while the fragment is resumed; onPause
        // unsubscribes.
        viewModel.observeIssueReportState()
    }

    override fun onPause() {
        viewModel.unsubscribeIssueReportState()
        (activity as? BaseActivity)?.unsubscribeRemoteKey(this)
        (remoteView as? GLSurfaceView)?.onPause()
        binding.localView.onPause()
        super.onPause()
    }

    override fun onStop() {
        // Undoes registerVideoViews. The remote view is also removed and dropped, so the next
        // onStart leads to a fresh one.
        viewModel.unregisterLocalVideo(binding.localView)
        remoteView?.let {
            viewModel.unregisterRemoteVideo(it)
            binding.remoteViewContainerFl.removeView(it)
        }
        remoteView = null
        super.onStop()
    }

    override fun onDestroyView() {
        appStateDisposable?.dispose()
        // Cleared so that the next view gets its position applied on the first render, even when
        // the position has not changed.
        appliedPosition = null
        super.onDestroyView()
        // The binding is dropped last, after super, so nothing after it reads the view.
        _binding = null
    }

    private fun initControls() {
        with(binding.callControlsContainer) {
            endCallFab.setOnClickListener { viewModel.onEndClicked() }
            turnOffOnMic.setOnClickListener { viewModel.onMicrophoneClicked() }
            turnOffOnCamera.setOnClickListener { viewModel.onVideoPrivacyClicked() }
            callHoldTv.setOnClickListener { viewModel.onCallOnHoldClicked() }
            callTwoscreensIv.setOnClickListener { viewModel.onChangeVideoLayoutPositionClicked() }
            callChatTv.setOnClickListener { viewModel.onChatClicked() }
            callAddpersonIb.setOnClickListener { viewModel.onSendSecondNumberClicked() }
            callTransfer.setOnClickListener { viewModel.onCallTransferClicked() }
            // The same button opens and closes the dial pad, depending on whether the pad is
            // visible.
            dialPad.setOnClickListener {
                if (isDialPadShown) viewModel.closeDialpad() else viewModel.openDialpad()
            }
            // The button's own connected flag chooses between hanging up and dialing.
            hvuButton.setOnClickListener {
                if (hvuButton.isConnected) viewModel.sendHvuHangupRequest() else viewModel.sendHvuDialRequest()
            }

            // Each key sends its own character as a tone.
            dialPadKeys.forEach { (tone, key) -> key.setOnClickListener { viewModel.sendTone(tone) } }
            binding.dialPadContainer.keyBack.setOnClickListener { viewModel.closeDialpad() }

            binding.issueReporting.setOnClickListener { showIssueReportDialog() }

            // Toggled here only; the view model never sees whether the zoom controls are expanded.
            binding.zoomMiniIcon.setOnClickListener {
                binding.zoomControlsExpanded.visibility =
                    if (binding.zoomControlsExpanded.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            binding.zoomPlus.setOnClickListener {
                // Zoom goes straight to the local view, by the same path as the remote's zoom
                // keys.
                binding.localView.onRemoteKeyPressed(RemoteListener.RemoteKeys.KEY_ZOOM_IN)
            }
            binding.zoomMinus.setOnClickListener {
                binding.localView.onRemoteKeyPressed(RemoteListener.RemoteKeys.KEY_ZOOM_OUT)
            }
            // Starting focus for remote navigation.
            endCallFab.requestFocus()
        }
    }

    private fun render(state: CallViewModel.State) {
        // An incoming call shows the timer from the start; an outgoing one once it is connected
        // and its controls are shown.
        val isConnected = state.connectedTimerVisibility || state.isButtonVisible
        with(binding) {
            numberCallingTv.text = state.contactFirstName
            callTimerTv.text = state.timerValue
            // Any nonzero error text resource hides the timer, even on a connected call.
            callTimerTv.visibility = if (isConnected && state.errorStateText == 0) View.VISIBLE else View.GONE
            // Priority order: an error text resource, then the call flow error message (empty if
            // it has none), then the connecting text with a space and a counter above zero
            // appended, then the connecting text alone, else empty.
            callConnectingTv.text = when {
                state.errorStateText != 0 -> getString(state.errorStateText)
                state.callFlow.state == CallDomain.CallFlow.CallFlowState.CallError ->
                    state.callFlow.error?.message ?: ""
                state.connectingTextResID != 0 && state.connectingCounter > 0 ->
                    "${getString(state.connectingTextResID)} ${state.connectingCounter}"
                state.connectingTextResID != 0 -> getString(state.connectingTextResID)
                else -> ""
            }
            // Shown only where the timer is hidden and there is text, so the timer and this label
            // never show together.
            callConnectingTv.visibility =
                if (callTimerTv.visibility == View.GONE && callConnectingTv.text.isNotEmpty()) View.VISIBLE else View.GONE

            encryptedCallIc.visibility = if (state.isEncrypted) View.VISIBLE else View.GONE
            issueReporting.visibility = if (state.issueReportingEnabled) View.VISIBLE else View.GONE
            autocallerInfoTv.visibility = if (state.autoCallerToolOn) View.VISIBLE else View.GONE
            autocallerInfoTv.text = state.autoCallerToolInfo.toString()

            callTransferView.visibility = if (state.callTransferMessage != 0) View.VISIBLE else View.GONE
            // setText runs only for a nonzero resource, since 0 is not a valid resource id; the
            // view is hidden in that case anyway.
            if (state.callTransferMessage != 0) callTransferStatus.setText(state.callTransferMessage)
            callTransferNumber.text = NumberUtil.getFormattedPhoneNumber(state.callTransferNumber)

            localView.setVideoOn(state.isCameraOn)
            // Does nothing unless the position differs from the one applied last.
            applyLocalVideoPosition(state.localVideoLayoutPosition)

            // A nonzero mode shows the statistics, which are added only once. Zero removes them
            // and hides their container.
            if (state.statisticsMode != 0) showStatistics(state.destinationUserId.toLong(), state.callHandle)
            else removeChild(CallStatisticsFragment.TAG, callStatisticsContainer)
        }
        with(binding.callControlsContainer) {
            turnOffOnMic.isEnabled = state.isChangeMicrophoneStateEnable
            // Activated marks the off state: the mic button is activated while muted and the
            // camera button while the camera is off.
            turnOffOnMic.isActivated = !state.isMicOn
            turnOffOnCamera.isEnabled = state.isChangeVideoPrivacyStateEnable
            turnOffOnCamera.isActivated = !state.isCameraOn
            callHoldTv.isEnabled = state.isButtonVisible
            // Activated for any hold type other than None.
            callHoldTv.isActivated = state.callOnHoldType != CallOnHoldType.None.value
            dialPad.isEnabled = state.isDialPadEnable
            callChatTv.isEnabled = state.isChatEnable
            callChatTv.isActivated = state.isChatShown
            // The badge shows only while there are unread messages to count and the chat is
            // closed.
            chatBadgeTv.visibility =
                if (state.isUnreadChatCounterShown && !state.isChatShown) View.VISIBLE else View.GONE
            // The add-person button exists only while isBusy holds. Its enabled and activated
            // flags follow separate State fields.
            callAddpersonIb.visibility = if (state.isBusy) View.VISIBLE else View.GONE
            callAddpersonIb.isEnabled = state.isAddContactButtonVisible
            callAddpersonIb.isActivated = state.isSendSecondShown
            callTransfer.visibility = if (state.isCallTransferAvailable) View.VISIBLE else View.GONE
            callTransfer.isEnabled = state.isCallTransferEnable
            callTransfer.isActivated = state.isCallTransferPickerShown
            // A single enum gives the three flags: available (anything but NotAvailable), dialing,
            // and connected.
            hvuButton.setConnectionState(
                state.hvuConnectionState != HVUConnectionState.NotAvailable,
                state.hvuConnectionState == HVUConnectionState.Dialing,
                state.hvuConnectionState == HVUConnectionState.Connected
            )
        }
    }

    private fun onAction(action: CallViewModel.Action) {
        Logger.i(TAG, "action: ${action.javaClass.simpleName}")
        // Actions not listed fall into the else branch and are ignored after being logged.
        when (action) {
            is CallViewModel.RegisterVideoViewsAction -> registerVideoViews(action.isHardwareRender, action.callHandle)
            is CallViewModel.ShowDialPadNumberAction -> showDialPad(true)
            is CallViewModel.HideDialPadNumberAction -> showDialPad(false)
            is CallViewModel.AnimateDtmfTone -> dialPadKeys[action.tone]?.let { animateKey(it) }
            is CallViewModel.ShowChatAction -> showChild(
                InCallChatFragment.newInstance(action.callHandle), InCallChatFragment.TAG, binding.inCallChatContainer
            )
            is CallViewModel.HideChatAction -> removeChild(InCallChatFragment.TAG, binding.inCallChatContainer)
            is CallViewModel.ShowSendSecondNumberAction -> showPickNumber(
                action.destinationUserId, action.callHandle, PickContactNumberFragment.PickContactNumberAction.SendSecondNumber
            )
            is CallViewModel.ShowCallTransferAction -> showPickNumber(
                action.destinationUserId, action.callHandle, PickContactNumberFragment.PickContactNumberAction.CallTransfer
            )
            is CallViewModel.HideSendSecondNumberAction, is CallViewModel.HideCallTransferAction ->
                removeChild(PickContactNumberFragment.TAG, binding.pickNumberControlsContainer)
            is CallViewModel.ShowToastAction -> Toast.makeText(requireContext(), action.message, Toast.LENGTH_LONG).show()
            is CallViewModel.ShowSnackBarAction -> Snackbar.make(binding.root, action.res, Snackbar.LENGTH_LONG).show()
            is CallViewModel.ShowHVUTooltipAction -> showHvuLabel(R.string.hvu_tooltip)
            is CallViewModel.ShowHVUDialingAction -> showHvuLabel(R.string.hvu_dialing)
            is CallViewModel.ShowHVUConnectedAction -> showHvuLabel(R.string.hvu_connected)
            is CallViewModel.ShowHVUDisconnectedAction -> showHvuLabel(R.string.hvu_disconnected)
            is CallViewModel.ShowHVUFailAction -> showHvuLabel(R.string.hvu_failed)
            is CallViewModel.ReqestScreenshotAction -> requestScreenshot()
            is CallViewModel.ShowIssueReportProgress -> showIssueReportProgress(action)
            is CallViewModel.ShowSubmitReportError -> showSubmitReportErrorDialog()
            is CallViewModel.RecreateWithNewCallHandle -> recreateWithNewCallHandle(action)
            is CallViewModel.ExitAction -> exit()
            else -> {}
        }
    }

    private fun registerVideoViews(isHardwareRender: Boolean, callHandle: Int) {
        // Any earlier remote view is unregistered and removed first, so a repeated action never
        // leaves two views in the container.
        remoteView?.let {
            viewModel.unregisterRemoteVideo(it)
            binding.remoteViewContainerFl.removeView(it)
        }
        // Hardware rendering draws the decoded stream straight into a plain surface; otherwise the
        // engine renders it through OpenGL.
        val view = if (isHardwareRender) SurfaceView(requireContext()) else RatioGLSurfaceView(requireContext())
        // The new view fills the container until applyLocalVideoPosition sets its width.
        binding.remoteViewContainerFl.addView(
            view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        remoteView = view
        // Cleared so the next render applies the position again, which also sets the width of the
        // new remote view.
        appliedPosition = null
        // The remote view is registered with the call handle from the action, then the local view
        // is registered.
        viewModel.registerRemoteVideo(view, callHandle)
        viewModel.registerLocalVideo(binding.localView)
    }

    /**
     * Places the self view inside its container: a quarter-size window in a corner or at the
     * middle of an edge, the right half of the screen beside the remote video, or hidden.
     */
    private fun applyLocalVideoPosition(position: Position) {
        // This early return is why appliedPosition is cleared whenever a new view or remote view
        // appears.
        if (position == appliedPosition) return
        appliedPosition = position
        val container = binding.localViewContainerFl
        val params = binding.localView.layoutParams as RelativeLayout.LayoutParams
        // The same params object keeps its rules between calls, so all six placement rules are
        // removed before the new pair is added.
        intArrayOf(
            RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_START,
            RelativeLayout.ALIGN_PARENT_END, RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.CENTER_VERTICAL
        ).forEach { params.removeRule(it) }
        val rules = when (position) {
            Position.BottomLeft -> intArrayOf(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_START)
            Position.TopLeft -> intArrayOf(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_START)
            Position.MiddleTop -> intArrayOf(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.CENTER_HORIZONTAL)
            Position.TopRight -> intArrayOf(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_END)
            Position.BottomRight -> intArrayOf(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_END)
            Position.MiddleBottom -> intArrayOf(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL)
            // Half and OnlyRemote share placement at the end edge, centred vertically; OnlyRemote
            // hides the view further down.
            Position.Half, Position.OnlyRemote -> intArrayOf(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.CENTER_VERTICAL)
        }
        rules.forEach { params.addRule(it) }
        // Before the first layout the container measures 0, so the display size is used instead.
        val width = if (container.width > 0) container.width else resources.displayMetrics.widthPixels
        val height = if (container.height > 0) container.height else resources.displayMetrics.heightPixels
        if (position == Position.Half) {
            // In Half a 1920-pixel-wide container gives 960 pixels to the self view at full
            // height, and the remote view is cut to 960 to match.
            params.width = width / 2
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            // For example, a 1920x1080 container gives a 480x270 window.
            params.width = width / LOCAL_VIDEO_SCALE
            params.height = height / LOCAL_VIDEO_SCALE
        }
        binding.localView.layoutParams = params
        // INVISIBLE rather than GONE, so the view keeps its layout space.
        binding.localView.visibility = if (position == Position.OnlyRemote) View.INVISIBLE else View.VISIBLE
        // The remote view takes half the width in Half and the full width in every other position.
        remoteView?.let { remote ->
            remote.layoutParams = remote.layoutParams.apply {
                this.width = if (position == Position.Half) width / 2 else ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    private fun showDialPad(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.callKeyboardHolderFl.visibility = visibility
        binding.dialPadContainer.root.visibility = visibility
        // Showing the pad puts the focus on key 5; hiding it returns the focus to the dial pad
        // button.
        if (show) binding.dialPadContainer.key5.requestFocus()
        else binding.callControlsContainer.dialPad.requestFocus()
    }

    private fun animateKey(key: View) {
        // The key grows to 1.2 times its size over 100 ms and then shrinks back over another 100
        // ms.
        key.animate().scaleX(1.2f).scaleY(1.2f).setDuration(100).withEndAction {
            key.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
        }.start()
    }

    private fun showPickNumber(
        destinationUserId: Long,
        callHandle: Int,
        action: PickContactNumberFragment.PickContactNumberAction
    ) {
        // The pick action travels as its ordinal, so the receiving side has to read it back by the
        // same enum order.
        val fragment = PickContactNumberFragment().apply {
            arguments = bundleOf(
                PickContactNumberFragment.EXTRA_KEY_USER_ID to destinationUserId,
                PickContactNumberFragment.EXTRA_KEY_CALL_HANDLE to callHandle,
                PickContactNumberFragment.EXTRA_PICK_NUMBER_ACTION to action.ordinal
            )
        }
        showChild(fragment, PickContactNumberFragment.TAG, binding.pickNumberControlsContainer)
    }

    private fun showStatistics(userId: Long, callHandle: Int) {
        // render calls this on every State emission, so an existing statistics fragment is kept
        // and not replaced.
        if (childFragmentManager.findFragmentByTag(CallStatisticsFragment.TAG) == null) {
            showChild(
                CallStatisticsFragment.newInstance(userId, callHandle),
                CallStatisticsFragment.TAG,
                binding.callStatisticsContainer
            )
        }
    }

    private fun showChild(fragment: Fragment, tag: String, container: ViewGroup) {
        container.visibility = View.VISIBLE
        // commitNow puts the child in place before this returns; replace drops whatever that
        // container held.
        childFragmentManager.beginTransaction()
            .replace(container.id, fragment, tag)
            .commitNow()
    }

    private fun removeChild(tag: String, container: ViewGroup) {
        // The container is hidden even when no fragment has the tag.
        container.visibility = View.GONE
        childFragmentManager.findFragmentByTag(tag)?.let {
            childFragmentManager.beginTransaction().remove(it).commitNow()
        }
    }

    private fun showHvuLabel(textRes: Int) {
        // Anchored to a dedicated view so the label appears in a fixed place.
        Snackbar.make(binding.hvuStatusLabelAnchor, textRes, Snackbar.LENGTH_LONG).show()
    }

    /**
     * A transfer gave this side a new call: the screen is opened again for the new handle with
     * the controls the old call had.
     */
    private fun recreateWithNewCallHandle(action: CallViewModel.RecreateWithNewCallHandle) {
        // The old call info may be null, and then the direction falls back to Outgoing.
        val oldCallInfo = args.callInfo
        val callInfo = CallInfo(
            action.callHandle,
            oldCallInfo?.callDirection ?: CallDirection.Outgoing,
            action.number
        ).apply {
            // The new call is marked as transferred and inherits the old call's user id, options
            // and type when those exist.
            setWasTransferred(true)
            oldCallInfo?.let {
                destinationUserId = it.destinationUserId
                callOptions = it.callOptions
                callType = it.callType
            }
        }
        // popUpTo R.id.call, inclusive, replaces this screen. The new instance sets up the call
        // from these arguments in its onCreate, with the old controls.
        findNavController().navigate(
            R.id.call,
            bundleOf("callInfo" to callInfo, EXTRA_CALL_CONTROLS_STATE to action.callControlsState),
            NavOptions.Builder().setPopUpTo(R.id.call, true).build()
        )
    }

    private fun exit() {
        // popBackStack returns false when there is nothing to pop, and then the activity is
        // finished.
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }

    private fun showIssueReportDialog() {
        IssueReportDialog().apply {
            // The dialog's comment and attach-screenshot flag go to the view model unchanged.
            setCallback { comment, attachScreenshot ->
                viewModel.startIssueReport(comment, attachScreenshot)
            }
        }.show(childFragmentManager, IssueReportDialog::class.java.name)
    }

    private fun requestScreenshot() {
        (requireContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager?)?.also {
            startActivityForResult(it.createScreenCaptureIntent(), REQUEST_CODE_SCREENSHOT)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_SCREENSHOT) {
            // The result code and data are passed on as they are, a refused capture included.
            viewModel.addScreenshot(resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun showIssueReportProgress(event: CallViewModel.ShowIssueReportProgress) {
        // A report counts as sent only while in the Sending state with progress exactly 100.
        val isSent = event.state == IssueReport.State.Sending && event.progress == 100L
        val drawable = when {
            isSent -> R.drawable.issue_report_success_toast
            event.state == IssueReport.State.Error -> R.drawable.issue_report_error_toast
            else -> R.drawable.issue_report_toast
        }
        val text = when {
            isSent -> getString(R.string.issue_report_sent_success)
            // Progress from 1 to 99 adds a percentage, such as the state name followed by 42%; any
            // other progress shows the state name alone.
            event.progress in 1..99L -> "${event.state.name} ${event.progress}%"
            else -> event.state.name
        }
        val toast = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT)
        // When the toast has no view of its own, it shows with default styling.
        toast.view?.let { view ->
            view.findViewById<TextView>(android.R.id.message)?.setTextColor(Color.WHITE)
            view.background = ContextCompat.getDrawable(requireContext(), drawable)
        }
        toast.show()
    }

    private fun showSubmitReportErrorDialog() {
        // Shown on ShowSubmitReportError; it tells the user that screen capture permission is
        // missing and closes on OK, back or an outside touch.
        MaterialDialog.Builder(requireContext())
            .title(R.string.submit_report_error)
            .content(R.string.missing_screen_capture_permission)
            .positiveText(android.R.string.ok)
            .autoDismiss(true)
            .cancelable(true)
            .canceledOnTouchOutside(true)
            .show()
    }

    /**
     * Maps remote keys to the same view model calls as the on-screen controls.
     */
    override fun onRemoteKeyPressed(key: RemoteListener.RemoteKeys) {
        when (key) {
            RemoteListener.RemoteKeys.KEY_HANG_UP -> viewModel.onEndClicked()
            RemoteListener.RemoteKeys.KEY_DISPLAY_MODE -> viewModel.onChangeVideoLayoutPositionClicked()
            RemoteListener.RemoteKeys.KEY_VIDEO -> viewModel.onVideoPrivacyClicked()
            RemoteListener.RemoteKeys.KEY_AUDIO -> viewModel.onMicrophoneClicked()
            RemoteListener.RemoteKeys.KEY_ZOOM_IN, RemoteListener.RemoteKeys.KEY_ZOOM_OUT ->
                binding.localView.onRemoteKeyPressed(key)
            else -> {
                // Digit keys of the remote dial while the dial pad is open.
                val tone = when (key) {
                    // Other keys map by name: KEY_7 loses its prefix and becomes the single digit
                    // '7', while a longer or non-digit suffix gives null.
                    RemoteListener.RemoteKeys.KEY_POUND -> '#'
                    RemoteListener.RemoteKeys.KEY_ASTERISK -> '*'
                    else -> key.name.removePrefix("KEY_").singleOrNull()?.takeIf { it.isDigit() }
                }
                // Tones are sent only while the dial pad is shown; otherwise a digit key is
                // ignored.
                if (tone != null && isDialPadShown) viewModel.sendTone(tone)
            }
        }
    }
}
