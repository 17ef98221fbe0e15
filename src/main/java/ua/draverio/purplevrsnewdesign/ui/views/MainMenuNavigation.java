/*
 * Drives a vertical side menu of CustomRadioButtons from a remote or D-pad: checking a button
 * makes the screen view swap in that item's fragment, and up and down keys slide a
 * previous/current/next window through the buttons in registration order, wrapping at both ends.
 * setRadioGroup must be called first to look up the buttons and register the key and checked
 * listeners; clear() detaches them and nulls the references. Methods share the checked button id,
 * which is reported to the callback on each change, the three-button window, a short key block
 * after each move, and one-shot flags read by the next history, mail or settings fragment.
 */
package ua.draverio.purplevrsnewdesign.ui.views;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.interfaces.OnCallActionListener;
import ua.draverio.purplevrsnewdesign.interfaces.RemoteListener;
import ua.draverio.purplevrsnewdesign.ui.call911screen.Call911Fragment;
import ua.draverio.purplevrsnewdesign.ui.callHistory.CallHistoryFragment;
import ua.draverio.purplevrsnewdesign.ui.contactList.ContactsFragment;
import ua.draverio.purplevrsnewdesign.ui.help.HelpFragment;
import ua.draverio.purplevrsnewdesign.ui.home.HomeFragment;
import ua.draverio.purplevrsnewdesign.ui.mail.MailFragment;
import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainMenuScreenView;
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.SettingsFragment;

import us.dorvobex.core.util.Logger;

public class MainMenuNavigation implements View.OnKeyListener, CustomRadioButton.OnCheckedChangeListener, RemoteListener {

    private static final String TAG = "MainMenuNavigation";
    /**
     * -1 means no menu item is recorded; onCheckedChanged skips rebuilding the fragment when the
     * recorded id is checked again.
     */
    private int mCurrentViewId = -1;
    public static final String KEY_CHECKED_BTN_ID = "KEY_CHECKED_BTN_ID";

    private CustomRadioButton mRadioPrev;
    private CustomRadioButton mRadioCurrent;
    private CustomRadioButton mRadioNext;
    protected CustomRadioButton mRadioHelp;
    protected CustomRadioButton mRadio911;
    protected CustomRadioButton mRadioSettings;
    protected CustomRadioButton mRadioMail;
    protected CustomRadioButton mRadioHistory;
    protected CustomRadioButton mRadioContacts;
    public CustomRadioButton mRadioHome;
    private List<CustomRadioButton> mButtons = new ArrayList<>();
    /**
     * Set for 100 ms after each D-pad move, or until the key is released, so a held key cannot
     * race through several items.
     */
    private boolean mIsBlocked = false;
    private Handler mBlockHandler = new Handler();
    private View mLastFocusedInSettings = null;
    private ViewTreeObserver.OnGlobalFocusChangeListener mOnGlobalFocusChangeListener;
    /**
     * One-shot flags: replaceFragment passes them to the matching fragment and resets them once it
     * has used them.
     */
    private boolean mNeedToHighlightThumbnail = false;

    private boolean requestFocusOnListItem = false;
    private int preOpenedTabID = -1;

    private MainMenuScreenView mView;
    private OnCallActionListener mCallActionListener;
    private Function1<View, Boolean> isViewSettingsChild;
    private Function1<Integer, Unit> menuItemCheckedCallback;

    public MainMenuNavigation(OnCallActionListener callActionListener, MainMenuScreenView view, Function1<View, Boolean> isInSettings, Function1<Integer, Unit> menuItemCheckedCallback) {
        mCallActionListener = callActionListener;
        mView = view;
        isViewSettingsChild = isInSettings;
        this.menuItemCheckedCallback = menuItemCheckedCallback;
    }

    public void setRadioGroup(RadioGroup group) {
        initView(group);
        // Pressing right on Contacts moves focus to the view with this id.
        mRadioContacts.setNextFocusRightId(R.id.right_ll);
        // The registration order fills mButtons and sets up/down order: Home, Contacts, History,
        // Mail, Settings, Help, 911.
        setFocusClickListeners(mRadioHome);
        setFocusClickListeners(mRadioContacts);
        setFocusClickListeners(mRadioHistory);
        setFocusClickListeners(mRadioMail);
        setFocusClickListeners(mRadioSettings);
        setFocusClickListeners(mRadioHelp);
        setFocusClickListeners(mRadio911);

        // Remember the view inside settings that focus left from, to return to it on DPAD_RIGHT
        mOnGlobalFocusChangeListener = (oldFocus, newFocus) -> {
            if (newFocus == mRadioSettings) {
                // Only remembered when the callback says the old focus was inside the settings
                // content.
                if (isViewSettingsChild != null && isViewSettingsChild.invoke(oldFocus)) {
                    mLastFocusedInSettings = oldFocus;
                }
            }
        };
        mRadioSettings.getViewTreeObserver().addOnGlobalFocusChangeListener(mOnGlobalFocusChangeListener);
    }

    private void initView(RadioGroup group) {
        mRadioHome = group.findViewById(R.id.main_home_rb);
        mRadioContacts = group.findViewById(R.id.main_contacts_rb);
        mRadioHistory = group.findViewById(R.id.main_history_rb);
        mRadioMail = group.findViewById(R.id.main_purplemail_rb);
        mRadioSettings = group.findViewById(R.id.main_settings_rb);
        mRadioHelp = group.findViewById(R.id.main_help_rb);
        mRadio911 = group.findViewById(R.id.main_911_rb);
    }

    private void unbind() {
        mRadioHome = null;
        mRadioContacts = null;
        mRadioHistory = null;
        mRadioMail = null;
        mRadioSettings = null;
        mRadioHelp = null;
        mRadio911 = null;
    }

    public void setOn911ClickListener(View.OnClickListener listener) {
        mRadio911.setOnClickListener(listener);
    }

    /**
     * Removes the highlight and focus from the buttons, including Home but not 911, and leaves the
     * recorded checked id unchanged.
     */
    public void setHomeCheckedFake() {
        mRadioContacts.clearFocus();
        mRadioHistory.clearFocus();
        mRadioMail.clearFocus();
        mRadioSettings.clearFocus();
        mRadioHelp.clearFocus();
        mRadioContacts.setCRBUncheckedColor();
        mRadioHistory.setCRBUncheckedColor();
        mRadioMail.setCRBUncheckedColor();
        mRadioSettings.setCRBUncheckedColor();
        mRadioHelp.setCRBUncheckedColor();
        mRadioHome.setCRBUncheckedColor();
    }

    private void setFocusClickListeners(View v) {
        // Assumes the view is a CustomRadioButton; any other view fails the cast.
        CustomRadioButton rb = (CustomRadioButton) v;
        mButtons.add(rb);
        rb.addCheckedChangeListener(this);
        v.setOnKeyListener(this);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!mIsBlocked) {
                // Up and down expect the window to be set already, for example by checkHome or
                // checkByButtonId.
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    mRadioCurrent.setSelected(false);
                    navigateThroughMenu(mRadioPrev);
                    int i = mButtons.indexOf(mRadioPrev);
                    // Shifts the window back by one with wrap-around: with 7 buttons and prev at
                    // index 0 (Home), the new prev is index 6 (911).
                    i = i - 1 < 0 ? mButtons.size() - 1 : i - 1;
                    mRadioNext = mRadioCurrent;
                    mRadioCurrent = mRadioPrev;
                    mRadioPrev = mButtons.get(i);
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    mRadioCurrent.setSelected(false);
                    navigateThroughMenu(mRadioNext);
                    // Shifts the window forward: with next at index 6 (911), (6 + 1) % 7 gives
                    // index 0, Home.
                    int i = (mButtons.indexOf(mRadioNext) + 1) % mButtons.size();
                    mRadioPrev = mRadioCurrent;
                    mRadioCurrent = mRadioNext;
                    mRadioNext = mButtons.get(i);
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && mRadioSettings.isFocused()) {
                    // Right on Settings returns focus to the remembered inner view once; without
                    // one, the view is asked to open settings.
                    if (mLastFocusedInSettings != null) {
                        mLastFocusedInSettings.requestFocus();
                        mLastFocusedInSettings = null;
                    } else {
                        mView.goToSettings();
                    }
                    return true;
                }
            }
            // The call key starts a call only while Home is checked, and works even during the key
            // block.
            if (RemoteKeyMatcher.isKeyCall(keyCode, event) && mRadioHome.isChecked()) {
                mCallActionListener.startVRSCall();
                return true;
            }
        }

        if(event.getAction() == KeyEvent.ACTION_UP)
        {
            // Releasing any key lifts the block before the 100 ms timer runs out.
            mIsBlocked=false;
        }

        // Key-down on up or down drops Home's focus listener; every other event, key-ups included,
        // turns search back on after navigateThroughMenu turned it off.
        if ((event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) ||
                (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP)) {
            mRadioHome.setOnFocusChangeListener(null);
        } else {
            mView.enableSearch(true);
        }

        // All events not consumed above return false, so the default focus handling still runs.
        return false;
    }

    private void navigateThroughMenu(CustomRadioButton radioButton) {
        Runnable unBlockRunnable = () -> mIsBlocked = false;
        mIsBlocked = true;
        mView.enableSearch(false);
        // Fallback that clears the block if no key-up arrives.
        mBlockHandler.postDelayed(unBlockRunnable, 100);
        mRadioHome.setOnFocusChangeListener(null);
        // Checking fires onCheckedChanged here and in the group, so the fragment is swapped before
        // focus moves to the button.
        radioButton.setChecked(true);
        radioButton.requestFocus();
    }

    @Override
    public void onCheckedChanged(CustomRadioButton v, boolean isChecked) {
        if (!isChecked) {
            // Listeners run before the button drops its highlight, so isHighLighted still reports
            // the old state when Contacts is unchecked.
            if (v == mRadioContacts && v.isHighLighted()) {
                setFocusToContacts(R.id.right_ll);
            }
            if (v == mRadioSettings) {
                mLastFocusedInSettings = null;
            }
            return;
        }

        // Repeated notifications for the recorded item do not rebuild its fragment.
        if (mCurrentViewId == v.getId()) {
            return;
        }
        setCheckedBtnId(v.getId());
        replaceFragment(mCurrentViewId);
    }

    public void checkByButtonId(int buttonId) {
        if (getCheckedBtnID() == buttonId) {
            return;
        }

        // The id is recorded before the buttons change, so the checks triggered below match it and
        // do not replace the fragment.
        setCheckedBtnId(buttonId);

        for (CustomRadioButton radioButton : mButtons) {
            radioButton.setChecked(false);
            if (radioButton.getId() == mCurrentViewId) {
                mRadioCurrent = radioButton;

                // The loop unchecks every button, the matching one included, so the re-check is
                // posted to run after the loop has finished.
                mRadioCurrent.post(() -> {
                    mRadioCurrent.setChecked(true);
                    mRadioCurrent.setSelected(true);
                });
            }
        }

        initNextAndPrevByCurrent();
    }

    private void initNextAndPrevByCurrent() {
        if (mButtons.size() == 0) {
            return;
        }

        int indexOfCurrent = mButtons.indexOf(mRadioCurrent);
        // A current button missing from the list falls back to the last index.
        indexOfCurrent = indexOfCurrent < 0 ? mButtons.size() - 1 : indexOfCurrent;
        if (indexOfCurrent - 1 < 0) {
            // At index 0 the previous button is the first button itself, with no wrap-around here.
            mRadioPrev = mButtons.get(0);
        } else {
            mRadioPrev = mButtons.get(indexOfCurrent - 1);
        }

        if (indexOfCurrent + 1 <= mButtons.size()) {
            mRadioNext = mButtons.get(indexOfCurrent);
        }

    }

    private void replaceFragment(int mCurrentViewId) {
        Fragment fragment;
        // Any unlisted id, including -1, shows the Home fragment.
        switch (mCurrentViewId) {
            case R.id.main_911_rb:
                fragment = new Call911Fragment();
                break;
            case R.id.main_contacts_rb:
                fragment = new ContactsFragment();
                break;
            case R.id.main_history_rb:
                fragment = CallHistoryFragment.Companion.newInstance(requestFocusOnListItem);
                requestFocusOnListItem = false;
                break;
            case R.id.main_purplemail_rb:
                fragment = MailFragment.Companion.newInstance(mNeedToHighlightThumbnail, requestFocusOnListItem);
                mNeedToHighlightThumbnail = false;
                requestFocusOnListItem = false;
                break;
            case R.id.main_settings_rb:
                fragment = new SettingsFragment();

                Bundle arguments = new Bundle();
                // A tab requested by checkSettings is passed once under EXTRA_PRE_OPENED_TAB and
                // then cleared; otherwise the bundle is empty.
                if (preOpenedTabID != -1) {
                    arguments.putInt("EXTRA_PRE_OPENED_TAB", preOpenedTabID);
                    preOpenedTabID = -1;
                }
                fragment.setArguments(arguments);

                break;
            case R.id.main_help_rb:
                fragment = new HelpFragment();
                break;
            default:
                fragment = new HomeFragment();
                break;
        }
        mView.replaceMainContentFragment(fragment);
    }

    @Override
    public void onRemoteKeyPressed(RemoteKeys key) {
        switch (key) {
            case KEY_HOME:
                checkHome();
                break;
            case KEY_CONTACTS:
                checkContacts();
                break;
            case KEY_CALL_HISTORY:
                // Remote shortcuts move the check and focus directly and set the window to fixed
                // neighbours in registration order.
                mRadioCurrent.setSelected(false);
                mRadioCurrent.setChecked(false);

                mRadioHistory.requestFocus();
                mRadioHistory.setSelected(true);
                mRadioHistory.setChecked(true);

                mRadioCurrent = mRadioHistory;
                mRadioNext = mRadioMail;
                mRadioPrev = mRadioContacts;
                break;
            case KEY_PURPLE_MAIL:
                mRadioCurrent.setSelected(false);
                mRadioCurrent.setChecked(false);

                mRadioMail.requestFocus();
                mRadioMail.setSelected(true);
                mRadioMail.setChecked(true);

                mRadioCurrent = mRadioMail;
                mRadioNext = mRadioSettings;
                mRadioPrev = mRadioHistory;
                break;
            case KEY_RIGHT:
                // Right while History is selected clears both the view's unread counter and the
                // badge.
                if (mRadioHistory.isSelected()) {
                    mView.resetUnreadCounter();
                    setCallBadgeCount(0);
                }
                break;
        }
    }

    public void checkContacts() {
        mRadioCurrent.setSelected(false);
        mRadioCurrent.setChecked(false);

        mRadioContacts.requestFocus();
        mRadioContacts.setSelected(true);
        mRadioContacts.setChecked(true);

        mRadioCurrent = mRadioContacts;
        mRadioNext = mRadioHistory;
        mRadioPrev = mRadioHome;
    }

    public void uncheckHome() {
        mRadioHome.setChecked(false);
        // With -1 recorded, checking any button, Home included, replaces the fragment again; the
        // callback also receives -1.
        setCheckedBtnId(-1);
    }

    public void setMailsBadgeCount(int badge) {
        // The null check lets badge updates arrive before setRadioGroup or after clear without
        // failing.
        if (mRadioMail != null) {
            mRadioMail.setBadgeCount(badge);
        }
    }

    public void setCallBadgeCount(int badge) {
        if (mRadioHistory != null) {
            mRadioHistory.setBadgeCount(badge);
        }
    }

    public void checkHome() {
        // No current button exists before the first navigation.
        if (mRadioCurrent != null) {
            mRadioCurrent.setChecked(false);
            mRadioCurrent.setSelected(false);
        }

        mRadioHome.setChecked(true);
        mRadioHome.setSelected(true);
        mRadioHome.requestFocus();

        initHomeCheckNavigation();
    }

    public void checkSettings() {
        // Set before the check so that the settings fragment built by onCheckedChanged opens this
        // tab; if Settings is already the recorded id, no fragment is built and the tab waits for
        // the next one.
        preOpenedTabID = R.id.settings_pop_rb;

        if (mRadioCurrent != null) {
            mRadioCurrent.setChecked(false);
            mRadioCurrent.setSelected(false);
        }

        mRadioSettings.setChecked(true);
        mRadioSettings.setSelected(true);
        mRadioSettings.requestFocus();

        selectSettings();
    }

    private void initHomeCheckNavigation() {
        mRadioCurrent = mRadioHome;
        mRadioNext = mRadioContacts;
        // Home's previous button is 911, the last registered button, matching the wrap-around.
        mRadioPrev = mRadio911;
    }

    public void selectMail(boolean requestFocusOnListItem) {
        // Flags are set before checking because the check builds the mail fragment that reads
        // them; if Mail is already recorded, they wait for the next mail fragment.
        mNeedToHighlightThumbnail = true;
        this.requestFocusOnListItem = requestFocusOnListItem;

        mRadioMail.setChecked(true);
        mRadioCurrent = mRadioMail;
        mRadioNext = mRadioSettings;
        mRadioPrev = mRadioHistory;
    }

    public void setFocusToContacts(int nextFocusRightId) {
        mRadioContacts.requestFocus();
        mRadioContacts.setNextFocusRightId(nextFocusRightId);
    }

    public void setFocusToMail() {
        mRadioMail.requestFocus();
    }

    public void clear() {
        // Reads the window buttons without null checks, so it must run after setRadioGroup and
        // after the window has been set; it also drops any pending unblock timer.
        mRadioSettings.getViewTreeObserver().removeOnGlobalFocusChangeListener(mOnGlobalFocusChangeListener);
        isViewSettingsChild = null;
        mRadioSettings.setOnFocusChangeListener(null);
        mRadioHome.setOnFocusChangeListener(null);
        mRadioContacts.setOnFocusChangeListener(null);
        mRadioMail.setOnFocusChangeListener(null);
        mRadioHistory.setOnFocusChangeListener(null);
        mRadioHelp.setOnFocusChangeListener(null);
        mRadioSettings.setOnKeyListener(null);
        mRadioHome.setOnKeyListener(null);
        mRadioContacts.setOnKeyListener(null);
        mRadioMail.setOnKeyListener(null);
        mRadioHistory.setOnKeyListener(null);
        mRadioHelp.setOnKeyListener(null);
        mRadio911.setOnClickListener(null);
        mRadio911.setOnKeyListener(null);
        mRadio911.setOnFocusChangeListener(null);
        mBlockHandler.removeCallbacksAndMessages(null);

        mRadioCurrent.setOnFocusChangeListener(null);
        mRadioCurrent.setOnKeyListener(null);
        mRadioCurrent.setOnClickListener(null);
        mRadioPrev.setOnFocusChangeListener(null);
        mRadioPrev.setOnKeyListener(null);
        mRadioPrev.setOnClickListener(null);
        mRadioNext.setOnFocusChangeListener(null);
        mRadioNext.setOnKeyListener(null);
        mRadioNext.setOnClickListener(null);
        mRadioCurrent = null;
        mRadioPrev = null;
        mRadioNext = null;
        mButtons.clear();

        unbind();
        mView = null;

        mCallActionListener = null;
    }

    public void selectCallHistory(boolean requestFocusOnListItem) {
        this.requestFocusOnListItem = requestFocusOnListItem;
        mNeedToHighlightThumbnail = true;
        mRadioHistory.setChecked(true);
        mRadioCurrent = mRadioHistory;
        mRadioNext = mRadioMail;
        mRadioPrev = mRadioContacts;
    }


    public void selectSettings() {
        mRadioCurrent = mRadioSettings;
        mRadioNext = mRadioHelp;
        mRadioPrev = mRadioMail;
    }

    public void setFocusToCallHistory() {
        mRadioHistory.requestFocus();
    }

    public void selectPreviousMenu() {
        // Since the id is unchanged, this re-applies the checked look and focus without rebuilding
        // the fragment.
        mRadioCurrent.setChecked(false);
        mRadioCurrent.setChecked(true);
        mRadioCurrent.requestFocus();
    }

    public int getCheckedBtnID() {
        return mCurrentViewId;
    }

    private void setCheckedBtnId(int buttonId) {
        this.mCurrentViewId = buttonId;
        // The callback is optional and receives each new id, -1 included.
        if (menuItemCheckedCallback != null) {
            menuItemCheckedCallback.invoke(getCheckedBtnID());
        }
    }

    public void requestFocusOnCurrentButton() {
        if (mRadioCurrent != null) {
            Logger.INSTANCE.i(TAG, "requestFocusOnCurrentButton: " + mRadioCurrent.getTitle());
            mRadioCurrent.requestFocus();
        }
    }
}
