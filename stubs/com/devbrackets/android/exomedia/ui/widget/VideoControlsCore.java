// Stand-in for ExoMedia 4's VideoControlsCore (exomedia 4 is not served here).
package com.devbrackets.android.exomedia.ui.widget;

public interface VideoControlsCore {
    void onAttachedToView(VideoView videoView);

    void onDetachedFromView(VideoView videoView);

    void show();

    void hide(boolean delayed);

    void showLoading(boolean initialLoad);

    void finishLoading();

    void updatePlaybackState(boolean isPlaying);

    void setDuration(long duration);

    boolean isVisible();
}
