/*
 * Shows a diagnostic settings screen whose spinners and radio buttons mirror a
 * DiagnosticToolsViewModel that it shares with its parent fragment. Each tap or spinner pick is
 * sent to the view model. The view model sends back a state object, which the state observer
 * applies to all the controls in one pass, and progress actions, which are shown through the
 * hosting BaseActivity. The binding exists only from onCreateView to onDestroyView. The uptime
 * view is started and stopped along with the fragment and released before the binding is cleared.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.diagnostictools

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.SettingsDiagnosticFragmentBinding
import ua.draverio.purplevrsnewdesign.ui.common.BaseActivity
import ua.draverio.purplevrsnewdesign.ui.views.SelectSpinner

class DiagnosticToolsFragment : Fragment() {

    companion object {
        const val SCREENSHOT_REQUEST = 100
        private const val TAG = "DiagnosticTools.UI"
    }

    private var _binding: SettingsDiagnosticFragmentBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so only
     * view-lifetime callbacks may touch it.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is scoped to the parent fragment, so child screens under the same parent
     * share one instance. requireParentFragment throws if this fragment is not hosted as a child
     * fragment.
     */
    private val viewModel: DiagnosticToolsViewModel by viewModels(
        ownerProducer = { requireParentFragment() }, factoryProducer = { viewModelFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to run here because the factoryProducer reads the lateinit factory the
        // first time viewModel is used, which happens in onViewCreated.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SettingsDiagnosticFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters and listeners are attached before the view model is initialised and observed,
        // so the setSelection calls in the observer index into spinners that already hold their
        // items.
        init()
        viewModel.init()

        viewModel.state.observe(viewLifecycleOwner) { state ->
            state?.run {
                binding.diagnosticsettingsMemoryusageUv.setFillPercent(space)
                // The percent sign comes before the number, so a space of 42 is shown as "%42".
                binding.diagnosticsettingsMemorypercentageTv.text = "%$space"
                // The position is an index into the bandwidth_list_athena array that the spinner's
                // adapter was built from in init.
                binding.diagnosticSettingsMaxCallSpeedSpnr.setSelection(maxCallSpeed)

                if (autoAnswer) binding.diagnosticsettingsYesautoanswerRb.isChecked =
                    true else binding.diagnosticsettingsNoautoanswerRb.isChecked = true

                // Any value other than 0, 1 or 2 leaves all three call statistics buttons as they
                // were.
                when (callStatistics) {
                    0 -> binding.diagnosticsettingsNocallstatsRb.isChecked = true
                    1 -> binding.diagnosticsettingsMiniCallstatsRb.isChecked = true
                    2 -> binding.diagnosticsettingsYescallstatsRb.isChecked = true
                }

                binding.hardwareCodecSettings.visibility =
                    if (isMediaCodecSettingsShown) View.VISIBLE else View.GONE


                binding.diagnosticSettingsPreferredCodecSpnr.setSelection(preferredCodecPosition)
                binding.diagnosticSettingsLogLevelSpnr.setSelection(selectedLogLevelPostition)

                if (h264Value) binding.diagnosticsettingsYesH264Rb.isChecked =
                    true else binding.diagnosticsettingsNoH264Rb.isChecked = true


                if (h265Value) binding.diagnosticsettingsYesH265Rb.isChecked =
                    true else binding.diagnosticsettingsNoH265Rb.isChecked = true

                isEncryptionSwitchVisible
            }
        }
        // Actions other than ShowProgress and HideProgress are ignored. The cast throws if the
        // host activity is not a BaseActivity.
        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is DiagnosticToolsViewModel.ShowProgress -> (activity as BaseActivity).showProgress(
                    R.string.please_wait
                )
                is DiagnosticToolsViewModel.HideProgress -> (activity as BaseActivity).hideProgress()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The uptime view is released while the binding is still readable, because setting
        // _binding to null on the next line makes the binding getter throw.
        binding.diagnosticsettingsUptimeTv.onDestroy()
        _binding = null
    }

    private fun init() {
        val maxCallSpeedAdapter = ArrayAdapter(
            requireContext(),
            R.layout.common_dropdown_selected_item,
            R.id.text1,
            requireContext().resources.getStringArray(R.array.bandwidth_list_athena)
        )
        maxCallSpeedAdapter.setDropDownViewResource(R.layout.common_dropdown_item)
        binding.diagnosticSettingsMaxCallSpeedSpnr.adapter = maxCallSpeedAdapter
        // The max call speed listener passes the user's chosen position straight to the view
        // model.
        binding.diagnosticSettingsMaxCallSpeedSpnr.setOnSelectSpinnerListener(
            maxSpeedItemSelectedListener
        )

        val preferredCodecAdapter = ArrayAdapter(
            requireContext(),
            R.layout.common_dropdown_selected_item,
            R.id.text1,
            requireContext().resources.getStringArray(R.array.preferred_codecs_list)
        )
        preferredCodecAdapter.setDropDownViewResource(R.layout.common_dropdown_item)
        binding.diagnosticSettingsPreferredCodecSpnr.adapter = preferredCodecAdapter
        binding.diagnosticSettingsPreferredCodecSpnr.setOnSelectSpinnerListener(
            onPreferredCodecSelectedListener
        )

        val logLevelAdapter = ArrayAdapter(
            requireContext(),
            R.layout.common_dropdown_selected_item,
            R.id.text1,
            requireContext().resources.getStringArray(R.array.log_levels_list)
        )
        logLevelAdapter.setDropDownViewResource(R.layout.common_dropdown_item)
        binding.diagnosticSettingsLogLevelSpnr.adapter = logLevelAdapter
        binding.diagnosticSettingsLogLevelSpnr.setOnSelectSpinnerListener(onLogLevelSelectedListener)

        // Clicks only tell the view model. The checked button is set again when the next state
        // arrives in the observer.
        binding.diagnosticsettingsYesautoanswerRb.setOnClickListener { viewModel.onAutoAnswerChanged(true) }
        binding.diagnosticsettingsNoautoanswerRb.setOnClickListener { viewModel.onAutoAnswerChanged(false) }

        binding.diagnosticsettingsYesH264Rb.setOnClickListener { viewModel.setH264(true) }
        binding.diagnosticsettingsNoH264Rb.setOnClickListener { viewModel.setH264(false) }

        binding.diagnosticsettingsYesH265Rb.setOnClickListener { viewModel.setH265(true) }
        binding.diagnosticsettingsNoH265Rb.setOnClickListener { viewModel.setH265(false) }

        // Call statistics modes: 0 = none, 1 = mini, 2 = full
        binding.diagnosticsettingsYescallstatsRb.setOnClickListener {
            viewModel.onCallStatsChanged(
                2
            )
        }
        binding.diagnosticsettingsMiniCallstatsRb.setOnClickListener {
            viewModel.onCallStatsChanged(
                1
            )
        }
        binding.diagnosticsettingsNocallstatsRb.setOnClickListener { viewModel.onCallStatsChanged(0) }

        binding.diagnosticsettingsBackTv.setOnClickListener {
            // Pops the parent's child back stack, which leaves this screen for the previous child
            // entry. If that back stack is empty, nothing happens.
            requireParentFragment().childFragmentManager.popBackStackImmediate()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume gives focus to the back button. The safe calls skip this when the view or
        // the button is missing.
        view?.findViewById<View?>(R.id.diagnosticsettings_back_tv)?.requestFocus()
    }

    override fun onStart() {
        super.onStart()
        // Starts the uptime view only while the fragment is started. onStop stops it before
        // calling super.
        binding.diagnosticsettingsUptimeTv.onStart()
    }

    override fun onStop() {
        binding.diagnosticsettingsUptimeTv.onStop()
        super.onStop()
    }

    /**
     * This object is created with the fragment. It reads viewModel only when a selection happens,
     * which is after injection.
     */
    private val maxSpeedItemSelectedListener: SelectSpinner.OnSelectSpinnerListener =
        object : SelectSpinner.OnSelectSpinnerListener {
            override fun onItemSelectByUser(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The position is the index in the bandwidth list, in the same terms as the
                // maxCallSpeed that the observer restores.
                viewModel.onMaxCallSpeedChanged(position)
            }

            // Opening the dropdown needs no action here.
            override fun onOpenSelectMenu() = Unit
        }

    private val onPreferredCodecSelectedListener: SelectSpinner.OnSelectSpinnerListener =
        object : SelectSpinner.OnSelectSpinnerListener {
            override fun onItemSelectByUser(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position indexes preferred_codecs_list and matches the
                // preferredCodecPosition that the state applies.
                viewModel.selectPreferredCodec(position)
            }

            override fun onOpenSelectMenu() = Unit
        }

    private val onLogLevelSelectedListener: SelectSpinner.OnSelectSpinnerListener =
        object : SelectSpinner.OnSelectSpinnerListener {
            override fun onItemSelectByUser(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position indexes log_levels_list and matches the selectedLogLevelPostition
                // that the observer restores.
                viewModel.selectLogLevel(position)
            }

            override fun onOpenSelectMenu() = Unit
        }
}
