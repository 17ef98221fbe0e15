/*
 * Wraps an Android UsbDevice with its USB version string and the configuration descriptors parsed
 * from it, and adds static helpers that find attached devices through UsbManager. examineUSBDevice
 * opens a connection, passes the raw descriptor bytes to USBDescriptorParser to get the filled
 * descriptor, then closes the connection. discoverUSBDevices filters the manager's device list by
 * class. identifyUsbDeviceFromSDKUniqueID maps an ID string back to an attached device.
 */
package us.dorvobex.sdk.util.usb;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import us.dorvobex.sdk.util.Text;

@Deprecated
public class USBDeviceDescriptor extends USBInterfaceDescriptorCollection {
    public static final String LOG_TAG = "USBParser";
    /**
     * Case-insensitive text ending in "usb", a slash, vendor and product as four hex digits each,
     * then the rest up to the last dot as the device name; e.g.
     * "usb/00ab:00cd/dev/bus/usb/001/002.0" gives groups "00ab", "00cd" and
     * "/dev/bus/usb/001/002".
     */
    private static final Pattern USB_UNIQUEID_REGEX = Pattern.compile("(?i:.*usb)/(\\p{XDigit}{4}):(\\p{XDigit}{4})(.*)\\..*");
    private final UsbDevice mDevice;
    private final String mUSBVersion;
    /**
     * Kept in the order addConfiguration was called, with no duplicate check.
     */
    private List<USBConfigurationDescriptor> mConfigurations = new ArrayList();

    USBDeviceDescriptor(UsbDevice device, String version) {
        this.mDevice = device;
        this.mUSBVersion = version;
    }

    void addConfiguration(USBConfigurationDescriptor config) {
        this.mConfigurations.add(config);
    }

    public String getProductName() {
        String localName = this.mDevice.getProductName();
        // Without a usable product name, falls back to the vendor and product IDs, each formatted
        // by Text.padHexNumber with width 4 and joined by a colon.
        if (localName == null || localName.isEmpty()) {
            localName = Text.padHexNumber(this.mDevice.getVendorId(), 4) + ":" + Text.padHexNumber(this.mDevice.getProductId(), 4);
        }
        return localName;
    }

    public UsbDevice getUsbDevice() {
        return this.mDevice;
    }

    public String getUSBVersion() {
        return this.mUSBVersion;
    }

    public int getConfigurationCount() {
        return this.mConfigurations.size();
    }

    public Iterator<USBConfigurationDescriptor> iterateConfigurations() {
        return this.mConfigurations.iterator();
    }

    /**
     * A fresh copy, so changes by the caller leave this descriptor's list untouched, unlike
     * iterateConfigurations, which walks the live list.
     */
    public Collection<USBConfigurationDescriptor> getConfigurationCollection() {
        return new ArrayList(this.mConfigurations);
    }

    /**
     * Linear scan that returns the first configuration with this ID, or null when none matches.
     */
    public USBConfigurationDescriptor getConfigurationByID(int id) {
        Iterator<USBConfigurationDescriptor> it = this.mConfigurations.iterator();
        while (it.hasNext()) {
            USBConfigurationDescriptor config = it.next();
            if (config.getUsbConfiguration().getId() == id) {
                return config;
            }
        }
        return null;
    }

    public String toString() {
        return "USBDeviceDescriptor[" + Text.padHexNumber(this.mDevice.getVendorId(), 4) + ":" + Text.padHexNumber(this.mDevice.getProductId(), 4) + "] = {'" + this.mDevice.getProductName() + "', " + Text.interpretItem(this.mDevice.getDeviceClass(), UsbConstants.class, "") + ", " + this.mDevice.getDeviceSubclass() + "." + this.mDevice.getDeviceProtocol() + "}, contains " + getConfigurationCount() + " configurations and " + getInterfaceCount() + " interfaces";
    }

    public static List<UsbDevice> discoverAllUSBDevices(UsbManager usbManager) {
        return discoverUSBDevices(usbManager, -1);
    }

    public static List<UsbDevice> discoverUSBAudioDevices(UsbManager usbManager) {
        return discoverUSBDevices(usbManager, 1);
    }

    /**
     * A device is kept if its own class matches, or if any interface has that class and at least
     * one endpoint; -1 accepts every device.
     */
    public static List<UsbDevice> discoverUSBDevices(UsbManager usbManager, int deviceClass) {
        List<UsbDevice> devices = new Vector();
        Map<String, UsbDevice> deviceMap = usbManager.getDeviceList();
        for (Map.Entry<String, UsbDevice> entry : deviceMap.entrySet()) {
            UsbDevice device = entry.getValue();
            if (deviceClass == -1 || device.getDeviceClass() == deviceClass) {
                devices.add(device);
            } else {
                int j = 0;
                while (j < device.getInterfaceCount()) {
                    UsbInterface iface = device.getInterface(j);
                    // An interface of the right class with no endpoints does not qualify the
                    // device.
                    if (iface.getInterfaceClass() != deviceClass || iface.getEndpointCount() <= 0) {
                        j++;
                    } else {
                        devices.add(device);
                        break;
                    }
                }
            }
        }
        return devices;
    }


    public static UsbDevice identifyUsbDeviceFromSDKUniqueID(UsbManager usbManager, String sdkUniqueID) {
        Matcher matcher = USB_UNIQUEID_REGEX.matcher(sdkUniqueID);
        // Input that does not fit the whole pattern yields null instead of an exception.
        if (!matcher.matches() || matcher.groupCount() <= 2) {
            return null;
        }
        // Hex groups become ints, so "00ab" gives vendor 171 and "00cd" gives product 205.
        int vendorId = Integer.parseInt(matcher.group(1),16);
        int deviceId = Integer.parseInt(matcher.group(2),16);
        String deviceName = matcher.group(3);
        List<UsbDevice> usbDevices = discoverAllUSBDevices(usbManager);
        for (UsbDevice usbDevice : usbDevices) {
            // Vendor, product and device name must all match; otherwise the loop falls through to
            // null.
            if (usbDevice.getVendorId() == vendorId &&
                    usbDevice.getProductId() == deviceId &&
                    usbDevice.getDeviceName().equals(deviceName)) {
                return usbDevice;
            }
        }
        return null;
    }

    public static USBDeviceDescriptor examineUSBDevice(UsbManager usbManager, UsbDevice device) {
        // Without permission, openDevice would not give a connection, so this returns null early.
        if (!usbManager.hasPermission(device)) {
            return null;
        }
        UsbDeviceConnection connection = null;
        try {
            connection = usbManager.openDevice(device);
            if (connection == null) {
                return null;
            }
            // The parser works only on the raw descriptor bytes read from the open connection.
            USBDeviceDescriptor descriptor = new USBDescriptorParser(device).parse(connection.getRawDescriptors());
            if (connection == null) {
                return descriptor;
            }
            connection.close();
            return descriptor;
        } catch (IOException e) {
            e.printStackTrace();
            if (connection != null) {
                connection.close();
            }
            return null;
        } catch (Throwable th) {
            if (connection != null) {
                connection.close();
            }
            throw th;
        }
    }
}
