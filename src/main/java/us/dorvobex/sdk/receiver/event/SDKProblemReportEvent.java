package us.dorvobex.sdk.receiver.event;

import java.util.EventObject;

import us.dorvobex.sdk.api.API;
import us.dorvobex.sdk.api.GenericResult;

/**
 * SDKProblemReportEvent is used to pass information about the underlying
 * problem report status to any listening clients.
 */
public class SDKProblemReportEvent extends EventObject {
	/**
	 * Generated serial version UID.
	 */
	private static final long serialVersionUID = 2234587345083456768L;

	/** The stage that the problem report is at. */
	private final Stage mStage;

	/** Numeric value contents based upon the value of mStage. */
	private final long mInfo;

	/**
	 * Constructs the SDKProblemReportEvent instance from the source caused
	 * the event.
	 *
	 * @param source The source generating the problem report event.
	 * @param stage The stage that the problem report is now at.
	 * @param info The information value supplied by the stage.
	 */
	public SDKProblemReportEvent(Object source, Stage stage, long info) {
		super(source);

		mStage = stage;
		mInfo = info;
	}

	/**
	 * Retrieves a reference to the problem report object which caused this event
	 * to be generated.  If the source object is not a problem report object then
	 * {@code null} will be returned.
	 *
	 * @return Reference to the problem report, or {@code null} if this is not
	 *         called with the problem report as the source object.
	 */
	public API.SDKProblemReport getReport() {
		Object obj = getSource();
		// getSource is the object given to the constructor; any other source type gives null, not
		// an exception.
		return obj instanceof API.SDKProblemReport ? (API.SDKProblemReport)obj : null;
	}

	/**
	 * Retrieves the stage which the problem report has progressed to.
	 *
	 * @return The event stage value.
	 */
	public Stage getStage() {
		return mStage;
	}

	/**
	 * Retrieves the generic information which was dispatched as the report
	 * progressed.  If the event stage is error then this value is the
	 * generic result code.
	 *
	 * @return The information value.
	 */
	public long getInfo() {
		return mInfo;
	}

	/**
	 * Retrieves the generic result value if the event stage is the error
	 * stage.  If there is no error stage notification then this method
	 * simply returns {@code null}.
	 *
	 * @return The generic result value on the error path, or {@code null} otherwise.
	 */
	public GenericResult getGenericResult() {
		// A new GenericResult is made on each call, from the low 32 bits of the long info value.
		return mStage != Stage.Error ? null : new GenericResult((int)mInfo);
	}

	/**
	 * Retrieves the human readable string representation of the underlying event.
	 * This includes the stage as well as the information value.  If the stage
	 * is the error stage then the information value is shown as a generic result.
	 */
	@Override
	public String toString() {
		return new StringBuilder()
		.append("SDKProblemReportEvent(")
		.append(mStage).append(", ")
		.append(mStage == Stage.Error ? getGenericResult() : getInfo())
		.append(")")
		.toString();
	}

	/**
	 * Stages which the SDK problem report progresses through and which can
	 * be notified to event listeners.
	 */
	public enum Stage {
		/** Progress while collecting debug information. */
		Collecting,

		/** State while building the report. */
		Building,

		/** Progress while the report is sending. */
		Sending,

		/** Problem report failed with an error result code. */
		Error
	}
}
