// Stand-in for ExoMedia 4's VideoView (exomedia 4 is not served here): a plain view that draws no
// frames; it takes the video's address, reads its length from the MP4's movie header box (mvhd), and
// reports prepared, position and completion at that length (or loops).
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Playback here is only a clock over position and startedAt. ExoMedia's view takes its position
 * and its end from its player.
 */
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
            // Preparation reads just the mvhd box, so timescale 600 and duration 18000 give 30000
            // ms. ExoMedia instead reports the player's duration. A result whose load number has
            // been passed by a later setVideoURI or reset is dropped.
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

    /** The length that the MP4's movie header box (moov/mvhd) gives: its duration over its timescale. */
    private long readDuration(Uri uri) {
        String scheme = uri.getScheme();
        try (DataInputStream in = new DataInputStream("http".equals(scheme) || "https".equals(scheme)
                ? new URL(uri.toString()).openStream() : getContext().getContentResolver().openInputStream(uri))) {
            while (true) {
                long size = in.readInt() & 0xffffffffL;
                byte[] type = new byte[4];
                in.readFully(type);
                long header = 8;
                if (size == 1) {
                    size = in.readLong();
                    header = 16;
                }
                String box = new String(type, StandardCharsets.US_ASCII);
                if (box.equals("moov")) {
                    continue; // its boxes follow
                }
                if (box.equals("mvhd")) {
                    boolean wide = in.readByte() == 1; // version 1: 64-bit times
                    in.skipNBytes(3 + (wide ? 16 : 8));
                    long timescale = in.readInt() & 0xffffffffL;
                    long duration = wide ? in.readLong() : in.readInt() & 0xffffffffL;
                    return timescale == 0 ? 0 : duration * 1000 / timescale;
                }
                in.skipNBytes(size - header);
            }
        } catch (IOException | RuntimeException e) {
            return 0; // unreadable, or no movie header: plays on without end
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
        // Position comes from elapsed uptime, not from decoded media: from position 5000, after
        // 3000 ms it reads 8000, capped at duration. With duration 0 it grows without bound and no
        // end is ever scheduled, so no completion comes, unlike a real player reaching the end of
        // the file.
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
