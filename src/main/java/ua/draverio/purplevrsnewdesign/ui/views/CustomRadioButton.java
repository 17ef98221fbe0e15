/*
 * A compound view that inflates a layout holding a toggle title and a count badge and behaves like
 * a radio button: a touch down only ever checks it, and each setChecked call fans out to every
 * registered listener and then sets the highlight. Listeners are called in the order they were
 * added and hear every call, even when the value did not change. When built from XML, the inner
 * toggle's own change listener also routes into setChecked, so a change made on the toggle reaches
 * the listeners too. The badge shows counts up to 99 and is hidden when the count is zero or less.
 */
package ua.draverio.purplevrsnewdesign.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.LinkedList;
import java.util.List;

import ua.draverio.purplevrsnewdesign.R;

public class CustomRadioButton extends LinearLayout {
    private ToggleButton mTxtTitle;
    private AppCompatTextView mTxtBadge;
    /**
     * Tracks the last setCRBCheckedColor or setCRBUncheckedColor call, which is not always the
     * same as the toggle's checked state.
     */
    private boolean mIsHighLighted;
    private int mBadgeCount = 0;
    /**
     * A listener added twice is notified twice; removal drops one entry.
     */
    private List<OnCheckedChangeListener> mCheckedChangeListenerList = new LinkedList<>();

    public CustomRadioButton(Context context) {
        super(context);
        init(context, null);
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setBadgeCount(int badgeCount) {
        // Values above 99 are clamped, so 150 shows "99"; negative values pass through, and
        // drawBadge then hides the badge.
        this.mBadgeCount = badgeCount > 99 ? 99 : badgeCount;
        drawBadge();
    }

    public void setChecked(boolean isChecked) {
        // When inflated from XML, a real change of the toggle fires its listener, which re-enters
        // setChecked, so listeners can hear the same value twice in one call.
        mTxtTitle.setChecked(isChecked);
        mTxtTitle.setSelected(isChecked);
        // Listeners run before the highlight below is updated, so a listener calling isHighLighted
        // still sees the previous highlight.
        for (OnCheckedChangeListener l : mCheckedChangeListenerList) {
            l.onCheckedChanged(CustomRadioButton.this, isChecked);
        }

        if (isChecked) {
            setCRBCheckedColor();
        } else {
            setCRBUncheckedColor();
        }
    }

    public boolean isHighLighted() {
        return mIsHighLighted;
    }

    /**
     * Changes the highlight and selected state directly; listeners hear of it only through the
     * inner toggle listener, and only when the toggle's checked state actually changes.
     */
    public void setCRBCheckedColor() {
        mIsHighLighted = true;
        setSelected(true);
        mTxtTitle.setChecked(true);
    }

    public void setCRBUncheckedColor() {
        mIsHighLighted = false;
        setSelected(false);
        mTxtTitle.setChecked(false);
    }

    public boolean isChecked() {
        return mTxtTitle.isChecked();
    }

    public void addCheckedChangeListener(OnCheckedChangeListener l) {
        mCheckedChangeListenerList.add(l);
    }

    public void removeCheckedChangeListener(OnCheckedChangeListener l) {
        mCheckedChangeListenerList.remove(l);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is consumed and always checks, so a touch can never uncheck the button;
        // other actions go to the default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setChecked(true);
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CustomRadioButton v, boolean isChecked);
    }

    public String getTitle() {
        return mTxtTitle.getText().toString();
    }

    private void drawBadge() {
        mTxtBadge.setText(String.valueOf(mBadgeCount));
        mTxtBadge.setVisibility(mBadgeCount > 0 ? VISIBLE : GONE);
    }

    private void init(Context c, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(c);
        // Inflating with this view as root attaches the layout's children to it, so both lookups
        // below search inside this view.
        View root = inflater.inflate(R.layout.widget_baged_radiobutton, this);

        mTxtTitle = root.findViewById(R.id.addedit_title_tv);
        mTxtBadge = root.findViewById(R.id.accounts_badgecount_tv);

        // The code-only constructor passes null, so no title, color, initial state or toggle
        // listener is set; only the badge is drawn.
        if (attrs != null) {
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.CustomRadioButton);
            // The same styled value fills the text and both the on and off texts, so the label
            // does not change when the toggle flips.
            mTxtTitle.setText(a.getText(2));
            mTxtTitle.setTextOff(a.getText(2));
            mTxtTitle.setTextOn(a.getText(2));
            int[] attr = new int[]{android.R.attr.textColor};
            //obtain the resource id
            TypedArray ta = c.obtainStyledAttributes(attrs, attr);
            // Falls back to 0 when no textColor is given, and the layout's own text color is then
            // kept.
            int textColorID = ta.getResourceId(0, 0);
            //release the TypedArray so that it can be reused.
            ta.recycle();
            // The theme-aware getColorStateList overload exists only from API 23 (M); older
            // versions use the single-argument form.
            if (textColorID != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mTxtTitle.setTextColor(getResources().getColorStateList(textColorID, c.getTheme()));
            } else if (textColorID != 0) {
                mTxtTitle.setTextColor(getResources().getColorStateList(textColorID));
            }

            // The listener list is still empty during construction, so this only sets the toggle
            // and the highlight.
            setChecked(a.getBoolean(0, false));
            a.recycle();

            // Installed after the initial state is applied, so that step does not feed back
            // through this listener.
            mTxtTitle.setOnCheckedChangeListener((buttonView, isChecked) -> setChecked(isChecked));
        }

        // With the count still 0, the badge starts hidden.
        drawBadge();
    }
}
