/*
 * Shows the general settings screen and writes user changes back: device info, audio devices,
 * language, theme, contact sorting, chat-log email, do-not-disturb, diagnostics and issue
 * reporting. GeneralSettingsViewModel is shared with the parent fragment. Its state LiveData
 * redraws every widget on each emission, and its actions LiveData carries one-off commands such as
 * a screenshot request, activity recreation, toasts and an error dialog. User picks on
 * SelectSpinner listeners and radio clicks call back into that view model, which then emits fresh
 * state. Issue-report and DND-timer updates are observed only between onResume and onPause. Child
 * screens replace the parent's container, and lastSelectedId restores focus when the user comes
 * back.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import dagger.android.support.AndroidSupportInjection
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.SettingsGeneralFragmentBinding
import ua.draverio.purplevrsnewdesign.ui.dialogs.issuereport.IssueReportDialog
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainFragmentDirections
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainViewModel
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.adjastcamera.SetupCameraFragment
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.diagnostictools.DiagnosticToolsFragment
import ua.draverio.purplevrsnewdesign.ui.views.SelectSpinner
import ua.draverio.purplevrsnewdesign.utils.navGraphViewModels
import us.dorvobex.core.api.IIssueReportManager.IssueReport
import us.dorvobex.core.models.devices.AudioDevice
import us.dorvobex.core.util.Logger

class GeneralSettingsFragment : Fragment() {
    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView, so binding throws a NullPointerException if read outside that window.
     */
    private var _binding: SettingsGeneralFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Id of the view that opened a child screen or navigation; onResume focuses it once and then
     * resets it to -1, which equals View.NO_ID.
     */
    var lastSelectedId = View.NO_ID

    /**
     * Set by AndroidSupportInjection in onAttach; both view-model delegates read it lazily, so
     * neither view model may be touched before onAttach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Owned by the parent fragment, so every child of that parent gets the same instance;
     * requireParentFragment throws if this fragment is not nested.
     */
    internal val viewModel: GeneralSettingsViewModel by viewModels(ownerProducer = { requireParentFragment() }, factoryProducer = { viewModelFactory })
    /**
     * Scoped to the R.id.main navigation graph of the activity's globalNavContainer controller, so
     * it outlives this fragment.
     */
    val mainViewModel: MainViewModel by navGraphViewModels(
        R.id.main,
        navController = { requireActivity().findNavController(R.id.globalNavContainer) },
        factoryProducer = { viewModelFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must happen before onCreate, because viewModel.init() there resolves the
        // factory.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including the one that follows requireActivity().recreate()
        // after a theme or language change.
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SettingsGeneralFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The theme spinner gets its items only when an InitThemesList action reaches the actions
        // observer registered below.
        viewModel.initThemes(resources)
        mainViewModel.setSearchNextFocusId(R.id.settings_general_rb, R.id.main_settings_rb, R.id.main_call_iv)
        // Static spinners are filled before the state observer is attached, so the setSelection
        // calls it makes land on populated adapters.
        init()
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        binding.generalsettingsCopyrightTv.text =
            resources.getString(R.string.copyrights, year.toString())

        viewModel.state.observe(viewLifecycleOwner) { generalSettings ->
            generalSettings?.let {
                Logger.i(TAG, "state: $generalSettings")
                // Code 0 checks Yes and code 3 checks No; any other value leaves both radio
                // buttons as they were.
                when (generalSettings.emailChatLog) {
                    //TODO: add consts into core
                    0 -> binding.generalsettingsChatlogEmailYesRb.isChecked = true
                    3 -> binding.generalsettingsChatlogEmailNoRb.isChecked = true
                }
                binding.generalsettingsThemeSpnr.setSelection(generalSettings.theme)
                binding.generalsettingsSortSpnr.setSelection(generalSettings.contactsSortType)
                binding.devicesettingsDeviceidTv.text = generalSettings.deviceId
                binding.devicesettingsPlatformVersionTv.text = generalSettings.platformName
                binding.devicesettingsSoftwareversionTv.text = generalSettings.appVersion
                showUsbFirmware(generalSettings.firmwareVersion)
                binding.generalsettingsConnectionStatus.text = generalSettings.connectionStatus
                // This call also sets the DND spinner from the timeout converted to hours; the
                // setSelectedDndValue call right after runs last, so it wins whenever its value
                // matches an entry.
                handleDNDTimerState(
                    generalSettings.isDoNotDisturbOn,
                    generalSettings.dndTimeoutMinutes,
                    generalSettings.dndStartTime
                )
                setSelectedDndValue(generalSettings.selectedDndValue)
                // Speaker and microphone spinners get a new adapter on each emission. They must be
                // filled before the selected positions below are applied, or the selection would
                // target the old item list.
                showSpeakers(generalSettings.speakers)
                showMicrophonesList(generalSettings.microphones)
                showSelectedLanguage(generalSettings.selectedLanguage)
                showSelectedMicrophone(generalSettings.selectedMicrophone)
                showSelectedSpeaker(generalSettings.selectedSpeaker)
                showIssueReportingState(generalSettings.issueReportAvailable)
            }
        }

        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is GeneralSettingsViewModel.RequestScreenshot -> requestScreenshot()
                is GeneralSettingsViewModel.ApplyThemeAction -> applyTheme()
                is GeneralSettingsViewModel.ApplyLanguage -> applyLanguage()
                is GeneralSettingsViewModel.InitThemesList -> initSpinner(
                    action.values,
                    binding.generalsettingsThemeSpnr,
                    object : SelectSpinner.OnSelectSpinnerListener {
                        override fun onItemSelectByUser(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            viewModel.onThemeSelected(position)
                        }

                        override fun onOpenSelectMenu() {
                        }
                    }
                ).also { viewModel.state.value?.let { binding.generalsettingsThemeSpnr.setSelection(it.theme) } }
                is GeneralSettingsViewModel.ShowIssueReportProgress -> showIssueReportProgress(
                    action
                )
                is GeneralSettingsViewModel.ShowSubmitReportError -> showSubmitReportErrorDialog()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept; the observers above are
        // bound to viewLifecycleOwner and stop at the same time.
        _binding = null
    }

    /**
     * The listener captures this same speakers list, so the chosen position indexes the device
     * that was actually displayed.
     */
    private fun showSpeakers(speakers: List<AudioDevice>) {
        initSpinner(
            speakers.map { it.displayName },
            binding.generalsettingsSpeakersSpnr,
            object : SelectSpinner.OnSelectSpinnerListener {
                override fun onOpenSelectMenu() {
                }

                override fun onItemSelectByUser(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    Logger.i(TAG, "speakersSpinner onItemSelected: fired")
                    viewModel.selectSpeaker(speakers[position], position)
                }
            }
        )
    }

    private fun showMicrophonesList(microphones: List<AudioDevice>) {
        initSpinner(
            microphones.map { it.displayName },
            binding.generalsettingsMicrophonesSpnr,
            object : SelectSpinner.OnSelectSpinnerListener {
                override fun onOpenSelectMenu() {
                }

                override fun onItemSelectByUser(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    Logger.i(TAG, "microphonesSpinner onItemSelected: fired")
                    viewModel.selectMicrophone(microphones[position], position)
                }
            }
        )
    }

    /**
     * Asks the system for screen-capture permission through the MediaProjection intent with
     * request code 100; if the service lookup yields null, nothing is started.
     */
    private fun requestScreenshot() {
        (requireContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager?)?.also {
            startActivityForResult(
                it.createScreenCaptureIntent(),
                100
            )
        }
    }

    /**
     * Only a result for request 100 with non-null data goes to the view model, together with
     * resultCode. A request-100 result with null data goes to super, so the view model never
     * learns of it.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != 100 || data == null) {
            super.onActivityResult(requestCode, resultCode, data)
        } else {
            viewModel.addScreenshot(resultCode, data)
        }
    }

    private fun showIssueReportingState(enabled: Boolean) {
        binding.issueReport.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * Picks the toast background: Sending at progress 100 is success, Error is error, and
     * everything else uses the plain style. Text example: Sending at 42 shows "Sending 42%",
     * Sending at 0 shows just "Sending", and Sending at 100 shows the success string.
     */
    private fun showIssueReportProgress(event: GeneralSettingsViewModel.ShowIssueReportProgress) {
        val drawable = when {
            event.state == IssueReport.State.Sending && event.progress == 100L -> R.drawable.issue_report_success_toast
            event.state == IssueReport.State.Error -> R.drawable.issue_report_error_toast
            else -> R.drawable.issue_report_toast
        }

        val text: String = when {
            event.state == IssueReport.State.Sending && event.progress == 100L -> requireContext().getString(R.string.issue_report_sent_success)
            event.progress in 1..99L -> "${event.state.name} ${event.progress}%"
            else -> event.state.name
        }
        val toast = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT)
        // getView can return null for text toasts on newer Android versions; the toast is then
        // shown without the white text and custom background.
        toast.view?.let { view ->
            view.findViewById<TextView>(android.R.id.message)?.setTextColor(Color.WHITE)
            view.background = ContextCompat.getDrawable(requireContext(), drawable)
        }
        toast.show()
    }

    /**
     * Remaining time is the timeout minus the time elapsed since start, plus one minute. Example:
     * a 120-minute timeout started 30 min 20 s ago gives 7,200,000 − 1,820,000 + 60,000 =
     * 5,440,000 ms, shown as "1:30"; without the extra minute it would show "1:29".
     */
    private fun handleDNDTimerState(
        isDoNotDisturbOn: Boolean,
        selectedDND: Long,
        startDndTime: Long
    ) {
        if (isDoNotDisturbOn) {
            binding.dndTimer.visibility = View.VISIBLE
            val selectedDNDMillis = TimeUnit.MINUTES.toMillis(selectedDND)
            val tmePassedAfterStartMillis = System.currentTimeMillis() - startDndTime
            Logger.i(
                TAG,
                "timer view: selected:$selectedDND passed " + TimeUnit.MILLISECONDS.toMinutes(
                    tmePassedAfterStartMillis
                )
            )

            setRemainingDndTime(selectedDNDMillis - tmePassedAfterStartMillis + TimeUnit.MINUTES.toMillis(1)) // add one minute tick to have the right time shown at the first tick
        } else {
            binding.dndTimer.visibility = View.GONE
        }

        // Converts the timeout from minutes to hours with truncation: 120 becomes 2, and 90
        // becomes 1.
        setSelectedDndValue(TimeUnit.MINUTES.toHours(selectedDND))
    }

    override fun onResume() {
        super.onResume()
        // -1 means no focus is pending; the reset ensures focus is restored only on the first
        // resume after leaving.
        if (lastSelectedId != -1) {
            view?.findViewById<View>(lastSelectedId)?.requestFocus()
            lastSelectedId = -1
        }
        // These subscriptions pair with the unsubscribes in onPause, so updates arrive only while
        // the screen is in the foreground.
        viewModel.observeIssueReportState()
        viewModel.observeDnDTimer()
    }

    override fun onPause() {
        super.onPause()
        viewModel.unsubscribeIssueReportState()
        viewModel.unsubscribeDnDTimer()
    }

    /**
     * A null or empty version hides both the label and the value; the text is assigned in either
     * case.
     */
    private fun showUsbFirmware(firmwareVersion: String?) {
        if (TextUtils.isEmpty(firmwareVersion)) {
            binding.devicesettingsUsbFirmwareTv.visibility = View.GONE
            binding.devicesettingsUsbFirmwareLabelTv.visibility = View.GONE
        } else {
            binding.devicesettingsUsbFirmwareLabelTv.visibility = View.VISIBLE
            binding.devicesettingsUsbFirmwareTv.visibility = View.VISIBLE
        }
        binding.devicesettingsUsbFirmwareTv.text = firmwareVersion
    }


    /**
     * Integer division truncates to whole minutes, and hours wrap modulo 24. For example, 25 h 5
     * min shows as "1:05".
     */
    private fun setRemainingDndTime(timeToDndEnd: Long) {
        val minutes = (timeToDndEnd / (60 * 1000) % 60).toInt()
        val hours = (timeToDndEnd / (60 * 60 * 1000) % 24).toInt()
        binding.dndTimer.text = String.format("%d:%02d", hours, minutes)
    }

    /**
     * Linear search for the hour value in call_settings_dnd; the first match sets the spinner. If
     * nothing matches, the current selection stays unchanged.
     */
    private fun setSelectedDndValue(selectedDndValue: Long) {
        Logger.d(TAG, "setSelectedDndValue: selectedDndValue: $selectedDndValue")
        val dndValues = resources.getIntArray(R.array.call_settings_dnd)
        for (i in dndValues.indices) {
            if (dndValues[i] == selectedDndValue.toInt()) {
                binding.callsettingsDndSpinner.setSelection(i)
                return
            }
        }
    }

    /**
     * Matches language codes case-insensitively against the state value; a null language matches
     * no code, so the selection stays as it was.
     */
    private fun showSelectedLanguage(language: String?) {
        val languageCodes = requireContext().resources.getStringArray(R.array.app_languages_codes)
        languageCodes.forEachIndexed { index, code ->
            if (code.equals(language, ignoreCase = true)) {
                binding.generalsettingsLanguageSpnr.setSelection(index)
                return
            }
        }
    }

    /**
     * The position comes straight from state and indexes the adapter that showMicrophonesList set
     * just before.
     */
    private fun showSelectedMicrophone(selectedMicrophonePosition: Int) {
        binding.generalsettingsMicrophonesSpnr.setSelection(selectedMicrophonePosition)
    }

    private fun showSelectedSpeaker(selectedSpeakerPosition: Int) {
        binding.generalsettingsSpeakersSpnr.setSelection(selectedSpeakerPosition)
    }

    /**
     * Fills the spinners whose items come from resources and wires every click listener. It runs
     * once per view creation.
     */
    private fun init() {
        initSpinner(
            resources.getStringArray(
                R.array.sort_contacts_list
            ).toList(),
            binding.generalsettingsSortSpnr,
            object : SelectSpinner.OnSelectSpinnerListener {
                override fun onOpenSelectMenu() {
                }

                override fun onItemSelectByUser(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    viewModel.onSortContactBySelected(position)
                }
            }
        )

        initSpinner(
            resources.getStringArray(R.array.app_languages).toList(),
            binding.generalsettingsLanguageSpnr,
            object : SelectSpinner.OnSelectSpinnerListener {
                override fun onOpenSelectMenu() {
                }

                override fun onItemSelectByUser(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The language code is read at the same index as the chosen label, so
                    // app_languages and app_languages_codes must stay the same length and order.
                    val languageCode =
                        context!!.resources.getStringArray(R.array.app_languages_codes)[position]
                    viewModel.onLanguageSelected(languageCode)
                }
            }
        )

        val hoursValues = resources.getIntArray(R.array.call_settings_dnd)
        // Entry 0 is the "off" string; each later entry is the plural string formatted with its
        // index i, used as both quantity and argument.
        val dndValues = hoursValues.indices.map { if (it == 0) resources.getString(R.string.off) else resources.getQuantityString(R.plurals.call_settings_dnd_values, it, it) }.toList()
        initSpinner(
            dndValues,
            binding.callsettingsDndSpinner,
            object : SelectSpinner.OnSelectSpinnerListener {
                override fun onOpenSelectMenu() {
                }

                override fun onItemSelectByUser(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    Logger.i(
                        TAG,
                        "handleDNDTimerState: spinnerCheck before : ")
                    Logger.w(TAG, "onItemSelected: fired")
                    // Position 0 matches the "off" entry. Any other position starts the timer with
                    // that entry's hour value from call_settings_dnd, using the current time as
                    // its start.
                    if (position == 0) {
                        //"off"
                        viewModel.stopDndTimer()
                    } else {
                        viewModel.startDndTimer(
                            hoursValues[position],
                            System.currentTimeMillis()
                        )
                    }
                }
            }
        )

        // Sends the same codes the state observer maps back to these radio buttons: 0 for Yes and
        // 3 for No.
        binding.generalsettingsChatlogEmailYesRb.setOnClickListener {
            viewModel.onEmailChatLogChanged(
                //TODO: add consts into core
                0
            )
        }

        binding.generalsettingsChatlogEmailNoRb.setOnClickListener {
            viewModel.onEmailChatLogChanged(
                //TODO: add consts into core
                3
            )
        }

        binding.adjustCameraBtn.setOnClickListener {
            // Remembered so onResume can return focus to this button when the camera screen is
            // popped.
            lastSelectedId = R.id.adjust_camera_btn
            val setupCameraFragment = SetupCameraFragment()
            // With no parent fragment the click does nothing, since the child would go into the
            // parent's container.
            parentFragment?.let {
                showGeneralChildFragment(setupCameraFragment)
            }
        }

        binding.issueReport.setOnClickListener { onIssueReportClick() }

        // Opens the policy URL string in the web view page through this fragment's nav controller,
        // and records the view for focus restore.
        binding.generalsettingsPolicyurlTv.setOnClickListener {
            lastSelectedId = R.id.generalsettings_policyurl_tv
            findNavController().navigate(
                MainFragmentDirections.actionMainToWebviewPage(
                    getString(
                        R.string.google_policy_url
                    )
                )
            )
        }
        binding.runDiagnosticBtn.setOnClickListener { onRunDiagnosticClick() }
    }

    /**
     * The listener is set before the adapter is attached. Each call builds a new ArrayAdapter,
     * which replaces the spinner's items; one layout renders the closed spinner and another
     * renders dropdown rows.
     */
    private fun initSpinner(
        values: List<String>,
        spinner: SelectSpinner,
        listener: SelectSpinner.OnSelectSpinnerListener
    ) {
        spinner.setOnSelectSpinnerListener(listener)
        ArrayAdapter(
            requireContext(), R.layout.common_dropdown_selected_item, R.id.text1, values
        ).let { adapter ->
            adapter.setDropDownViewResource(R.layout.common_dropdown_item)
            spinner.adapter = adapter
        }
    }

    /**
     * Opens the report dialog with screenshot capture off; the comment and screenshot the dialog
     * returns are passed to startIssueReport.
     */
    private fun onIssueReportClick() {
        //TODO: consider doing this on fragment or on activity level
        val dialog = IssueReportDialog().apply {
            addScreenshotCapability = false
            setCallback { issueReportComment, screenshot ->
                viewModel.startIssueReport(issueReportComment, screenshot)
            }
        }
        dialog.show(parentFragmentManager, IssueReportDialog::class.java.name)
    }

    private fun onRunDiagnosticClick() {
        lastSelectedId = R.id.run_diagnostic_btn
        parentFragment?.let {
            showGeneralChildFragment(
                DiagnosticToolsFragment()
            )
        }
    }

    /**
     * Replaces the parent's settings_fragmentholder_fl with the child and adds a back-stack entry
     * named after its class. Back then returns to this fragment, whose onResume restores focus.
     */
    private fun showGeneralChildFragment(childFragment: Fragment) {
        requireParentFragment().childFragmentManager.beginTransaction()
            .addToBackStack(childFragment::class.java.simpleName)
            .replace(
                R.id.settings_fragmentholder_fl,
                childFragment,
                childFragment::class.java.simpleName
            )
            .commit()
    }

    /**
     * Shown on a ShowSubmitReportError action; the user can close it with OK, back or a touch
     * outside.
     */
    private fun showSubmitReportErrorDialog() {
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
     * Recreating the activity rebuilds this fragment, so the new language resources load and the
     * view model's init runs again.
     */
    private fun applyLanguage() {
        requireActivity().recreate()
    }

    /**
     * Recreating the activity applies the theme chosen through onThemeSelected when every view is
     * inflated again.
     */
    private fun applyTheme() {
        requireActivity().recreate()
    }

    companion object {
        /**
         * Log tag shared by every Logger call in this fragment.
         */
        const val TAG = "GeneralSettings.UI"
    }
}
