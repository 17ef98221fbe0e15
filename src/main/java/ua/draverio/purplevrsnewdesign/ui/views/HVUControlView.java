package ua.draverio.purplevrsnewdesign.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Call-control button for the hearing-voice-user (HVU) line of a VI station: shown while the
 * station offers HVU, activated while a line is dialing or connected, and disabled while dialing.
 */
public class HVUControlView extends AppCompatButton {
    private boolean mConnected = false;

    public HVUControlView(Context context) {
        super(context);
    }

    public HVUControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HVUControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setConnectionState(boolean available, boolean dialing, boolean connected) {
        mConnected = connected;
        setVisibility(available || dialing || connected ? VISIBLE : GONE);
        setEnabled(!dialing);
        setActivated(dialing || connected);
    }

    /**
     * True while an HVU line is connected, so a press hangs it up instead of dialing.
     */
    public boolean isConnected() {
        return mConnected;
    }
}
