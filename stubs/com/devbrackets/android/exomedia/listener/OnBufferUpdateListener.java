// Stand-in for ExoMedia 4's OnBufferUpdateListener (exomedia 4 is not served here).
package com.devbrackets.android.exomedia.listener;

public interface OnBufferUpdateListener {
    void onBufferingUpdate(int percent);
}
