/*
 * Holds one Android UsbInterface and the endpoint descriptors added to it, with lookup by endpoint
 * address and a summary string. Endpoints are added only through the package-private addEndpoint,
 * so callers outside the package can read them but not add them.
 */
package us.dorvobex.sdk.util.usb;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import us.dorvobex.sdk.util.Text;

@Deprecated
public class USBInterfaceDescriptor {
    private final UsbInterface mUSBIface;
    /**
     * Protected, so subclasses reach the live list directly. Order follows addEndpoint calls.
     */
    protected final List<USBEndpointDescriptor> mEndpoints = new ArrayList<>();

    USBInterfaceDescriptor(UsbInterface iface) {
        this.mUSBIface = iface;
    }

    void addEndpoint(USBEndpointDescriptor ep) {
        this.mEndpoints.add(ep);
    }

    public UsbInterface getUsbInterface() {
        return this.mUSBIface;
    }

    public int getEndpointCount() {
        return this.mEndpoints.size();
    }

    public Iterator<USBEndpointDescriptor> iterateEndpoints() {
        return this.mEndpoints.iterator();
    }

    public Collection<USBEndpointDescriptor> getEndpointCollection() {
        // Returns a copy; changing it leaves the interface's own endpoint list unchanged.
        return new ArrayList(this.mEndpoints);
    }

    /**
     * Compares the full address, which includes the direction bit: IN endpoint 1 has address 0x81
     * (129), so passing 1 would not find it. Returns the first match or null.
     */
    public USBEndpointDescriptor getEndpointByAddress(int address) {
        Iterator<USBEndpointDescriptor> it = this.mEndpoints.iterator();
        while (it.hasNext()) {
            USBEndpointDescriptor endpoint = it.next();
            if (endpoint.getUsbEndpoint().getAddress() == address) {
                return endpoint;
            }
        }
        return null;
    }

    public String toString() {
        // The class is printed as a UsbConstants name with prefix "USB_CLASS_", followed by
        // subclass.protocol and the endpoint count.
        return "USBInterfaceDescriptor[" + this.mUSBIface.getId() + "] = {Alt:" + this.mUSBIface.getAlternateSetting() + ", " + Text.interpretItem(this.mUSBIface.getInterfaceClass(), UsbConstants.class, "USB_CLASS_") + ", " + this.mUSBIface.getInterfaceSubclass() + "." + this.mUSBIface.getInterfaceProtocol() + "} contains " + this.mEndpoints.size() + " endpoints";
    }
}
