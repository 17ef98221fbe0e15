/*
 * Captures mono 16-bit PCM audio from an Android AudioRecord for one user and exposes it through
 * the IRecordStream operations. The constructor sizes the buffer and opens the recorder. The
 * effect setters attach the platform's echo, noise and gain effects to the recorder's audio
 * session. start, read and stop drive capture, and release tears everything down. Every operation
 * first checks that the recorder exists and is initialised, so after release or a failed native
 * open start throws, getState reports Uninitialized, read returns zero and the rest do nothing.
 */
package us.dorvobex.sdk.service;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;

import java.nio.ByteBuffer;

import us.dorvobex.sdk.api.APIException;
import us.dorvobex.sdk.api.Debug;
import us.dorvobex.sdk.api.SDKResult;
import us.dorvobex.sdk.util.Text;

class AudioRecordStream implements AudioAPI.IRecordStream
    {
    /**
     * Trace module handle, registered per user so each stream's log lines carry its own id.
     */
    private final int tTrace;
    /**
     * Set to null by release, which is how later calls detect a released stream.
     */
    private AudioRecord mAudioRecord;
    /**
     * The effect objects stay null until the matching setter is called with true on a device that
     * supports the effect; release frees and clears them.
     */
    private AudioEffect mEchoCanceller = null;
    private AudioEffect mNoiseSuppressor = null;
    private AudioEffect mGainController = null;

    //========================================
    private static boolean isInitialised(AudioRecord audioRecord)
        {
        // Null covers a released stream. STATE_UNINITIALIZED covers a recorder object that was
        // built but whose native open failed, which the constructor does not treat as an
        // exception.
        return ((audioRecord != null) &&
                (audioRecord.getState() != AudioRecord.STATE_UNINITIALIZED));
        }

    //========================================
    AudioRecordStream(int userId, AudioAPI.AudioDeviceDetails audioDevDetails, int playFreq)
        throws APIException
        {
        // Registered first so the failure path below can already log.
        this.tTrace = Debug.registerTraceModule("SDK-AudioRecord-" + userId);

        //
        // Sort out validity and 'size' of buffer
        //
        final int inChannels = AudioFormat.CHANNEL_IN_MONO;
        final int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;
        final int bufferSizeFactor = 1;

        // getMinBufferSize returns bytes for the given rate with mono 16-bit input, or a negative
        // error code for unsupported settings.
        int minBlockSz = AudioRecord.getMinBufferSize(playFreq, inChannels, audioEncoding);
        // Half the sample rate in bytes is a floor, which at 16-bit mono is a quarter second of
        // audio. For example, playFreq 16000 gives 8000 bytes, so a platform minimum of 1280 is
        // raised to 8000; a negative error code is replaced the same way.
        int recommendedMin = (playFreq / 2);

        if (minBlockSz < recommendedMin)
            minBlockSz = recommendedMin;

        // With a factor of 1 the buffer equals the block size; a larger factor multiplies it.
        int bufferSize = (minBlockSz * bufferSizeFactor);

        //
        // Create the Audio Record device:
        //
        int audioInput = (audioDevDetails == null) ? MediaRecorder.AudioSource.VOICE_COMMUNICATION : audioDevDetails.mAudioStream;

        // An IllegalArgumentException here means the platform rejected the source, rate or buffer
        // size. It is logged and surfaced as BAD_PARAMETER.
        try {
            this.mAudioRecord = new AudioRecord(audioInput,
                                                playFreq,
                                                AudioFormat.CHANNEL_IN_MONO,
                                                AudioFormat.ENCODING_PCM_16BIT,
                                                bufferSize);
            }
        catch (IllegalArgumentException iaex)
            {
            Debug.trace(this.tTrace, Debug.Level.ERROR, "Failed to create AudioRecord for '" + ((audioDevDetails == null) ? "(null)" : audioDevDetails.mName) + ", source = " + Text.interpretItem(audioInput, MediaRecorder.AudioSource.class, null) + "': " + iaex);

            throw new APIException(SDKResult.BAD_PARAMETER);
            }

        Debug.trace(this.tTrace, Debug.Level.DEBUG, " associated with " + ((audioDevDetails == null) ? "(null)" : audioDevDetails.mIdentifier) + " '" + ((audioDevDetails == null) ? "(null)" : audioDevDetails.mName) + "', source = " + Text.interpretItem(audioInput, MediaRecorder.AudioSource.class, null) + ", buffer = " + bufferSize);
        }

    //========================================
    @Override
    public AudioAPI.StreamState getState()
        {
        AudioAPI.StreamState res;
        AudioRecord audioRecord = this.mAudioRecord;

        if (!isInitialised(audioRecord))
            return AudioAPI.StreamState.Uninitialized;

        // Recording maps to Running and stopped maps to Stopped; any other recording state is
        // logged and reported as Uninitialized.
        switch (audioRecord.getRecordingState())
            {
            case AudioRecord.RECORDSTATE_RECORDING:
                return AudioAPI.StreamState.Running;

            case AudioRecord.RECORDSTATE_STOPPED:
                res = AudioAPI.StreamState.Stopped;
                break;

            default:
                Debug.trace(this.tTrace,
                            Debug.Level.ERROR,
                            "Unrecognized state: " + Text.interpretItem(audioRecord.getRecordingState(), AudioRecord.class, "RECORDSTATE_"));
                res = AudioAPI.StreamState.Uninitialized;
            }

        return res;
        }

    //========================================
    @Override
    public void setEchoCanceller(boolean enable)
        {
        AudioRecord audioRecord = this.mAudioRecord;

        if (!isInitialised(audioRecord))
            return;

        // Enabling creates the effect on the recorder's session id so that it processes this
        // stream's input. Disabling only switches off an effect that was created earlier.
        if (enable)
            {
            if (AcousticEchoCanceler.isAvailable())
                {
                Debug.trace(this.tTrace, Debug.Level.VERBOSE, "Creating EchoCanceller..");

                // create can yield null, in which case the null check below skips setEnabled.
                this.mEchoCanceller = AcousticEchoCanceler.create(audioRecord.getAudioSessionId());
                }
            else
                Debug.trace(this.tTrace, Debug.Level.WARN, "NOT Creating EchoCanceller: It is not available");
            }

        // Also reached on disable; with no effect created there is nothing to switch off.
        // setEnabled failures are logged rather than thrown so capture continues.
        if (this.mEchoCanceller != null)
            try {
                Debug.trace(this.tTrace, Debug.Level.ACTION, "EchoCanceller.setEnabled(" + enable + ")");
                this.mEchoCanceller.setEnabled(enable);
                }
            catch (IllegalStateException isex)
                {
                Debug.trace(this.tTrace, Debug.Level.ERROR, "EchoCanceller.setEnabled(" + enable + ") failed: " + isex);
                }
        }

    //========================================
    @Override
    public void setGainController(boolean enable)
        {
        AudioRecord audioRecord = this.mAudioRecord;

        if (!isInitialised(audioRecord))
            return;

        // Same pattern as the echo canceller, applied to automatic gain control.
        if (enable)
            {
            if (AutomaticGainControl.isAvailable())
                {
                Debug.trace(this.tTrace, Debug.Level.VERBOSE, "Creating AutomaticGainControl..");

                this.mGainController = AutomaticGainControl.create(audioRecord.getAudioSessionId());
                }
            else
                Debug.trace(this.tTrace, Debug.Level.WARN, "NOT Creating AutomaticGainControl: It is not available");
            }

        if (this.mGainController != null)
            try {
                Debug.trace(this.tTrace, Debug.Level.ACTION, "AutomaticGainControl.setEnabled(" + enable + ")");
                this.mGainController.setEnabled(enable);
                }
            catch (IllegalStateException isex)
                {
                Debug.trace(this.tTrace, Debug.Level.ERROR, "AutomaticGainControl.setEnabled(" + enable + ") failed: " + isex);
                }
        }

    //========================================
    @Override
    public void setNoiseSuppressor(boolean enable)
        {
        AudioRecord audioRecord = this.mAudioRecord;

        if (!isInitialised(audioRecord))
            return;

        // Same pattern as the echo canceller, applied to noise suppression.
        if (enable)
            {
            if (NoiseSuppressor.isAvailable())
                {
                Debug.trace(this.tTrace, Debug.Level.VERBOSE, "Creating NoiseSuppressor..");

                this.mNoiseSuppressor = NoiseSuppressor.create(audioRecord.getAudioSessionId());
                }
            else
                Debug.trace(this.tTrace, Debug.Level.WARN, "NOT Creating NoiseSuppressor: It is not available");
            }

        if (this.mNoiseSuppressor != null)
            try {
                Debug.trace(this.tTrace, Debug.Level.ACTION, "NoiseSuppressor.setEnabled(" + enable + ")");
                this.mNoiseSuppressor.setEnabled(enable);
                }
            catch (IllegalStateException isex)
                {
                Debug.trace(this.tTrace, Debug.Level.ERROR, "NoiseSuppressor.setEnabled(" + enable + ") failed: " + isex);
                }
        }

    //========================================
    @Override
    public void start()
        throws APIException
        {
        AudioRecord audioRecord = this.mAudioRecord;

        // Unlike the other operations, start throws so the caller learns that the stream cannot
        // capture.
        if (!isInitialised(audioRecord))
            throw new APIException(SDKResult.APIMOD_RESOURCE_NOT_INITIALISED);

        audioRecord.startRecording();
        }

    //========================================
    @Override
    public int read(ByteBuffer buffer, int amtToRead)
        {
        int numReadBytes;
        AudioRecord audioRecord = this.mAudioRecord;

        if (!isInitialised(audioRecord))
            return 0;

        // amtToRead is passed as a byte count; the result is the number of bytes read or a
        // negative error code.
        numReadBytes = audioRecord.read(buffer, amtToRead);

        // Errors are logged and reported as zero, so callers cannot tell an error from an empty
        // read.
        if (numReadBytes < 0)
            {
            Debug.trace(this.tTrace, Debug.Level.ERROR, "readBytes(" + amtToRead + ") - " + Text.interpretItem(numReadBytes, AudioRecord.class, "ERROR_"));
            return 0;
            }

        // Converts bytes to 16-bit samples: 640 bytes read becomes 320 samples.
        return ((numReadBytes * 8) / 16);
        }

    //========================================
    @Override
    public void stop()
        {
        AudioRecord audioRecord = this.mAudioRecord;

        try {
            // An IllegalStateException from stop is logged and ignored, so release can carry on
            // after it.
            if (isInitialised(audioRecord))
                audioRecord.stop();
            }
        catch (IllegalStateException e)
            {
            Debug.trace(this.tTrace, Debug.Level.ERROR, "recordStop: " + e);
            }
        }

    //========================================
    @Override
    public void release()
        {
        // Release everything
        this.stop();  // Just in case..

        AudioRecord audioRecord = this.mAudioRecord;
        // The field is cleared before releasing, so any later call sees null and returns early.
        this.mAudioRecord = null;

        if (isInitialised(audioRecord))
            audioRecord.release();

        // Effects are released after the recorder; each may be null if it was never enabled or if
        // creation failed.
        if (this.mEchoCanceller != null)
            this.mEchoCanceller.release();

        if (this.mNoiseSuppressor != null)
            this.mNoiseSuppressor.release();

        if (this.mGainController != null)
            this.mGainController.release();

        this.mEchoCanceller = null;
        this.mNoiseSuppressor = null;
        this.mGainController = null;
        }
    }
