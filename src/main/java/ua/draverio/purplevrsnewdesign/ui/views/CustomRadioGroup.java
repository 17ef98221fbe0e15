/*
 * Keeps at most one of its CustomRadioButton children checked by registering itself as a listener
 * on each one as it is added; when a child reports checked, all the others are unchecked and that
 * child's id is recorded. Other child views are added without being tracked.
 * getCheckedRadioButtonId returns the id recorded here, -1 until a child is checked, rather than
 * the base RadioGroup's own value.
 */
package ua.draverio.purplevrsnewdesign.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

public class CustomRadioGroup extends RadioGroup implements CustomRadioButton.OnCheckedChangeListener {
    private List<CustomRadioButton> mChildren = new ArrayList<>();
    private int mCheckedId = -1;

    public CustomRadioGroup(Context context) {
        super(context);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof CustomRadioButton) {
            CustomRadioButton v = (CustomRadioButton) child;
            v.addCheckedChangeListener(CustomRadioGroup.this);
            mChildren.add(v);
            // A child that is already checked when added takes the selection at once, so among
            // several checked children from XML the last one added wins.
            if (v.isChecked()) {
                onCheckedChanged(v, true);
            }
        }
        super.addView(child, index, params);
    }

    @Override
    public void removeView(View view) {
        if (view instanceof CustomRadioButton) {
            CustomRadioButton v = (CustomRadioButton) view;
            v.removeCheckedChangeListener(CustomRadioGroup.this);
            mChildren.remove(v);
        }
        super.removeView(view);
    }

    @Override
    public void onCheckedChanged(CustomRadioButton v, boolean isChecked) {
        if (isChecked) {
            // The others are unchecked before the id is stored; each of them reports false back
            // here, and this method ignores that.
            notifyChildren(v);
            mCheckedId = v.getId();
        }
    }

    private void notifyChildren(CustomRadioButton except) {
        for (CustomRadioButton v : mChildren) {
            if (v != except) {
                v.setChecked(false);
            }
        }
    }

    public String getCheckedTitle() {
        String res = null;
        // The loop does not stop at the first match, so if several read as checked the last in add
        // order wins; null when none is checked.
        for (CustomRadioButton check : mChildren) {
            if (check.isChecked()) {
                res = check.getTitle();
            }
        }
        return res;
    }

    @Override
    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

}
