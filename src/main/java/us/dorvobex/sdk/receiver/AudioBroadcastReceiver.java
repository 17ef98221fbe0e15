/*
 * Turns Bluetooth, wired-headset, SCO audio-channel and HDMI audio broadcasts into calls on the
 * audio listener inherited from the base class. onReceive dispatches on the intent action to one
 * private handler per action. Each handler reads the intent extras, maps them to an event or a
 * flag, and calls the listener inside a try/catch so that a listener exception is only printed and
 * never escapes onReceive. The Bluetooth device handlers also require canUseBluetooth() and an
 * audio-capable device class before they report anything.
 */
package us.dorvobex.sdk.receiver;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;

import java.util.List;
import java.util.Vector;

import us.dorvobex.sdk.receiver.event.SDKAudioHDMIEvent;
import us.dorvobex.sdk.receiver.event.SDKAudioHeadsetEvent;
import us.dorvobex.sdk.receiver.event.SDKAudioListener;
import us.dorvobex.sdk.receiver.event.SDKBluetoothAudioDeviceEvent;
import us.dorvobex.sdk.receiver.event.SDKBluetoothAudioDeviceEvent.Event;
import us.dorvobex.sdk.service.SDKService;

/**
 * Receives audio routing related broadcasts (bluetooth, wired headset, HDMI)
 * and forwards them to the audio listener.
 */
public class AudioBroadcastReceiver
		extends
			AbstractBroadcastReceiverBase<SDKAudioListener>
{

	/**
	 * Actions handed to the base class constructor; each one has a matching case in onReceive.
	 */
	private static final String[]	sIntentFilters	= { BluetoothAdapter.ACTION_STATE_CHANGED,
			BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED,
			BluetoothDevice.ACTION_BOND_STATE_CHANGED,
			Intent.ACTION_HEADSET_PLUG,
			AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED,
			AudioManager.ACTION_HDMI_AUDIO_PLUG };

	/**
	 * Returns true only when the SDK service is available and every runtime Bluetooth permission
	 * for this API level is granted. On API 31 and up that means BLUETOOTH_CONNECT and BLUETOOTH,
	 * on API 23 to 30 only BLUETOOTH, and below API 23 no check is done.
	 */
	static boolean canUseBluetooth()
	{
		// Without the service there is no context for checking permissions, so Bluetooth is
		// treated as unusable.
		final SDKService service = SDKService.getService().get();
		if(service == null)
		{
			return false;
		}

		final List<String> dangerousPermissions = new Vector<>();
		 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			 dangerousPermissions.add("android.permission.BLUETOOTH_CONNECT");
		 }
		 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		 {
			 dangerousPermissions.add(Manifest.permission.BLUETOOTH);
			 // A single denied permission is enough to refuse.
			 for(String permission : dangerousPermissions)
			 {
				 if(service.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
				 {
					 return false;
				 }
			 }
		 }
		return true;
	}

	public AudioBroadcastReceiver()
	{
		super(sIntentFilters);
	}

	/* (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// With no listener there is nobody to notify, so every action is dropped before any extras
		// are read.
		if(mListener == null)
		{
			return;
		}

		final String action = intent.getAction();
		if(action != null)
		{
			switch(action)
			{
				case BluetoothAdapter.ACTION_STATE_CHANGED:
					onAdapterStateChanged(intent);
					break;
				case BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED:
					onBluetoothDeviceConnectionState(intent);
					break;
				case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
					onBondStateChanged(intent);
					break;
				case Intent.ACTION_HEADSET_PLUG:
					onWiredHeadsetState(intent);
					break;
				case AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED:
					onBluetoothAudioChannelState(intent);
					break;
				case AudioManager.ACTION_HDMI_AUDIO_PLUG:
					// The HDMI plug extras are only read on API 21 and up; on older releases the
					// action is ignored.
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
					{
						onHDMIAudioPlugState(intent);
					}
					break;
			}
		}
	}

	private void onBluetoothDeviceConnectionState(Intent intent)
	{

		final BluetoothDevice connectedDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
		// Device events are reported only when the device extra is present and Bluetooth
		// permissions allow reading its class.
		if(connectedDevice != null && canUseBluetooth())
		{
			final BluetoothClass bluetoothClass = connectedDevice.getBluetoothClass();
			if(bluetoothClass != null)
			{
				// Only devices whose class advertises the audio service are reported; other
				// devices are ignored.
				if(bluetoothClass.hasService(BluetoothClass.Service.AUDIO))
				{
					Event event;

					int state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1);
					switch(state)
					{
						case BluetoothAdapter.STATE_CONNECTED:
							event = Event.DeviceConnected;
							break;
						case BluetoothAdapter.STATE_DISCONNECTING:
							event = Event.DeviceDisconnecting;
							break;
						case BluetoothAdapter.STATE_DISCONNECTED:
							event = Event.DeviceDisconnected;
							break;
						// Other states, such as STATE_CONNECTING or the -1 default for a missing
						// extra, produce no event.
						default:
							return;
					}

					try
					{
						mListener.onBluetoothAudioDeviceEvent(new SDKBluetoothAudioDeviceEvent(this, event, connectedDevice));
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		}
	}
	private void onWiredHeadsetState(Intent intent)
	{
		// A missing name is passed on as an empty string rather than null.
		String name = intent.getStringExtra("name");
		if(name == null)
		{
			name = "";
		}

		// A missing microphone or state extra defaults to 0, so the event reports an unplugged
		// headset without a microphone.
		boolean hasMicrophone = intent.getIntExtra("microphone", 0) != 0;

		boolean plugged = intent.getIntExtra("state", 0) != 0;

		try
		{
			mListener.onHeadsetStateChangedEvent(new SDKAudioHeadsetEvent(this, plugged, name, hasMicrophone));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	private void onBluetoothAudioChannelState(Intent intent)
	{
		// The -1 default for a missing extra matches neither case, so nothing is reported. The
		// same holds for intermediate states such as connecting or error.
		int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
		//noinspection SwitchIntDef
		switch(state)
		{
			case AudioManager.SCO_AUDIO_STATE_CONNECTED:
				try
				{
					mListener.onBluetoothAudioChannelState(true);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				break;
			case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
				try
				{
					mListener.onBluetoothAudioChannelState(false);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			break;
		}
	}

	private void onBondStateChanged(Intent intent)
	{
		// Follows the same device and audio-class gating as the connection-state handler, but maps
		// bond states instead.
		final BluetoothDevice connectedDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
		if(connectedDevice != null && canUseBluetooth())
		{
			Event event;

			final BluetoothClass bluetoothClass = connectedDevice.getBluetoothClass();
			if(bluetoothClass != null)
			{
				if(bluetoothClass.hasService(BluetoothClass.Service.AUDIO))
				{
					int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
					switch(state)
					{
						case BluetoothDevice.BOND_BONDING:
							event = Event.DevicePairing;
							break;
						case BluetoothDevice.BOND_BONDED:
							event = Event.DevicePaired;
							break;
						case BluetoothDevice.BOND_NONE:
							event = Event.DeviceUnpaired;
							break;
						// Any other bond value, including the -1 default, returns without
						// notifying the listener.
						default:
							return;
					}
					try
					{
						mListener.onBluetoothAudioDeviceEvent(new SDKBluetoothAudioDeviceEvent(this, event, connectedDevice));
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		}
	}
	private void onAdapterStateChanged(Intent intent)
	{
		try
		{
			// The raw adapter state is forwarded without a permission check, with
			// BluetoothAdapter.ERROR when the extra is missing.
			mListener.onBluetoothAdapterStateChangedEvent(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void onHDMIAudioPlugState(Intent intent)
	{
		boolean plugged = intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) != 0;
		int maxChannelCount = intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 0);
		int[] supportedEncodings = null;

		// Supported encodings are read only while plugged in; an unplug event carries null
		// encodings, and the channel count defaults to 0.
		if (plugged) {
			supportedEncodings = intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS);
		}

		try
		{
			mListener.onHDMIAudioDeviceEvent(new SDKAudioHDMIEvent(this, plugged, maxChannelCount, supportedEncodings));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
