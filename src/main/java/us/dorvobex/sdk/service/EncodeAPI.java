/*
 * Wraps one Android MediaCodec video encoder chosen by a CodecInfo, taking raw frames in and
 * handing compressed frames out one at a time. Callers call initialise first, then for each frame
 * reserveInputFrame, fill the buffer, encodeFrame, and releaseOutputFrame on the result.
 * initialise builds and keeps a MediaFormat and the current InitParams, and encodeFrame captures
 * the codec-config bytes and attaches them to key frames. Failures release the codec through
 * dispose or reset, and reserveInputFrame later rebuilds it from the kept MediaFormat.
 */
package us.dorvobex.sdk.service;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;

import java.nio.ByteBuffer;

import us.dorvobex.sdk.api.Debug;

class EncodeAPI {
  private static final int tTrace = Debug.registerTraceModule("SDK-EncodeAPI");

  /**
   * Timeout for dequeueInputBuffer in microseconds, that is 30 ms.
   */
  private static final long sTimeOutUs = 30000L;
  /**
   * Passed as KEY_I_FRAME_INTERVAL, which MediaFormat reads in seconds, so periodic key frames are
   * an hour apart and other key frames come from encodeFrame's sync-frame request.
   */
  private static final int sIntraFrameInterval = 3600;

  static final int[] SUPPORTED_COLOURFORMAT_LIST = {
      MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar,              // 0x13
      MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar,          // 0x15
      MediaCodecInfo.CodecCapabilities.COLOR_TI_FormatYUV420PackedSemiPlanar, // 0x7F000100
  };

  private final CodecManager.CodecInfo        mCodecInfo;
  private       MediaCodec                    mEncoder;
  private       ByteBuffer[]                  mInputBuffers = null;
  private       ByteBuffer[]                  mOutputBuffers = null;
  /**
   * Built once in the constructor and reused by encodeFrame each time the caller asks for a key
   * frame.
   */
  private final Bundle                        mFastUpdateRequest;
  /**
   * Last codec-config output copied by encodeFrame; it is attached to every key-frame OutputFrame.
   */
  private       byte[]                        codecConfig = null;
  /**
   * Timestamp step per queued frame in microseconds, 1000000/30 = 33333 until initialise sets it
   * from the frame rate; it also serves as the output dequeue timeout.
   */
  private       long                          mPresentationIntervalUs = 1000000/30L;
  /**
   * Running timestamp given to queueInputBuffer; only encodeFrame changes it, so initialise and
   * dispose do not restart it.
   */
  private       long                          mPresentationTimeUs = 0;
  /**
   * Kept across dispose so reserveInputFrame and encodeFrame can rebuild the encoder with the same
   * width, height, bit rate and frame rate.
   */
  private       MediaFormat                   mVideoFormat = null;
  /**
   * Settings of the last initialise; dispose sets it to null.
   */
  private       InitParams                    mInitParams = null;

  /**
   * Creates the codec by provider name, and a creation failure propagates as an exception; the
   * codec is not configured until initialise runs.
   */
  EncodeAPI(CodecManager.CodecInfo codecInfo) throws Exception {
    mCodecInfo = codecInfo;
    mEncoder = MediaCodec.createByCodecName(codecInfo.mProvider);
    mFastUpdateRequest = new Bundle();
    mFastUpdateRequest.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
  }

  /**
   * Maps the codec's colour format to a FourCC; 0 means no mapping, which is logged as a warning
   * but still returned.
   */
  public int getCodecFourCC() {
    int fourCC = CodecConstants.getFourCCForFormat(mCodecInfo.mColorFormat);
    if (fourCC == 0) {
      Debug.trace(tTrace, Debug.Level.WARN, "getFourCCForFormat(" + CodecConstants.toColorFormatName(mCodecInfo.mColorFormat) + ") - not currently defined");
    }
    return fourCC;
  }

  /**
   * Returns ERROR_OK (0) or one of the ERROR_ codes, and every failure path disposes the codec
   * before returning.
   */
  public int initialise(int frameWidth, int frameHeight, int dataRate, int frameRate) {
    // With the same size and frame rate on a live encoder, only the bit rate is changed on the
    // running codec; e.g. 640x480 at 30 fps going from 1000000 to 500000 bps keeps the encoder and
    // its buffers.
    if (mEncoder!=null
        && mInitParams!=null
        && mInitParams.mWidth==frameWidth && mInitParams.mHeight==frameHeight && mInitParams.mFrameRate==frameRate) {
      try {
        if (mInitParams.mDataRate != dataRate) {
          Bundle params = new Bundle();
          params.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, dataRate);
          mEncoder.setParameters(params);
          Debug.trace(tTrace, Debug.Level.ACTION, "Dynamic bitrate adjustment (" + mInitParams.mDataRate + " => " + dataRate + ") applied");
          mInitParams.mDataRate = dataRate;
        }
        return 0;
      }
      catch (Exception e) {
        // If the live change throws, control falls through to a full rebuild with the new
        // settings.
        Debug.trace(tTrace, Debug.Level.ERROR, "Failed to set dynamic Bitrate adjustment(" + mInitParams.mDataRate + " => " + dataRate + ")");
      }
    }
    // dispose releases the codec and clears mInitParams and the buffer arrays, so the code below
    // recreates all of them.
    dispose();
    Debug.trace(tTrace, Debug.Level.ALWAYS, "initialise(" + frameWidth + " x " + frameHeight + " at " + dataRate + " bps, " + frameRate + " fps " + "(I-Frames every 3600 s)");

    if (mInitParams == null) {
      mInitParams = new InitParams(frameWidth, frameHeight, dataRate, frameRate);
    }
    else {
      Debug.trace(tTrace, Debug.Level.VERBOSE, "initialise()" + (mInitParams.mWidth == frameWidth && mInitParams.mHeight == frameHeight ? "" : " Size") + (mInitParams.mDataRate != dataRate ? " BitRate" : "") + (mInitParams.mFrameRate != frameRate ? " FrameRate" : "") + " changed");
      mInitParams.mWidth = frameWidth;
      mInitParams.mHeight = frameHeight;
      mInitParams.mDataRate = dataRate;
      mInitParams.mFrameRate = frameRate;
    }

    // dispose leaves mEncoder null, so a fresh codec is created here by provider name.
    if (mEncoder == null) {
      Debug.trace(tTrace, Debug.Level.WARN, "initialise() - Just in time recreation of Encoder..");
      try {
        mEncoder = MediaCodec.createByCodecName(mCodecInfo.mProvider);
      }
      catch (Exception e) {
        Debug.trace(tTrace, Debug.Level.ERROR, "createByCodecName(" + mCodecInfo.mProvider + "): " + e);
        e.printStackTrace();
        dispose();
        return ERROR_NOT_SUPPORTED;
      }
    }

    // Brings the codec back to the uninitialised state that configure needs; reset exists from
    // Lollipop on, and older releases use stop.
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        mEncoder.reset();
      }
      else {
        mEncoder.stop();
      }
    }
    catch (Exception e) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        Debug.trace(tTrace, Debug.Level.ERROR, "Encoder(" + mCodecInfo.mMimeType + ").reset(): " + e);
      }
      else {
        Debug.trace(tTrace, Debug.Level.ERROR, "Encoder(" + mCodecInfo.mMimeType + ").stop(): " + e);
      }
      e.printStackTrace();
      dispose();
      return ERROR_CANNOT_STOP;
    }

    // A zero or negative frame rate keeps the previous interval and avoids division by zero; e.g.
    // 25 fps gives 40000 µs.
    if (frameRate > 0)
      mPresentationIntervalUs = (1000000 / frameRate);
    // Mime type, colour format and key-frame interval are set only when the format is first built;
    // later calls update just the size.
    if (mVideoFormat == null) {
      mVideoFormat = MediaFormat.createVideoFormat(mCodecInfo.mMimeType, frameWidth, frameHeight);
      mVideoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, mCodecInfo.mColorFormat);
      mVideoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, sIntraFrameInterval);
    } else {
      mVideoFormat.setInteger(MediaFormat.KEY_WIDTH, frameWidth);
      mVideoFormat.setInteger(MediaFormat.KEY_HEIGHT, frameHeight);
    }
    mVideoFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
    mVideoFormat.setInteger(MediaFormat.KEY_BIT_RATE, dataRate);

    applyProfileAndLevel(mCodecInfo, frameWidth, frameHeight, mVideoFormat);

    try {
      mEncoder.configure(mVideoFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
    }
    catch(Exception e) {
      Debug.trace(tTrace, Debug.Level.ERROR, "Encoder(" + mCodecInfo.mMimeType + ").configure(" + frameWidth + " x " + frameHeight + ", " + dataRate + " bps at " + frameRate + "fps, ColorFormat = " + Integer.toHexString(mCodecInfo.mColorFormat) + ", I-Frames " + sIntraFrameInterval + " s) = " + e);
      e.printStackTrace();
      dispose();
      return ERROR_CANNOT_CONFIGURE;
    }

    try {
      mEncoder.start();
    }
    catch (Exception e) {
      Debug.trace(tTrace, Debug.Level.ERROR, "Encoder(" + mCodecInfo.mMimeType + ").start(): " + e);
      e.printStackTrace();
      dispose();
      return ERROR_CANNOT_START;
    }

    // The arrays are fetched after each start and indexed by the buffer indices the codec
    // dequeues.
    mInputBuffers = mEncoder.getInputBuffers();
    mOutputBuffers = mEncoder.getOutputBuffers();
    Debug.trace(tTrace, Debug.Level.VERBOSE, "Encoder(" + mCodecInfo.mMimeType + ").initialise() Has " + mInputBuffers.length + " input and " + mOutputBuffers.length + " outputBuffers");
    return ERROR_OK;
  }

  /**
   * For AVC only, picks a Baseline level from the 16x16 macroblock count using integer division;
   * e.g. 1280x720 gives 80*45 = 3600 blocks and AVCLevel31, while 1920x1080 gives 120*67 = 8040
   * and AVCLevel32. Under 99 blocks no profile or level is set.
   */
  private void applyProfileAndLevel(CodecManager.CodecInfo codecInfo, int frameWidth, int frameHeight, MediaFormat videoFormat) {
    if ("video/avc".equalsIgnoreCase(codecInfo.mMimeType)) {
      int numMacroBlocks = (frameWidth/16) * (frameHeight/16);
      int level = 0;

      if (numMacroBlocks >= 36864) {
        level = MediaCodecInfo.CodecProfileLevel.AVCLevel51;
      } else if (numMacroBlocks >= 21696) {
        level = MediaCodecInfo.CodecProfileLevel.AVCLevel5;
      } else if (numMacroBlocks >= 8192) {
        level = MediaCodecInfo.CodecProfileLevel.AVCLevel42;
      } else if (numMacroBlocks >= 5120) {
        level = MediaCodecInfo.CodecProfileLevel.AVCLevel32;
      } else if (numMacroBlocks >= 3600) {
        level = MediaCodecInfo.CodecProfileLevel.AVCLevel31;
      } else if (numMacroBlocks >= 1620) {
        level = MediaCodecInfo.CodecProfileLevel.AVCLevel3;
      } else if (numMacroBlocks >= 792) {
        level = MediaCodecInfo.CodecProfileLevel.AVCLevel21;
      } else if (numMacroBlocks >= 396) {
        level = MediaCodecInfo.CodecProfileLevel.AVCLevel2;
      } else if (numMacroBlocks >= 99) {
        level = MediaCodecInfo.CodecProfileLevel.AVCLevel1;
      }

      if (level > 0) {
        videoFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);
        videoFormat.setInteger(MediaFormat.KEY_LEVEL, level);
      }
    }
  }

  /**
   * Dequeues a free input buffer, waiting up to sTimeOutUs, and returns it cleared, or null when
   * none is free or the encoder cannot be used.
   */
  InputFrame reserveInputFrame() {
    // After reset has released the codec, this rebuilds it from the values kept in mVideoFormat.
    if (mEncoder == null) {
      //Try to recover
      if (mVideoFormat != null)
        initialise(mVideoFormat.getInteger(MediaFormat.KEY_WIDTH), mVideoFormat.getInteger(MediaFormat.KEY_HEIGHT), mVideoFormat.getInteger(MediaFormat.KEY_BIT_RATE), mVideoFormat.getInteger(MediaFormat.KEY_FRAME_RATE));
    }
    if (mVideoFormat == null) {
      //mEncoder not initialized
      Debug.trace(tTrace, Debug.Level.ERROR, "Encoder(" + mCodecInfo.mMimeType + "): Call initialise() first");
      return null;
    }
    int index;
    try {
      if (mInputBuffers == null)
        mInputBuffers = mEncoder.getInputBuffers();

      index = mEncoder.dequeueInputBuffer(sTimeOutUs);
      if (index < 0) {
        Debug.trace(tTrace, Debug.Level.ERROR, "Encoder(" + mCodecInfo.mMimeType + ").dequeueInputBuffer(): No buffers available");
        return null;
      }
      // clear sets position 0 and limit to capacity, so the caller writes from the start.
      mInputBuffers[index].clear();
      Debug.trace(tTrace, Debug.Level.STREAM1, "reserveInputFrame(" + index + ")");
    }
    catch (Exception e) {
      // Any codec exception releases the encoder through reset, and the next call rebuilds it.
      Debug.trace(tTrace, Debug.Level.ERROR, "Encoder(" + mCodecInfo.mMimeType + ").dequeueInputBuffer(): " + e);
      e.printStackTrace();
      reset(true, e);

      return null;
    }
    return new InputFrame(index, mInputBuffers[index]);
  }

  /**
   * Queues one filled input frame, then waits for the next encoded output, returning null on
   * invalid input, timeout or error.
   */
  OutputFrame encodeFrame(InputFrame input, int flags) {
    int index = -1;

    // A key-frame flag from the caller asks the codec for a sync frame; if that fails it is only
    // logged and encoding continues.
    if (mFastUpdateRequest != null && 0 != (flags & MediaCodec.BUFFER_FLAG_KEY_FRAME)) {
      Debug.trace(tTrace, Debug.Level.ALWAYS, "Encoder(" + mCodecInfo.mMimeType + "). Requesting FUR");
      try {
        mEncoder.setParameters(mFastUpdateRequest);
      }
      catch (final IllegalStateException e) {
        Debug.trace(tTrace, Debug.Level.WARN, "Encoder.setParameters(mFastUpdateRequest): " + e);
        e.printStackTrace();
      }
    }

    if (input == null || input.mIndex < 0 || mInputBuffers == null || input.mIndex > mInputBuffers.length) {
      Debug.trace(tTrace, Debug.Level.ERROR, "Encoder(" + mCodecInfo.mMimeType + ").EncodeFrame() - invalid frame supplied. Disgarding");
      return null;
    }

    // The position becomes the byte count held in mWritten, and that count is the size queued
    // below.
    input.mBuffer.position(input.mWritten);

    Debug.trace(tTrace, Debug.Level.STREAM2, "encodeFrame(" + input.mIndex + ", position = " + input.mBuffer.position() + ")");

    try {
      mEncoder.queueInputBuffer(input.mIndex, 0, input.mBuffer.position(), mPresentationTimeUs, 0);
      // Timestamps advance one interval per queued frame, e.g. 0, 33333, 66666 at 30 fps.
      mPresentationTimeUs += mPresentationIntervalUs;
      // Null marks the buffer as handed back to the codec.
      input.mBuffer = null;
    }
    catch (Exception e){
      Debug.trace(tTrace, Debug.Level.ERROR, "Encoder(" + mCodecInfo.mMimeType + ").getInputBuffer(): " + e);
      input.mBuffer = null;
      e.printStackTrace();

      reset(true, e);

      return null;
    }

    Debug.trace(tTrace, Debug.Level.STREAM1, "dequeueOutputBuffer() - waiting..");

    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    try {
      long now = System.nanoTime();
      do {
        // Waits up to one frame interval for output.
        index = mEncoder.dequeueOutputBuffer(bufferInfo, mPresentationIntervalUs);
        Debug.trace(tTrace, Debug.Level.STREAM2, "dequeueOutputBuffer() = " + index + " (Flags: " + Integer.toHexString(bufferInfo.flags) + ", Offset = " + bufferInfo.offset + ", Size = " + bufferInfo.size + ")");
        // Refreshes the output array when it is missing or the codec reports new buffers, and in
        // the latter case retries the dequeue once.
        if (mOutputBuffers == null || index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
          Debug.trace(tTrace, Debug.Level.VERBOSE, "Encoder(" + mCodecInfo.mMimeType + ").INFO_OUTPUT_BUFFERS_CHANGED");
          mOutputBuffers = mEncoder.getOutputBuffers();         //update reference if it has changed
          // Retry the dequeue now that the buffers are up to date
          if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            index = mEncoder.dequeueOutputBuffer(bufferInfo, mPresentationIntervalUs);
          }
        }
        // A format change carries no data, so the outer loop dequeues again.
        if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
          Debug.trace(tTrace, Debug.Level.VERBOSE, "Encoder(" + mCodecInfo.mMimeType + ").INFO_OUTPUT_FORMAT_CHANGED");
        }
        else if (index >= 0 && (bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            // Codec-config output is copied into codecConfig before its buffer is released,
            // because later key frames carry this copy.
            Debug.trace(tTrace, Debug.Level.VERBOSE, "Collecting CodecConfig[" + bufferInfo.size + " bytes]..");
            mOutputBuffers[index].position(bufferInfo.offset);
            mOutputBuffers[index].limit(bufferInfo.offset + bufferInfo.size);
            codecConfig = new byte[bufferInfo.size];
            mOutputBuffers[index].get(codecConfig, 0, bufferInfo.size);

            // For AVC, byte 8 of the config is tested against two ranges; a value in either
            // rebuilds the encoder and drops this frame.
            if ("video/avc".equalsIgnoreCase(mCodecInfo.mMimeType) && codecConfig.length >= 9 && ((codecConfig[8] > 12 && codecConfig[8] < 16) || (codecConfig[8] > 0 && codecConfig[8] < 8))) {
              Debug.trace(tTrace, Debug.Level.ERROR, "Detected SPS ID problem ... reseting encoder " + codecConfig[8]);
              dispose();
              initialise(mVideoFormat.getInteger(MediaFormat.KEY_WIDTH), mVideoFormat.getInteger(MediaFormat.KEY_HEIGHT), mVideoFormat.getInteger(MediaFormat.KEY_BIT_RATE), mVideoFormat.getInteger(MediaFormat.KEY_FRAME_RATE));
              return null;
            }
            // Release codec-config output buffers until a frame buffer arrives
            Debug.trace(tTrace, Debug.Level.VERBOSE, "Waiting for I-Frame..");
            // Releases config buffers and dequeues again until one arrives without the config
            // flag.
            do {
              mEncoder.releaseOutputBuffer(index, false);
              index = mEncoder.dequeueOutputBuffer(bufferInfo, mPresentationIntervalUs);

              Debug.trace(tTrace, Debug.Level.VERBOSE, "Waited for I-Frame. idx = " + index + ", flags = " + bufferInfo.flags);
            } while ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0);

            // Only a real buffer gets the config flag added, so the caller sees it paired with the
            // captured config; a negative index leads to a null return.
            if (index >= 0 && codecConfig != null) {
              bufferInfo.flags |= MediaCodec.BUFFER_FLAG_CODEC_CONFIG;
            }
        }
      }
      while (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED);
      if (index < 0) {
        // Elapsed time is converted from nanoseconds to milliseconds for the log only.
        now = (System.nanoTime() - now)/(1000*1000);
        Debug.trace(tTrace, Debug.Level.STREAM3, "Encoder(" + mCodecInfo.mMimeType + ") output index given[" + index + "], and took " + now + " ms");
      }
    }
    catch (Exception e){
      Debug.trace(tTrace, Debug.Level.ERROR, "Encoder(" + mCodecInfo.mMimeType + ").dequeueOutputBuffer(): " + e);
      e.printStackTrace();
      reset(true, e);

      return null;
    }

    // Negative indices, such as a dequeue timeout, yield null.
    if (index < 0)
      return null;

    // Restricts the buffer to the encoded bytes; e.g. offset 0 and size 4096 give position 0 and
    // limit 4096.
    mOutputBuffers[index].position(bufferInfo.offset);
    mOutputBuffers[index].limit(bufferInfo.offset + bufferInfo.size);

    Debug.trace(tTrace, Debug.Level.STREAM3, "dequeueOutputBuffer(" + index + ") Size = " + bufferInfo.size + ", Flags [x" + Integer.toHexString(bufferInfo.flags) + "] = {" + (((bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0) ? " I-Frame" : "") + (((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) ? " SPS/PPS" : "") + (((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) ? " EndStream" : "") + " }");

    // The config copy rides only on key frames; other frames get null.
    return new OutputFrame(index, mOutputBuffers[index], bufferInfo.offset, bufferInfo.size, bufferInfo.flags, ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0) ? codecConfig : null);
  }

  /**
   * Returns an output buffer to the codec; nulling mBuffer makes a second release of the same
   * frame return ERROR_INVALID_FRAME.
   */
  int releaseOutputFrame(OutputFrame output) {
    Debug.trace(tTrace, Debug.Level.STREAM4, "releaseOutputFrame(" + (output==null ? -1 : output.mIndex) + ")");
    if (mEncoder == null || output == null || output.mIndex < 0 || output.mBuffer == null) {
      return ERROR_INVALID_FRAME;
    }
    try {
      mEncoder.releaseOutputBuffer(output.mIndex, false);
      output.mBuffer = null;
      return ERROR_OK;
    }
    catch (Exception e) {
      // A failed release also releases the codec, and the frame is still marked as released.
      Debug.trace(tTrace, Debug.Level.ERROR, "Encoder(" + mCodecInfo.mMimeType + ").releaseOutputBuffer(" + output.mIndex + "): " + e);
      e.printStackTrace();
      reset(true, e);

      output.mBuffer = null;
      return ERROR_FRAME_NOT_RELEASED;
    }
  }

  /**
   * Releases the codec and drops the buffer arrays and mInitParams, while mVideoFormat and the
   * timestamp stay for later rebuilds; each step logs a failure and continues.
   */
  private void dispose() {
    if (mEncoder != null) {
      Debug.trace(tTrace, Debug.Level.ALWAYS, "Encoder(" + mCodecInfo.mMimeType + ").dispose()");
      try {
        // release/reset not flush
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          mEncoder.reset();
        }
      }
      catch (Exception e){
        Debug.trace(tTrace, Debug.Level.WARN, "Encoder(" + mCodecInfo.mMimeType + ").reset(): " + e);
        e.printStackTrace();
      }
      try {
        mEncoder.release();
      }
      catch (Exception e) {
        Debug.trace(tTrace, Debug.Level.WARN, "Encoder(" + mCodecInfo.mMimeType + ").release(): " + e);
        e.printStackTrace();
      }
      mEncoder = null;
    }
    mInputBuffers = mOutputBuffers = null;
    mInitParams = null;
  }

  /**
   * Releases the codec when fatal is true or the exception is neither recoverable nor transient,
   * and every caller here passes true. mEncoder ends null even if release throws, while
   * mVideoFormat stays, so reserveInputFrame can rebuild.
   */
  private void reset(final boolean fatal, final Exception e) {
    boolean exceptionRecoverable = CodecManager.isRecoverableHelper(e);
    boolean exceptionTransient = CodecManager.isTransientHelper(e);

    Debug.trace(tTrace, Debug.Level.VERBOSE, "reset(Forced: " + fatal + ", Recoverable: " + exceptionRecoverable + ", Transient: " + exceptionTransient + "): " + e);
    if (fatal || !(exceptionRecoverable || exceptionTransient)) {
      boolean canReset = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
      try {
        if (mEncoder != null) {
          if (canReset) {
            mEncoder.reset();
          }
          mEncoder.release();
        }
      } catch (final Exception r) {
        if (canReset) {
          // If reset failed, a direct release is still tried.
          Debug.trace(tTrace, Debug.Level.ERROR, "Could not reset() encoder, trying release(): " + r.toString());
          try {
            mEncoder.release();
          } catch (final Exception s) {
            Debug.trace(tTrace, Debug.Level.ERROR, "Fallback dispose() after reset() also failed: " + s.toString());
            r.printStackTrace();
          }
        }
        else {
          Debug.trace(tTrace, Debug.Level.ERROR, "Could not reset encoder");
        }
        r.printStackTrace();
      } finally {
        mEncoder = null;
      }
    }
  }

  @Override
  protected void finalize() throws Throwable {
    // Releases the codec if the object is collected while still holding it.
    dispose();
    super.finalize();
  }

  /**
   * Last settings, compared by initialise to choose between a bit-rate-only change and a full
   * rebuild.
   */
  private static class InitParams {
    int mWidth;
    int mHeight;
    int mDataRate;
    int mFrameRate;

    InitParams(int frameWidth, int frameHeight, int dataRate, int frameRate) {
      mWidth = frameWidth;
      mHeight = frameHeight;
      mDataRate = dataRate;
      mFrameRate = frameRate;
    }
  }

  /**
   * One reserved input slot; mWritten starts at 0 and is the byte count encodeFrame queues.
   */
  private static class InputFrame {
    int         mIndex; // MediaCodec's
    ByteBuffer  mBuffer; // MediaCodec input buffer for this index
    int         mWritten;

    InputFrame(int idx, ByteBuffer buffer) {
      mIndex = idx;
      mBuffer = buffer;
      mWritten = 0;
   }

  }

  /**
   * One dequeued output slot with its buffer window already set; it stays valid until
   * releaseOutputFrame.
   */
  private static class OutputFrame {
    int         mIndex; // MediaCodec's
    ByteBuffer  mBuffer; // MediaCodec output buffer for this index
    int         mOffset, mSize, mFlags;
    byte[]      mCodecConfig; //SPS/PPS - set only for I-Frames

    OutputFrame(int idx, ByteBuffer data, int offset, int size, int flags, byte[] config) {
      mIndex = idx;
      mBuffer = data;
      mOffset = offset;
      mSize = size;
      mFlags = flags;
      mCodecConfig = config;
    }
  }

  /**
   * Names for the MediaCodec flag bits carried in OutputFrame.mFlags.
   */
  static final int OUTPUT_FLAG_INTRAFRAME = (MediaCodec.BUFFER_FLAG_KEY_FRAME);
  static final int OUTPUT_FLAG_CODEC_CONFIG = (MediaCodec.BUFFER_FLAG_CODEC_CONFIG);

  private final static int ENCODE_FLAG_INTRAFRAME = (0x01);

  /**
   * Result codes of initialise and releaseOutputFrame; 0 means success.
   */
  private final static int ERROR_OK = 0;
  private final static int ERROR_NOT_SUPPORTED = 100;
  private final static int ERROR_CANNOT_START = 101;
  private final static int ERROR_CANNOT_STOP = 102;
  private final static int ERROR_INVALID_FRAME = 103;
  private final static int ERROR_FRAME_NOT_RELEASED = 104;
  private final static int ERROR_CANNOT_CONFIGURE = 105;

}
