package us.dorvobex.sdk.receiver.event;

import android.hardware.usb.UsbDevice;
import android.os.Build;

import java.util.EventObject;

/**
 * USBDeviceEvent provides device information for USB devices that have
 * been plugged into the device.
 */
@Deprecated
public class USBDeviceEvent extends EventObject {
	/**
	 * Generated serial version UID.
	 */
	private static final long serialVersionUID = 2323487632454876451L;

	/** Reference to the native USB device. */
	private final UsbDevice mUsbDevice;

	/**
	 * Constructs the USB device event from the supplied USB device.
	 *
	 * @param source Reference to the source generating the event.
	 * @param device The USB device.
	 */
	public USBDeviceEvent(Object source, UsbDevice device) {
		super(source);

		mUsbDevice = device;
	}

	/**
	 * Retrieves the {@code android.hardware.usb.UsbDevice} object reference
	 * that was detected as having connected to the system.
	 *
	 * @return The USB device which has connected to the system.
	 */
	public UsbDevice getDevice() {
		return mUsbDevice;
	}

	/**
	 * Constructs a human readable string representing the USB device object.
	 * The result includes the vendor Id and the product Id of the device.  If
	 * the Android API version is greater than or equal to {@code 21} the USB
	 * product name will also be supplied.
	 */
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer();

		buff.append("USBDevice(");
		// Vendor and product ids are printed as decimal ints, as in "1234:5678", and mUsbDevice is
		// not null-checked.
		buff.append(mUsbDevice.getVendorId()).append(":").append(mUsbDevice.getProductId());

		// If the API version is Lollipop or greater then we can output
		// the product name as well.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			buff.append(", '").append(mUsbDevice.getProductName()).append("'");
		}

		buff.append(")");

		return buff.toString();
	}
}
