// Stand-in for ExoMedia 4's OnPreparedListener (exomedia 4 is not served here).
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
