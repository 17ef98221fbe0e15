package us.dorvobex.sdk.api.statistics;

/**
 * <p>Class that represent statistics of modality.</p>
 */
public class StreamStatistics
{
	/**
	 * May be null; the constructor does not check it.
	 */
	private final String mPayload;
	private final long mCompressionMode;
	private final long mStreamId;
	private final long mMaxRate;
	private final long mTargetRate;
	private final long mBitrate;
	private final long mPacketCount;
	private final long mTotPacketsLost;
	/**
	 * Two different windows: one over the whole stream, one since the last quality report. Both
	 * are stored as given, with no rounding or range limit.
	 */
	private final double mTotPcktLstPrcnt;
	private final double mLastPcktLstPrcnt;
	/**
	 * Measured in timestamp units, unlike the round trip time, which is in milliseconds. For
	 * example, a jitter of 160 on an 8 kHz clock is 20 ms.
	 */
	private final long mJitter;
	private final long mFrameRate;
	/**
	 * Documented as meaningful for video streams only. Nothing stops audio or text streams from
	 * carrying values here.
	 */
	private final long mFrameWidth;
	private final long mFrameHeight;
	private final long mResyncRequests;
	private final long mRoundTripTime;
	private final long mTotNACKReqPackets;
	private final long mTotNACKRspPackets;
	/**
	 * Counts octets, while the two NACK fields above count packets.
	 */
	private final long mTotNACKRspOctets;
	private final long mEncryptionType;

	/**
	 * Package-private and stores every value unchanged. The documented codes are not enforced
	 * here: compression mode 0–1, stream id 0–2, encryption type 0–3. A getter can therefore
	 * return a value outside those lists.
	 */
	StreamStatistics(String payload, long compressionMode, long streamId,
			long maxRate, long targetRate, long bitrate,
			long packetCount, long totPacketsLost, double totPcktLstPrcnt,
			double lastPcktLstPrcnt, long jitter, long frameRate,
			long frameWidth, long frameHeight, long resyncRequests,
			long roundTripTime, long totNACKReqPackets,
			long totNACKRspPackets, long totNACKRspOctets,
			long encryptionType)
	{
		mPayload = payload;
		mCompressionMode = compressionMode;
		mStreamId = streamId;
		mMaxRate = maxRate;
		mTargetRate = targetRate;
		mBitrate = bitrate;
		mPacketCount = packetCount;
		mTotPacketsLost = totPacketsLost;
		mTotPcktLstPrcnt = totPcktLstPrcnt;
		mLastPcktLstPrcnt = lastPcktLstPrcnt;
		mJitter = jitter;
		mFrameRate = frameRate;
		mFrameWidth = frameWidth;
		mFrameHeight = frameHeight;
		mResyncRequests = resyncRequests;
		mRoundTripTime = roundTripTime;
		mTotNACKReqPackets = totNACKReqPackets;
		mTotNACKRspPackets = totNACKRspPackets;
		mTotNACKRspOctets = totNACKRspOctets;
		mEncryptionType = encryptionType;
	}

	/**
	 * Get statistics payload <br>
	 * <br>
	 * E.g.<br>
	 * G.722.1 - 32kHz, 16 khz-1<br>
	 * <br>
	 *
	 * @return - payload statistics
	 */
	public final String getPayload()
	{
		return mPayload;
	}

	/**
	 * Get compression mode <br>
	 * <br>
	 * 0: No Compression <br>
	 * 1: Compression <br>
	 * <br>
	 *
	 * @return - compression mode
	 */
	public final long getCompressionMode()
	{
		return mCompressionMode;
	}

	/**
	 * Get stream id<br>
	 * <br>
	 * 0: Stream is not stereo<br>
	 * 1: Stream is first of stereo stream<br>
	 * 2: Stream is second of stereo stream<br>
	 * <br>
	 *
	 * @return - stream id
	 */
	public final long getStreamId()
	{
		return mStreamId;
	}

	/**
	 * Get maximum bitrate bits per second<br>
	 * <br>
	 *
	 * @return - maximum bitrate bits per second
	 */
	public final long getMaxRate()
	{
		return mMaxRate;
	}

	/**
	 * Get target bitrate bits per second<br>
	 * <br>
	 *
	 * @return - target bitrate bits per second
	 */
	public final long getTargetRate()
	{
		return mTargetRate;
	}

	/**
	 * Get bitrate bits per second<br>
	 * <br>
	 *
	 * @return - bitrate bits per second
	 */
	public final long getBitrate()
	{
		return mBitrate;
	}

	/**
	 * Get packet count<br>
	 * <br>
	 *
	 * @return - packet count
	 */
	public final long getPacketCount()
	{
		return mPacketCount;
	}

	/**
	 * Get packet total loss count<br>
	 * <br>
	 *
	 * @return - packet loss count
	 */
	public final long getTotPacketsLost()
	{
		return mTotPacketsLost;
	}

	/**
	 * Get packet loss percentage from the start of the stream<br>
	 * <br>
	 *
	 * @return - packet loss percentage from the start of the stream
	 */
	public final double getTotPcktLstPrcnt()
	{
		return mTotPcktLstPrcnt;
	}

	/**
	 * Get packet loss percentage from the last quality report<br>
	 * <br>
	 *
	 * @return - Get packet loss percentage from the last quality report
	 */
	public final double getLastPcktLstPrcnt()
	{
		return mLastPcktLstPrcnt;
	}

	/**
	 * Get jitter (calculated in accordance to RFC 3550 given in timestamp unit)<br>
	 * <br>
	 *
	 * @return - jitter (calculated in accordance to RFC 3550 given in timestamp unit)
	 */
	public final long getJitter()
	{
		return mJitter;
	}

	/**
	 * Get frame rate (RX fps for video streams)<br>
	 * <br>
	 *
	 * @return - frame rate
	 */
	public final long getFrameRate()
	{
		return mFrameRate;
	}

	/**
	 * Get frame width (video streams only)<br>
	 * <br>
	 *
	 * @return - frame width
	 */
	public final long getFrameWidth()
	{
		return mFrameWidth;
	}

	/**
	 * Get frame height (video streams only)<br>
	 * <br>
	 *
	 * @return - frame height
	 */
	public final long getFrameHeight()
	{
		return mFrameHeight;
	}

	/**
	 * Get resync requests sent: number of full screen requests (Video XRC Stream)<br>
	 * <br>
	 *
	 * @return - resync requests
	 */
	public final long getResyncRequests()
	{
		return mResyncRequests;
	}

	/**
	 * Get round trip time (msec units)<br>
	 * <br>
	 *
	 * @return round trip time (msec units)
	 */
	public final long getRoundTripTime()
	{
		return mRoundTripTime;
	}

	/**
	 * Get total NACK REQ packets (NACK client side)<br>
	 * <br>
	 *
	 * @return - total NACK REQ packets
	 */
	public final long getTotNACKReqPackets()
	{
		return mTotNACKReqPackets;
	}

	/**
	 * Get total NACK RSP packets (NACK server side)<br>
	 * <br>
	 *
	 * @return - total NACK RSP packets
	 */
	public final long getTotNACKRspPackets()
	{
		return mTotNACKRspPackets;
	}

	/**
	 * Get total NACK RSP octets (NACK server side)<br>
	 * <br>
	 *
	 * @return - total NACK RSP octets
	 */
	public final long getTotNACKRspOctets()
	{
		return mTotNACKRspOctets;
	}

	/**
	 * Encryption type is:<br>
	 * <br>
	 * 0 no encryption<br>
	 * 1 undefined<br>
	 * 2 AES 128 CBC Mode<br>
	 * 3 AES 128 CTR Mode<br>
	 * <br>
	 *
	 * @return - encryption type
	 */
	public final long getEncryptionType()
	{
		// The value is stored as passed, so codes outside the documented 0–3 can appear.
		return mEncryptionType;
	}
}
