package us.dorvobex.sdk.receiver.event;

import android.media.AudioFormat;

import java.util.EventObject;

import us.dorvobex.sdk.util.Text;

/**
 * SDKAudioHDMIEvent is used to notify registered Java SDK clients of HDMI
 * events, whether a device has been plugged in or has been removed.
 */
public class SDKAudioHDMIEvent extends EventObject {
	/**
	 * Generated serial version UID.
	 */
	private static final long serialVersionUID = 2345934845687456451L;

	/** The connection state of the HDMI device, {@code true} means connected. */
	private final boolean mbState;

	/** The maximum number of channels which are supported by the HDMI device. */
	private final int mMaxChannels;

	/** List of encodings supported by this HDMI device. */
	private final int[] mEncodings;

	/**
	 * Constructs a new SDKAudioHDMIEvent instance.
	 *
	 * @param source The source which created the event.
	 * @param connected Whether the HDMI device is connected (true) or disconnected.
	 * @param maxChannels The maximum number of channels supported by the device.
	 * @param encodings The PCM encoding values supported by this device.
	 */
	public SDKAudioHDMIEvent(Object source, boolean connected, int maxChannels, int[] encodings) {
		super(source);

		mbState = connected;
		mMaxChannels = maxChannels;
		// The caller's array is stored by reference, so later changes to that array show through
		// encodings().
		mEncodings = encodings;
	}

	/**
	 * Indicates whether the event is reporting that the HDMI device is in a
	 * connected state (e.g., {@code plugged-in}).  If this value is {@code false}
	 * then the HDMI device is currently disconnected (e.g., {@code unplugged}).
	 *
	 * @return {@code true} if the HDMI device is connected, otherwise {@code false}.
	 */
	public boolean isConnected() {
		return mbState;
	}

	/**
	 * Retrieves the maximum number of channels supported by the HDMI device.
	 *
	 * @return The maximum number of channels supported by the HDMI device.
	 */
	public int maxChannels() {
		return mMaxChannels;
	}

	/**
	 * Retrieves the list of PCM encodings which are supported by this HDMI
	 * device, or {@code null} if none were supplied.
	 *
	 * @return The list of {@code AudioFormat.ENCODING_*} values for the PCM
	 *         encodings supported by the device.
	 */
	public int[] encodings() {
		return mEncodings;
	}

	/**
	 * Retrieves the human readable string which represents the current event
	 * object and the information which it holds.  If the event is a disconnect
	 * event, then the return value will indicate the disconnection.  For a
	 * connect event: the return value will contain connection status and the
	 * maximum number of supported channels and any encodings which have been
	 * identified.
	 *
	 * @return The human readable string representation of the event.
	 */
	@Override
	public String toString() {
		StringBuilder buff = new StringBuilder();

		buff.append("SDKAudioHDMIEvent(").append(isConnected() ? "Connected" : "Unplugged");

		// Channels and encodings are printed only for a connect event; a disconnect shows just
		// "Unplugged".
		if (mbState) {
			buff.append(", Channels <= ").append(maxChannels());
			// A null encodings array leaves out the Encodings part; an empty array is still passed
			// to the list formatter.
			if (encodings() != null)
				buff.append(", Encodings = ").append(Text.interpretList(encodings(), AudioFormat.class, "ENCODING_"));
		}

		buff.append(")");

		return buff.toString();
	}
}
