/*
 * Read-only view of one Android UsbEndpoint that decodes its attributes byte into transfer,
 * synchronization and usage types through USBDescriptorConstants and formats it for logging.
 */
package us.dorvobex.sdk.util.usb;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbEndpoint;

import us.dorvobex.sdk.util.Text;

@Deprecated
public class USBEndpointDescriptor {
    private final UsbEndpoint mUSBEndpoint;

    /**
     * Package-private, so only code in this package creates endpoint descriptors.
     */
    USBEndpointDescriptor(UsbEndpoint endpoint) {
        this.mUSBEndpoint = endpoint;
    }

    public UsbEndpoint getUsbEndpoint() {
        return this.mUSBEndpoint;
    }

    USBDescriptorConstants.StreamingTransferType getTransferType() {
        // The transfer, synchronization and usage getters all decode the same attributes value and
        // differ only in the USBDescriptorConstants type that reads it.
        return USBDescriptorConstants.StreamingTransferType.from(this.mUSBEndpoint.getAttributes());
    }

    USBDescriptorConstants.StreamingSynchronizationType getSynchronizationType() {
        return USBDescriptorConstants.StreamingSynchronizationType.from(this.mUSBEndpoint.getAttributes());
    }

    USBDescriptorConstants.StreamingUsageType getUsageType() {
        return USBDescriptorConstants.StreamingUsageType.from(this.mUSBEndpoint.getAttributes());
    }

    public String toString() {
        // Shows endpoint number, direction as a UsbConstants name with prefix "USB_DIR_", decoded
        // attributes, max packet size and interval.
        return "USBEndpointDescriptor[" + this.mUSBEndpoint.getEndpointNumber() + "] = {" +
                Text.interpretItem(this.mUSBEndpoint.getDirection(), UsbConstants.class, "USB_DIR_") + ", " +
                USBDescriptorConstants.streamingAttributeFrom(this.mUSBEndpoint.getAttributes()) + " <= " +
                this.mUSBEndpoint.getMaxPacketSize() + " / " + this.mUSBEndpoint.getInterval() + "}";
    }
}
