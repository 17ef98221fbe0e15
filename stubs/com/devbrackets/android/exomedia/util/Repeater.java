// Stand-in for ExoMedia 4's Repeater (exomedia 4 is not served here): calls its listener on the main
// thread at a fixed interval while started.
package com.devbrackets.android.exomedia.util;

import android.os.Handler;
import android.os.Looper;

public class Repeater {
    private static final long INTERVAL_MS = 33;

    public interface RepeatListener {
        void onRepeat();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RepeatListener listener;
    private boolean repeating;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onRepeat();
            }
            if (repeating) {
                handler.postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public void setRepeatListener(RepeatListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (!repeating) {
            repeating = true;
            handler.post(tick);
        }
    }

    public void stop() {
        repeating = false;
        handler.removeCallbacks(tick);
    }
}
