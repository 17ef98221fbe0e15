/*
 * Turns live call statistics into a State for the statistics screen. observeStatistic combines two
 * streams: the call's statistics, mapped into four titled items (video, audio, text, call), and
 * the user's isCallStatsOn setting. It publishes each combined result on the main thread through
 * callStatistics. Only one subscription is live at a time, because each observeStatistic call
 * first disposes the previous one, and unsubscribeStatistic stops it.
 */
package ua.draverio.purplevrsnewdesign.ui.callstatistic

import android.content.Context
import android.util.Pair

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.mappers.StatisticItemMapper
import ua.draverio.purplevrsnewdesign.model.CallChannelStatisticItem
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.GetUserByIDUseCase
import ua.draverio.purplevrsnewdesign.usecase.ObserveCallStatisticsUseCase

import us.dorvobex.core.util.Logger

class CallStatisticsViewModel @Inject constructor(
    private val appContext: Context,
    private val observeCallStatisticsUseCase: ObserveCallStatisticsUseCase,
    private val getUserByIDUseCase: GetUserByIDUseCase
) : BaseViewModel() {

    /**
     * Holds the current combined subscription. It is disposed but never set back to null, so a
     * second dispose is a no-op.
     */
    private var callStatisticsDisposable: Disposable? = null
    private val _callStatistics = MutableLiveData<State>()
    /**
     * Exposes the mutable holder as read-only LiveData, so only this class can post a State.
     */
    var callStatistics: LiveData<State> = _callStatistics

    fun unsubscribeStatistic() {
        callStatisticsDisposable?.dispose()
    }

    /**
     * combineLatest emits nothing until both streams have emitted at least once. After that, a
     * change in either stream rebuilds the State from the latest value of both.
     */
    fun observeStatistic(userId: Long, callHandle: Int) {
        unsubscribeStatistic()
        callStatisticsDisposable =
            Observable.combineLatest(
                observeCallStatisticsUseCase.execute(
                    ObserveCallStatisticsUseCase.Params(
                        callHandle,
                        1000
                    )
                )
                    .map { statistics ->
                        val mapper = StatisticItemMapper()
                        // One mapper instance turns each receive/transmit pair into an item. The
                        // title is set afterwards from string resources, and later code matches
                        // items by that title.
                        val videoItem = mapper.map(Pair(statistics.videoRx, statistics.videoTx))
                            .also { it.title = appContext.getString(R.string.statistics_title_video) }
                        val audioItem = mapper.map(Pair(statistics.audioRx, statistics.audioTx))
                            .also { it.title = appContext.getString(R.string.statistics_title_audio) }
                        val dataItem = mapper.map(Pair(statistics.textRx, statistics.textTx))
                            .also { it.title = appContext.getString(R.string.statistics_title_text) }
                        val callItem = mapper.map(Pair(statistics.callRx, statistics.callTx))
                            .also { it.title = appContext.getString(R.string.statistics_title_call) }
                        // The order here (video, audio, text, call) is the order the rows are
                        // shown in.
                        listOf(videoItem, audioItem, dataItem, callItem)
                    }.onErrorReturnItem(emptyList()),
                getUserByIDUseCase.execute(userId).map { it.userSettings!!.isCallStatsOn },
                BiFunction<List<CallChannelStatisticItem>, Int, State> { callStatistics, statisticMode ->
                    var statistics = callStatistics
                    // Mode 1 leaves out the overall call channel
                    if (statisticMode == 1)
                        // Matching by the localized title means the call item is removed only
                        // while its title still equals this resource string. For example, in mode
                        // 1 the four items become video, audio and text.
                        statistics =
                            statistics.filter { it.title != appContext.getString(R.string.statistics_title_call) }

                    State(statisticMode, statistics)
                }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _callStatistics.value = it },
                    { Logger.e(TAG, "observeStatistic err: ", it) }
                )
    }

    /**
     * Carries the mode with the list so that the adapter can show or hide columns to match.
     */
    class State(
        val statisticMode: Int,
        val statistics: List<CallChannelStatisticItem>
    )

    companion object {
        private const val TAG = "CallStatisticsViewModel"
    }
}
