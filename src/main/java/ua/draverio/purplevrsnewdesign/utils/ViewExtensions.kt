/*
 * Wraps a click action so that clicks arriving within debounceTime milliseconds of the last
 * accepted click are ignored; each listener keeps its own timestamp.
 */
package ua.draverio.purplevrsnewdesign.utils

import android.os.SystemClock
import android.view.View

object ViewExtensions {

    fun View.setOnClickListenerWithDebounce(debounceTime: Long = 2000L, action: () -> Unit) {
        this.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
                else action()

                // Taken after the action returns, so the quiet period is counted from when the
                // action finishes.
                lastClickTime = SystemClock.elapsedRealtime()
            }
        })
    }
}
