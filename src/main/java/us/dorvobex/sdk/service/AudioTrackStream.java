/*
 * Plays mono 16-bit PCM audio through an Android AudioTrack in streaming mode for one user, behind
 * the IPlayStream operations. The constructor opens the track at full volume. On API 23 and later,
 * with HDMI wanted and the device details flagged, it routes output to an HDMI device found
 * through the service's AudioManager. write takes a ByteBuffer of samples and uses the ByteBuffer
 * write on Lollipop and later, or a reused short array before that; both paths return the number
 * of samples accepted. Each operation checks that the track is present and initialised, so after
 * release start throws and the others do nothing or report Uninitialized.
 */
package us.dorvobex.sdk.service;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import us.dorvobex.sdk.api.APIException;
import us.dorvobex.sdk.api.Debug;
import us.dorvobex.sdk.api.SDKResult;
import us.dorvobex.sdk.util.Text;

class AudioTrackStream implements AudioAPI.IPlayStream
    {
    private final int tTrace;
    /**
     * Cleared by release before the native track is freed.
     */
    private AudioTrack mAudioTrack;
    /**
     * Scratch array for the pre-Lollipop write path. It is grown when a larger write arrives and
     * kept for reuse, never shrunk.
     */
    private short[] mPlayBuffer;

    //========================================
    private static boolean isInitialised(AudioTrack audioTrack)
        {
        return ((audioTrack != null) &&
                (audioTrack.getState() != AudioTrack.STATE_UNINITIALIZED));
        }

    //========================================
    private AudioDeviceInfo findAudioDevice(int deviceType, int flag)
        {
        // Returns the first device of the given type among those the flag selects, or null when
        // the service instance, its AudioManager or a matching device is missing.
        SDKService sdkSvc = SDKService.getInstance();
        AudioManager audioMgr = sdkSvc == null ? null : (AudioManager) sdkSvc.getSystemService(Context.AUDIO_SERVICE);
        AudioDeviceInfo[] playDevices = audioMgr == null ? null : audioMgr.getDevices(flag);

        if (playDevices != null)
            for (AudioDeviceInfo adi : playDevices)
                if (adi.getType() == deviceType)
                    return adi;

        return null;
        }

    //========================================
    AudioTrackStream(int userId, AudioAPI.AudioDeviceDetails audioDevDetails, int recordFreq)
        throws APIException
        {
        final int outChannels = AudioFormat.CHANNEL_OUT_MONO;
        final int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;
        // The buffer is recordFreq bytes, which is half a second of 16-bit mono audio: 8000 Hz
        // gives 8000 bytes holding 4000 samples.
        final int bufferSize = recordFreq;

        //
        // Create the Audio Play device
        //
        final int outputAudio = (audioDevDetails == null) ? AudioManager.STREAM_VOICE_CALL : audioDevDetails.mAudioStream;
        AudioTrack newAudioTrack;

        try {
            // MODE_STREAM is for larger buffers, MODE_STATIC is for smaller ones

            newAudioTrack = new AudioTrack(
                    outputAudio,
                    recordFreq,
                    outChannels,
                    audioEncoding,
                    bufferSize,
                    AudioTrack.MODE_STREAM);

            // Assigned inside the try; if construction throws, the object is never handed out, so
            // the unassigned final field is never read.
            this.tTrace = Debug.registerTraceModule("SDK-AudioPlay" + userId);

            // Starts at maximum volume; setVolume can lower it later.
            newAudioTrack.setStereoVolume(AudioTrack.getMaxVolume(), AudioTrack.getMaxVolume());

            // HDMI routing needs setPreferredDevice and AudioDeviceInfo, both from API 23, plus
            // the WANT_HDMI_AUDIO switch and details carrying flag 4. When no HDMI output is
            // found, the default route stays.
            if (AudioAPI.WANT_HDMI_AUDIO && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (audioDevDetails != null) && audioDevDetails.hasFlag(4))
                {
                AudioDeviceInfo hdmiOut = this.findAudioDevice(AudioDeviceInfo.TYPE_HDMI, AudioManager.GET_DEVICES_OUTPUTS);

                if (hdmiOut != null)
                    {
                    Debug.trace(this.tTrace, Debug.Level.ALWAYS, "Routing output to " + Text.interpretItem(hdmiOut.getType(), AudioDeviceInfo.class, "TYPE_") + " '" + hdmiOut.getProductName() + "'..");

                    newAudioTrack.setPreferredDevice(hdmiOut);
                    }
                }

            Debug.trace(this.tTrace, Debug.Level.DEBUG, " associated with " + ((audioDevDetails == null) ? "(null)" : audioDevDetails.mIdentifier) + " '" + ((audioDevDetails == null) ? "(null)" : audioDevDetails.mName) + "', output = " + Text.interpretItem(outputAudio, AudioManager.class, "STREAM_"));

            // Stored last, so the field is set only once the track is fully configured.
            this.mAudioTrack = newAudioTrack;
            }
        catch (IllegalArgumentException iaex)
            {
            // An invalid stream type, rate or buffer size is rejected by the AudioTrack
            // constructor and surfaced as BAD_PARAMETER.
            throw new APIException(SDKResult.BAD_PARAMETER);
            }
        }

    //========================================
    @Override
    public void setVolume(int level)
        {
        AudioTrack audioTrack = this.mAudioTrack;

        if (isInitialised(audioTrack))
            {
            // Scales a level in the 16-bit range to a gain: 32767 gives 1.0 and 16384 gives about
            // 0.5.
            float vol = (float) level / (float) Short.MAX_VALUE;

            audioTrack.setStereoVolume(vol, vol);
            }
        }

    //========================================
    @Override
    public AudioAPI.StreamState getState()
        {
        AudioAPI.StreamState res;
        AudioTrack audioTrack = this.mAudioTrack;

        if (!isInitialised(audioTrack))
            return AudioAPI.StreamState.Uninitialized;

        // Paused, playing and stopped map directly; any other value is logged and reported as
        // Uninitialized.
        switch (audioTrack.getPlayState())
            {
            case AudioTrack.PLAYSTATE_PAUSED:
                res = AudioAPI.StreamState.Paused;
                break;

            case AudioTrack.PLAYSTATE_PLAYING:
                res = AudioAPI.StreamState.Running;
                break;

            case AudioTrack.PLAYSTATE_STOPPED:
                res = AudioAPI.StreamState.Stopped;
                break;

            default:
                Debug.trace(this.tTrace,
                            Debug.Level.ERROR,
                            "Unrecognized state: " + Text.interpretItem(audioTrack.getPlayState(), AudioTrack.class, "PLAYSTATE_"));
                res = AudioAPI.StreamState.Uninitialized;
            }

        return res;
        }

    //========================================
    @Override
    public void start()
        throws APIException
        {
        AudioTrack audioTrack = this.mAudioTrack;

        if (!isInitialised(audioTrack))
            throw new APIException(SDKResult.APIMOD_RESOURCE_NOT_INITIALISED);

        try {
            // An IllegalStateException from play is turned into AUDIOMOD_DRIVER_FAIL so the caller
            // sees a driver failure.
            audioTrack.play();
            }
        catch (IllegalStateException isex)
            {
            throw new APIException(SDKResult.AUDIOMOD_DRIVER_FAIL);
            }
        }

    //========================================
    @Override
    public void stop()
        {
        AudioTrack audioTrack = this.mAudioTrack;

        if (isInitialised(audioTrack))
            {
            audioTrack.flush();
            try {
                audioTrack.stop();
                }
            catch (IllegalStateException e)
                {
                Debug.trace(this.tTrace, Debug.Level.ERROR, "stop(): " + e);
                }
            }
        }

    //========================================
    @Override
    public void release()
        {
        AudioTrack audioTrack = this.mAudioTrack;
        // Cleared before releasing, so later calls return early.
        this.mAudioTrack = null;

        if (isInitialised(audioTrack))
            {
            audioTrack.stop();
            audioTrack.release();
            }
        }

    //========================================
    @Override
    public int write(ByteBuffer buffer, int numSamples)
        {
        int rc;
        // Two bytes per 16-bit sample: 320 samples means 640 bytes.
        final int bytesToRead = ((numSamples * 16) / 8);
        final AudioTrack audioTrack;

        // Restrict the buffer to the bytes to be written
        buffer.position(0);
        // Data is always taken from the start of the buffer, and its capacity must hold numSamples
        // * 2 bytes or limit throws. The position and limit change even when the track turns out
        // to be uninitialised.
        buffer.limit(bytesToRead);

        audioTrack = this.mAudioTrack;

        if (!isInitialised(audioTrack))
            return 0;

        // The non-blocking write returns the bytes accepted, which can be fewer than offered when
        // the track's buffer is full. The caller gets the sample count actually queued: if 400 of
        // 640 bytes are taken, the result is 200.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                //
                // We use a ByteBuffer
                //
                rc = audioTrack.write(buffer, buffer.limit(), AudioTrack.WRITE_NON_BLOCKING);

                // Negative codes are logged and reported as zero samples.
                if (rc < 0)
                    {
                    Debug.trace(this.tTrace,
                                Debug.Level.ERROR,
                                "writeBytes(" + numSamples + ") - " + Text.interpretItem(rc, AudioTrack.class, "ERROR_"));
                    return 0;
                    }

                return ((rc * 8) / 16);
            }
        else
            {
                //
                // We must use a ShortBuffer
                //
                if ((this.mPlayBuffer == null) || (this.mPlayBuffer.length < numSamples))
                    this.mPlayBuffer = new short[numSamples];

                // Convert buffer to short[]:
                buffer.order(ByteOrder.nativeOrder()).asShortBuffer().get(this.mPlayBuffer, 0, numSamples);

                // Before this, the bytes are read as native-order shorts into the reused array,
                // which is grown if it is shorter than numSamples; order() also changes the byte
                // order of the caller's buffer. This write blocks until all samples are queued and
                // returns a sample count, so no conversion is needed.
                rc = audioTrack.write(this.mPlayBuffer, 0, numSamples);

                if (rc < 0)
                    {
                    Debug.trace(this.tTrace,
                                Debug.Level.ERROR,
                                "writeFrames(" + numSamples + ") - " + Text.interpretItem(rc, AudioTrack.class, "ERROR_"));
                    return 0;
                    }

                return rc;
            }
        }
    }
