/*
 * Declares the named remote-control keys, the one callback that receives a pressed key, and a
 * helper that recognizes the call-key chord from raw key events.
 */
package ua.draverio.purplevrsnewdesign.interfaces;

import android.view.KeyEvent;

public interface RemoteListener {
    enum RemoteKeys {
        KEY_ACCOUNTS,

        KEY_CONTACTS,

        KEY_CALL_HISTORY,

        KEY_PURPLE_MAIL,

        KEY_HOME,

        KEY_ABC,

        KEY_DISPLAY_MODE,

        KEY_HANG_UP,

        KEY_CALL,

        KEY_ZOOM_IN,

        KEY_ZOOM_OUT,

        KEY_AUDIO,

        KEY_VIDEO,

        KEY_UP,

        KEY_DOWN,

        KEY_LEFT,

        KEY_RIGHT,

        KEY_BACK,

        KEY_ENTER,

        KEY_0,
        KEY_1,
        KEY_2,
        KEY_3,
        KEY_4,
        KEY_5,
        KEY_6,
        KEY_7,
        KEY_8,
        KEY_9,
        KEY_POUND,
        KEY_ASTERISK,
    }

    void onRemoteKeyPressed(RemoteKeys key);

    interface RemoteKeyMatcher {
        /**
         * Returns true only for key code A with both Shift and Alt held. Shift+Alt+A gives true,
         * while plain A, or A with only Shift held, gives false.
         */
        static boolean isKeyCall(int keyCode, KeyEvent event) {
            return keyCode == KeyEvent.KEYCODE_A && event.isShiftPressed() && event.isAltPressed();
        }
    }
}
