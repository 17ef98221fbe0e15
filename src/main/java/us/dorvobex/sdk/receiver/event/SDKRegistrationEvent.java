package us.dorvobex.sdk.receiver.event;

import java.util.EventObject;

import us.dorvobex.sdk.api.APICategory;
import us.dorvobex.sdk.api.GenericResult;

/**
 * SDKRegistrationEvent event class is used to dispatch the various SIP
 * registration events from the Android SDK module.  It extends from the
 * Java {@code EventObject} class and provides additional information about
 * the state of the registration event.  As well as the API category for
 * the registration that generated the event.
 */
public class SDKRegistrationEvent extends EventObject {
	/**
	 * Generated serial version UID.
	 */
	private static final long serialVersionUID = 2231876345876345768L;

	/** The numeric index for the registration event. */
	private final int mIndex;

	/** The actual result. */
	private final GenericResult mResult;

	/** The event which was generated. */
	private final Event mEvent;

	/** Identifies whether the registration is secure or unsecure. */
	private final boolean mIsSecure;

	/**
	 * Construct an SDKRegistrationEvent instance.  The event will have the
	 * supplied arguments populated from this call.
	 *
	 * @param source The source of the event.
	 * @param event  The event that occurred.
	 * @param index  The registration index.
	 * @param result The result for the event.
	 *
	 * @see Event
	 */
	public SDKRegistrationEvent(Object source, int event, int index, int result) {
		// The raw event number is read as an ordinal of Event, and an unknown value throws
		// RuntimeException from find and is not mapped to null.
		this(source, Event.find(event), index, result, false);
	}

	/**
	 * Constructs a new event with the supplied arguments.
	 *
	 * @param source The source for the event.
	 * @param event The event that occurred.
	 * @param index The index for the registration.
	 */
	public SDKRegistrationEvent(Object source, Event event, int index) {
		this(source, event, index, 0, false);
	}

	/**
	 * Construct a new event from the supplied arguments.
	 *
	 * @param source The source generating the event.
	 * @param event The event which occurred.
	 * @param index The registration index.
	 * @param result The event specific result.
	 */
	public SDKRegistrationEvent(Object source, Event event, int index, int result) {
		this(source, event, index, result, false);
	}

	/**
	 * Constructs the registration event.
	 *
	 * @param source The source generating the event.
	 * @param event  The event which occurred.
	 * @param index  The registration index.
	 * @param result The event specific result.
	 * @param secure Whether the registration is secure or not.
	 */
	public SDKRegistrationEvent(Object source, Event event, int index, int result, boolean secure) {
		super(source);

		mEvent = event;
		mIndex = index;
		// The raw int result is always wrapped, even when the constructor that passes 0 is used.
		mResult = new GenericResult(result);
		mIsSecure = secure;
	}

	/**
	 * Retrieves the event value for the current event being broadcast.  If
	 * the event returned is {@link Event#RegistrationOk} then use
	 * {@link #isSecure()} to distinguish a secure registration.
	 *
	 * @return The event being broadcasted.
	 *
	 * @see Event
	 * @see #isSecure()
	 */
	public Event getEvent() {
		return mEvent;
	}

	/**
	 * Retrieves the registration index for the event, counted from the first
	 * registration category.
	 *
	 * @return The numeric registration index.
	 */
	public int getIndex() {
		return mIndex;
	}

	/**
	 * Retrieves the API category value based upon the index.  This adds the
	 * registration index to the first registration category value.
	 *
	 * @return The API category associated with the event.
	 */
	public APICategory getAPICategory() {
		// The index is an offset from SIP_REG_1, so index 0 gives SIP_REG_1 itself and index 1
		// gives the category one above it.
		return APICategory.find(APICategory.SIP_REG_1.category() + mIndex);
	}

	/**
	 * Retrieves the result code of the registration event.
	 *
	 * @return The results associated with the registration event.
	 */
	public int getResult() {
		// Returns the same value as getRawResult.
		return mResult.getGenericResult();
	}

	/**
	 * Retrieves the generic result for the registration operation.
	 *
	 * @return The generic result for the registration event.
	 */
	public GenericResult getGenericResult() {
		return mResult;
	}

	/**
	 * Retrieves the raw generic result value for the registration event.
	 *
	 * @return The raw generic result.
	 */
	public int getRawResult() {
		return mResult.getGenericResult();
	}

	/**
	 * Identifies whether the event is a secure one or not.  This is used for
	 * the case where the registration event is the event {@link Event#RegistrationOk}.
	 *
	 * @return {@code true} if the registration event is secure, {@code false} otherwise.
	 */
	public boolean isSecure() {
		return mIsSecure;
	}

	/**
	 * Retrieves a human readable representation of the registration event and
	 * the result that was generated.  The output will depend upon the base event
	 * which occurred.  If the value is the {@link Event#RegistrationOk} event:
	 * the value will also contain an additional value which identifies whether
	 * the registration is a secured one or not.
	 */
	@Override
	public String toString() {
		StringBuilder buff = new StringBuilder();

		buff.append("SDKRegistrationEvent(");
		buff.append(mEvent).append(", ");
		buff.append(getIndex()).append(", ");
		buff.append(getGenericResult().toString());

		// The secure flag is printed only for RegistrationOk; for other events it is kept but not
		// shown.
		if (mEvent == Event.RegistrationOk)
			buff.append(", ").append(mIsSecure ? "Secure" : "Unencrypted");

		buff.append(")");

		return buff.toString();
	}

	/**
	 * Defines the registration events which can be dispatched to SDK clients.
	 */
	public enum Event {
		/** Event to indicate that the registration has been removed. */
		RegistrationRemoved,

		/** Event to indicate the registration is progressing. */
		RegistrationProgress,

		/** Event to indicate the registration being successful. */
		RegistrationOk,

		/** Event to indicate the registration has failed. */
		RegistrationFailed,

		/** Event to indicate that a voicemail notification has been received. */
		VoicemailNotification;

		/**
		 * Performs a linear search for the registration event whose ordinal
		 * matches the supplied value.
		 *
		 * @param value The value for the registration event.
		 *
		 * @return The registration event constant for the supplied value.
		 *
		 * @throws RuntimeException If no event matches the value.
		 */
		public static Event find(int value) {
			// The ordinal order is the numeric encoding used by the int constructor, so reordering
			// or inserting constants changes how incoming values map to events.
			for (Event e : Event.values()) {
				// If the current event ordinal matches, then return the event.
				if (e.ordinal() == value) return e;

				// If we went past the requested value, stop searching
				// since it won't be found.
				if (e.ordinal() > value) break;
			}

			// Negative values and values past the last ordinal both end here, as there is no null
			// result.
			throw new RuntimeException("Unknown RegistrationEvent[" + value + "]");
		}
	}
}
