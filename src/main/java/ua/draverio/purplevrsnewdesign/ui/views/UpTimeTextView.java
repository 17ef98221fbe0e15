/*
 * Shows the device uptime from SystemClock.uptimeMillis as years, months, days, hours, minutes and
 * seconds, refreshed every second. A java.util.Timer ticks on its own background thread and posts
 * each setText to a main-looper Handler, because views must be changed on the UI thread. The owner
 * drives the cycle: onStart begins updating, onStop cancels the timer and removes posted updates,
 * and onDestroy cancels the timer.
 */
package ua.draverio.purplevrsnewdesign.ui.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Timer;
import java.util.TimerTask;

import ua.draverio.purplevrsnewdesign.R;

public class UpTimeTextView extends AppCompatTextView {
    /**
     * Tick period in milliseconds; the other constants are in seconds.
     */
    private final static int TIK_TIME = 1000;
    private final static int MINUTE = 60;
    private final static int HOUR = 3600;
    private final static int DAY = 86400;
    private final static int WEEK = 604800;
    /**
     * Fixed 30-day month, and YEAR is 12 such months (360 days), so the breakdown uses fixed
     * approximations rather than calendar units.
     */
    private final static int MONTH = 2592000;
    private final static int YEAR = 31104000;

    private Timer timer;
    /**
     * Bound to the main looper so posted updates run on the UI thread even though the timer thread
     * posts them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public UpTimeTextView(Context context) {
        super(context);
    }

    public UpTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpTimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onStart() {
        // Any earlier timer is cancelled first, so only one task updates the text per tick.
        if (timer != null) timer.cancel();
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override public void run() {
                        setText(formattedUpTime());
                    }
                });
            }
        }, 0, TIK_TIME);
    }

    public void onStop() {
        // The timer is cancelled so the scheduled task stops, and callbacks already posted are
        // removed here; onStart schedules again with a new timer.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        // A null token removes every pending callback and message on this handler, including
        // updates that are queued but not yet run.
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        // A cancelled Timer cannot schedule again, so onStart replaces it with a new one after
        // this call.
        if (timer != null) timer.cancel();
    }

    private String formattedUpTime() {
        // Whole seconds since boot; each unit below takes its quotient and subtracts it from the
        // remainder.
        int time = (int) (SystemClock.uptimeMillis() / 1000);

        // Example: 90061 s gives 0 years, 0 months, 1 day (remainder 3661), 1 hour (remainder 61),
        // 1 minute, and 1 second left in time.
        int years = time / YEAR;
        time -= years * YEAR;

        int months = time / MONTH;
        time -= months * MONTH;

        int days = time / DAY;
        time -= days * DAY;

        int hours = time / HOUR;
        time -= hours * HOUR;

        int minutes = time / MINUTE;
        time -= minutes * MINUTE;

        // Units whose value is 0 are left out, so 120 s yields only the minutes part with its
        // separator, and 0 s yields an empty string.
        String upTime = "";
        upTime += years > 0 ? years + getContext().getResources().getString(R.string.year) + ", " : "";
        upTime += months > 0 ? months + getContext().getResources().getString(R.string.month) + "," : "";
        upTime += days > 0 ? days + getContext().getResources().getString(R.string.days) + ", " : "";
        upTime += hours > 0 ? hours + getContext().getResources().getString(R.string.hours) + ", " : "";
        upTime += minutes > 0 ? minutes + getContext().getResources().getString(R.string.min) + ", " : "";
        upTime += time > 0 ? time + getContext().getResources().getString(R.string.sec) : "";
        return upTime;
    }
}
