package us.dorvobex.sdk.service;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;

import java.nio.ByteBuffer;

import us.dorvobex.sdk.api.Debug;
import us.dorvobex.sdk.api.FourCC;

class DecodeAPI
{
	final static int INPUT_FLAG_INTRAFRAME  = 1;
	final static int INPUT_FLAG_CODEC_CONFIG  = 2;

	////////////////////////////////////////////////////////////////////////
	// Return Status Codes
	private static final int    ERROR_OK                = 0;
	private static final int    ERROR_NOT_SUPPORTED     = 100;
	private static final int    ERROR_CANNOT_START      = 101;
	private static final int    ERROR_CANNOT_STOP       = 102;
	private static final int    ERROR_INVALID_FRAME     = 103;
	private static final int    ERROR_FRAME_NOT_RELEASED= 104;
	private static final int    ERROR_CANNOT_CONFIGURE  = 105;

	////////////////////////////////////////////////////////////////////////
	// Internal Data
	final private CodecManager.CodecInfo mCodecInfo;	// Selected decoder description
	private MediaCodec  mDecoder;				// Android Decoder object
	private ByteBuffer  mInputBuffers[] = null;         // Collection of input buffers
	private ByteBuffer  mOutputBuffers[] = null;        // Collection of output buffers
	private MediaFormat mVideoFormat = null;  // Video format of last frame decoded
	private byte[] mConfigData = null;			// Copy of config data sent

	private long mPresentationTimeUs = 0;

	final static int SUPPORTED_COLOURFORMAT_LIST[] = { 19, // I420
			21, // NV12
			2130706688,
			2141391872,
			2141391876,
			2141391875,
			842094158, // NV12 FourCC
			2130706433,
					}; // List of allowed colour formats

	////////////////////////////////////////////////////////////////////////
	// Internal trace functionality
	private final static int tTrace = Debug.registerTraceModule("SDK-DecodeAPI");

	private final static long sTimeOutUs = 15000; // Timeout value for dequeueing input buffer operations
	private final static long sPresentationRetries = 4; // How many attempts to dequeue output buffer are considered acceptable
	private final static long sPresentationIntervalUs = 1000000 / 120; // Frame interval at 120Hz (approx 8.3ms between frames)

	////////////////////////////////////////////////////////////////////////////////////////////////
	// Decoder Access Functions
	////////////////////////////////////////////////////////////////////////////////////////////////
	DecodeAPI(CodecManager.CodecInfo codecInfo) throws Exception
	{
		mCodecInfo = codecInfo;

		mDecoder = MediaCodec.createByCodecName(mCodecInfo.mProvider);
	}
	
	/**
	 * The colour format reported by the decoder is preferred once an output format is known.
	 * Before that, the selected codec's default is used.
	 */
	public int getColorFormat(){
		if(mVideoFormat != null && mVideoFormat.containsKey("color-format"))
				return mVideoFormat.getInteger("color-format");
		else
				return mCodecInfo.mColorFormat;
	}
	
	/*
	 * Returns: Zero (ERROR_OK) if successfully configured/reconfigured
	 */
	public int initialise(byte[] configData)
	{
		Debug.trace(tTrace, Debug.Level.ALWAYS, "initialise(" + (null == configData ? 0 : configData.length) + " bytes)");

		// Reconfiguring a decoder that is already running first needs reset(). Before API 21 there
		// is no reset(), so the codec is released and created again further down.
		if ((null != mDecoder) && (null != mVideoFormat)) {
			try {
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
					Debug.trace(tTrace, Debug.Level.ERROR, "Decoder(" + mCodecInfo.mMimeType + ").release()");
					mDecoder.release();

					mDecoder = null;
				} else {
					Debug.trace(tTrace, Debug.Level.ERROR, "Decoder(" + mCodecInfo.mMimeType + ").reset()");
					mDecoder.reset();
				}

				mVideoFormat = null;
			}
			catch( Exception e){
				Debug.trace(tTrace, Debug.Level.ERROR, "Decoder(" + mCodecInfo.mMimeType + ").reset(): " + e);
				e.printStackTrace();
	
				dispose();
				
				return ERROR_CANNOT_STOP;
			}
		}

		if(mDecoder == null){
			Debug.trace(tTrace, Debug.Level.WARN, "initialise() - Just in time recreation of Decoder..");
			try{
				mDecoder = MediaCodec.createByCodecName(mCodecInfo.mProvider);
			}
			catch( Exception e){
				Debug.trace(tTrace, Debug.Level.ERROR, "createByCodecName(" + mCodecInfo.mProvider + "): " + e);
				e.printStackTrace();	
				dispose();				
				return ERROR_NOT_SUPPORTED;
			}
		}
		
		if(mVideoFormat == null){
			// This is a placeholder 1280x720 size used only for configure(). The real dimensions
			// come from the output format after decoding.
			mVideoFormat = MediaFormat.createVideoFormat(mCodecInfo.mMimeType, 1280, 720);

			mVideoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, mCodecInfo.mColorFormat);
		}

		if (null != configData) {
			// Copy configuration data across
			mConfigData = configData;
			mVideoFormat.setByteBuffer("csd-0", ByteBuffer.wrap(configData));           
		}
		
		try {		
			mDecoder.configure(mVideoFormat, null, null, 0);
		} catch (Exception e){
			Debug.trace(tTrace, Debug.Level.ERROR, "Decoder(" + mCodecInfo.mMimeType +").configure(): " + e);
			e.printStackTrace();
			dispose();
			return ERROR_CANNOT_CONFIGURE;
		}

		// Start the Android Video Decoder
		try {
			mDecoder.start();
		}
		catch( Exception e){
			Debug.trace(tTrace, Debug.Level.ERROR, "Decoder(" + mCodecInfo.mMimeType + ").start(): " + e);
			e.printStackTrace();
			dispose();			
			return ERROR_CANNOT_START;
		}

		// Get handles to our Input and Output buffers
		mInputBuffers = mDecoder.getInputBuffers();
		mOutputBuffers = mDecoder.getOutputBuffers();

		Debug.trace(tTrace, Debug.Level.VERBOSE, "Decoder(" + mCodecInfo.mMimeType + ").initialise() with ColorFormat = " + CodecConstants.toColorFormatName(mCodecInfo.mColorFormat)
				+ ", has " + mInputBuffers.length + " input and " + mOutputBuffers.length + " outputBuffers");

		return ERROR_OK;
	}

	private static class InputFrame
	{
		int mIndex;
		ByteBuffer mBuffer;
		int mWritten;

		InputFrame(int index, ByteBuffer buffer)
		{
			mIndex = index;
			mBuffer = buffer;
			mWritten = 0;
		}
	};

	/**
	 * Returns null when no input buffer can be obtained within 2 waits of 15 ms. A null decoder
	 * first triggers a forced reset, which initialises it again from the saved config data.
	 */
	InputFrame reserveInputFrame()
	{
		int rc = -1;

		if (mDecoder == null){
			reset(true, null);			
		}			
		
		if (null != mDecoder && null != mVideoFormat)
		{
			for (int tries = 0; tries < 2 && rc < 0; tries++) // Make a total of 2 attempts
			{
				try
				{
					if(mInputBuffers == null){
						mInputBuffers = mDecoder.getInputBuffers();
					}

					// Obtain an Android Input buffer to write bitstream to.
					rc = mDecoder.dequeueInputBuffer(sTimeOutUs);

					// Check if buffer was dequeued ok
					if (rc >= 0)
					{
						// Mark buffer as empty, having never been written to
						mInputBuffers[rc].clear();

						Debug.trace(tTrace, Debug.Level.STREAM1, "reserveInputFrame(" + rc + ")");

						return new InputFrame(rc, mInputBuffers[rc]);
					} else
					{
						Debug.trace(tTrace, Debug.Level.ERROR, "Decoder(" + mCodecInfo.mMimeType + ").dequeueInputBuffer(): No buffers available, after " + (tries + 1)
								+ " tries");
						// Don't break or return before last try
					}
				}

				// Handle exceptions
				catch (Exception e)
				{
					Debug.trace(tTrace, Debug.Level.ERROR, "Decoder(" + mCodecInfo.mMimeType + ").dequeueInputBuffer(): " + e);

					e.printStackTrace();

					// A forced reset initialises the decoder again, so the second attempt uses a
					// fresh input buffer array.
					reset(true, e);
				}
			}
			Debug.trace(tTrace, Debug.Level.ERROR, "Decoder(" + mCodecInfo.mMimeType + ").dequeueInputBuffer(): No buffers available after 2 retries");
		} else
		{
			Debug.trace(tTrace, Debug.Level.ERROR, "Decoder(" + mCodecInfo.mMimeType + "): Call initialise() first");
		}

		return null;
	}

	// Class to hold the output frame from the decode step
	static private class OutputFrame
	{
		// Output format as received from data.
		int         mIndex;
		ByteBuffer  mBuffer;
		int         mOffset;
		int         mSize;
		int         mFlags;
		int         mWidth;
		int         mHeight;
		int         mStride;
		int         mCropW;
		int         mCropH;
		int         mCropX;
		int         mCropY;
		int         mColourOffset;
		int         mFourCC;

		OutputFrame(int index, ByteBuffer buffer, int offset, int size, int flags, int width, int height, int stride, int cropW, int cropH, int cropX, int cropY, int colourOffset, int fourcc)
		{
			mIndex = index;
			mBuffer = buffer;
			mOffset = offset;
			mSize = size;
			mFlags = flags;
			mWidth = width;
			mHeight = height;
			mStride = stride;
			mCropW = cropW;
			mCropH = cropH;
			mCropX = cropX;
			mCropY = cropY;
			mColourOffset = colourOffset;
			mFourCC = fourcc;

		}
	}

	/**
	 * Returns the minimum plane size needed for a known colour format, or 0 for an unknown one. A
	 * result of 0 never triggers the fall-back to the crop extent.
	 */
	static private int calculateExpectedBufferSize(int colourFormat, int width, int height)
	{
		switch (colourFormat){
			case 19:
			case 2130706688:
				return FourCC.calculateMiniumBufferSizeFor(808596553, width, height); // I420

			case 21:
			case 842094158:
			case 2141391872:
			case 2141391875:
			case 2141391876:
				return FourCC.calculateMiniumBufferSizeFor(842094158, width, height); // NV12

			default:
				return 0;
		}
	}

	OutputFrame decodeFrame(InputFrame inputFrame, int flags)
	{
		// The index is checked only against the bounds of the current input buffer array. A frame
		// reserved before a reset may still pass this check even though its buffer no longer
		// belongs to the decoder.
		if (inputFrame == null || inputFrame.mIndex < 0 || mInputBuffers == null || inputFrame.mIndex > mInputBuffers.length)
		{
			Debug.trace(tTrace, Debug.Level.ERROR, "Decoder(" + mCodecInfo.mMimeType + ").DecodeFrame() - invalid frame supplied. Discarding");
			return null;
		}

		// Position to the start of the packaged data.
		inputFrame.mBuffer.position(inputFrame.mWritten);

		Debug.trace(tTrace, Debug.Level.STREAM2, "decodeFrame(" + inputFrame.mIndex + ", position = " + inputFrame.mBuffer.position() + ")");

		// Queue the buffer for decoding
		try
		{

			// Only the bytes up to the position set from mWritten are submitted. A writer must
			// advance mWritten, or an empty buffer of size 0 is queued.
			mDecoder.queueInputBuffer(inputFrame.mIndex, 0, inputFrame.mBuffer.position(),mPresentationTimeUs, 0);

			// The timestamps are synthetic and increase by about 8333 us per frame (1000000 / 120
			// in integer division), no matter what the real frame rate is.
			mPresentationTimeUs = mPresentationTimeUs + sPresentationIntervalUs;

			// The input buffer now belongs to the codec again, so the caller's reference is
			// dropped to stop later writes into it.
			inputFrame.mBuffer = null;
		}
		catch (Exception e)
		{
			Debug.trace(tTrace, Debug.Level.ERROR, "Decoder(" + mCodecInfo.mMimeType + ").getInputBuffer(): " + e);

			e.printStackTrace();

			reset(true, e);

			inputFrame.mBuffer = null;

			return null;
		}

		OutputFrame outputFrame = null;

		// Dequeue the decoded output buffer
		MediaCodec.BufferInfo decodeInfo = new MediaCodec.BufferInfo();
		int rc;

		try
		{
			final long startTime = System.nanoTime();
			int tries = 0;
			do
			{
				tries++;
				// Wait with timeout
				rc = mDecoder.dequeueOutputBuffer(decodeInfo, sPresentationIntervalUs);
				//=============================================================================
				// Determine if the decoded output buffers have changed.  If so inform the decoded output object
				//==============================================================================

				if (null == mOutputBuffers || rc == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
				{
					// Set the local buffer

					Debug.trace(tTrace, Debug.Level.VERBOSE, "Decoder(" + mCodecInfo.mMimeType + ").INFO_OUTPUT_BUFFERS_CHANGED");
					mOutputBuffers = mDecoder.getOutputBuffers();
					
					if (rc == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
						// After a buffers-changed event, one more dequeue is made at once so that
						// a format change or a frame that follows it is not counted as a failed
						// try.
						rc = mDecoder.dequeueOutputBuffer(decodeInfo, sPresentationIntervalUs);
					}					

					//===================================================================================
					// Determine if the decoded output format has changed.  If so inform the decoded output object
					//====================================================================================
					if (rc == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED)
					{
						// Store the format.
						mVideoFormat = mDecoder.getOutputFormat();

						int width = mVideoFormat.getInteger(MediaFormat.KEY_WIDTH); // calculate real frame width
						int height = mVideoFormat.getInteger(MediaFormat.KEY_HEIGHT); // calculate real frame height
						Debug.trace(tTrace, Debug.Level.VERBOSE, "Decoder(" + mCodecInfo.mMimeType + ").INFO_OUTPUT_FORMAT_CHANGED: (" + width + " x " + height + "), format = " +
								mVideoFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT));

						int cropX = 0;
						int cropY = 0;
						int cropW = width;
						int cropH = height;

						if (!mVideoFormat.containsKey(MediaFormat.KEY_CROP_LEFT) || !mVideoFormat.containsKey(MediaFormat.KEY_CROP_RIGHT))
						{
							// Assume that the full frame is valid
						} else
						{
							// Determine width and height of cropped frame
							cropX = mVideoFormat.getInteger(MediaFormat.KEY_CROP_LEFT);
							// KEY_CROP_RIGHT is an inclusive pixel index, so the width needs the
							// +1; for example left 0 and right 1279 give a width of 1280.
							cropW = mVideoFormat.getInteger(MediaFormat.KEY_CROP_RIGHT) + 1 - cropX;
						}

						if (!mVideoFormat.containsKey(MediaFormat.KEY_CROP_TOP) || !mVideoFormat.containsKey(MediaFormat.KEY_CROP_BOTTOM))
						{
							// Assume that the full frame is valid
						} else
						{
							// Determine width and height of cropped frame
							cropY = mVideoFormat.getInteger(MediaFormat.KEY_CROP_TOP);
							cropH = mVideoFormat.getInteger(MediaFormat.KEY_CROP_BOTTOM) + 1 - cropY;
						}

						Debug.trace(tTrace, Debug.Level.VERBOSE, "Decoder Frame: " + mVideoFormat.getInteger(MediaFormat.KEY_WIDTH) + "x"
								+ mVideoFormat.getInteger(MediaFormat.KEY_HEIGHT) + "  Cropped to: " + cropW + "x" + cropH + " (" + cropX + "," + cropY + ")");
					}
				}
				if (rc == MediaCodec.INFO_TRY_AGAIN_LATER)
				{
					// No output, try again.  Cannot call sleep as this is in the data pipeline
					Debug.trace(tTrace, Debug.Level.VERBOSE, "Decoder(" + mCodecInfo.mMimeType + ") Try again later ... " + tries);
				}
			} while (rc == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED || (rc == MediaCodec.INFO_TRY_AGAIN_LATER && tries < sPresentationRetries)); // Retry up to 4 times in total

			final long deltaTime = (System.nanoTime() - startTime) / 1000000; // Time in ms of operation

			if (rc < 0)
			{
				// No valid buffer
				Debug.trace(tTrace, Debug.Level.STREAM3,
						"Decoder(" + mCodecInfo.mMimeType + ") output index given[" + rc + "] after " + tries + " tries, took " + deltaTime + " ms");
				// Return a new dummy OutputFrame to get the decode to continue
				return new OutputFrame(-1, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,0);
			}
		}
		catch (Exception e)
		{
			Debug.trace(tTrace, Debug.Level.ERROR, "Decoder(" + mCodecInfo.mMimeType + ").dequeueOutputBuffer(): " + e);
			e.printStackTrace();
			reset(true, e);

			return null;
		}

		//==========================================================================================
		// DETERMINE FRAME OFFSETS AND SIZES
		//==========================================================================================
		// Offset and size from the androidMediaCodecDecoder output are applied as buffer position and limit.
		final int decodedSize = decodeInfo.size;
		final int decodedOffset = decodeInfo.offset;

		// We need to leave the buffer in the same state as if we had simply obtained the decoded data.
		mOutputBuffers[rc].position(decodeInfo.offset);

		// Limit may already be valid, if we need to
		if (mOutputBuffers[rc].limit() < decodedOffset + decodedSize)
		{
			mOutputBuffers[rc].limit(decodedOffset + decodedSize);
		}

		Debug.trace(tTrace, Debug.Level.STREAM3, "dequeueOutputBuffer(" + rc + ") Size = " + decodedSize + " (" + mOutputBuffers[rc].capacity() + ")");

		int encodedWidth = 0; // Width of unscaled video frame
		int encodedHeight = 0; // Height of unscaled video frame
		// Determine the video format of the buffer written to (fetch at the
		// buffer level to cover for the case where the decoder must scale)
		mVideoFormat = mDecoder.getOutputFormat();
		if(mVideoFormat.containsKey(MediaFormat.KEY_WIDTH)){
			encodedWidth = mVideoFormat.getInteger(MediaFormat.KEY_WIDTH); // calculate real frame width
		}
		if(mVideoFormat.containsKey(MediaFormat.KEY_HEIGHT)){
			encodedHeight = mVideoFormat.getInteger(MediaFormat.KEY_HEIGHT); // calculate real frame height
		}
		final int colourFormat = mVideoFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT);
		final int decodedBufferSize = mOutputBuffers[rc].capacity();
		
		int decodedWidth = encodedWidth;
		if(mVideoFormat.containsKey(MediaFormat.KEY_STRIDE))
			decodedWidth = mVideoFormat.getInteger(MediaFormat.KEY_STRIDE); // calculate optional output frame stride

		int decodedHeight = encodedHeight;
		if(mVideoFormat.containsKey(MediaFormat.KEY_SLICE_HEIGHT))
			decodedHeight = mVideoFormat.getInteger(MediaFormat.KEY_SLICE_HEIGHT); // calculate optional output frame slice-height

		// Calculate the values associated with cropping of an unscaled frame
		int cropX = 0;
		int cropY = 0;
		int cropW = encodedWidth;
		int cropH = encodedHeight;

		// Query specified cropping values
		if (!mVideoFormat.containsKey(MediaFormat.KEY_CROP_LEFT) || !mVideoFormat.containsKey(MediaFormat.KEY_CROP_RIGHT))
		{
			// Assume that the full frame is valid
		} else
		{
			// Determine width and height of cropped frame
			cropX = mVideoFormat.getInteger(MediaFormat.KEY_CROP_LEFT);
			// The crop edges are inclusive, so left 0 and right 1919 give cropW = 1920. If the
			// stride-based size would not fit in the real buffer capacity, the row width falls
			// back to the crop extent.
			cropW = mVideoFormat.getInteger(MediaFormat.KEY_CROP_RIGHT) + 1 - cropX;
			
			if(calculateExpectedBufferSize(colourFormat, decodedWidth, decodedHeight) > decodedBufferSize)
			{
				decodedWidth = cropX + cropW; 
			}
		}

		if (!mVideoFormat.containsKey(MediaFormat.KEY_CROP_TOP) || !mVideoFormat.containsKey(MediaFormat.KEY_CROP_BOTTOM))
		{
			// Assume that the full frame is valid
		} else
		{
			// Determine width and height of cropped frame
			cropY = mVideoFormat.getInteger(MediaFormat.KEY_CROP_TOP);
			cropH = mVideoFormat.getInteger(MediaFormat.KEY_CROP_BOTTOM) + 1 - cropY;
			
			// This compares the computed frame size with the buffer's actual capacity. If the
			// slice height would overrun the buffer, the height shrinks to the bottom of the crop
			// area, for example cropY 0 + cropH 1080 gives 1080 rows.
			if(calculateExpectedBufferSize(colourFormat, decodedWidth, decodedHeight) > decodedBufferSize)
				decodedHeight = cropY + cropH;
		}
		
		// Final sanity check
		decodedWidth = (decodedWidth < cropX + cropW) ? cropX + cropW : decodedWidth;
		decodedHeight = (decodedHeight < cropY + cropH) ? cropY + cropH : decodedHeight;
		
		Debug.trace(tTrace, Debug.Level.STREAM3, "dequeueOutputBuffer(" + rc + ") " + CodecConstants.toColorFormatName(colourFormat) + 
				" Size = " + decodedBufferSize + 
				", (" + encodedWidth + " / " + decodedWidth + 
				" x " + encodedHeight + " / " + decodedHeight +
				") Cropping to: " + cropW + "x" + cropH + " (" + cropX + "," + cropY + ")"
				+" Flags [x"+Integer.toHexString(decodeInfo.flags) + "] = {" 
				+ ((decodeInfo.flags&MediaCodec.BUFFER_FLAG_KEY_FRAME)==0?"":" I-Frame" ) 
				+ ((decodeInfo.flags&MediaCodec.BUFFER_FLAG_CODEC_CONFIG)==0?"":" SPS/PPS" )
				+ ((decodeInfo.flags&MediaCodec.BUFFER_FLAG_END_OF_STREAM)==0?"":" EndStream")
				+"}" );


		//==========================================================================================
		// SUBMIT NEWLY DECODED FRAME BUFFER TO THE OBJECTS DECODE COMPLETE CALLBACK
		//==========================================================================================
		outputFrame = new OutputFrame(rc, mOutputBuffers[rc], decodedOffset, decodedBufferSize,
				decodeInfo.flags, encodedWidth, encodedHeight, decodedWidth, cropW, cropH,
				cropX, cropY, decodedHeight, colourFormat);

		return outputFrame;
	}

	int releaseOutputFrame(OutputFrame frame)
	{
		Debug.trace(tTrace, Debug.Level.STREAM4, "releaseOutputFrame(" + ((frame == null) ? -1 : frame.mIndex)+")");

		// The buffer is nulled once the frame is released, so releasing the same frame twice is
		// refused instead of handing the index back to the codec twice.
		if(mDecoder == null || frame == null || frame.mIndex < 0 || frame.mBuffer == null){
			return ERROR_INVALID_FRAME;
		}
		
		try
		{
			mDecoder.releaseOutputBuffer(frame.mIndex, false); // Identify it is not for rendering
			frame.mBuffer = null;

		} catch (Exception e)
		{
			Debug.trace(tTrace, Debug.Level.ERROR, "Decoder(" + mCodecInfo.mMimeType + ").releaseOutputBuffer(" + frame.mIndex + "): " + e);
			e.printStackTrace();

			reset(true, e);

			frame.mBuffer=null;	
			return ERROR_FRAME_NOT_RELEASED;
		}
		return ERROR_OK;
	}

	private void dispose()
	{
		// Dispose of Android decoder
		if (null != mDecoder)
		{
			Debug.trace(tTrace, Debug.Level.ALWAYS, "Decoder(" + mCodecInfo.mMimeType + ").dispose()");

			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
				try
				{
					mDecoder.reset();
				}
				catch( Exception e){
					e.printStackTrace();
				}
			}
			
			try{
				mDecoder.release();
			}
			catch( Exception e){
				Debug.trace(tTrace, Debug.Level.WARN, "Decoder(" + mCodecInfo.mMimeType + ").release(): " + e);
				e.printStackTrace();
			}
			
			mDecoder = null;
		}

		// null out buffer arrays
		mInputBuffers = null;
		mOutputBuffers = null;
	}

	private void reset(boolean forced, Exception exception)
	{
		// An exception that is null is passed on when the state is unknown. It is the result of
		// these helper calls that decides whether the decoder is torn down.
		final boolean recoverable = CodecManager.isRecoverableHelper(exception); // Determine if the error was recoverable, if possible
		final boolean transient_error = CodecManager.isTransientHelper(exception); // Determine if the error was transient, if possible

		Debug.trace(tTrace, Debug.Level.VERBOSE, "reset(Forced: " + forced + ", Recoverable: " + recoverable + ", Transient: " + transient_error + "): " + exception );

		// The decoder is only torn down when the reset is forced or the error is neither
		// recoverable nor transient. A transient, recoverable error keeps the current decoder.
		if (forced || (!recoverable && !transient_error))
		{
			try
			{
				if (null != mDecoder)
				{
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
						mDecoder.reset();
					else
					{
						mDecoder.release();
						mDecoder = null;
					}
					
					mVideoFormat = null; // Clear this so that initialise() builds a fresh format
				}   			

			} catch (Exception ex)
			{
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
				{
					Debug.trace(tTrace, Debug.Level.ERROR, "Could not reset() decoder, trying release()");
					try{
						mDecoder.release();
						mDecoder = null;
						mVideoFormat = null;
					}
					catch( Exception e)
					{
						Debug.trace(tTrace, Debug.Level.ERROR, "Fallback dispose() after reset() also failed");
						ex.printStackTrace();
					}					
				}
				else
				{
					Debug.trace(tTrace, Debug.Level.ERROR, "Could not reset or release decoder!");	
				}
				ex.printStackTrace();
				mDecoder = null;
				mVideoFormat = null;
			}
		}

		// The decoder is initialised again whenever it was forced or lost. Because initialise()
		// can call dispose(), a failure here leaves the decoder null, and the next
		// reserveInputFrame() tries again.
		if (forced || recoverable || !transient_error || mDecoder==null) // Reinitialise the codec to get back to a known state
		{
			initialise(mConfigData);
		}
	}

	@Override
	protected void finalize() throws Throwable
	{
		dispose();
		super.finalize();
	}



}
