package us.dorvobex.sdk.receiver.event;

import java.util.EventObject;

import us.dorvobex.sdk.api.APICategory;
import us.dorvobex.sdk.api.APIProperty;

/**
 * SDKAPIEvent is used to communicate API events to subscribed Java SDK clients
 * in response to API event notifications from the native components.  The
 * {@link Event} enumeration can be used to identify the underlying event but
 * it is also possible to retrieve the equivalent value of the enumeration via
 * the instance method {@link #getEvent()}.  In some cases parameters are also
 * passed with the event and can be retrieved using the {@link #getParam1()}
 * and {@link #getParam2()} instance methods.
 */
public class SDKAPIEvent extends EventObject {
	/**
	 * Generated serial version UID.
	 */
	private static final long serialVersionUID = 2438763495873451248L;

	/**
	 * Underlying event code at the time the object is created.
	 */
	private final Event event;

	/**
	 * First parameter code emitted with the event.
	 */
	private final int param1;

	/**
	 * Second parameter code emitted with the event.
	 */
	private final int param2;

	/**
	 * Construct a new SDK API event for the supplied arguments.
	 *
	 * @param source The source of the event.
	 * @param code   The numeric event code.
	 * @param param1 The first parameter of the event.
	 * @param param2 The second parameter of the event.
	 */
	public SDKAPIEvent(Object source, int code, int param1, int param2) {
		super(source);

		// Unknown codes are not rejected here: find returns null, so event may be null and
		// getEvent can return null for a code outside the table.
		event = Event.find(code);
		this.param1 = param1;
		this.param2 = param2;
	}

	/**
	 * Retrieves the event value for the current event instance.
	 *
	 * @return The event value associated with the event.
	 */
	public Event getEvent() {
		return event;
	}

	/**
	 * Retrieves the first event parameter associated with the event being
	 * emitted.
	 *
	 * @return The first event parameter.
	 */
	public int getParam1() {
		return param1;
	}

	/**
	 * Retrieves the second event parameter associated with the event being
	 * emitted.
	 *
	 * @return The second event parameter.
	 */
	public int getParam2() {
		return param2;
	}

	/**
	 * Retrieves the human readable string representation of the current
	 * {@code SDKAPIEvent} instance.  The current event value, as returned by
	 * a call to {@link #getEvent()} will be the first value returned followed
	 * by the two parameters, interpreted according to the event type.
	 */
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer();

		buff.append("SDKAPIEvent(").append(event.toString()).append(", ");

		// A null event from an unknown code makes this switch throw NullPointerException, as does
		// the event.toString() call above, so toString is only usable for codes that find
		// recognised.
		switch (event) {
			case CategoryChanged:
				// For CategoryChanged only the first parameter is a category code; the second is
				// shown as the raw number.
				buff.append(APICategory.find(getParam1())).append(", ").append(getParam2());
				break;

			case PropertyChanged:
				buff.append(APICategory.find(getParam1())).append(", ").append(APIProperty.find(getParam2()));
				break;

			default:
				buff.append(getParam1()).append(", ").append(getParam2());
				break;
		}

		buff.append(")");

		return buff.toString();
	}

	/**
	 * {@code Event} contains the core API event notifications which can be
	 * emitted by the native components.
	 */
	public enum Event {
		CallRinging(0x0000),
		CallConnected(0x0001),
		CallDisconnected(0x0002),

		AudioInChannelOpen(0x0003),
		AudioInChannelClose(0x0004),
		AudioOutChannelOpen(0x0005),
		AudioOutChannelClose(0x0006),

		VideoInChannelOpen(0x0007),
		VideoInChannelClose(0x0008),
		VideoOutChannelOpen(0x0009),
		VideoOutChannelClose(0x000A),

		DataInChannelOpen(0x000B),
		DataInChannelClose(0x000C),
		DataOutChannelOpen(0x000D),
		DataOutChannelClose(0x000E),

		CallWaiting(0x000F), // new incoming call notification

		MessageWaiting(0x0010), // message waiting notification

		PropertyChanged(0x0011), // A property of a subscribed API object has changed
		CategoryChanged(0x0012), // One or more properties of a category of objects has been updated

		Dtmftone(0x0013),

		CallProceeding(0x0014),

		RegistrationRegisteredOk(0x0015),
		RegistrationNotFound(0x0016),
		RegistrationRegisterFail(0x0017),
		RegistrationUnregistered(0x0018),
		RegistrationRegisteredSecure(0x0019),

		TransferStatus(0x001A),
		TransferStatusFinal(0x001B),

		VoicemailNotification(0x001C),

		TextInChannelOpen(0x001D),
		TextInChannelClose(0x001E),
		TextOutChannelOpen(0x001F),
		TextOutChannelClose(0x0020),

		AsyncError(0x0021),

		TextinDataAvail(0x0022),
		RegistrationProgress(0x0023),

		CallOnHoldStatus(0x0024),
		NewTextMessage(0x0025),

		CallReferInitiated(0x0026),
		CallReferFailed(0x0027);

		/** Base value added to each event offset. */
		private static final int HAPI_EVT_BASE = 0x03FF00;

		/** The numeric value for the event: the offset plus the base. */
		private final int event;

		/**
		 * Constructs an event for the given offset value.  The event value is
		 * generated as the offset from the base.
		 *
		 * @param offset The offset value.
		 */
		Event(int offset) {
			// Each value is the base plus the offset, so CallRinging is 0x03FF00, CallProceeding
			// (offset 0x14) is 0x03FF14, and CallReferFailed (offset 0x27) is 0x03FF27.
			this.event = (offset + HAPI_EVT_BASE);
		}

		/**
		 * Retrieves the numerical value associated with this event.
		 *
		 * @return The numerical value for the event.
		 */
		public final int value() {
			return this.event;
		}

		/**
		 * Searches for the event associated with the supplied code using a
		 * simple linear search over the event values.
		 *
		 * @param event The event value to find.
		 *
		 * @return The matching event, or {@code null} if there is none.
		 */
		public static Event find(int event) {
			// Stopping early depends on the constants being declared in ascending offset order; a
			// constant added out of order could be skipped by the break and reported as not found.
			for (Event e : Event.values()) {
				// If we've found the exact match return with it.
				if (e.value() == event) return e;

				// If we have gone too far, bail now as we are not going to find
				// the value we are looking for in the list.
				if (e.value() > event) break;
			}

			// If we made it here then we didn't find a match.
			return null;
		}
	}
}
