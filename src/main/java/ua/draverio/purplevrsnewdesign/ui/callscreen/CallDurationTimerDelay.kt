/*
 * Turns a number of seconds into a Single.timer that emits once after that delay. For example, 5
 * gives a wait of five seconds.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.concurrent.TimeUnit

internal object CallDurationTimerDelay : Function1<Long, SingleSource<out Long>> {
    override fun invoke(it: Long): SingleSource<out Long> =
        Single.timer(it, TimeUnit.SECONDS)
}
