package us.dorvobex.sdk.receiver.event;

import android.text.TextUtils;

import java.util.EventObject;

/**
 * SDKAudioHeadsetEvent is used to notify registered Java SDK clients of
 * headset events, whether a headset has been plugged in or has been removed.
 */
public class SDKAudioHeadsetEvent extends EventObject {
	/**
	 * Generated serial version UID.
	 */
	private static final long serialVersionUID = 2319873487654876451L;

	/** The connection state of the headset, {@code true} means connected. */
	private final boolean mbState;

	/** The headset name, or empty if it cannot be determined. */
	private final String mHeadsetName;

	/** Determines if the headset device includes a microphone or not. */
	private final boolean mbHasMicrophone;

	/**
	 * Constructs a newly initialised audio headset event.
	 *
	 * @param source The source object generating the event.
	 * @param connected Whether the headset is connected or disconnected.
	 * @param headset The name value of the headset, or {@code null} if not known.
	 * @param hasMicrophone Indicates whether the headset has a microphone.
	 */
	public SDKAudioHeadsetEvent(Object source, boolean connected, String headset, boolean hasMicrophone) {
		super(source);

		mbState = connected;
		// A null name is stored as the empty string, so getHeadsetName never returns null.
		mHeadsetName = (headset != null) ? headset : "";
		mbHasMicrophone = hasMicrophone;
	}

	/**
	 * Indicates whether the event is reporting that the headset is in a
	 * connected state (e.g., {@code plugged-in}).  If this value is {@code false}
	 * then the headset is currently disconnected (e.g., {@code unplugged}).
	 *
	 * @return {@code true} if the headset is connected, otherwise {@code false}.
	 */
	public boolean isConnected() {
		return mbState;
	}

	/**
	 * Retrieves the headset name, if known.  If the name of the headset is not
	 * known, then an empty string is returned.
	 *
	 * @return The name of the headset, or the empty string if not known.
	 */
	public String getHeadsetName() {
		return mHeadsetName;
	}

	/**
	 * Indicates whether the headset has a microphone or not.  If the headset
	 * is currently disconnected then this method will return {@code false}.
	 *
	 * @return {@code true} if the headset has a microphone, otherwise false.
	 */
	public boolean hasMicrophone() {
		// The microphone flag is masked by the connection state, so a disconnect event reports no
		// microphone even if true was supplied.
		return (mbState && mbHasMicrophone);
	}

	/**
	 * Retrieves the human readable string which represents the current event
	 * object and the information which it holds.  If the event is a disconnect
	 * event, then the return value will indicate the disconnection.  For a
	 * connect event: the return value will contain connection status along
	 * with whether the headset has a microphone.
	 *
	 * @return The human readable string representation of the event.
	 */
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer();

		buff.append("SDKAudioHeadsetEvent(");

		// The null check cannot be reached, because the constructor never stores null; only the
		// empty test decides whether the name prefix is printed.
		if (mHeadsetName != null && !TextUtils.isEmpty(mHeadsetName))
			buff.append(mHeadsetName).append(", ");

		buff.append(mbState ? "Connected" : "Unplugged");

		if (mbState)
			buff.append(", ").append(mbHasMicrophone ? "Has Microphone" : "No Mic");

		buff.append(")");

		return buff.toString();
	}
}
