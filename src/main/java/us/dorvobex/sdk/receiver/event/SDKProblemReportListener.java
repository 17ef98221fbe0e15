package us.dorvobex.sdk.receiver.event;

/**
 * Listener for the progress of problem reports, see ProblemReportBroadcastReceiver.
 */
public interface SDKProblemReportListener {
	/**
	 * Called for each stage a problem report goes through.
	 *
	 * @param event the problem report event; its source is the report.
	 */
	void onSDKProblemReportEvent(SDKProblemReportEvent event);
}
