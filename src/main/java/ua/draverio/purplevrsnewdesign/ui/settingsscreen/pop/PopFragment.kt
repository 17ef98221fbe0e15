/*
 * Shows the light devices from an activity-scoped view model as a horizontal list, with an
 * empty-state text and a progress bar driven by the view model's LiveData. Dagger fills the
 * factory in onAttach before the lazy viewModels delegate first reads it in onViewCreated.
 * onViewCreated initialises the view model, builds the adapter, then starts observing. Item clicks
 * push the chosen device and state into the view model and save them. Focus and key callbacks ask
 * the parent SettingsFragment to toggle tab focusability and whether its pop button can move focus
 * down.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.pop

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.databinding.PopFragmentBinding
import ua.draverio.purplevrsnewdesign.ui.bulb.PopLightDeviceListViewModel
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.SettingsFragment
import ua.draverio.purplevrsnewdesign.util.layoutmanager.DownFocusLastItemDisableLinearLayoutManager
import ua.draverio.purplevrsnewdesign.utils.nonNullObserve

class PopFragment : Fragment() {

    private var _binding: PopFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Owned by the activity, so the same instance outlives this fragment's view; the factory is
     * only read on first access.
     */
    private val viewModel: PopLightDeviceListViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { factory },
    )
    lateinit var adapter: PopLightDeviceListAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before viewModel is first touched, otherwise the lateinit factory is
        // uninitialised.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PopFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.init()
        // Creates the adapter before the observers are registered, since the bulb observer calls
        // adapter.setData on the lateinit field.
        initView()
        observeProgress()
        observeBulbsList()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not retained.
        _binding = null
    }


    private fun observeBulbsList() {
        viewModel.bulbs.nonNullObserve(viewLifecycleOwner) {
            // An empty list clears the adapter and disables down-focus from the parent's pop
            // button, since no item can receive it.
            if (it.isEmpty()) {
                adapter.setData(mutableListOf())
                binding.popLightDevicesListRv.visibility = View.GONE
                binding.popLightDevicesListEmptyTv.visibility = View.VISIBLE
                (parentFragment as SettingsFragment?)?.setPopBtnFocusDown(false)
            } else {
                binding.popLightDevicesListRv.visibility = View.VISIBLE
                binding.popLightDevicesListEmptyTv.visibility = View.GONE
                adapter.setData(it)
                (parentFragment as SettingsFragment?)?.setPopBtnFocusDown(true)
            }
        }
    }

    private fun observeProgress() {
        viewModel.progress.nonNullObserve(viewLifecycleOwner) {
            binding.progressbar.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun initView() {
        adapter = PopLightDeviceListAdapter(
            lifecycleOwner = viewLifecycleOwner,
            viewModel = viewModel,
            onItemClicked = { bulb, _, state ->
                with(viewModel) {
                    // Device and state are set before save so the save uses this click's values.
                    setDevice(bulb)
                    setState(state)
                    save()
                }
            },
            onFocusChange = { hasFocus, position ->
                if (position == 0) {
                    if (hasFocus) {
                        (parentFragment as SettingsFragment?)?.setFocusableTabs(false)
                    }
                }
            },
            onKeyUp = {
                (parentFragment as SettingsFragment?)?.setFocusableTabs(true)
            },
            popLightText = resources.getString(R.string.pop_light)
        )
        binding.popLightDevicesListRv.adapter = adapter
        binding.popLightDevicesListRv.layoutManager = DownFocusLastItemDisableLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Spacing after every item except the last one
        binding.popLightDevicesListRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // With 3 items, positions 0 and 1 get a right offset and position 2 gets none.
                if (parent.getChildAdapterPosition(view) != parent.adapter!!.itemCount - 1) {
                    outRect.right = resources.getDimensionPixelOffset(R.dimen.home_mails_item_divider)
                }
            }
        })
    }

}
