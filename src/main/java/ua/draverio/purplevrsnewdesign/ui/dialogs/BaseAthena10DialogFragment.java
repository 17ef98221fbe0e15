/*
 * Base class for app dialogs that appear as borderless, transparent, immersive full-screen
 * windows. onCreateDialog configures the window before any content is attached, and onViewCreated
 * sets the transparent background again once the view exists. A system UI listener hides the bars
 * again whenever they reappear. Subclasses also get progress helpers that forward to the hosting
 * BaseActivity, and a dismiss that hands control to an OnDialogResultListener when one is set.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.interfaces.OnDialogResultListener;
import ua.draverio.purplevrsnewdesign.ui.common.BaseActivity;

public abstract class BaseAthena10DialogFragment extends AppCompatDialogFragment {
    /**
     * Assigned through setListener by the caller. While it is null, dismiss falls back to the
     * normal DialogFragment behavior.
     */
    protected OnDialogResultListener mListener;

    public void setListener(OnDialogResultListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();

        if (window != null) {
            // requestFeature must run before the dialog's content is added, which is why it
            // happens right after super builds the dialog and not later in onViewCreated.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.requestFeature(Window.FEATURE_ACTION_MODE_OVERLAY);

            View decorView = window.getDecorView();
            window.setFlags(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

            window.setBackgroundDrawableResource(android.R.color.transparent);

            // Re-apply the immersive flags whenever the system UI becomes visible again
            decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            });
        }

        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the dialog and its window exist at this point. It applies a transparent
        // ColorDrawable now that the view is attached, alongside the transparent resource already
        // set in onCreateDialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    protected void showProgressDialog() {
        // The cast requires the host to be a BaseActivity. A fragment that is not attached has a
        // null activity, so it simply skips the call.
        if (getActivity() != null)
            ((BaseActivity)getActivity()).showProgress(R.string.please_wait, null);
    }

    protected void stopProgressDialog() {
        if (getActivity() != null) {
            ((BaseActivity)getActivity()).hideProgress();
        }
    }

    @Override
    public void dismiss() {
        // When a listener is set, super.dismiss is never called, so the dialog stays open unless
        // the listener closes it itself.
        if (mListener != null) {
            mListener.onDismiss();
        } else {
            super.dismiss();
        }
    }
}
