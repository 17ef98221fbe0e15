package ua.draverio.purplevrsnewdesign.utils

import android.content.Context
import android.os.PowerManager

/**
 * Turns the screen on (e.g. for an incoming call while the app is not in front).
 */
@Suppress("DEPRECATION")
fun Context.wakeUp() {
    val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
    val wakeLock = powerManager.newWakeLock(
        PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.ON_AFTER_RELEASE,
        "$packageName:wakeUp"
    )
    wakeLock.acquire(WAKE_UP_TIMEOUT_MS)
}

private const val WAKE_UP_TIMEOUT_MS = 10_000L
