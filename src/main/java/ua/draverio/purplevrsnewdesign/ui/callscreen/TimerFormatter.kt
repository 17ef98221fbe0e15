/*
 * Formats an elapsed millisecond count as mm:ss, or as HH:mm:ss once it reaches one hour.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object TimerFormatter : (Long) -> String {
    override fun invoke(counter: Long): String {
        val dateFormat =
            if (counter >= TimeUnit.HOURS.toMillis(1)) SimpleDateFormat(
                "HH:mm:ss",
                Locale.US
            ) else SimpleDateFormat("mm:ss", Locale.US)
        // GMT stops the local offset from shifting the epoch-based Date, so 3,725,000 ms formats
        // as 01:02:05.
        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
        return dateFormat.format(Date(counter))
    }
}
