/*
 * Dialog outcome callbacks: dismissed, confirmed with optional values, or failed.
 */
package ua.draverio.purplevrsnewdesign.interfaces;

public interface OnDialogResultListener {

    void onDismiss();
    void onOk(Object... arg);
    void onError();
}
