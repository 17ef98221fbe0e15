/*
 * Pairs an Android UsbConfiguration with the interface collection inherited from
 * USBInterfaceDescriptorCollection. toString reports the configuration id, its maximum power as an
 * upper bound in mA, and how many interfaces the collection holds.
 */
package us.dorvobex.sdk.util.usb;

import android.hardware.usb.UsbConfiguration;

@Deprecated
public class USBConfigurationDescriptor extends USBInterfaceDescriptorCollection {
    private final UsbConfiguration mUsbConfiguration;

    USBConfigurationDescriptor(UsbConfiguration usbConfiguration) {
        mUsbConfiguration = usbConfiguration;
    }

    public UsbConfiguration getUsbConfiguration() {
        return mUsbConfiguration;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("USBConfigurationDescriptor[")
                .append(mUsbConfiguration.getId()).append("] = {<= ")
                .append(mUsbConfiguration.getMaxPower()).append("mA}")
                .append(", contains ")
                .append(getInterfaceCount()).append(" interfaces")
                .toString();
    }
}
