/*
 * Callback for starting a call to a number or a VRS call.
 */
package ua.draverio.purplevrsnewdesign.interfaces;

public interface OnCallActionListener {
    void startCall(String toNumber);
    void startVRSCall();
}
