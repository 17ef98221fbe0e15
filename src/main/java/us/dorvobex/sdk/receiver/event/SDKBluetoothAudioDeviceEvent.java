package us.dorvobex.sdk.receiver.event;

import android.bluetooth.BluetoothDevice;

import java.util.EventObject;

/**
 * SDKBluetoothAudioDeviceEvent provides device information about when a
 * Bluetooth audio device has been paired, unpaired, connected or
 * disconnected.
 */
public class SDKBluetoothAudioDeviceEvent extends EventObject {
	/**
	 * Generated serial version UID.
	 */
	private static final long serialVersionUID = 2319873487654876451L;

	/** Reference to the Bluetooth device which has been detected. */
	private final BluetoothDevice mDevice;

	/** Reference to the event that was generated. */
	private final Event mEvent;

	/**
	 * Constructs an SDK Bluetooth audio device event from the supplied details.
	 *
	 * @param source The source of the event.
	 * @param event The event of the Bluetooth device.
	 * @param device The Bluetooth device.
	 */
	public SDKBluetoothAudioDeviceEvent(Object source, Event event, BluetoothDevice device) {
		super(source);

		mEvent = event;
		mDevice = device;
	}

	/**
	 * Retrieves the event associated with this audio device event.
	 *
	 * @return The event value for the Bluetooth audio device.
	 */
	public Event getEvent() {
		return mEvent;
	}

	/**
	 * Retrieves the underlying Bluetooth device which resulted in this event
	 * being generated, or {@code null} if no device was supplied.
	 *
	 * @return The Bluetooth device, or {@code null}.
	 */
	public BluetoothDevice getDevice() {
		return mDevice;
	}

	/**
	 * Constructs a human readable representation of the Bluetooth event.  If
	 * {@link #getDevice()} returns {@code null} then the output will not include
	 * any additional details about the device.
	 */
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer();

		buff.append("SDKBluetoothAudioDeviceEvent('");

		// The opening quote is appended before this check, so with no device the output begins
		// "SDKBluetoothAudioDeviceEvent('" followed directly by the event.
		if (mDevice != null)
			buff.append(mDevice.getName()).append("', ").append(mDevice.getAddress()).append(", ");

		buff.append(mEvent).append(")");

		return buff.toString();
	}

	/**
	 * Defines the event which may be notified when a Bluetooth audio device state
	 * has been altered in some way, such as being connected, disconnected,
	 * paired or unpaired.
	 */
	public enum Event {
		/**
		 * These constants carry no numeric codes, so their declared order only affects ordinal()
		 * and the order of values().
		 */
		DeviceConnected,
		DeviceDisconnecting,
		DeviceDisconnected,
		DeviceUnpaired,
		DevicePairing,
		DevicePaired
	}
}
