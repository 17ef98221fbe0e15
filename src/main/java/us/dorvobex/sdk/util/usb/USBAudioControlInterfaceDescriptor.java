/*
 * Collects the audio control descriptors that belong to one USB interface, then describes the
 * whole interface in toString. That string gives the interface's id, alternate setting and
 * protocol, the controls flattened into text, and the size of the inherited mEndpoints list.
 */
package us.dorvobex.sdk.util.usb;

import android.hardware.usb.UsbInterface;

import java.util.ArrayList;
import java.util.List;

import us.dorvobex.sdk.util.Text;

/**
 * An Audio Control interface, with the audio control descriptors (terminals, units) added to it.
 */
@Deprecated
public class USBAudioControlInterfaceDescriptor extends USBInterfaceDescriptor {
    /**
     * Holds the controls in the order addControl receives them, and none are ever removed.
     */
    private final List<USBAudioControlDescriptor> mControls = new ArrayList<>();

    USBAudioControlInterfaceDescriptor(UsbInterface usbInterface) {
        super(usbInterface);
    }

    void addControl(USBAudioControlDescriptor control) {
        mControls.add(control);
    }

    @Override
    public String toString() {
        UsbInterface usbInterface = getUsbInterface();
        // The interface protocol number is printed through AudioInterfaceProtocol.from rather than
        // as a raw int.
        return new StringBuilder()
                .append("USBAudioControlInterfaceDescriptor[")
                .append(usbInterface.getId()).append("] = {")
                .append("Alt:").append(usbInterface.getAlternateSetting()).append(", ")
                .append(USBDescriptorConstants.AudioInterfaceProtocol.from(usbInterface.getInterfaceProtocol())).append(", ")
                .append(Text.flattenList(mControls)).append("} contains ")
                .append(mEndpoints.size()).append(" endpoints")
                .toString();
    }
}
