/*
 * Extends a spinner so it can tell selections made after the user opens the dropdown apart from
 * other selection changes. performClick sets a flag and records the current position. The single
 * internal selection listener forwards every event to the external listener and also reports
 * onItemSelectByUser while the flag is set. onWindowFocusChanged clears the flag when the dropdown
 * closes with the selection unchanged.
 */
package ua.draverio.purplevrsnewdesign.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

public class SelectSpinner extends AppCompatSpinner {
    private boolean isUserOpen = false;
    /**
     * Selected position when the dropdown was last opened, compared in onWindowFocusChanged;
     * INVALID_POSITION before the first open.
     */
    private int openPosition = INVALID_POSITION;

    private OnSelectSpinnerListener onSelectSpinnerListener;
    private OnItemSelectedListener onItemSelectedListener;

    public SelectSpinner(Context context) {
        super(context);
        registerEvents();
    }

    public SelectSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerEvents();
    }

    public SelectSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        registerEvents();
    }

    private void registerEvents() {
        // super is called because this class's own setOnItemSelectedListener only stores the
        // listener and never registers it.
        super.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(parent, view, position, id);
                }
                if (isUserOpen && onSelectSpinnerListener != null) {
                    onSelectSpinnerListener.onItemSelectByUser(parent, view, position, id);
                    // The flag is cleared after a user-selection callback is delivered, or when the
                    // menu closes without a change, so a programmatic selection made while the menu
                    // is open is also reported as a user selection.
                    isUserOpen = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onNothingSelected(parent);
                }
            }
        });
    }

    public void setOnSelectSpinnerListener(OnSelectSpinnerListener onSelectSpinnerListener) {
        this.onSelectSpinnerListener = onSelectSpinnerListener;
    }

    /**
     * Only stores the listener; the wrapper registered in registerEvents calls it, so the wrapper
     * stays installed.
     */
    @Override public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public boolean performClick() {
        // The flag is set before super.performClick opens the dropdown, so the selection that
        // follows is reported as a user selection.
        isUserOpen = true;
        openPosition = getSelectedItemPosition();
        if (onSelectSpinnerListener != null) {
            onSelectSpinnerListener.onOpenSelectMenu();
        }
        return super.performClick();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // The menu closed without changing the item, so no selection callback will clear the flag.
        if (hasWindowFocus && isUserOpen && getSelectedItemPosition() == openPosition) {
            // Example: opened on position 2 and closed on position 2, no selection callback
            // arrives, so the flag is cleared here.
            isUserOpen = false;
        }
    }

    public interface OnSelectSpinnerListener {
        public void onItemSelectByUser(AdapterView<?> parent, View view, int position, long id);

        public void onOpenSelectMenu();
    }
}
