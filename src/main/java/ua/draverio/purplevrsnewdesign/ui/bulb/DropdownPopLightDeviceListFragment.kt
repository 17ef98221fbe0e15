/*
 * Lists the PopLight bulbs from PopLightDeviceListViewModel and lets the user switch each one on
 * or off. A toggle passes the bulb and its new state to that view model and then saves it. Closing
 * the dropdown and opening settings go through a MainViewModel that is shared through the
 * R.id.main graph of the activity's global nav controller. Injection in onAttach has to come
 * before either view model delegate is read. The view shows a progress bar while loading and an
 * empty text when there are no bulbs, and it moves the focus so a remote always has a target.
 */
package ua.draverio.purplevrsnewdesign.ui.bulb

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.MainPopLightDevicesListBinding
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainViewModel
import ua.draverio.purplevrsnewdesign.utils.navGraphViewModels
import ua.draverio.purplevrsnewdesign.utils.nonNullObserve

/**
 * PopLight dropdown of the main screen: switches each light on or off and leads to the PopLight
 * settings.
 */
class DropdownPopLightDeviceListFragment : Fragment() {

    /**
     * Set by AndroidSupportInjection.inject in onAttach; both view model delegates read it lazily,
     * so neither may be touched before onAttach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: PopLightDeviceListViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the R.id.main graph of the controller behind globalNavContainer rather than this
     * fragment's own, so other destinations of that graph see the same instance.
     */
    private val mainViewModel: MainViewModel by navGraphViewModels(
        R.id.main,
        { requireActivity().findNavController(R.id.globalNavContainer) }
    ) { viewModelFactory }

    private var _binding: MainPopLightDevicesListBinding? = null
    private val binding get() = _binding!!

    /**
     * Made with the fragment, not its view, so it outlives each view; onDestroyView detaches it
     * from the RecyclerView. The first callback ignores its third argument and runs setDevice,
     * setState and save in that order.
     */
    private val adapter = DropdownPopLightDeviceListAdapter(
        { bulb, isOn, _ ->
            viewModel.setDevice(bulb)
            viewModel.setState(isOn)
            viewModel.save()
        },
        {
            // The second callback closes the dropdown and hands the focus back to the pop button.
            mainViewModel.hidePopDropdown()
            mainViewModel.requestFocusOnPopBtn()
        }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MainPopLightDevicesListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setDefaultPopText(getString(R.string.pop_light))
        binding.popLightDevicesListRv.layoutManager = LinearLayoutManager(requireContext())
        binding.popLightDevicesListRv.adapter = adapter
        binding.popLightOpenSettingsBtn.setOnClickListener { mainViewModel.openPopSettings() }

        viewModel.progress.nonNullObserve(viewLifecycleOwner) {
            binding.progressbar.visibility = if (it) View.VISIBLE else View.GONE
        }
        // An empty list hides the RecyclerView and moves the focus to the settings button, so the
        // remote still has something to land on; otherwise the list takes the focus.
        viewModel.bulbs.nonNullObserve(viewLifecycleOwner) { bulbs ->
            adapter.setData(bulbs)
            binding.popLightDevicesListEmptyTv.visibility = if (bulbs.isEmpty()) View.VISIBLE else View.GONE
            binding.popLightDevicesListRv.visibility = if (bulbs.isEmpty()) View.GONE else View.VISIBLE
            if (bulbs.isEmpty()) binding.popLightOpenSettingsBtn.requestFocus()
            else binding.popLightDevicesListRv.requestFocus()
        }

        // Called only after both observers are attached.
        viewModel.init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives longer than the view, so it is detached before the binding is dropped.
        binding.popLightDevicesListRv.adapter = null
        _binding = null
    }
}
