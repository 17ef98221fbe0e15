/*
 * Shows live per-channel call statistics in a horizontal list. newInstance stores a user id and a
 * call handle in the fragment arguments. onResume hands them to the view model to start observing,
 * and onPause unsubscribes, so updates arrive only while the fragment is resumed. Each emitted
 * state switches six header titles by statistic mode and passes its items to updateList.
 * updateList diffs them against the adapter's current items, first by title and then field by
 * field.
 */
package ua.draverio.purplevrsnewdesign.ui.callstatistic

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.databinding.CallStatisticsViewBinding
import ua.draverio.purplevrsnewdesign.model.CallChannelStatisticItem
import ua.draverio.purplevrsnewdesign.ui.adapters.BaseDelegateAdapter
import ua.draverio.purplevrsnewdesign.ui.adapters.ItemResolver
import ua.draverio.purplevrsnewdesign.ui.callstatistic.adapter.CallStatisticsAdapterDelegate

class CallStatisticsFragment : Fragment() {

    /**
     * Set by injection in onAttach. It must be set before viewModel is first read, and that first
     * read happens in onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var _binding: CallStatisticsViewBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. Code that touches views must run
     * inside that window.
     */
    private val binding: CallStatisticsViewBinding get() = _binding!!

    /**
     * Assigned in initViews. onViewCreated calls initViews before it registers the observer, so
     * updateList always finds the adapter set.
     */
    lateinit var callsStatisticAdapter: BaseDelegateAdapter<CallChannelStatisticItem>
    private val viewModel: CallStatisticsViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Kept as a field so updateList can change its statMode before each diff.
     */
    private val callStatisticsAdapterDelegate = CallStatisticsAdapterDelegate()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills viewModelFactory before the lazy viewModel delegate can need it.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
       // Passes false for attach, because the fragment manager adds the returned root to the
       // container itself.
       _binding = CallStatisticsViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // never writes to a cleared binding. Null states are ignored.
        viewModel.callStatistics.observe(viewLifecycleOwner) {
            it?.let { state ->

                // Statistic mode 2 shows the additional columns
                binding.titleMaxBitrate.visibility =
                    if (state.statisticMode == 2) View.VISIBLE else View.GONE
                binding.titleTargetBitrate.visibility =
                    if (state.statisticMode == 2) View.VISIBLE else View.GONE
                binding.titleCallEncryption.visibility =
                    if (state.statisticMode == 2) View.VISIBLE else View.GONE
                binding.titleFastUpdates.visibility =
                    if (state.statisticMode == 2) View.VISIBLE else View.GONE
                binding.titleTotLostPercent.visibility =
                    if (state.statisticMode == 2) View.VISIBLE else View.GONE
                binding.titleLastLostPercent.visibility =
                    if (state.statisticMode == 2) View.VISIBLE else View.GONE

                updateList(state.statisticMode, state.statistics)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references; any later binding access throws until the view is created again.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Arguments are absent if the fragment was built without newInstance, and then nothing is
        // observed.
        val arguments = arguments
        if (arguments != null) {
            // Runs on every resume and pairs with the unsubscribe in onPause, so each resume
            // starts one fresh subscription.
            viewModel.observeStatistic(
                arguments.getLong(EXTRA_KEY_USER_ID),
                arguments.getInt(EXTRA_KEY_CALL_HANDLE)
            )
        }
    }

    override fun onPause() {
        // Stops the statistics stream before the fragment leaves the resumed state.
        viewModel.unsubscribeStatistic()
        super.onPause()
    }

    private fun initViews() {
        with(binding) {
            // With no item animator, every diff update is applied without change animations.
            statisticsListRv.itemAnimator = null
        }
        // The resolver returns 1 for every item, so all rows go to the one delegate registered
        // under key 1 below.
        callsStatisticAdapter = BaseDelegateAdapter<CallChannelStatisticItem>(object :
            ItemResolver() {
            override fun getViewType(item: Any): Int {
                return 1
            }

        })
        callsStatisticAdapter.setHasStableIds(true)
        callsStatisticAdapter.addDelegate(
            1,
            callStatisticsAdapterDelegate
        )

        // Horizontal orientation lays channels side by side, one column per item.
        binding.statisticsListRv.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.statisticsListRv.adapter = callsStatisticAdapter
    }

    private fun updateList(statMode: Int, list: List<CallChannelStatisticItem>) {
        // Set before the diff is dispatched, so rows rebound by this update read the new mode.
        callStatisticsAdapterDelegate.statMode = statMode
        // Compares the adapter's current items with the new list. For example, old titles [A, B]
        // and new titles [A, C, B] give matches for A and B and an insertion of C at position 1.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Identity is the title alone. Two items with the same title are treated as the
                // same row even if every statistic differs.
                return (callsStatisticAdapter.items[oldItemPosition] as CallChannelStatisticItem).title == list[newItemPosition].title
            }

            override fun getOldListSize(): Int = callsStatisticAdapter.items.size

            override fun getNewListSize(): Int = list.size

            // Returns true only if all rx and tx fields are equal. Any single difference produces
            // a change notification, and that position is rebound.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = callsStatisticAdapter.items[oldItemPosition] as CallChannelStatisticItem
                val newItem = list[newItemPosition]

                return oldItem.run {
                    rxPayload == newItem.rxPayload &&
                            rxCompressionMode == newItem.rxCompressionMode &&
                            rxStreamId == newItem.rxStreamId &&
                            rxMaxRate == newItem.rxMaxRate &&
                            rxTargetRate == newItem.rxTargetRate &&
                            rxBitrate == newItem.rxBitrate &&
                            rxPacketCount == newItem.rxPacketCount &&
                            rxTotPacketsLost == newItem.rxTotPacketsLost &&
                            rxTotPcktLstPrcnt == newItem.rxTotPcktLstPrcnt &&
                            rxLastPcktLstPrcnt == newItem.rxLastPcktLstPrcnt &&
                            rxJitter == newItem.rxJitter &&
                            rxFrameRate == newItem.rxFrameRate &&
                            rxFrameWidth == newItem.rxFrameWidth &&
                            rxFrameHeight == newItem.rxFrameHeight &&
                            rxResyncRequests == newItem.rxResyncRequests &&
                            rxRoundTripTime == newItem.rxRoundTripTime &&
                            rxTotNACKReqPackets == newItem.rxTotNACKReqPackets &&
                            rxTotNACKRspPackets == newItem.rxTotNACKRspPackets &&
                            rxTotNACKRspOctets == newItem.rxTotNACKRspOctets &&
                            rxEncryptionType == newItem.rxEncryptionType &&

                            txPayload == newItem.txPayload &&
                            txCompressionMode == newItem.txCompressionMode &&
                            txStreamId == newItem.txStreamId &&
                            txMaxRate == newItem.txMaxRate &&
                            txTargetRate == newItem.txTargetRate &&
                            txBitrate == newItem.txBitrate &&
                            txPacketCount == newItem.txPacketCount &&
                            txTotPacketsLost == newItem.txTotPacketsLost &&
                            txTotPcktLstPrcnt == newItem.txTotPcktLstPrcnt &&
                            txLastPcktLstPrcnt == newItem.txLastPcktLstPrcnt &&
                            txJitter == newItem.txJitter &&
                            txFrameRate == newItem.txFrameRate &&
                            txFrameWidth == newItem.txFrameWidth &&
                            txFrameHeight == newItem.txFrameHeight &&
                            txResyncRequests == newItem.txResyncRequests &&
                            txRoundTripTime == newItem.txRoundTripTime &&
                            txTotNACKReqPackets == newItem.txTotNACKReqPackets &&
                            txTotNACKRspPackets == newItem.txTotNACKRspPackets &&
                            txTotNACKRspOctets == newItem.txTotNACKRspOctets &&
                            txEncryptionType == newItem.txEncryptionType
                }
            }
        })

        // Items must hold the new list before dispatch, because the notifications rebind rows from
        // adapter.items. The list is copied, so later changes to the caller's list do not reach
        // the adapter.
        callsStatisticAdapter.items = ArrayList(list)
        diffResult.dispatchUpdatesTo(callsStatisticAdapter)
    }

    companion object {
        private const val EXTRA_KEY_USER_ID = "EXTRA_KEY_USER_ID"
        private const val EXTRA_KEY_CALL_HANDLE = "EXTRA_KEY_CALL_HANDLE"

        const val TAG = "CallStatisticsFragment"

        /**
         * The argument keys used here are the same ones onResume reads back.
         */
        fun newInstance(userId: Long, callHandle: Int): CallStatisticsFragment {
            val fragment = CallStatisticsFragment()
            val xtras = Bundle()
            xtras.putLong(EXTRA_KEY_USER_ID, userId)
            xtras.putInt(EXTRA_KEY_CALL_HANDLE, callHandle)
            fragment.arguments = xtras
            return fragment
        }
    }

}
