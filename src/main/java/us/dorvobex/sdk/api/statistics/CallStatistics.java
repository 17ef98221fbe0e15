package us.dorvobex.sdk.api.statistics;

/**
 * <p>Class that represent statistics of call modalities.</p>
 */
public class CallStatistics
{

	/**
	 * Every field is final and set once in the constructor. The stream objects are held by
	 * reference, so other holders of the same StreamStatistics see the same data.
	 */
	private final int             mNumCallsIn;
	private final int             mNumCallsOut;
	private final int             mCallDuration;
	private final boolean         mbOutgoing;
	private final StreamStatistics  mAudioTx;
	private final StreamStatistics  mAudioRx;
	private final StreamStatistics  mVideoTx;
	private final StreamStatistics  mVideoRx;
	private final StreamStatistics  mTextTx;
	private final StreamStatistics  mTextRx;
	private final StreamStatistics  mCallTx;
	private final StreamStatistics  mCallRx;

	/**
	 * Package-private, so instances can only be built from within the statistics package. No
	 * argument is checked: any stream may be null, and the in/out counts and outgoing flag are not
	 * checked against each other.
	 */
	CallStatistics(int numCallsIn, int numCallsOut, int callDuration, boolean outCall,
			StreamStatistics audioTx, StreamStatistics audioRx,
			StreamStatistics videoTx, StreamStatistics videoRx,
			StreamStatistics textTx, StreamStatistics textRx,
			StreamStatistics callTx, StreamStatistics callRx)
	{
		mNumCallsIn = numCallsIn;
		mNumCallsOut = numCallsOut;
		mCallDuration = callDuration;
		mbOutgoing = outCall;
		mAudioTx = audioTx;
		mAudioRx = audioRx;
		mVideoTx = videoTx;
		mVideoRx = videoRx;
		mTextTx = textTx;
		mTextRx = textRx;
		mCallTx = callTx;
		mCallRx = callRx;
	}


	/**
	 * Get number of incoming calls in statistics
	 *
	 * @return - number of calls in statistics
	 */
	public int getNumCallsIn()
	{
		return mNumCallsIn;
	}

	/**
	 * Get number of outgoing calls in statistics
	 *
	 * @return - number of calls in statistics
	 */
	public int getNumCallsOut()
	{
		return mNumCallsOut;
	}

	/**
	 * Get call duration by statistics
	 *
	 * @return - call duration by statistics
	 */
	public int getCallDuration()
	{
		return mCallDuration;
	}

	/**
	 * Get whether call by statistics is outgoing or incoming
	 *
	 * @return - true if call is outgoing, false if incoming.
	 */
	public boolean isOutgoing()
	{
		return mbOutgoing;
	}

	/**
	 * Get audio TX stream statistics
	 *
	 * @return - audio TX stream statistics
	 */
	public StreamStatistics getAudioTxStream()
	{
		return mAudioTx;
	}

	/**
	 * Get audio RX stream statistics
	 *
	 * @return - audio RX stream statistics
	 */
	public StreamStatistics getAudioRxStream()
	{
		return mAudioRx;
	}

	/**
	 * Get video TX stream statistics
	 *
	 * @return - video TX stream statistics
	 */
	public StreamStatistics getVideoTxStream()
	{
		return mVideoTx;
	}

	/**
	 * Get video RX stream statistics
	 *
	 * @return - video RX stream statistics
	 */
	public StreamStatistics getVideoRxStream()
	{
		return mVideoRx;
	}

	/**
	 * Get text TX stream statistics
	 *
	 * @return - text TX stream statistics
	 */
	public StreamStatistics getTextTxStream()
	{
		return mTextTx;
	}

	/**
	 * Get text RX stream statistics
	 *
	 * @return - text RX stream statistics
	 */
	public StreamStatistics getTextRxStream()
	{
		return mTextRx;
	}

	/**
	 * Get call TX stream statistics
	 *
	 * @return - call TX stream statistics
	 */
	public StreamStatistics getCallTxStream()
	{
		return mCallTx;
	}

	/**
	 * Get call RX stream statistics
	 *
	 * @return - call RX stream statistics
	 */
	public StreamStatistics getCallRxStream()
	{
		// Returns exactly the reference given to the constructor, which may be null.
		return mCallRx;
	}
}
