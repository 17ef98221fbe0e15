/*
 * Seek bar whose range is 0–360 and whose track is a left-to-right gradient of fully saturated
 * hues, so progress doubles as the hue in degrees. init installs its own OnSeekBarChangeListener
 * and forwards progress changes made by the user to an OnHueChangeListener. getHue and setHue read
 * and write progress directly. Calling setOnSeekBarChangeListener from outside replaces the
 * internal listener and stops hue callbacks.
 */
package ua.draverio.purplevrsnewdesign.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Hue slider: a bar over the colour wheel (0–360 degrees) whose position is the hue. Only moves
 * made by the user are reported to the listener.
 */
public class ColorSeekBar extends AppCompatSeekBar {

    public interface OnHueChangeListener {
        void onHueChangeListener(int hue);
    }

    private OnHueChangeListener onHueChangeListener;

    public ColorSeekBar(Context context) {
        super(context);
        init();
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ColorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setMax(360);
        // There are seven stops at 0, 60, …, 360 degrees; the last repeats red, so the right end
        // of the track matches progress 360.
        int[] colors = new int[7];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        setProgressDrawable(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors));
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setHue produces fromUser == false, so programmatic changes never reach the hue
                // listener.
                if (fromUser && onHueChangeListener != null) {
                    onHueChangeListener.onHueChangeListener(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public int getHue() {
        return getProgress();
    }

    public void setHue(int hue) {
        // ProgressBar clamps progress into the 0–360 range, so setHue(400) leaves progress at 360.
        setProgress(hue);
    }

    public void setOnHueChangeListener(OnHueChangeListener listener) {
        // Passing null stops hue callbacks.
        onHueChangeListener = listener;
    }
}
