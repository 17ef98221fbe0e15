package ua.draverio.purplevrsnewdesign.utils

import android.os.SystemClock

/**
 * Runs the action at most once per debounce window; calls that come sooner are dropped.
 */
class DebouncedAction(private var action: () -> Unit, private val debounceMs: Long = 2000L) {

    private var lastActionTime: Long = 0

    fun setAction(action: () -> Unit) {
        this.action = action
    }

    operator fun invoke() {
        if (lastActionTime != 0L && SystemClock.elapsedRealtime() - lastActionTime < debounceMs) return
        lastActionTime = SystemClock.elapsedRealtime()
        action()
    }
}
