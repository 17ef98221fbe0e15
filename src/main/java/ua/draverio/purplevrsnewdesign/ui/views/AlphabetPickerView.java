/*
 * A horizontal RadioGroup of letter buttons, A to Z by default, that reports the picked letter to
 * an OnLetterPickListener. Buttons are added through the nested Builder, which gathers options and
 * calls addLetterItem; each button's id is its letter's hashCode and its tag is the letter string.
 * Both a check change and focus landing on a button end in onCheckedChanged, which reads the tag
 * and notifies the listener. setStates enables or disables buttons by position and rewires
 * right-focus so D-pad navigation stops at the last enabled button.
 */
package ua.draverio.purplevrsnewdesign.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IntDef;

import java.util.ArrayList;
import java.util.List;

import ua.draverio.purplevrsnewdesign.R;

import us.dorvobex.core.util.Logger;

public class AlphabetPickerView extends RadioGroup
        implements RadioGroup.OnCheckedChangeListener, View.OnFocusChangeListener {

    public final static String STAR = "STAR";
    public final static String HASH_TAG = "HASH_TAG";
    public final static String ALL = "All";

    public static final int ADD_AS_LAST = -1;
    public static final int ADD_AS_FIRST = 0;
    /**
     * Set by setOnLetterPickListener; while it is null, picks are silently dropped.
     */
    private OnLetterPickListener mOnLetterPickListener;
    private int mStarViewId;
    /**
     * Updated only by onFocusChange, check and checkFirstActive, so a button checked any other way
     * is not reflected here.
     */
    private RadioButton mCheckedButton;
    private List<RadioButton> activeButtons = new ArrayList<>();

    public AlphabetPickerView(Context context) {
        super(context);
        init();
    }

    public AlphabetPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
        setOnCheckedChangeListener(this);
        // Runs 26 times, i from 'a' to 'z', and each upper-cased letter is appended, so child
        // index 0 is "A" and 25 is "Z".
        for (int i = 'a'; i < ('a' + 26); i++) {
            char c = (char) i;
            String letter = String.valueOf(c).toUpperCase();
            Builder.forView(this)
                    .withLetter(letter)
                    .withAddType(ADD_AS_LAST)
                    .withUpFocusResId(R.id.contacts_addnew_tv)
                    .withDownFocusResId(R.id.contacts_item_ll)
                    .addLetter();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The id is the letter's hashCode, so findViewById returns the button whose tag holds that
        // letter.
        RadioButton rb = group.findViewById(checkedId);
        String pickedLetter = (String) rb.getTag();
        notifyListenerWithPickedLetter(pickedLetter);
    }

    @Override
    public void onFocusChange(View v, boolean focus) {
        if (focus) {
            mCheckedButton = (RadioButton) v;
            // setChecked(true) on a button already checked fires no change event, so the listener
            // is called here directly; this way gaining focus always reports the letter exactly
            // once.
            if (mCheckedButton.isChecked()) {
                onCheckedChanged(this, mCheckedButton.getId());
            }
            mCheckedButton.setChecked(true);
        }
    }

    @Override
    public void check(int index) {
        if (getChildAt(index) != null) {
            mCheckedButton = (RadioButton) getChildAt(index);
            mCheckedButton.setChecked(true);
        } else {
            Logger.INSTANCE.e("AlphabetPickerView", "check: OutOfBounds. Child count: " + getChildCount());
        }
    }

    public RadioButton getCheckedButton() {
        return mCheckedButton;
    }

    /**
     * Lets left navigation from the first enabled button leave the picker; it does nothing when
     * every button is disabled.
     */
    public void setFocusId() {
        View child = getFirstActive();
        if (child != null) {
            child.setNextFocusLeftId(R.id.main_contacts_rb);
        }
    }

    public void checkFirstActive() {
        View view = getFirstActive();
        if (view != null) {
            mCheckedButton = (RadioButton) view;
            mCheckedButton.setChecked(true);
        }
    }

    /**
     * Returns the lowest-index enabled child, or null when there are no children or all are
     * disabled.
     */
    public View getFirstActive() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isEnabled()) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public View getFirstChecked() {
        for (int i = 0; i < getChildCount(); i++) {
            if (((RadioButton) getChildAt(i)).isChecked()) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private void addLetterItem(
            String letter,
            String image,
            final int addType,
            LayoutInflater inflater,
            int leftFocusResId,
            int rightFocusResId,
            int upFocusResId,
            int downFocusResId
    ) {
        // Inflated with this view as parent for layout parameters but not attached; attaching
        // happens at the end, according to addType.
        RadioButton rb = (RadioButton) inflater.inflate(R.layout.contacts_list_alphabet_picker_item, this, false);
        int alphabetItemWidthRes = R.dimen.alphabet_item_width;
        int widthPixels = inflater.getContext().getResources().getDimensionPixelSize(alphabetItemWidthRes);
        int width;
        // The three special tokens size to their text with 10 px horizontal padding, while plain
        // letters share the fixed width from alphabet_item_width.
        switch (letter) {
            case STAR:
            case HASH_TAG:
            case ALL:
                width = ViewGroup.LayoutParams.WRAP_CONTENT;
                rb.setPadding(10, 0, 10, 0);
                break;
            default:
                width = widthPixels;
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        rb.setLayoutParams(lp);
        // Using hashCode as the id makes it derivable from the letter: for "A" the id is 65, since
        // a one-character string hashes to its character code.
        rb.setId(letter.hashCode());

        if (letter.equals(STAR)) {
            mStarViewId = letter.hashCode();
        }
        rb.setTag(letter);

        // -1 is the Builder's NONE, meaning that direction keeps Android's default focus search.
        if (leftFocusResId != -1) rb.setNextFocusLeftId(leftFocusResId);
        if (rightFocusResId != -1) rb.setNextFocusRightId(rightFocusResId);
        if (upFocusResId != -1) rb.setNextFocusUpId(upFocusResId);
        if (downFocusResId != -1) rb.setNextFocusDownId(downFocusResId);

        // The image text is only shown; the tag and id still come from the letter, so listeners
        // receive the letter.
        if (image != null) rb.setText(image);
        else rb.setText(letter);

        if (letter.equals(STAR) || letter.equals(ALL) || letter.equals(HASH_TAG)) {
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        rb.setGravity(Gravity.CENTER);
        rb.setOnFocusChangeListener(this);

        // Any addType other than these two constants adds no button.
        switch (addType) {
            case ADD_AS_FIRST:
                addView(rb, 0);
                break;
            case ADD_AS_LAST:
                addView(rb);
                break;
        }
    }

    public void setOnLetterPickListener(OnLetterPickListener oll) {
        mOnLetterPickListener = oll;
    }

    private void notifyListenerWithPickedLetter(String letter) {
        if (mOnLetterPickListener != null) {
            mOnLetterPickListener.onLetterPicked(letter);
        }
    }

    public int getCheckButtonHashCode() {
        // Equals the checked button's id, since ids are set from the same tag's hashCode.
        return mCheckedButton.getTag().toString().hashCode();
    }

    /**
     * Entry i applies to child i, so the list is expected to have one entry per child in child
     * order. Disabled buttons are also unchecked. Example: [true, true, false, false] leaves C
     * with right focus unset, D pointing right at itself, and B, the last enabled button, pointing
     * right at itself, so pressing right on B stays on B.
     */
    public void setStates(List<Boolean> states) {
        // Only the last disabled button keeps right focus on itself
        boolean isDisabledCheckSet = false;
        for (int i = states.size() - 1; i >= 0; i--) {
            RadioButton btn = (RadioButton) getChildAt(i);
            boolean isActive = states.get(i);
            btn.setFocusable(isActive);
            btn.setEnabled(isActive);
            if (isActive) {
                // -1 clears any right-focus target left over from an earlier call.
                btn.setNextFocusRightId(-1);
                continue;
            } else {
                btn.setChecked(false);
            }
            if (!isDisabledCheckSet) {
                btn.setNextFocusRightId(btn.getId());
                isDisabledCheckSet = true;
            } else {
                btn.setNextFocusRightId(-1);
            }
        }

        // Ends as the highest index whose state is true; if none are true it stays at the last
        // index.
        int lastIndex = states.size() - 1;
        for (int i = 0; i < states.size(); i++) {
            if (states.get(i)) lastIndex = i;
        }
        RadioButton lastRb = (RadioButton) getChildAt(lastIndex);
        lastRb.setNextFocusRightId(lastRb.getId());
    }

    @Override
    public void setOnKeyListener(View.OnKeyListener listener) {
        // Attaches the listener to each current button instead of the group, so buttons added
        // later do not receive it.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnKeyListener(listener);
        }
    }

    public interface OnLetterPickListener {
        void onLetterPicked(String letter);
    }

    @IntDef({ADD_AS_FIRST, ADD_AS_LAST})
    @interface AddType {
    }

    /**
     * Collects options for one button; addLetter adds it through the view's addLetterItem. Unset
     * focus ids stay -1, the letter defaults to "" and the add type defaults to ADD_AS_FIRST.
     */
    public static final class Builder {
        private static final int NONE = -1;
        private int mLeftFocusResId = NONE;
        private int mRightFocusResId = NONE;
        private int mUpFocusResId = NONE;
        private int mDownFocusResId = NONE;
        private String mImage = null;
        private String mLetter = "";
        private int mAddType = ADD_AS_FIRST;
        private AlphabetPickerView mAlphabetPickerView;

        private Builder(AlphabetPickerView alphabetPickerView) {
            mAlphabetPickerView = alphabetPickerView;
        }

        public static Builder forView(AlphabetPickerView alphabetPickerView) {
            return new Builder(alphabetPickerView);
        }

        public Builder withLeftFocusResId(int leftFocusResId) {
            mLeftFocusResId = leftFocusResId;
            return this;
        }

        public Builder withRightFocusResId(int rightFocusResId) {
            mRightFocusResId = rightFocusResId;
            return this;
        }

        public Builder withUpFocusResId(int upFocusResId) {
            mUpFocusResId = upFocusResId;
            return this;
        }

        public Builder withDownFocusResId(int downFocusResId) {
            mDownFocusResId = downFocusResId;
            return this;
        }

        /**
         * Sets both the displayed text and the letter used for the id, tag and listener.
         */
        public Builder withImage(String image, String letter) {
            mImage = image;
            mLetter = letter;
            return this;
        }

        public Builder withLetter(String letter) {
            mLetter = letter;
            return this;
        }

        public Builder withAddType(int addType) {
            mAddType = addType;
            return this;
        }


        /**
         * Each call inflates and adds one more button with the current options, using the picker's
         * own context for inflation.
         */
        public void addLetter() {
            LayoutInflater inflater = LayoutInflater.from(mAlphabetPickerView.getContext());
            mAlphabetPickerView.addLetterItem(
                    mLetter,
                    mImage,
                    mAddType,
                    inflater,
                    mLeftFocusResId,
                    mRightFocusResId,
                    mUpFocusResId,
                    mDownFocusResId
            );
        }
    }
}
