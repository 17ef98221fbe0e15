// Stand-in for ExoMedia 4's VideoView (exomedia 4 is not served here): a plain view that draws no
// frames; it takes the video's address, reads its length, and reports prepared, position and completion.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.HashMap;

public class VideoView extends View {
    private static final int REPEAT_MODE_OFF = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable end = this::onEnd;
    private VideoControlsCore controls;
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private Uri uri;
    private int loads;
    private boolean prepared;
    private boolean playRequested;
    private boolean playing;
    private long duration;
    private long position;
    private long startedAt;
    private int repeatMode = REPEAT_MODE_OFF;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setControls(VideoControlsCore controls) {
        if (this.controls != null) {
            this.controls.onDetachedFromView(this);
        }
        this.controls = controls;
        if (controls != null) {
            controls.onAttachedToView(this);
        }
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    /** Loads the address: its length is read off the main thread, then the view reports prepared. */
    public void setVideoURI(Uri uri) {
        this.uri = uri;
        stop();
        prepared = false;
        position = 0;
        duration = 0;
        final int load = ++loads;
        if (uri == null) {
            return;
        }
        if (controls != null) {
            controls.showLoading(true);
        }
        new Thread(() -> {
            long length = readDuration(uri);
            handler.post(() -> {
                if (load == loads) {
                    onPrepared(length);
                }
            });
        }, "VideoView").start();
    }

    /** The media source (how the frames would be read) is not used: this view draws none. */
    public void setVideoURI(Uri uri, MediaSource mediaSource) {
        setVideoURI(uri);
    }

    private long readDuration(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            String scheme = uri.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                retriever.setDataSource(uri.toString(), new HashMap<>());
            } else {
                retriever.setDataSource(getContext(), uri);
            }
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (RuntimeException e) {
            return 0; // unknown length: plays on without end
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void onPrepared(long length) {
        prepared = true;
        duration = length;
        if (controls != null) {
            controls.finishLoading();
            controls.setDuration(duration);
        }
        if (preparedListener != null) {
            preparedListener.onPrepared();
        }
        if (playRequested && !playing) {
            play();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getCurrentPosition() {
        if (!playing) {
            return position;
        }
        long now = position + SystemClock.uptimeMillis() - startedAt;
        return duration > 0 ? Math.min(now, duration) : now;
    }

    public void start() {
        playRequested = true;
        if (prepared && !playing) {
            play();
        }
    }

    private void play() {
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        scheduleEnd();
        if (controls != null) {
            controls.updatePlaybackState(true);
        }
    }

    private void scheduleEnd() {
        handler.removeCallbacks(end);
        if (duration > 0) {
            handler.postDelayed(end, Math.max(0, duration - position));
        }
    }

    private void onEnd() {
        if (repeatMode != REPEAT_MODE_OFF) {
            position = 0;
            startedAt = SystemClock.uptimeMillis();
            scheduleEnd();
            return;
        }
        position = duration;
        playing = false;
        playRequested = false;
        if (controls != null) {
            controls.updatePlaybackState(false);
        }
        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }

    public void pause() {
        playRequested = false;
        if (playing) {
            position = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(end);
            if (controls != null) {
                controls.updatePlaybackState(false);
            }
        }
    }

    public void seekTo(long milliSeconds) {
        position = duration > 0 ? Math.min(Math.max(0, milliSeconds), duration) : Math.max(0, milliSeconds);
        startedAt = SystemClock.uptimeMillis();
        if (playing) {
            scheduleEnd();
        }
    }

    /** Loads the same address again from the start; false when there is none. */
    public boolean restart() {
        if (uri == null) {
            return false;
        }
        setVideoURI(uri);
        return true;
    }

    public void stopPlayback() {
        pause();
    }

    public void reset() {
        stopPlayback();
        setVideoURI(null);
    }

    public void release() {
        reset();
        setControls(null);
    }

    private void stop() {
        playing = false;
        handler.removeCallbacks(end);
    }
}
