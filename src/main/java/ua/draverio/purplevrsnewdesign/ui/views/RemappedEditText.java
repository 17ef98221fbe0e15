/*
 * Reinterprets remote-control and D-pad keys inside a text field. Left arrow deletes a character
 * while there is text. Enter, D-pad centre, the other arrows, Home and Shift+Alt combinations are
 * forwarded as RemoteKeys to the hosting BaseActivity. F3 on key-up toggles the soft keyboard. A
 * focus listener installed at construction moves the cursor to the end of the text, and an
 * optional next-focus view id read from XML can be looked up through getNextFocusView.
 */
package ua.draverio.purplevrsnewdesign.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.interfaces.RemoteListener;
import ua.draverio.purplevrsnewdesign.ui.common.BaseActivity;

import us.dorvobex.core.util.Logger;

public class RemappedEditText extends AppCompatEditText {
    private final static String TAG = "RemappedEditText";

    /**
     * Holds the focus listener created in init; clear() drops this reference and unregisters the
     * view's listener.
     */
    private View.OnFocusChangeListener mOnFocusChangeListener;
    /**
     * Resource id read from XML; 0 means none was given, and getNextFocusView then returns null.
     */
    private int nextFocusId;

    public RemappedEditText(Context context) {
        super(context);
        init(context, null);
    }

    public RemappedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RemappedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Passing null removes whatever focus listener is registered, including one set by outside
     * code, so the cursor no longer jumps to the end on focus.
     */
    public void clear() {
        setOnFocusChangeListener(null);
        mOnFocusChangeListener = null;
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RemappedEditText);
            // Index 0 is the first entry of the RemappedEditText styleable array, so which
            // attribute is read depends on that array's declaration order.
            final int index = 0;
            // Returns 0 when the attribute is absent, which the rest of the class treats as "no
            // next view".
            nextFocusId = attributes.getResourceId(index, 0);
            attributes.recycle();
        }
        mOnFocusChangeListener = new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Puts the cursor after the last character, e.g. selection 3 for "123", so new
                    // input is appended rather than inserted.
                    setSelection(getText().length());
                }
            }
        };

        // This goes through the public setter, so a later call to setOnFocusChangeListener by
        // other code replaces the move-to-end behaviour.
        setOnFocusChangeListener(mOnFocusChangeListener);
    }

    private void notifyRemoteListeners(RemoteListener.RemoteKeys key) {
        // When the context is not a BaseActivity, the key is not forwarded anywhere.
        if(getContext() instanceof BaseActivity) ((BaseActivity)getContext()).notifyRemoteListeners(key);
    }

    public View getNextFocusView(){
        View v = null;
        if(nextFocusId!=0){
            // The search starts at the root of the view tree, so the target need not be a sibling;
            // the result is null when no view has that id.
            v = getRootView().findViewById(nextFocusId);
        }

        return v;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Logger.INSTANCE.i(TAG, "onKeyUp keyCode => " + keyCode + " event.isAltPressed() => " + event.isAltPressed() + " event.isShiftPressed() => " + event.isShiftPressed());
        // F3 is consumed only when this field has focus and the input service is available;
        // otherwise the event goes to the default handling.
        if(keyCode == KeyEvent.KEYCODE_F3){
            if(hasFocus()) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.toggleSoftInputFromWindow(
                            getWindowToken(), 0, 0);
                    return true;
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger.INSTANCE.i(TAG, "onKeyDown keyCode => " + keyCode + " event.isAltPressed() => " + event.isAltPressed() + " event.isShiftPressed() => " + event.isShiftPressed());
        final boolean isShiftPressed = event.isShiftPressed();
        final boolean isAltPressed = event.isAltPressed();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Left acts as backspace while there is text to delete
                if(getText().length() > 0) {
                    // A full DEL down/up pair is dispatched so the field's normal deletion runs,
                    // e.g. "12" becomes "1". With empty text, Left falls through to the default
                    // handling below.
                    dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0));
                    dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL, 0));
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_ENTER);
                // Returning false reports the key as unhandled after notifying, so it can still be
                // processed elsewhere.
                return false;
        }
        // Remote buttons arrive as Shift+Alt key combinations
        if (isShiftPressed && isAltPressed) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_A:
                    notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_CALL);
                    break;
                case KeyEvent.KEYCODE_E:
                    notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_HANG_UP);
                    break;
                case KeyEvent.KEYCODE_S:
                    if(hasFocus()) {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            // Shift+Alt+S only hides the keyboard, and only while this field has
                            // focus; no remote key is sent.
                            imm.hideSoftInputFromWindow(getWindowToken(), 0);
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_D:
                    notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_DISPLAY_MODE);
                    break;
                case KeyEvent.KEYCODE_F5:
                    notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_AUDIO);
                    break;
                case KeyEvent.KEYCODE_F6:
                    notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_ACCOUNTS);
                    break;
                case KeyEvent.KEYCODE_F7:
                    notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_ZOOM_IN);
                    break;
                case KeyEvent.KEYCODE_F8:
                    notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_ZOOM_OUT);
                    break;
                case KeyEvent.KEYCODE_F9:
                    notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_VIDEO);
                    break;
                case KeyEvent.KEYCODE_F10:
                    notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_CONTACTS);
                    break;
                case KeyEvent.KEYCODE_F11:
                    notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_CALL_HISTORY);
                    break;
                case KeyEvent.KEYCODE_F12:
                    notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_PURPLE_MAIL);
                    break;
                default:
                    break;
            }
            // Every Shift+Alt combination is consumed, mapped or not, so none of them is typed
            // into the field.
            return true;
        }
        // Up, Down and Right are forwarded and then reported unhandled so they can still be
        // processed elsewhere. Home is forwarded and consumed.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_UP);
                return false;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_DOWN);
                return false;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_RIGHT);
                return false;
            case KeyEvent.KEYCODE_MOVE_HOME:
                notifyRemoteListeners(RemoteListener.RemoteKeys.KEY_HOME);
                return true;
        }
        // All remaining keys, including ordinary typing, get the standard EditText behaviour.
        return super.onKeyDown(keyCode, event);
    }
}
