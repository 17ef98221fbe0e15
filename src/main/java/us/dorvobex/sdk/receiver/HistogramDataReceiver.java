package us.dorvobex.sdk.receiver;

/**
 * Receiver of the luminance histogram of a video view, created by API.createHistogramDataReceiver()
 * and registered with API.registerLocalHistogramReceiver() / registerRemoteHistogramReceiver().
 */
public interface HistogramDataReceiver {
	/**
	 * @return the latest histogram delivered (one array of bins per component), or null if none
	 *         was delivered yet.
	 */
	int[][] getHistogramData();
}
