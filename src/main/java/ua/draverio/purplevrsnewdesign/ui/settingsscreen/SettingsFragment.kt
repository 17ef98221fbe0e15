/*
 * Hosts a settings screen whose column of tab buttons swaps child fragments into one holder
 * container. A click, or D-pad focus that triggers a click, runs onClickOptionTab, which finds the
 * tab's index in the group, skips a tab already recorded in viewModel.lastTab, updates focus
 * targets in MainViewModel and lets showFragment place the matching child fragment. A tab can be
 * pre-opened through EXTRA_PRE_OPENED_TAB in the arguments. For the POP tab, a local broadcast
 * reaches a receiver registered in onAttach and unregistered in onDestroy. The binding is usable
 * only between onCreateView and onDestroyView.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.SettingsFragmentBinding
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainViewModel
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.accountsettings.AccountSettingsFragment
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.callsettings.CallSettingsFragment
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.e911settings.E911SettingsFragment
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.general.GeneralSettingsFragment
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.pop.PopFragment
import androidx.navigation.navGraphViewModels
import ua.draverio.purplevrsnewdesign.utils.nonNullObserve

class SettingsFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment and built by the injected factory, so injection in onAttach must run
     * before the first access in onCreate.
     */
    private val viewModel: SettingsViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Holds the view binding only while the view exists.
     */
    private var _binding: SettingsFragmentBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * Shared with every fragment in the R.id.main navigation graph, so focus ids set here are seen
     * by the main screen.
     */
    val mainViewModel: MainViewModel by navGraphViewModels(R.id.main) { viewModelFactory }
    private var openPopReceiver: BroadcastReceiver? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
        // Shows and focuses the POP tab, then drops the pre-open extra so a recreated view does
        // not open that tab again.
        openPopReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                binding.settingsPopRb.visibility = View.VISIBLE
                binding.settingsPopRb.requestFocus()
                arguments?.remove(EXTRA_PRE_OPENED_TAB)
            }
        }
        // Registered on the activity's LocalBroadcastManager, so it outlives view recreation until
        // onDestroy.
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(openPopReceiver!!, IntentFilter(ACTION_OPEN_POP_SETTINGS))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SettingsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            settingsGeneralRb.setOnClickListener { onClickOptionTab(it) }
            settingsCallRb.setOnClickListener { onClickOptionTab(it) }
            settingsAccountRb.setOnClickListener { onClickOptionTab(it) }
            settingsE911Rb.setOnClickListener { onClickOptionTab(it) }
            settingsPopRb.setOnClickListener { onClickOptionTab(it) }

            settingsGeneralRb.setOnFocusChangeListener { v, hasFocus ->
                onFocusChanged(v, hasFocus)
            }
            settingsCallRb.setOnFocusChangeListener { v, hasFocus ->
                onFocusChanged(v, hasFocus)
            }
            settingsAccountRb.setOnFocusChangeListener { v, hasFocus ->
                onFocusChanged(v, hasFocus)
            }
            settingsE911Rb.setOnFocusChangeListener { v, hasFocus ->
                onFocusChanged(v, hasFocus)
            }
            settingsPopRb.setOnFocusChangeListener { v, hasFocus ->
                onFocusChanged(v, hasFocus)
            }
        }

        // -1 means "no tab requested" and covers both missing arguments and a missing key.
        val tabId = arguments?.getInt(EXTRA_PRE_OPENED_TAB, -1) ?: -1
        if (tabId != -1) {
            // Goes through the click listener, so the requested tab is handled exactly like a user
            // tap.
            view.findViewById<View>(tabId).performClick()
            // Consumed once, so later view recreations fall through to the default handling.
            arguments?.remove(EXTRA_PRE_OPENED_TAB)

            // When the POP tab is requested, the broadcast reaches openPopReceiver, which makes the
            // POP tab visible and focused even if the visibility observer has hidden it.
            if (tabId == R.id.settings_pop_rb) {
                LocalBroadcastManager.getInstance(requireContext())
                    .sendBroadcast(Intent(ACTION_OPEN_POP_SETTINGS))
            }
        } else {
            // With no request, the General tab is selected.
            onClickOptionTab(binding.settingsGeneralRb)
        }

        viewModel.user.observe(viewLifecycleOwner) {
            // When both date of birth and SSN are needed, D-pad down from the E911 tab points back
            // to itself, keeping focus on the tab.
            if (it.userSettings?.dobNeeded == true && it.userSettings?.ssnNeeded == true) {
                binding.settingsE911Rb.nextFocusDownId = R.id.settings_e911_rb
            }
        }

        // Asks for the POP light state before observing it; the POP tab's visibility then follows
        // isPopLightButtonVisible.
        viewModel.showPopLightFeatureState()
        viewModel.isPopLightButtonVisible.nonNullObserve(viewLifecycleOwner) { show ->
            binding.settingsPopRb.isVisible = show
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree so the fragment holds no views after they are destroyed.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onAttach.
        openPopReceiver?.let {
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(it)
        }
    }

    private fun onClickOptionTab(view: View) {
        // Stays 0 if the view is not a child of the group; for example, the third child gives
        // position 2.
        var position = 0
        for (i in 0 until binding.settingsChatlogRg.childCount) {
            val v = binding.settingsChatlogRg.getChildAt(i)
            if (v === view) {
                position = i
                break
            }
        }
        // Returns early if the activity is gone or finishing, or if the tab is already current, so
        // repeated focus events do not reload the same child fragment.
        if (activity == null || requireActivity().isFinishing || viewModel.lastTab == position) {
            return
        }

        viewModel.lastTab = position
        // Passes the chosen tab id to the main screen so its search and call controls can route
        // focus back to that tab.
        mainViewModel.setSearchNextFocusId(view.id, R.id.main_home_rb, R.id.main_call_iv)
        mainViewModel.setCallNextFocusId(view.id, R.id.main_search_et, R.id.account_view)

        when (view.id) {
            R.id.settings_account_rb -> {
                showFragment(AccountSettingsFragment::class.java)
            }
            R.id.settings_call_rb -> {
                showFragment(CallSettingsFragment::class.java)
            }
            R.id.settings_e911_rb -> {
                showFragment(E911SettingsFragment::class.java)
            }
            R.id.settings_general_rb -> {
                showFragment(GeneralSettingsFragment::class.java)
            }
            R.id.settings_pop_rb -> {
                showFragment(PopFragment::class.java)
            }
        }
    }

    /**
     * Selecting on focus lets D-pad movement alone switch tabs.
     */
    private fun onFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            v.performClick()
        }
    }

    private fun showFragment(fragment: Class<*>) {
        // Child fragments are tagged with their class simple name, so a tab whose fragment is
        // already present adds nothing.
        val f = childFragmentManager.findFragmentByTag(fragment.simpleName)
        if (f == null) {
            // Created through the fragment factory from the class name, so the class needs a
            // constructor that the factory can call.
            val fr: Fragment = childFragmentManager.fragmentFactory.instantiate(requireActivity().classLoader, fragment.name)
            childFragmentManager
                .beginTransaction()
                .replace(R.id.settings_fragmentholder_fl, fr, fragment.simpleName)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Toggles whether the tabs can take focus at all; onResume always sets them back to focusable.
     */
    fun setFocusableTabs(value: Boolean) {
        binding.settingsGeneralRb.isFocusable = value
        binding.settingsCallRb.isFocusable = value
        binding.settingsAccountRb.isFocusable = value
        binding.settingsPopRb.isFocusable = value
        binding.settingsE911Rb.isFocusable = value
    }

    /**
     * When enabled, D-pad down from the POP tab moves into the POP light device list; otherwise it
     * loops back to the tab itself.
     */
    fun setPopBtnFocusDown(enableFocusDown: Boolean) {
        if (enableFocusDown) {
            binding.settingsPopRb.nextFocusDownId = R.id.pop_light_devices_list_item_root_front
        } else {
            binding.settingsPopRb.nextFocusDownId = R.id.settings_pop_rb
        }
    }

    override fun onResume() {
        super.onResume()
        setFocusableTabs(true)
    }

    companion object {
        private const val TAG = "SettingsFragment.UI"

        const val EXTRA_PRE_OPENED_TAB = "EXTRA_PRE_OPENED_TAB"
        const val ACTION_OPEN_POP_SETTINGS = "ACTION_OPEN_POP_SETTINGS"
    }
}
