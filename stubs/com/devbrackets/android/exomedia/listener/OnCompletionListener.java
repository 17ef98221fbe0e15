// Stand-in for ExoMedia 4's OnCompletionListener (exomedia 4 is not served here).
package com.devbrackets.android.exomedia.listener;

public interface OnCompletionListener {
    void onCompletion();
}
