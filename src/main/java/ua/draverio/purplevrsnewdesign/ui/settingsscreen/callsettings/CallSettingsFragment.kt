/*
 * Binds a call-settings screen to CallSettingsViewModel: each emitted state is pushed into radio
 * buttons, spinners, text fields and a volume seek bar, and user clicks, selections and drags go
 * back as view-model calls. The view model is owned by the parent fragment, so it outlives this
 * fragment's view. The VCO dialog is shown on the parent's child manager, and a result under the
 * key "VCOSettingDialog" triggers loadSettings. Listeners on the seek bar and spinners are
 * detached while state is applied, so rendering is not echoed back as a user edit. Remote keys and
 * volume-change updates are subscribed only between onResume and onPause.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.callsettings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.SettingsCallFragmentBinding
import ua.draverio.purplevrsnewdesign.interfaces.RemoteListener
import ua.draverio.purplevrsnewdesign.ui.common.BaseActivity
import ua.draverio.purplevrsnewdesign.ui.dialogs.blockContactList.BlockContactsListDialog
import ua.draverio.purplevrsnewdesign.ui.dialogs.greeting.GreetingDialog
import ua.draverio.purplevrsnewdesign.ui.dialogs.vco.VCOSettingDialog
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainViewModel
import ua.draverio.purplevrsnewdesign.ui.views.SelectSpinner
import ua.draverio.purplevrsnewdesign.utils.navGraphViewModels
import us.dorvobex.core.util.Logger

/**
 * Implements RemoteListener so BaseActivity can forward remote-control keys while this fragment is
 * subscribed in onResume.
 */
class CallSettingsFragment : Fragment(), RemoteListener {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: SettingsCallFragmentBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Owned by the parent fragment, so other fragments asking the same owner with the same factory
     * get this same instance.
     */
    private val viewModel: CallSettingsViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    // Shared with the main screen through the activity's global navigation graph
    private val mainViewModel: MainViewModel by navGraphViewModels(
        R.id.main,
        { requireActivity().findNavController(R.id.globalNavContainer) }
    ) { viewModelFactory }

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onCreate, because onCreate reads viewModel, whose factory is this
        // injected field.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate; since the parent fragment owns the view model, a recreated
        // fragment can call init on an instance that already ran it.
        viewModel.init()
        // The VCO dialog (shown on the same manager) reports its number and extension saved.
        setFragmentResultListener("VCOSettingDialog") { _, _ -> viewModel.loadSettings() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SettingsCallFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainViewModel.setSearchNextFocusId(
            R.id.settings_call_rb,
            R.id.main_settings_rb,
            R.id.main_call_iv
        )

        // Adapters and listeners are installed before the state observer, so setSelection on the
        // spinners works on a populated adapter.
        init()

        // A null state is ignored and leaves the views as they are.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            state?.let {
                Logger.i(TAG, "state: $state")
                setRinger(state.ringer)
                setAnnounceVrs(state.announceRelay)
                setMicrophone(state.microphone)
                setVideoOn(state.video)
                setVco(state.vcoType)
                setVcoNumber(state.vcoNumber)
                setVcoExtNumber(state.vcoExt)
                setViLanguage(state.viLanguage)

                // SeekBar calls onProgressChanged for programmatic changes too, and the listener
                // sends every change to setVolume, so it is detached while the state value is
                // written.
                binding.callsettingsVolumeSb.setOnSeekBarChangeListener(null)
                binding.callsettingsVolumeSb.progress = state.volumeCurrent
                binding.callsettingsVolumeSb.max = state.volumeMax
                binding.callsettingsVolumeSb.setOnSeekBarChangeListener(onVolumeSeekBarChangeListener)

                // Same detach-and-reattach pattern as the seek bar, so restoring the saved mode is
                // not saved again.
                binding.callsettingsLayoutModeSp.setOnSelectSpinnerListener(null)
                binding.callsettingsLayoutModeSp.setSelection(state.videoLayoutMode)
                binding.callsettingsLayoutModeSp.setOnSelectSpinnerListener(
                    onVideoLayoutModeItemSelectedListener
                )
            }
        }
        // The cast `as BaseActivity?` turns a null activity into a no-op but throws
        // ClassCastException for a non-null activity of another type.
        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is CallSettingsViewModel.ShowProgress -> (activity as BaseActivity?)
                    ?.showProgress(R.string.please_wait)

                is CallSettingsViewModel.HideProgress -> (activity as BaseActivity?)
                    ?.hideProgress()

                is CallSettingsViewModel.ShowManageGreeting -> showManageGreeting()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references while the view model, owned by the parent, lives on.
        _binding = null
    }

    private fun init() {
        ArrayAdapter(
            requireContext(),
            R.layout.common_dropdown_selected_item,
            R.id.text1,
            resources.getStringArray(R.array.call_settings_vco_options_array)
        ).also { adapter ->
            adapter.setDropDownViewResource(R.layout.common_dropdown_item)
            binding.callsettingsVcoSpinner.setAdapter(adapter)
            // Index 0 is selected without animation before the listener is attached, so it is not
            // sent as a user choice.
            binding.callsettingsVcoSpinner.setSelection(0, false)
            binding.callsettingsVcoSpinner.setOnSelectSpinnerListener(onVCOItemItemSelectedListener)
        }
        binding.callsettingsVolumeSb.setOnSeekBarChangeListener(onVolumeSeekBarChangeListener)
        ArrayAdapter(
            requireContext(),
            R.layout.common_dropdown_selected_item,
            R.id.text1,
            resources.getStringArray(R.array.call_mode_array)
        ).also { adapter ->
            adapter.setDropDownViewResource(R.layout.common_dropdown_item)
            binding.callsettingsLayoutModeSp.setAdapter(adapter)
            binding.callsettingsLayoutModeSp.setSelection(0, false)
            binding.callsettingsLayoutModeSp.setOnSelectSpinnerListener(
                onVideoLayoutModeItemSelectedListener
            )
        }

        binding.callsettingsOnrelayRb.setOnClickListener { viewModel.setOnAnnounceVrs(true) }
        // Tapping either the number or the extension field opens the VCO dialog.
        binding.callsettingsVcoextEt.setOnClickListener { showVCOPopup() }
        binding.callsettingsVconumberEt.setOnClickListener { showVCOPopup() }
        binding.callsettingsOffrelayRb.setOnClickListener { viewModel.setOnAnnounceVrs(false) }
        binding.callsettingsOnmicRb.setOnClickListener { viewModel.saveMicrophoneSettings(true) }
        binding.callsettingsOffmicRb.setOnClickListener { viewModel.saveMicrophoneSettings(false) }
        binding.callsettingsOnvideoRb.setOnClickListener { viewModel.setVideoOn(true) }
        binding.callsettingsOffvideoRb.setOnClickListener { viewModel.setVideoOn(false) }

        binding.callsettingsGreetingTv.setOnClickListener {
            viewModel.manageGreeting()
        }

        binding.callsettingsManageblockedcallersTv.setOnClickListener { openBlockedContactsDialog() }

        binding.callsettingsOnringerRb.setOnClickListener { viewModel.setOnRinger(true) }
        binding.callsettingsOffringerRb.setOnClickListener { viewModel.setOnRinger(false) }

        // Saves the localized resource string; setViLanguage later matches the stored value
        // against the same resources, ignoring case.
        binding.callsettingsLangEnglishRb.setOnClickListener { viewModel.saveVILanguage(getString(R.string.vi_english)) }
        binding.callsettingsLangSpanishRb.setOnClickListener { viewModel.saveVILanguage(getString(R.string.vi_spanish)) }
    }

    /**
     * Sends every progress change, including each step of a drag, to setVolume; fromUser is not
     * checked, which is why the state observer detaches this listener.
     */
    private val onVolumeSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                viewModel.setVolume(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // do nothing
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // do nothing
            }
        }

    /**
     * The spinner position is saved as the layout mode, and state.videoLayoutMode is passed back
     * to setSelection, so positions in call_mode_array are the stored values.
     */
    private val onVideoLayoutModeItemSelectedListener =
        object : SelectSpinner.OnSelectSpinnerListener {
            override fun onItemSelectByUser(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                viewModel.saveCurrentLayoutMode(position)
            }

            override fun onOpenSelectMenu() {
                // do nothing
            }
        }

    private val onVCOItemItemSelectedListener = object : SelectSpinner.OnSelectSpinnerListener {
        override fun onItemSelectByUser(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Positions 0 and 1 are saved at once; position 2 or higher only opens the dialog, and
            // updateVco is not called for it here.
            if (position < 2) viewModel.updateVco(position)
            else {
                showVCOPopup()
            }
        }

        override fun onOpenSelectMenu() {
            // do nothing
        }
    }

    /**
     * Toggles from whichever video button is checked, updates the radio button at once and saves
     * the new value.
     */
    private fun switchVideo() {
        if (binding.callsettingsOffvideoRb.isChecked) {
            binding.callsettingsOnvideoRb.isChecked = true
            viewModel.setVideoOn(true)
        } else {
            binding.callsettingsOffvideoRb.isChecked = true
            viewModel.setVideoOn(false)
        }
    }

    /**
     * If no microphone button is checked (checkedRadioButtonId is -1), neither branch matches and
     * nothing changes.
     */
    private fun switchAudio() {
        when (binding.callsettingsMicRg.checkedRadioButtonId) {
            R.id.callsettings_offmic_rb -> {
                binding.callsettingsOnmicRb.isChecked = true
                viewModel.saveMicrophoneSettings(true)
            }

            R.id.callsettings_onmic_rb -> {
                binding.callsettingsOffmicRb.isChecked = true
                viewModel.saveMicrophoneSettings(false)
            }
        }
    }

    /**
     * Only the matching button is set checked; the one for the other value is not touched here.
     */
    private fun setRinger(ringerVolumeOn: Boolean) {
        if (ringerVolumeOn) {
            binding.callsettingsOnringerRb.isChecked = true
        } else {
            binding.callsettingsOffringerRb.isChecked = true
        }
    }

    private fun setAnnounceVrs(announceVRS: Boolean) {
        if (announceVRS) {
            binding.callsettingsOnrelayRb.isChecked = true
        } else {
            binding.callsettingsOffrelayRb.isChecked = true
        }
    }

    private fun setMicrophone(micOn: Boolean) {
        if (micOn) {
            binding.callsettingsOnmicRb.isChecked = true
        } else {
            binding.callsettingsOffmicRb.isChecked = true
        }
    }

    private fun setVideoOn(videoOn: Boolean) {
        if (videoOn) {
            binding.callsettingsOnvideoRb.isChecked = true
        } else {
            binding.callsettingsOffvideoRb.isChecked = true
        }
    }

    /**
     * The listener is detached while the stored value is selected, so restoring it does not reopen
     * the dialog or save it again.
     */
    private fun setVco(vco: Int) {
        binding.callsettingsVcoSpinner.setOnSelectSpinnerListener(null)
        binding.callsettingsVcoSpinner.setSelection(vco)
        binding.callsettingsVcoSpinner.setOnSelectSpinnerListener(onVCOItemItemSelectedListener)

        // Example: 2 shows the number row and sends D-pad right from the spinner to the number
        // field; 0 and 1 hide it and point right to the volume bar; any other value leaves
        // visibility and focus as they were.
        when (vco) {
            1 -> {
                binding.callsettingsVconumLl.visibility = View.GONE
                binding.callsettingsVcoSpinner
                    .nextFocusRightId = R.id.callsettings_volume_sb
            }

            2 -> {
                binding.callsettingsVconumLl.visibility = View.VISIBLE
                binding.callsettingsVcoSpinner
                    .nextFocusRightId = R.id.callsettings_vconumber_et
            }

            0 -> {
                binding.callsettingsVconumLl.visibility = View.GONE
                binding.callsettingsVcoSpinner
                    .nextFocusRightId = R.id.callsettings_volume_sb
            }
        }
    }

    /**
     * Empty hides the field, but setText still runs, so a hidden field holds an empty string.
     */
    private fun setVcoNumber(vcoNumber: String) {
        if (vcoNumber.isNotEmpty()) {
            binding.callsettingsVconumberEt.visibility = View.VISIBLE
        } else {
            binding.callsettingsVconumberEt.visibility = View.GONE
        }
        binding.callsettingsVconumberEt.setText(vcoNumber)
    }

    private fun setVcoExtNumber(vcoExt: String) {
        if (vcoExt.isNotEmpty()) {
            // With an extension, the label and field are shown and D-pad right from the number
            // field goes to pick_number_input instead of the volume bar.
            binding.ext.visibility = View.VISIBLE
            binding.callsettingsVcoextEt.visibility = View.VISIBLE
            binding.callsettingsVconumberEt.nextFocusRightId = R.id.pick_number_input
        } else {
            // Evaluates to true only when the activity exists and its focused view is the
            // extension field; a null activity or null focus gives false.
            val isExtensionFocused = (activity
                ?.currentFocus?.id)
                .takeIf {
                    activity != null
                }?.let { it == R.id.callsettings_vcoext_et } ?: false
            // Before the extension field is hidden, focus moves from the extension field to the
            // number field so remote-control navigation keeps a visible target.
            if (isExtensionFocused) {
                binding.callsettingsVconumberEt.requestFocus()
            }
            binding.ext.visibility = View.GONE
            binding.callsettingsVcoextEt.visibility = View.GONE
            binding.callsettingsVconumberEt.nextFocusRightId = R.id.callsettings_volume_sb
        }
        // Runs in both branches, so the hidden field is cleared when the extension is empty.
        binding.callsettingsVcoextEt.setText(vcoExt)
    }

    /**
     * Example: a value equal to vi_spanish in any letter case checks Spanish; null or any
     * unmatched value checks English.
     */
    private fun setViLanguage(lang: String?) {
        if (lang != null) {
            if (lang.equals(getString(R.string.vi_english), true)) {
                binding.callsettingsLangEnglishRb.isChecked = true
            } else if (lang.equals(getString(R.string.vi_spanish), true)) {
                binding.callsettingsLangSpanishRb.isChecked = true
            } else {
                binding.callsettingsLangEnglishRb.isChecked = true
            }
        } else {
            binding.callsettingsLangEnglishRb.isChecked = true
        }
    }

    private fun openBlockedContactsDialog() {
        // Shown on the activity, not on this fragment's managers.
        BlockContactsListDialog.show(requireActivity())
    }

    /**
     * Reached through the ShowManageGreeting action, not straight from the click; the class name
     * is the tag on this fragment's child manager.
     */
    private fun showManageGreeting() {
        GreetingDialog().show(childFragmentManager, GreetingDialog::class.java.name)
    }

    override fun onRemoteKeyPressed(keys: RemoteListener.RemoteKeys) {
        // Only the video and audio keys are handled; every other key is ignored.
        when (keys) {
            RemoteListener.RemoteKeys.KEY_VIDEO -> switchVideo()
            RemoteListener.RemoteKeys.KEY_AUDIO -> switchAudio()
            else -> { /* do nothing */ }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as BaseActivity?)?.subscribeRemoteKey(this)
        viewModel.subscribeVolumeChanges()
    }

    override fun onPause() {
        // Undoes onResume's two subscriptions in reverse order, before super.onPause.
        viewModel.unsubscribeVolumeChanges()
        (activity as BaseActivity?)?.unsubscribeRemoteKey(this)
        super.onPause()
    }

    private fun showVCOPopup() {
        (viewModel.state.value)?.let {
            VCOSettingDialog()
                .show(requireParentFragment().childFragmentManager, "VCOSettingDialog")
        }
    }

    companion object {
        /**
         * Log tag for the state dumps written by the observer.
         */
        private const val TAG = "CallSettings.UI"
    }
}
