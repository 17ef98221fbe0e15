/*
 * Manages the SDK's audio devices and streams on top of a native audio driver. Construction loads
 * native libraries, initialises the driver with bits for the platform effects it supports, and
 * builds indexed lists of play and record devices: handset, speakerphone, wired headset, bonded
 * Bluetooth audio devices and optionally HDMI. Index 0 of each list is an empty slot that means
 * off. The selected indices decide which entry each PlayChannel and RecordChannel opens a stream
 * on, and each channel sets Bluetooth SCO and speakerphone routing when it starts or stops.
 * Broadcast events rebuild the lists or update statuses, remap selections by device identifier and
 * report changes to the native layer; the instance lock guards the shared lists and selections.
 */
package us.dorvobex.sdk.service;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import us.dorvobex.sdk.api.APIException;
import us.dorvobex.sdk.api.APIValue;
import us.dorvobex.sdk.api.APIValue.AUDIODEVICE_STATUS;
import us.dorvobex.sdk.api.Debug;
import us.dorvobex.sdk.api.SDKResult;
import us.dorvobex.sdk.receiver.AudioBroadcastReceiver;
import us.dorvobex.sdk.receiver.event.SDKAudioHDMIEvent;
import us.dorvobex.sdk.receiver.event.SDKAudioHeadsetEvent;
import us.dorvobex.sdk.receiver.event.SDKAudioListener;
import us.dorvobex.sdk.receiver.event.SDKBluetoothAudioDeviceEvent;
import us.dorvobex.sdk.util.Text;

class AudioAPI implements ServiceAPI {
	/**
	 * Trace module id for this class; PlayChannel and RecordChannel register their own per-index
	 * modules under the same field name, which shadows this one inside them.
	 */
	public final static int tTrace = Debug.registerTraceModule("SDK-AudioAPI", 64);

	/**
	 * Sample rate in Hz passed when creating play streams and, as the code stands, record streams
	 * as well.
	 */
	private final static int PLAY_RATE = 16000;
	private final static int RECORD_RATE = 16000;
	private final static int PLAY_INTERVAL = 60;   //60ms default interval at 16kHz == 1920byte (even)
	private final static int RECORD_INTERVAL = 20; //20ms default interval at 16kHz == 640byte (even)

	/**
	 * Bounds of the SDK volume scale, 0 to 32767 (Short.MAX_VALUE).
	 */
	static final int SDK_VOLUME_MIN = 0;
	static final int SDK_VOLUME_MAX = Short.MAX_VALUE;

    /**
     * Both library sets load during class initialisation; the constructor and enumeration refuse
     * to run unless every library in the first set loaded, and a link failure of the driver
     * natives is recorded against one of them.
     */
    private static final LibraryLoader sJNILoader = new LibraryLoader("Xyclops", "DSPCommon", "AudioMod").loadAllLibraries();
    private static final LibraryLoader sJNICodecs = new LibraryLoader("gsm", "g722").loadAllLibraries();

    /**
     * HDMI output is listed only on API 23 and up when the whole model string matches the pattern;
     * String.matches needs a full match, so a longer model name does not qualify.
     */
    static final boolean WANT_HDMI_AUDIO = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && Build.MODEL.matches("PortalTV");
    /**
     * Wired headset entries are left out of both device lists on one specific model, compared
     * ignoring case.
     */
    private static final boolean WANT_WIRED_HEADSET = !Build.MODEL.equalsIgnoreCase("SHIELD Android TV");

    /**
     * Describes one selectable device: fixed name, identifier, capability and flag bits and stream
     * type, plus a mutable status. Enumeration follows a device across rebuilt lists by its
     * identifier when its list index shifts.
     */
    static class AudioDeviceDetails {
        static final int fSpeaker = 1;
        static final int fBluetooth = 2;
        static final int fHDMI = 4;
        /** DeviceName */
        final String mName;
        /** Identifier is uniquely identifying the device instance. Never changed once registered */ 
        final String mIdentifier;
        /** Current Status (Available, Unplugged, NotPresent..) */
        APIValue.AUDIODEVICE_STATUS mStatus;
        /** Capability bits of the device */
        final int mCapabilities;
        /** Speaker, Bluetooth or HDMI (fSpeaker, fBluetooth, fHDMI) */
        final int mFlags;

        /** AudioStream to be used for this device for use in AudioManager.playSoundEffect or AudioTrack, AudioRecord etc */
        final int mAudioStream;
        
        /** Bluetooth MAC address of the device */ 
        final String mBTAddress;
        
        /**
         * Bluetooth constructor: flags are forced to fBluetooth, and the MAC address is kept for
         * matching against the headset proxy's connected devices.
         */
        AudioDeviceDetails(final String aName, final String aIdentifier, final AUDIODEVICE_STATUS aStatus, final int aCapabilities, final String aBTAddress, final int aAudio) {
            mName = aName;
            mIdentifier = aIdentifier;
            mStatus = aStatus;
            mCapabilities = aCapabilities;
            mFlags = fBluetooth;
            mAudioStream = aAudio;
            mBTAddress = aBTAddress;
        }

        /**
         * Constructor for built-in devices: the caller supplies the flag bits and no Bluetooth
         * address is stored, so hasFlag(fBluetooth) is false unless aFlags sets it.
         */
        AudioDeviceDetails(final String aName, final String aIdentifier, final AUDIODEVICE_STATUS aStatus, final int aCapabilities, final int aFlags, final int aAudio) {
            mName = aName;
            mIdentifier = aIdentifier;
            mStatus = aStatus;
            mCapabilities = aCapabilities;
            mFlags = aFlags;
            mAudioStream = aAudio;
            mBTAddress = null;
        }
        
        /**
         * Position of the status in its enum declaration, not AUDIODEVICE_STATUS.value(), which is
         * what native status updates receive.
         */
        int status() { return mStatus.ordinal(); }
        
        /** Return true if the {@link #mFlags} field contains all bits of aFlag */ 
        boolean hasFlag(final int aFlag) { return ((mFlags & aFlag) == aFlag); }

        /**
         * True only if every bit of aCapability is set; for example capabilities 7 contain bit 4
         * but capabilities 3 do not.
         */
        boolean hasCapability(final int aCapability) { return ((mCapabilities & aCapability) == aCapability); }
    }

    /**
     * Set once the native driver is initialised; release() deinitialises the driver only while
     * this is true and then clears it, so repeated releases reach the native layer once.
     */
    private boolean mbInitialized;
    /**
     * Whether activateJNI last turned channel support on; playStart, RecordChannel.start and
     * native status notifications all require it.
     */
    private boolean mbNativeDriverActive = false;
    /**
     * SCO link state. connectBluetoothAudio starts SCO only from Off and sets Starting, and only
     * the broadcast callback moves it to Connected or back to Off, so further connect requests do
     * nothing until the platform reports.
     */
    private BluetoothAudioChannelState mBluetoothAudioChannelState = BluetoothAudioChannelState.Off;

    /** Defines Gain Controller, Echo Canceller and Noise suppression capabilities based on platform support */ 
    private final int sFlags;

    /** Currently enabled Echo Canceller (LOWLEVEL_AEC_ON), Gain Controller (LOWLEVEL_AGC_ON) and Noise suppression (LOWLEVEL_NS_ON) */
    private int mFilterStates = 0;

    /** Defines currently active Audio device index, 0 == off, 1..mPlayDevices.size()-1 */ 
    private int mPlaySelected = 0;
    /**
     * Selected record device index, with the same 0 == off convention as mPlaySelected.
     */
    private int mRecordSelected = 0;

    /**
     * Selections in force before the last automatic switch; restored when a wired headset is
     * removed, and remapped like the current selections whenever the lists change.
     */
    private int mOldPlaySelected = 0;
    private int mOldRecordSelected = 0;


    /**
     * Last microphone presence reported by a headset event; enumeration uses it to mark the wired
     * headset microphone Available or NotPresent.
     */
    private boolean mbHeadsetHasMic = false;
    
    
    /** Registered Audio Devices. Index 0 is unused (null) */ 
    private List<AudioDeviceDetails> mPlayDevices;
    /**
     * Record counterpart of mPlayDevices; enumeration replaces each list as a whole, while status
     * updates change entries in place.
     */
    private List<AudioDeviceDetails> mRecordDevices;

    /**
     * Channel objects indexed by channel handle and created lazily; activateJNI sizes the arrays
     * count + 1, so handles run from 1 to count and slot 0 stays null.
     */
    private PlayChannel mPlayChannels[] = null;
    private RecordChannel mRecordChannels[] = null;

    /**
     * Headset profile proxy delivered asynchronously to mProfileListener; while it is null, every
     * Bluetooth entry is treated as unplugged.
     */
    private BluetoothHeadset mBluetoothHeadset = null;

    /**
     * Receives the headset proxy: connecting stores it and refreshes Bluetooth statuses, while
     * disconnecting only clears it.
     */
    private final BluetoothProfile.ServiceListener mProfileListener;
    private final BroadcastEventListener mBroadcastEventListener;
    
    private static final int LOWLEVEL_MASK = 0x10333;

    private static final int SOFTWARE_MASK = 0x20ccc;
    
    private static final int LOWLEVEL_MIXER = 0x10000;
    
    /**
     * Each effect has an ON bit, which mFilterStates tracks, and a two-bit ON_OFF value, which is
     * added to sFlags when the platform offers the effect. Support checks test sFlags against
     * ON_OFF, so either bit counts. For example, all three effects available give 0x110000 + 0x3 +
     * 0x300 + 0x30 = 0x110333.
     */
    private static final int LOWLEVEL_AEC_ON = 0x00001;
    private static final int LOWLEVEL_AEC_ON_OFF = 0x00003;
    private static final int LOWLEVEL_AGC_ON = 0x00010;
    private static final int LOWLEVEL_AGC_ON_OFF = 0x00030;
    private static final int LOWLEVEL_NS_ON = 0x00100;
    private static final int LOWLEVEL_NS_ON_OFF = 0x00300;

    private static final int EVENT_MASK = 0x300000;
    private static final int STATE_NOTIFICATIONS = 0x100000;
    private static final int AUTOMATIC_SWITCHING = 0x200000;

    /**
     * Construction is all or nothing: it needs the running service and all core libraries, and
     * throws APIException if either is missing or the driver cannot be linked. Devices are
     * enumerated and broadcasts registered only after the driver is initialised, so enumeration's
     * JNIAudioDeviceListChanged calls reach an initialised driver.
     */
    AudioAPI() throws APIException {
        synchronized (this) {
            /* Ensure Service is up and running before we allow initialising the Audio layer */
            SDKService svc = SDKService.getInstance();
            if ((svc == null) || !sJNILoader.areAllLibrariesLoaded())
                throw new APIException(SDKResult.APIMOD_RESOURCE_NOT_INITIALISED);

            // The effect list is only traced; a null result also means none of the three effects
            // is counted as available.
            final AudioEffect.Descriptor[] effects = AudioEffect.queryEffects();
            if (effects != null) {
                for (final AudioEffect.Descriptor e : effects) {
                    Debug.trace(tTrace, Debug.Level.DEBUG, "Audio Effect: " + Text.pad(e.name, 32, true, ' ') + " by '" + e.implementor + "'" + 
                                ", mode = " + e.connectMode
                                );
                }
            }

            /* Assume not available */
            int flags = LOWLEVEL_MIXER | STATE_NOTIFICATIONS;
            // Adding rather than or-ing works because each ON_OFF value occupies its own bits and
            // is added at most once.
            if (effects != null) {
                if (AcousticEchoCanceler.isAvailable())
                    flags += LOWLEVEL_AEC_ON_OFF;
                if (NoiseSuppressor.isAvailable())
                    flags += LOWLEVEL_NS_ON_OFF;
                if (AutomaticGainControl.isAvailable())
                    flags += LOWLEVEL_AGC_ON_OFF;
            }

            // Support bits are fixed for the object's lifetime; they are passed to the native
            // driver and checked by the filter setters.
            sFlags = flags;

            mProfileListener = new BluetoothProfile.ServiceListener() {
                @Override
                public void onServiceConnected(int aProfile, android.bluetooth.BluetoothProfile aProxy) {
                    // Only headset profile events are handled; other profiles are ignored.
                    if (aProfile == BluetoothProfile.HEADSET) {
                        Debug.trace(tTrace, Debug.Level.EVENT, "BluetoothProfile.HEADSET proxy connected: " + aProxy);
                        // The proxy is kept only if it really is a BluetoothHeadset, but statuses
                        // are refreshed either way; with no proxy, every Bluetooth entry becomes
                        // Unplugged.
                        if (aProxy instanceof BluetoothHeadset)
                            mBluetoothHeadset = (BluetoothHeadset)aProxy;
                        updateBluetoothDeviceStatus();
                    }
                }
                @Override
                public void onServiceDisconnected(int aProfile) {
                    if (aProfile == BluetoothProfile.HEADSET) {
                        if (mBluetoothHeadset != null) {
                            Debug.trace(tTrace, Debug.Level.EVENT, "BluetoothProfile.HEADSET proxy disconnected");
                            mBluetoothHeadset = null;
                        }
                    }
                }
            };

            // A link error is recorded in the loader and turned into the same APIException used
            // when the service is missing, so the object is never built without a driver.
            try {
                Debug.trace(tTrace, Debug.Level.ALWAYS, "JNIInitialiseDriver(" + Integer.toString(sFlags, 16) + ")..");
                JNIInitialiseDriver(sFlags);
            }
            catch (UnsatisfiedLinkError e) {
                sJNILoader.markLibraryAsUnsatisfiedLink("AudioMod");
                Debug.trace(tTrace, Debug.Level.ERROR, "JNIInitialiseDriver(" + Integer.toString(sFlags, 16) + ") failed: " + e);
                throw new APIException(SDKResult.APIMOD_RESOURCE_NOT_INITIALISED);
            }

            // First enumeration: both lists are null until now, so every entry counts as added and
            // both lists are assigned.
            enumerateAvailableDevices();
            mBroadcastEventListener = new BroadcastEventListener(svc);
            mbInitialized = true;
        }
    }

    /**
     * Checks the runtime permissions needed to read Bluetooth devices. Below API 23 no check is
     * made and the result is true; from API 31 BLUETOOTH_CONNECT is required too. The first
     * permission not granted is traced and makes the result false, as does a missing service.
     */
    private static boolean canUseBluetooth() {
        final SDKService svc = SDKService.getInstance();
        if (svc == null)
            return false;
        
        /* Identify permissions we need to successfully scan for Bluetooth devices */
        final List<String> permList = new Vector<String>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            permList.add("android.permission.BLUETOOTH_CONNECT");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permList.add("android.permission.MODIFY_AUDIO_SETTINGS");
            permList.add("android.permission.BLUETOOTH");
            for (final String p : permList) {
                final int state = svc.checkSelfPermission(p);
                if (state != PackageManager.PERMISSION_GRANTED) {
                    Debug.trace(tTrace, Debug.Level.WARN, "Permission '" + p + "' = " + Text.interpretItem(state, PackageManager.class, "PERMISSION_") + ", so Bluetooth devices will not be listed");
                    return false;				    
                }
            }
        }
        
        /* Passed all permissions... */
        return true;
    }

    /**
     * Builds a space-separated list of the BluetoothClass.Service constant names that aBT reports,
     * by reflecting over public static int fields in the order getFields returns them; the result
     * is used only in trace output.
     */
    private static String listBTServicesFor(final BluetoothClass aBT) {
        final StringBuilder sb = new StringBuilder();

        for (final Field f : BluetoothClass.Service.class.getFields()) {
            /* Retrieve all public static fields from BluetoothClass.Service that is of int type */
            if (((f.getModifiers() & Modifier.STATIC) != 0) && int.class.isAssignableFrom(f.getType())) {
                try {
                    // getInt(null) reads the static value; an access failure only prints the stack
                    // trace and skips that field.
                    if (aBT.hasService(f.getInt(null))) {
                        if (sb.length() > 0)
                            sb.append(" ");
                        sb.append(f.getName());
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        return sb.toString();
    }

    /**
     * Formats one AudioDeviceInfo for the trace: type name, address (API 28 only), id, and the
     * product name unless it equals the device model.
     */
    @TargetApi(Build.VERSION_CODES.P /* API 28 */)
    private String dumpAudioDeviceInfo(final AudioDeviceInfo aInfo) {
        final StringBuilder sb = new StringBuilder();
        sb.append("Type:").append(Text.interpretItem(aInfo.getType(), AudioDeviceInfo.class, "TYPE_"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            sb.append(", Address:'").append(aInfo.getAddress()).append("'");
        sb.append(", Id=").append(aInfo.getId());
        if (!Build.MODEL.equalsIgnoreCase(aInfo.getProductName().toString()))
            sb.append(", ProductName='").append(aInfo.getProductName()).append("'");
        return sb.toString();
    }

    /**
     * Traces every input and output device the platform reports on API 23 and up; it is diagnostic
     * only and runs on each enumeration.
     */
    private void dumpAudioDeviceInfoLists(final AudioManager aMgr) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AudioDeviceInfo[] list = aMgr.getDevices(AudioManager.GET_DEVICES_INPUTS);
            if (list != null)
                for (final AudioDeviceInfo adi : list)
                    Debug.trace(tTrace, Debug.Level.ALWAYS, "AudioDeviceInfo.Input  = " + dumpAudioDeviceInfo(adi));

            list = aMgr.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            if (list != null)
                for (final AudioDeviceInfo adi : list)
                    Debug.trace(tTrace, Debug.Level.ALWAYS, "AudioDeviceInfo.Output = " + dumpAudioDeviceInfo(adi));
        }
    }

    /**
     * Rebuilds both device lists and swaps them in under the lock. Built-in entries are added in a
     * fixed order, so their indices never move, and Bluetooth and HDMI entries follow. When a
     * list's set of identifiers has changed, the current and previous selections move to the new
     * index of the same identifier, the native layer is told, and the field is replaced.
     */
    private void enumerateAvailableDevices() {
        final SDKService svc = SDKService.getInstance();
        // Without the service or the core libraries, the existing lists are kept as they are.
        if ((svc == null) || !sJNILoader.areAllLibrariesLoaded())
            return;

        final AudioManager audioManager = (AudioManager) svc.getSystemService(Context.AUDIO_SERVICE);

        BluetoothAdapter bluetooth = null;

        if (canUseBluetooth())
            bluetooth = getBluetoothAdapter(svc);

        // Wired headset statuses come from the platform's plug state and the last microphone
        // report. For example, plugged without a microphone gives speakers Available and
        // microphone NotPresent; unplugged gives Unplugged and Unknown.
        final boolean wiredHeadsetOn = audioManager.isWiredHeadsetOn();
        final AUDIODEVICE_STATUS wiredHeadsetSpeakerStatus = (wiredHeadsetOn ? AUDIODEVICE_STATUS.Available : AUDIODEVICE_STATUS.Unplugged);
        final AUDIODEVICE_STATUS wiredHeadsetStatus = wiredHeadsetOn ? (mbHeadsetHasMic ? AUDIODEVICE_STATUS.Available : AUDIODEVICE_STATUS.NotPresent) : AUDIODEVICE_STATUS.Unknown;

        final List<AudioDeviceDetails> listPlay = new ArrayList<AudioDeviceDetails>();
        final List<AudioDeviceDetails> listRecord = new ArrayList<AudioDeviceDetails>();

        // Index 0 placeholder: loops start at 1, and a selection of 0 fetches this null, which
        // callers test for.
        listPlay.add(null);

        /* Arguments: name, identifier, status, capabilities, flags, audio stream */
        listPlay.add(new AudioDeviceDetails("Handset Speaker",      "{0/handset.output}",       AUDIODEVICE_STATUS.Available,   3, 0, AudioManager.STREAM_VOICE_CALL));
        listPlay.add(new AudioDeviceDetails("Speakerphone",         "{1/speaker.output}",       AUDIODEVICE_STATUS.Available,   3, 1, AudioManager.STREAM_VOICE_CALL));
        // The wired entries are the only ones whose capabilities include bit 4, and the headset
        // event handler relies on that bit to find them.
        if (WANT_WIRED_HEADSET) {
            listPlay.add(new AudioDeviceDetails("Wired Headset Speakers", "{2/wired-headset.output}", wiredHeadsetSpeakerStatus, 7, 0, AudioManager.STREAM_MUSIC));
        }

        listRecord.add(null);

        listRecord.add(new AudioDeviceDetails("Handset Microphone",     "{0/handset.input}",    AUDIODEVICE_STATUS.Available,   2,  0, MediaRecorder.AudioSource.VOICE_COMMUNICATION));
        listRecord.add(new AudioDeviceDetails("Speakerphone Microphone","{1/speaker.input}",    AUDIODEVICE_STATUS.Available,   2,  1, MediaRecorder.AudioSource.VOICE_COMMUNICATION));
        if (WANT_WIRED_HEADSET) {
            // One model records the headset microphone through the CAMCORDER source; all others
            // use MIC.
            final AudioDeviceDetails audioInput = new AudioDeviceDetails("Wired Headset Microphone",  "{2/wired-headset.input}", wiredHeadsetStatus, 6,  0, (Build.MODEL.equals("AT100") ? MediaRecorder.AudioSource.CAMCORDER : MediaRecorder.AudioSource.MIC));
            listRecord.add(audioInput);
        }

        /* Track the Bluetooth devices we are listing */
        if (bluetooth != null) try {
            // Bluetooth entries are listed only if the permission check passed and an adapter was
            // found. Without the headset proxy the connected list is null, so every bonded device
            // starts Unplugged.
            final List<BluetoothDevice> connectedDevices = (mBluetoothHeadset == null) ? null : mBluetoothHeadset.getConnectedDevices();

            if (connectedDevices != null) {
                for (final BluetoothDevice bt : connectedDevices) {
                    Debug.trace(tTrace, Debug.Level.VERBOSE, "Connected BT Device = " + bt.getAddress() + ", '" + bt.getName() + "' type = " + Text.interpretItem(bt.getType(), BluetoothDevice.class, "DEVICE_TYPE_") + "), Services{" + listBTServicesFor(bt.getBluetoothClass()) + "}");
                }
            }

            // Only bonded devices whose class advertises the AUDIO service become entries, each
            // adding one play and one record device. A RuntimeException such as SecurityException
            // abandons the remaining Bluetooth devices but keeps the entries already added.
            final Set<BluetoothDevice> bondedDevices = bluetooth.getBondedDevices();
            for (final BluetoothDevice bt : bondedDevices) {
                boolean addBTDevice = false;
                final BluetoothClass bc = bt.getBluetoothClass();
                if ((bc != null) && bc.hasService(BluetoothClass.Service.AUDIO))
                    addBTDevice = true;

                final StringBuilder sb = new StringBuilder();
                if (bc == null)
                    sb.append(", (no BTClass provided!)");
                else {
                    sb.append(", deviceClass = (Major: ").
                    append(Text.interpretItem(bc.getMajorDeviceClass(), BluetoothClass.Device.Major.class, "")).append(", ").
                    append(Text.interpretItem(bc.getDeviceClass(), BluetoothClass.Device.class, "")).append("), Services{").
                    append(listBTServicesFor(bc)).append("}");                }
                Debug.trace(tTrace, Debug.Level.VERBOSE, "Paired BT Device = " + bt.getAddress() + ", '" + bt.getName() + "', type = " + Text.interpretItem(bt.getType(), BluetoothDevice.class, "DEVICE_TYPE_") + sb);

                if (!addBTDevice)
                    continue;

                /* We need to track if the device is currently in the 'connected' state */
                AUDIODEVICE_STATUS btStatus = AUDIODEVICE_STATUS.Unplugged;
                // Matched by address, ignoring case, against the proxy's connected devices.
                if (connectedDevices != null) for (final BluetoothDevice cbt : connectedDevices) {
                    if (cbt.getAddress().equalsIgnoreCase(bt.getAddress()))
                        btStatus = AUDIODEVICE_STATUS.Available;
                }

                String btAddress = bt.getAddress();
                // A device without an address cannot be given an identifier, so it is skipped.
                if ((btAddress == null) || btAddress.isEmpty())
                    continue;

                String name = bt.getName();
                if ((name == null) || name.isEmpty()) {
                    Debug.trace(tTrace, Debug.Level.WARN, "Bluetooth device[" + btAddress + "] does not have a friendly name. Using macID");
                    name = btAddress;
                }
                
                // Identifiers embed the MAC address, so the same device keeps its identity across
                // enumerations and selection remapping can follow it.
                listPlay.add(new AudioDeviceDetails(name, "{bluetooth/" + btAddress + ".output}", btStatus, 3, btAddress, AudioManager.STREAM_VOICE_CALL));
                listRecord.add(new AudioDeviceDetails(name, "{bluetooth/" + btAddress + ".input}", btStatus, 2, btAddress, MediaRecorder.AudioSource.VOICE_COMMUNICATION));
            }
        } catch (RuntimeException e) {
            /* We need to catch NullPointerException as well as SecurityException..*/
            Debug.trace(tTrace, Debug.Level.WARN, "Cannot enumerate Bluetooth devices: " + e);
        }

        dumpAudioDeviceInfoLists(audioManager);

        // HDMI is listed Available if any output has TYPE_HDMI, otherwise Unplugged; its flags are
        // fHDMI only, so routing treats it as neither speakerphone nor Bluetooth.
        if (WANT_HDMI_AUDIO) {
            AUDIODEVICE_STATUS status = AUDIODEVICE_STATUS.Unplugged;
            final AudioDeviceInfo[] adibOutputs = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS) : null;
            if (adibOutputs != null) {
                for (final AudioDeviceInfo adi : adibOutputs ) {
                    if (adi.getType() == AudioDeviceInfo.TYPE_HDMI) {
                        status = AUDIODEVICE_STATUS.Available;
                        break;
                    }
                }
            }

            /* Arguments: name, identifier, status, capabilities, flags, audio stream */
            listPlay.add(new AudioDeviceDetails("HDMI", "{hdmi.output}", status, 3, 4, AudioManager.STREAM_VOICE_CALL));
        }

        /* Register the new list of devices */
        synchronized (this) {
            Debug.trace(tTrace, Debug.Level.ACTION, "enumerateAvailableDevices() - Processing changes - START");
            // Each count is the number of added plus removed identifiers. Status changes alone
            // give 0, which leaves the old list and the selections untouched.
            final int changesInPlay = compareChanges("Play", mPlayDevices, listPlay);
            final int changesInRecord = compareChanges("Record", mRecordDevices, listRecord);

            if (changesInPlay > 0) {
                if (mPlayDevices != null) {
                    // The entries behind the current and previous selections are remembered; index
                    // 0 yields null, so an off selection stays 0.
                    AudioDeviceDetails lastHandle = mPlayDevices.get(mPlaySelected);
                    AudioDeviceDetails oldHandle = mPlayDevices.get(mOldPlaySelected);

                    // Each remembered identifier is looked up in the new list and the index moves
                    // to where it is found. For example, if Bluetooth device X was selected at 4
                    // and now appears at 5, mPlaySelected becomes 5.
                    for (int i = 1; i < listPlay.size() ; i++) {
                        final AudioDeviceDetails newHandle = listPlay.get(i);
                        AudioDeviceDetails newHandle2 = listPlay.get(i);

                        // Each handle is cleared after its first match so it is moved only once.
                        // If the previously selected device is gone, the index is reset to 0
                        // (off) after the loop.
                        if (lastHandle != null && lastHandle.mIdentifier.equalsIgnoreCase(newHandle.mIdentifier) && mPlaySelected != i) {
                            Debug.trace(tTrace, Debug.Level.INFO, "PlayDevice index changed from " + mPlaySelected + " to " + i + " for: " + lastHandle.mIdentifier + ", '" + lastHandle.mName + "'");
                            mPlaySelected = i;
                            lastHandle = null;
                        }

                        if (oldHandle != null && oldHandle.mIdentifier.equalsIgnoreCase(newHandle2.mIdentifier) && mOldPlaySelected != i) {
                            Debug.trace(tTrace, Debug.Level.INFO, "PlayDevice index changed from " + mOldPlaySelected + " to " + i + " for: " + oldHandle.mIdentifier + ", '" + oldHandle.mName + "'");
                            mOldPlaySelected = i;
                            oldHandle = null;
                        }
                    }
                    // A handle still set here was either not found or found at its unchanged
                    // index. The identifier check at the current index tells these cases apart, so
                    // a device that kept its index keeps its selection.
                    if ((lastHandle != null) && ((mPlaySelected >= listPlay.size()) || !lastHandle.mIdentifier.equalsIgnoreCase(listPlay.get(mPlaySelected).mIdentifier)))
                        mPlaySelected = 0;
                    if ((oldHandle != null) && ((mOldPlaySelected >= listPlay.size()) || !oldHandle.mIdentifier.equalsIgnoreCase(listPlay.get(mOldPlaySelected).mIdentifier)))
                        mOldPlaySelected = 0;
                }

                // The native layer is notified before the field is replaced; the boolean says
                // which list changed.
                JNIAudioDeviceListChanged(true, 0);
                mPlayDevices = listPlay;
            }

            // Record selections are remapped exactly like play selections.
            if (changesInRecord > 0) {
                if (mRecordDevices != null) {
                    AudioDeviceDetails lastHandle = mRecordDevices.get(mRecordSelected);
                    AudioDeviceDetails oldHandle = mRecordDevices.get(mOldRecordSelected);

                    for (int i = 1; i < listRecord.size() ; i++) {
                        final AudioDeviceDetails newHandle = listRecord.get(i);
                        AudioDeviceDetails newHandle2 = listRecord.get(i);

                        if (lastHandle != null && lastHandle.mIdentifier.equalsIgnoreCase(newHandle.mIdentifier) && mRecordSelected != i) {
                            Debug.trace(tTrace, Debug.Level.INFO, "RecordDevice index changed from " + mRecordSelected + " to " + i + " for: " + lastHandle.mIdentifier + ", '" + lastHandle.mName + "'");
                            mRecordSelected = i;
                            lastHandle = null;
                        }

                        if (oldHandle != null && oldHandle.mIdentifier.equalsIgnoreCase(newHandle2.mIdentifier) && mOldRecordSelected != i) {
                            Debug.trace(tTrace, Debug.Level.INFO, "RecordDevice index changed from " + mOldRecordSelected + " to " + i + " for: " + oldHandle.mIdentifier + ", '" + oldHandle.mName + "'");
                            mOldRecordSelected = i;
                            oldHandle = null;
                        }
                    }
                    if ((lastHandle != null) && ((mRecordSelected >= listRecord.size()) || !lastHandle.mIdentifier.equalsIgnoreCase(listRecord.get(mRecordSelected).mIdentifier)))
                        mRecordSelected = 0;
                    if ((oldHandle != null) && ((mOldRecordSelected >= listRecord.size()) || !oldHandle.mIdentifier.equalsIgnoreCase(listRecord.get(mOldRecordSelected).mIdentifier)))
                        mOldRecordSelected = 0;
                }

                JNIAudioDeviceListChanged(false, 0);
                mRecordDevices = listRecord;
            }

            Debug.trace(tTrace, Debug.Level.RESULT, "enumerateAvailableDevices() - Processing changes - END");
            return;
        }
    }

    /**
     * Counts devices added plus devices removed between two lists, matching identifiers as
     * case-sensitive map keys and skipping index 0. Old identifiers go into a map; each new one
     * either removes its match or counts as added, and whatever remains in the map counts as
     * removed. For example, old {A, B} and new {B, C} give 2, and a null aOld counts every new
     * entry.
     */
    private int compareChanges(final String aDirection, final List<AudioDeviceDetails> aOld, final List<AudioDeviceDetails> aNew) {
        final Map<String, AudioDeviceDetails> changes = new HashMap<String, AudioDeviceDetails>();
        int countChanged = 0;

        /*
         * NOTE All old devices are put into the map; the ones still left after matching the new list were removed
         * */
        if (aOld != null)
            for (int i = 1; i < aOld.size(); i++) {
                final AudioDeviceDetails d = aOld.get(i);
                changes.put(d.mIdentifier, d);
            }

        for (int i = 1; i < aNew.size(); i++) {
            final AudioDeviceDetails d = aNew.get(i);
            if (changes.containsKey(d.mIdentifier))
                changes.remove(d.mIdentifier);
            else {
                Debug.trace(tTrace, Debug.Level.ALWAYS, "  " + aDirection + " Device Added: " + d.mIdentifier + ": '" + d.mName + "', " + d.mStatus);
                countChanged++;
            }
        }

        for (final AudioDeviceDetails d : changes.values()) {
            Debug.trace(tTrace, Debug.Level.ALWAYS, "  " + aDirection + " Device Removed: " + d.mIdentifier + ": '" + d.mName + "', was " + d.mStatus);
            countChanged++;
        }

        return countChanged;
    }

    /**
     * Refreshes only the statuses of Bluetooth entries from the proxy's connected list, without
     * rebuilding the lists: Available if the address is connected, Unplugged otherwise. Each
     * changed entry goes through updateDeviceState, which may notify the native layer. It returns
     * early without the service, the permissions or an adapter.
     */
    private void updateBluetoothDeviceStatus() {
        final SDKService svc = SDKService.getInstance();
        if (svc == null || !canUseBluetooth())
            return;
        
        final BluetoothAdapter bluetooth = getBluetoothAdapter(svc);
                
        if (bluetooth == null) return;

        final List<BluetoothDevice> connectedDevices = (mBluetoothHeadset == null) ? null : mBluetoothHeadset.getConnectedDevices();

        synchronized (this) {
            // The loop index is the list position, which updateDeviceState expects directly.
            for (int i = 1; i < mPlayDevices.size(); i++) {
                final AudioDeviceDetails ad = mPlayDevices.get(i);
                if ((ad == null) || (!ad.hasFlag(AudioDeviceDetails.fBluetooth)))
                    continue;

                /* Assume not available */
                AUDIODEVICE_STATUS status = AUDIODEVICE_STATUS.Unplugged;
                if (connectedDevices != null) {
                    for (final BluetoothDevice d : connectedDevices) {
                        if (d.getAddress().equalsIgnoreCase(ad.mBTAddress)) {
                            status = AUDIODEVICE_STATUS.Available;
                            break;
                        }
                    }
                }

                if (ad.mStatus != status)
                    updateDeviceState(i, true, status);
            }
        }

        for (int i = 1; i < mRecordDevices.size(); i++) {
            final AudioDeviceDetails ad = mRecordDevices.get(i);
            if ((ad == null) || (!ad.hasFlag(AudioDeviceDetails.fBluetooth)))
                continue;

            /* Assume not available */
            AUDIODEVICE_STATUS status = AUDIODEVICE_STATUS.Unplugged;
            if (connectedDevices != null) {
                for (final BluetoothDevice d : connectedDevices) {
                    if (d.getAddress().equalsIgnoreCase(ad.mBTAddress)) {
                        status = AUDIODEVICE_STATUS.Available;
                        break;
                    }
                }
            }

            if (ad.mStatus != status)
                updateDeviceState(i, false, status);
        }
    }

    /**
     * Requests the headset profile proxy only while none is held; the proxy arrives later through
     * mProfileListener, which then refreshes the Bluetooth statuses.
     */
    private void registerBluetoothHeadsetState(final BluetoothAdapter aAdapter, final Context aContext) {
        if (aAdapter == null)
            return;
        if (mBluetoothHeadset == null) {
            Debug.trace(tTrace, Debug.Level.ACTION, "registerBluetoothHeadsetState(" + aAdapter + ", " + aContext + "), " + mProfileListener);
            if (mProfileListener == null)
                Debug.trace(tTrace, Debug.Level.ERROR, "registerBluetoothHeadsetState() but no listener created");
            aAdapter.getProfileProxy(aContext, mProfileListener, BluetoothProfile.HEADSET);
        }
    }

    /**
     * Closes and drops the held proxy, so Bluetooth entries read as Unplugged until a new proxy
     * connects.
     */
    private void unregisterBluetoothHeadsetState(final BluetoothAdapter aAdapter, final Context aContext) {
        if (aAdapter == null)
            return;
        if (mBluetoothHeadset != null) {
            Debug.trace(tTrace, Debug.Level.ACTION, "unregisterBluetoothHeadsetState(" + aAdapter + ", " + aContext + "), " + mProfileListener + ", " +  mBluetoothHeadset);
            aAdapter.closeProfileProxy(BluetoothProfile.HEADSET, mBluetoothHeadset);
            mBluetoothHeadset = null;
        }
    }

    /**
     * Only stops broadcast delivery; channels, the proxy and the native driver are left for
     * release().
     */
    @Override
    public void onDestroy() {
        if (mBroadcastEventListener != null)
            mBroadcastEventListener.release();
    }

    /**
     * Full teardown: stops broadcasts, closes the headset proxy, releases every channel, drops the
     * channel arrays and deinitialises the driver. Bluetooth failures are traced so the rest still
     * runs. Afterwards, getPlayChannel and getRecordChannel return null because the arrays are
     * null.
     */
    @Override
    public void release() {
        if (mBroadcastEventListener != null)
            mBroadcastEventListener.release();

        final SDKService svc = SDKService.getInstance();
        if (svc != null) try {
            unregisterBluetoothHeadsetState(getBluetoothAdapter(svc), svc);
        } catch (RuntimeException e) {
            Debug.trace(tTrace, Debug.Level.WARN, "Unable to unregister from Bluetooth headset status monitoring: " + e);
        }

        synchronized (this) {
            if (mPlayChannels != null) {
                for (final PlayChannel c : mPlayChannels) {
                    if (c != null)
                        c.release();
                }
            }

            if (mRecordChannels != null) {
                for (final RecordChannel c : mRecordChannels) {
                    if (c != null)
                        c.release();
                }
            }

            mPlayChannels = null;
            mRecordChannels = null;

            // The driver is deinitialised only if it was initialised and its libraries are loaded;
            // clearing mbInitialized makes a second release skip this step.
            if (sJNILoader.areAllLibrariesLoaded() && mbInitialized)
                JNIDeinitialiseDriver();
            mbInitialized = false;
        }
    }

    /**
     * Runs the same teardown when the object is collected.
     */
    @Override
    protected void finalize() throws Throwable {
        release();
        super.finalize();
    }

    /**
     * Marks every active play channel to restart on its next write; see PlayChannel.restart.
     */
    private void restartPlayStreams() {
        if (mPlayChannels != null) {
            for (final PlayChannel c : mPlayChannels)
                if (c != null)
                    c.restart();
        }
    }

    /**
     * Restarts each active record channel immediately, on the calling thread.
     */
    private void restartRecordStreams() {
        if (mRecordChannels != null) {
            for (final RecordChannel c : mRecordChannels)
                if (c != null)
                    c.restart();
        }
    }

    /**
     * Starts SCO only from the Off state. The state becomes Starting before the calls, so further
     * requests wait for the channel-state broadcast. SCO is stopped before being started; a
     * failure is traced and leaves the state at Starting.
     */
    private void connectBluetoothAudio(final AudioManager aAudioManager) {
        synchronized (this) {
            if ((mBluetoothAudioChannelState != BluetoothAudioChannelState.Off) || (aAudioManager == null))
                return;
            Debug.trace(tTrace, Debug.Level.VERBOSE, "Connecting Bluetooth..");

            try {
                mBluetoothAudioChannelState = BluetoothAudioChannelState.Starting;
                aAudioManager.setBluetoothScoOn(true);
                aAudioManager.stopBluetoothSco();
                aAudioManager.startBluetoothSco();
            } catch (RuntimeException e) {
                Debug.trace(tTrace, Debug.Level.WARN, "Cannot connect Bluetooth headset audio: " + e);
            }
        }
    }

    /**
     * Keeps the SCO link if the selected play or record device is Bluetooth, and only traces a
     * warning in that case. Otherwise it forces the state to Off before stopping SCO, so a later
     * connect can start it again.
     */
    private void disconnectBluetoothAudio(final AudioManager aAudioManager) {
        final AudioDeviceDetails dp;
        final AudioDeviceDetails dr;

        synchronized (this) {
            dp = mPlayDevices.get(mPlaySelected);
            dr = mRecordDevices.get(mRecordSelected);
        }

        /* Do not close any Bluetooth connection if we are actively using it */
        if (((dp != null) && dp.hasFlag(AudioDeviceDetails.fBluetooth)) ||
            ((dr != null) && dr.hasFlag(AudioDeviceDetails.fBluetooth))) {
            Debug.trace(tTrace, Debug.Level.WARN, "disconnectBluetoothAudio(" + mBluetoothAudioChannelState + ") while P:" + mPlaySelected + ", R:" + mRecordSelected + " - still in use");
            return;
        }

        Debug.trace(tTrace, Debug.Level.ALWAYS, "disconnectBluetoothAudio(" + mBluetoothAudioChannelState + ") while P:" + mPlaySelected + ", R:" + mRecordSelected);
        mBluetoothAudioChannelState = BluetoothAudioChannelState.Off;

        if (aAudioManager != null) try {
            aAudioManager.stopBluetoothSco();
            aAudioManager.setBluetoothScoOn(false);
        } catch (RuntimeException e) {
            Debug.trace(tTrace, Debug.Level.WARN, "Could not disconnect bluetooth audio: " + e);
        }
    }

    /**
     * Turns channel support on only when both counts are positive; any other pair turns it off,
     * and a call matching the current state just returns OK. Switching on allocates fresh arrays
     * of count + 1 slots and, if Bluetooth is usable and enabled, requests the headset proxy.
     * Switching off calls release(), which also deinitialises the driver. For example, (2, 1)
     * gives play handles 1 to 2 and record handle 1, and (2, 0) deactivates.
     */
    private int activateJNI(final int aPlayChannels, final int aRecordChannels) {
        final boolean activate = ((aPlayChannels > 0) && (aRecordChannels > 0));
        synchronized (this) {
            if (mbNativeDriverActive == activate)
                return SDKResult.OK.result();

            Debug.trace(tTrace, Debug.Level.ALWAYS, "activateJNI(play:" + aPlayChannels + ", record:" + aRecordChannels + ")");
            if (activate) {
                final SDKService svc = SDKService.getInstance();
                if (svc == null)
                    return SDKResult.APIMOD_RESOURCE_NOT_INITIALISED.result();

                mPlayChannels = new PlayChannel[aPlayChannels + 1];
                mRecordChannels = new RecordChannel[aRecordChannels + 1];

                try {
                    BluetoothAdapter bta = null;
                    if (canUseBluetooth())
                        bta = getBluetoothAdapter(svc);
                    if ((bta != null) && bta.isEnabled())
                        registerBluetoothHeadsetState(bta, svc);
                } catch (RuntimeException e) {
                    //SecurityException and similar
                    Debug.trace(tTrace, Debug.Level.WARN, "Cannot listen for Bluetooth headset status: " + e);
                }
            } else {
                // Takes the instance lock again, which is allowed because it is reentrant; release
                // also nulls the channel arrays.
                release();
            }

            mbNativeDriverActive = activate;
            return SDKResult.OK.result();
        }
    }

    /**
     * Returns the channel for a handle in 1 to array length - 1, creating it on first use;
     * out-of-range handles, and missing arrays while inactive, give null.
     */
    private synchronized PlayChannel getPlayChannel(final int aIndex) {
        if ((aIndex < 1) || (mPlayChannels == null) || (aIndex >= mPlayChannels.length))
            return null;
        PlayChannel c = mPlayChannels[aIndex];
        if (c == null) {
            c = new PlayChannel(aIndex);
            mPlayChannels[aIndex] = c;
        }
        return c;
    }

    /**
     * Starts a play channel and then updates the platform audio mode. Returns NOTSUPPORTED for an
     * unknown handle, or the exception's result if the stream cannot start.
     */
    private int playStart(final int aHandle) {
        Debug.trace(tTrace, Debug.Level.ALWAYS, "playStart(" + aHandle + ")");
        // Without active channel support the call is refused before any lookup.
        if (!mbNativeDriverActive)
            return SDKResult.APIMOD_RESOURCE_NOT_INITIALISED.result();

        final PlayChannel c = getPlayChannel(aHandle);
        if (c == null)
            return SDKResult.NOTSUPPORTED.result();

        try {
            c.start();
        } catch (APIException e) {
            Debug.trace(tTrace, Debug.Level.ERROR, "playStart(" + aHandle + ") failed: " + e);
            return e.getSDKResult().result();
        }

        updatePlayMode();
        return SDKResult.OK.result();
    }

    /**
     * Only handle 1 is answered; any other handle reports false.
     */
    private boolean isChannelPlaying(final int aHandle) {
        if (aHandle != 1) /* unsupported channelhandle */
            return false;
        final PlayChannel c = getPlayChannel(aHandle);
        return ((c != null) && c.isActive());
    }

    /**
     * Counts channels whose stream exists and is not Uninitialized; the result decides the audio
     * mode.
     */
    private int countPlayingChannels() {
        if (mPlayChannels == null)
            return 0;
        int count = 0;
        for (final PlayChannel c : mPlayChannels)
            if ((c != null) && c.isActive())
                count += 1;
        return count;
    }

    /**
     * A write failure is only traced, since this method returns nothing to its caller.
     */
    private void playBuffer(final int aHandle, final ByteBuffer aBuffer, final int aLength) {
        final PlayChannel c = getPlayChannel(aHandle);
        if (c != null) try {
            c.write(aBuffer, aLength);
        } catch (APIException e) {
            Debug.trace(tTrace, Debug.Level.ERROR, "playBuffer(" + aHandle + ", .., " + aLength + ") failed: " + e);
        }
    }

    /**
     * Always returns OK, even for unknown handles, and recomputes the audio mode.
     */
    private int playStop(final int aHandle) {
        Debug.trace(tTrace, Debug.Level.ALWAYS, "playStop(" + aHandle + ")");
        final PlayChannel c = getPlayChannel(aHandle);
        if (c != null) {
            c.stop();
        }
        updatePlayMode();
        return SDKResult.OK.result();
    }

    /**
     * Record counterpart of getPlayChannel, with the same lazy creation and handle range.
     */
    private RecordChannel getRecordChannel(final int aIndex) {
        if ((aIndex < 1) || (mRecordChannels == null) || (aIndex >= mRecordChannels.length))
            return null;
        RecordChannel c = mRecordChannels[aIndex];
        if (c == null) {
            c = new RecordChannel(aIndex);
            mRecordChannels[aIndex] = c;
        }
        return c;
    }

    /**
     * Unlike playStart, the native-driver check happens inside RecordChannel.start, which throws;
     * the exception's result is returned.
     */
    private int recordStart(final int aHandle) {
        Debug.trace(tTrace, Debug.Level.ALWAYS, "recordStart(" + aHandle + ")");
        final RecordChannel c = getRecordChannel(aHandle);
        if (c == null)
            return SDKResult.NOTSUPPORTED.result();

        try {
            c.start();
        } catch (APIException e) {
            Debug.trace(tTrace, Debug.Level.ERROR, "recordStart(" + aHandle + ") failed: " + e);
            return e.getSDKResult().result();
        }

        updatePlayMode();
        return SDKResult.OK.result();
    }

    /**
     * A channel counts as recording while its stream is Running or Paused; asking about a new
     * in-range handle creates that channel.
     */
    private boolean isChannelRecording(final int aHandle) {
        final RecordChannel c = getRecordChannel(aHandle);
        return ((c != null) && c.isActive());
    }

    private int countRecordingChannels() {
        if (mRecordChannels == null)
            return 0;
        int count = 0;
        for (final RecordChannel c : mRecordChannels)
            if ((c != null) && c.isActive())
                count += 1;
        return count;
    }

    /**
     * Stops the record stream and recomputes the audio mode; always returns OK.
     */
    private int recordStop(final int aHandle) {
        Debug.trace(tTrace, Debug.Level.ALWAYS, "recordStop(" + aHandle + ")");
        final RecordChannel c = getRecordChannel(aHandle);
        if (c != null) {
            c.stop();
        }
        updatePlayMode();
        return SDKResult.OK.result();
    }

    /**
     * Sets MODE_IN_COMMUNICATION while any play or record channel is active, and MODE_NORMAL
     * otherwise. For example, one playing and zero recording channels still give in-communication
     * mode.
     */
    private synchronized void updatePlayMode() {
        final SDKService svc = SDKService.getInstance();
        final AudioManager audioManager = (svc == null) ? null : (AudioManager)svc.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null)
            return;

        final int playing = countPlayingChannels();
        final int recording = countRecordingChannels();

        final boolean inComms = (playing > 0) || (recording > 0);

        Debug.trace(tTrace, Debug.Level.VERBOSE, "Setting AudioMode(Playing: " + playing + ", Recording: " + recording + "): " + (inComms ? "InComms" : "Normal"));
        audioManager.setMode(inComms ? AudioManager.MODE_IN_COMMUNICATION :  AudioManager.MODE_NORMAL);
    }

    /**
     * Selects a record device by list index. Index 0 stops every record channel and means off. Any
     * other index needs status Available or Unknown, otherwise HAPIRET_NOT_AVAILABLE is returned;
     * on success, active record channels restart on the new device at once. Exceptions while
     * switching are traced and reported as NOTOK.
     */
    private int switchRecordDevice(final int aHandle) {
        int numHandles;
        synchronized (this) {
            numHandles = mRecordDevices.size();
        }

        synchronized (this) {
            // Valid handles are 0 to list size - 1; for example, five entries including the null
            // slot allow 0 to 4.
            if ((aHandle < 0) || (aHandle >= numHandles))
                return SDKResult.BAD_PARAMETER.result();

            try {
                if (aHandle == 0) {
                    Debug.trace(tTrace, Debug.Level.ALWAYS, "switchRecordDevice(Off)");
                    for (final RecordChannel c : mRecordChannels) {
                        if (c != null)
                            c.stop();
                    }
                    mRecordSelected = aHandle;
                }
                else {
                    final AUDIODEVICE_STATUS ds = getDeviceStatus(aHandle, false);
                    if ((ds != AUDIODEVICE_STATUS.Available) && (ds != AUDIODEVICE_STATUS.Unknown)) {
                        Debug.trace(tTrace, Debug.Level.WARN, "switchRecordDevice('" + aHandle + "') " + ds);
                        return SDKResult.HAPIRET_NOT_AVAILABLE.result();
                    }

                    Debug.trace(tTrace, Debug.Level.ALWAYS, "switchRecordDevice('" + aHandle + "') while " + ds);
                    mRecordSelected = aHandle;

                    restartRecordStreams();
                }
            } catch (Exception e) {
                Debug.trace(tTrace, Debug.Level.ERROR, "Failed to switchRecordDevice('" + aHandle + "'): " + e);
                return SDKResult.NOTOK.result();
            }

            return SDKResult.OK.result();
        }
    }

    private int setChannelGain(final int aDevice, final int aChannel, final int aGain) {
        Debug.trace(tTrace, Debug.Level.ACTION, "setChannelGain('" + aDevice + "', " + aChannel + ", " + aGain + ")");

        return SDKResult.OK.result();
    }

    /**
     * Selects a play device by list index. With aRunning and a nonzero index, the device must be
     * Available or Unknown or APIMOD_RESOURCE_NOT_INITIALISED is returned; on success, the
     * selection changes and play channels restart on their next write. Index 0, or the current
     * index with aRunning false, stops every play channel. A different index with aRunning false
     * changes nothing but still returns OK.
     */
    private int switchPlayDevice(final int aHandle, final boolean aRunning) {
        int numHandles;
        synchronized (this) {
            numHandles = mPlayDevices.size();
        }

        if ((aHandle < 0) || (aHandle >= numHandles))
            return SDKResult.BAD_PARAMETER.result();

        synchronized (this) {
            if (aRunning && (aHandle > 0)) {
                final AUDIODEVICE_STATUS ds = getDeviceStatus(aHandle, true);
                Debug.trace(tTrace, Debug.Level.ALWAYS, "switchPlayDevice('" + aHandle + "', On) while " + ds);
                if ((ds != AUDIODEVICE_STATUS.Available) && (ds != AUDIODEVICE_STATUS.Unknown)) {
                    Debug.trace(tTrace, Debug.Level.WARN, "switchPlayDevice('" + aHandle + "') " + ds);
                    return SDKResult.APIMOD_RESOURCE_NOT_INITIALISED.result();
                }

                mPlaySelected = aHandle;
                restartPlayStreams();
            }
            else if ((aHandle < 1) || (mPlaySelected == aHandle)) {
                Debug.trace(tTrace, Debug.Level.ALWAYS, "switchPlayDevice(Off)");
                for (final PlayChannel c : mPlayChannels) {
                    if (c != null)
                        c.stop();
                    mPlaySelected = aHandle;
                }
            }
        }

        return SDKResult.OK.result();
    }

    /**
     * Volume is applied only to the channel of the currently selected play device; requests for
     * other devices return OK without effect.
     */
    private int setChannelVolume(final int aDevice, final int aChannel, final int aLevel) {
        Debug.trace(tTrace, Debug.Level.ACTION, "setChannelVolume('" + aDevice + "', " + aChannel + ", " + aLevel + ")");

        /* Only the currently selected play device gets its volume updated */
        if (aDevice != mPlaySelected)
            return SDKResult.OK.result();

        final PlayChannel c = getPlayChannel(aChannel);
        if (c != null)
            c.setVolume(aLevel);

        return SDKResult.OK.result();
    }

    /**
     * Returns at once if the echo canceller is already in the requested state. Enabling needs
     * platform support in sFlags, while disabling is always allowed. The setting goes to each
     * existing record channel, and mFilterStates keeps it so streams started later apply it too.
     */
    private int setEchoCanceller(final boolean aEnable) {
        if (((mFilterStates & LOWLEVEL_AEC_ON) != 0) == aEnable)
            return SDKResult.OK.result();

        Debug.trace(tTrace, Debug.Level.ACTION, "setEchoCanceller(" + aEnable + "), supports(" + Integer.toString(sFlags, 16) + ")");
        if (((sFlags & LOWLEVEL_AEC_ON_OFF) != 0) || !aEnable) {
            for (final RecordChannel c : mRecordChannels)
                if (c != null)
                    c.attachEchoCanceller(aEnable);
            if (aEnable)
                mFilterStates |= LOWLEVEL_AEC_ON;
            else
                mFilterStates &= ~LOWLEVEL_AEC_ON;
            return SDKResult.OK.result();
        }

        return SDKResult.NOTSUPPORTED.result();
    }

    /**
     * Same rule as setEchoCanceller: enabling needs support, disabling is always allowed, and
     * mFilterStates keeps the choice for later streams. This one reapplies the setting even when
     * it is unchanged.
     */
    private int setNoiseSupressor(final boolean aEnable) {
        Debug.trace(tTrace, Debug.Level.ACTION, "setNoiseSupressor(" + aEnable + "), supports(" + Integer.toString(sFlags, 16) + ")");
        if (((sFlags & LOWLEVEL_NS_ON_OFF) != 0) || !aEnable) {
            for (final RecordChannel c : mRecordChannels)
                if (c != null)
                    c.attachNoiseSuppressor(aEnable);
            if (aEnable)
                mFilterStates |= LOWLEVEL_NS_ON;
            else
                mFilterStates &= ~LOWLEVEL_NS_ON;
            return SDKResult.OK.result();
        }
        return SDKResult.NOTSUPPORTED.result();
    }

    /**
     * Gain-control counterpart of setNoiseSupressor, with the same support rule and stored state.
     */
    private int setGainControl(final boolean aEnable) {
        Debug.trace(tTrace, Debug.Level.ACTION, "setGainControl(" + aEnable + "), supports(" + Integer.toString(sFlags, 16) + ")");
        if (((sFlags & LOWLEVEL_AGC_ON_OFF) != 0) || !aEnable) {
            for (final RecordChannel c : mRecordChannels)
                if (c != null)
                    c.attachGainController(aEnable);
            if (aEnable)
                mFilterStates |= LOWLEVEL_AGC_ON;
            else
                mFilterStates &= ~LOWLEVEL_AGC_ON;
            return SDKResult.OK.result();
        }
        return SDKResult.NOTSUPPORTED.result();
    }

    /**
     * Takes a zero-based handle and reads list position handle + 1, so handle 0 is the first real
     * device; with five entries, valid handles are 0 to 3. Out of range or no list gives null.
     */
    private AudioDeviceDetails getDeviceDetails(final int aAudioHandle, final boolean aSpeaker) {
        final List<AudioDeviceDetails> list = aSpeaker ? mPlayDevices : mRecordDevices;
        if ((list == null) || ((aAudioHandle + 1) < 1) || (aAudioHandle + 1) >= list.size())
            return null;
        return list.get(aAudioHandle + 1);
    }

    /**
     * Sets a device's status by list position and reports it to the native layer with the status's
     * value(). An unchanged status does nothing; a bad position is only traced.
     */
    private void updateDeviceState(final int aAudioHandle, final boolean aSpeaker, final AUDIODEVICE_STATUS aState) {
        final List<AudioDeviceDetails> list = aSpeaker ? mPlayDevices : mRecordDevices;
        if ((aAudioHandle < 0) || aAudioHandle >= list.size()) {
            Debug.trace(tTrace, Debug.Level.WARN, (aSpeaker ? "Speaker" : "Mic") + " Device[" + aAudioHandle + "] switching to " + aState + " not found in " + list.size() + "!");
            return;
        }

        final AudioDeviceDetails add = list.get(aAudioHandle);
        if (add.mStatus == aState)
            return;

        add.mStatus = aState;

        // With the driver inactive, the status is still stored; only the notification is skipped.
        if (sJNILoader.areAllLibrariesLoaded() && mbNativeDriverActive) {
            Debug.trace(tTrace, Debug.Level.EVENT, "JNIAudioDeviceStatusUpdated: " + (aSpeaker ? "Speaker" : "Mic") + " Device[" + aAudioHandle + "] '" + add.mName + "' changing to " + aState + "..");
            JNIAudioDeviceStatusUpdated(aSpeaker, aAudioHandle, aState.value());
        }
        else
            Debug.trace(tTrace, Debug.Level.ERROR, "Cannot notify " + (aSpeaker ? "Speaker" : "Mic") + " Device[" + aAudioHandle + "] '" + add.mName + "' switching to " + aState + " - no Native API");
    }

    /**
     * Status by list position; an out-of-range position reads as NotPresent, which both switch
     * methods reject.
     */
    private AUDIODEVICE_STATUS getDeviceStatus(final int aAudioHandle, final boolean aSpeaker) {
        final List<AudioDeviceDetails> list = aSpeaker ? mPlayDevices : mRecordDevices;
        if ((aAudioHandle < 0) || aAudioHandle >= list.size()) {
            return AUDIODEVICE_STATUS.NotPresent;
        }

        final AudioDeviceDetails add = list.get(aAudioHandle);
        return add.mStatus;
    }

    /**
     * Finds the Bluetooth adapter through the system service: either the service object is the
     * adapter itself, or its getAdapter method is invoked by reflection. Any failure, including a
     * null service object, is traced and falls back to BluetoothAdapter.getDefaultAdapter(). A
     * null context is replaced by the running service; with neither, the result is null.
     */
    @SuppressWarnings("deprecation")
    private static BluetoothAdapter getBluetoothAdapter(Context ctx) {
        if (ctx == null)
            ctx = SDKService.getInstance();
        if (ctx == null)
            return null;

        try {
            final Object adapterObject = ctx.getSystemService(Context.BLUETOOTH_SERVICE);
            if (adapterObject instanceof BluetoothAdapter)
                return (BluetoothAdapter)adapterObject;
            final Method m = adapterObject.getClass().getMethod("getAdapter");
            final Object adapter = m.invoke(adapterObject);
            if (adapter instanceof BluetoothAdapter)
                return (BluetoothAdapter) adapter;
        } catch (Exception e) {
            Debug.trace(tTrace, Debug.Level.WARN, "Could not get BluetoothAdapter using getSystemService(): " + e);
        }

        /* Fallback to the deprecated way to access the adapter */
        return BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Switches a device in response to an event, then tells the native layer through
     * JNIAudioDeviceSwitched. The current selection is saved as the previous one first, so a later
     * headset removal can restore it. A failed or mismatched switch is only traced, and the
     * notification is sent anyway. Handle 0 is traced as an error and nothing is switched.
     */
    private synchronized void switchAndNotifyDeviceSwitched(final boolean aPlay, final int aHandle) {
        if (aHandle == 0/*implies disabled audio*/) {
            Debug.trace(tTrace, Debug.Level.ERROR, "Auto-switching " + (aPlay ? "Play" : "Record") + " Device to " + aHandle);
        }
        else {
            Debug.trace(tTrace, Debug.Level.ACTION, "Auto-switching " + (aPlay ? "Play" : "Record") + " Device to " + aHandle);
            /* Automatically switch audio source, yet tell native layer device was switched */
            if (aPlay && (mPlaySelected != aHandle)) {
                mOldPlaySelected = mPlaySelected;
                final int result = switchPlayDevice(aHandle, true);
                if (result != SDKResult.OK.result())
                    Debug.trace(tTrace, Debug.Level.WARN, "switchPlayDevice(" + aHandle + ", true) failed: " + SDKResult.find(result));
                if (mPlaySelected != aHandle)
                    Debug.trace(tTrace, Debug.Level.WARN, "Switch notified, but mPlaySelected does not match: " + mPlaySelected + " != " + aHandle);
            }

            if (!aPlay && (mRecordSelected != aHandle)) {
                mOldRecordSelected = mRecordSelected;
                final int result = switchRecordDevice(aHandle);
                if (result != SDKResult.OK.result())
                    Debug.trace(tTrace, Debug.Level.WARN, "switchRecordDevice(" + aHandle + ") failed: " + SDKResult.find(result));
                if (mRecordSelected != aHandle)
                    Debug.trace(tTrace, Debug.Level.WARN, "Switch notified, but mRecordSelected does not match: " + mRecordSelected + " != " + aHandle);
            }

            JNIAudioDeviceSwitched(aPlay, aHandle);

            Debug.trace(tTrace, Debug.Level.RESULT, "Auto-switched " + (aPlay ? "Play" : "Record") + " Device to " + aHandle);
        }
    }

    /* Native audio driver interface */
    private native void JNIInitialiseDriver(final int aFlags) throws APIException;
    private native void JNIDeinitialiseDriver();
    /**
     * Called from the record thread for each block read; a thrown APIException is only traced
     * there.
     */
    private native void JNISendAudioPacket(final int aHandle, final ByteBuffer aData, final int aLength) throws APIException;
    /**
     * Receives the status's value(), not its ordinal.
     */
    private native void JNIAudioDeviceStatusUpdated(final boolean aSpeaker, final int aHandle, final int aStatus);
    private native void JNIAudioDeviceSwitched(final boolean aSpeaker, final int aDeviceHandle);
    /**
     * Called before a changed list replaces the stored one; aReserved is always 0 here.
     */
    private native void JNIAudioDeviceListChanged(final boolean aSpeaker, final int aReserved);

    /**
     * SCO link states: Off before any connect, Starting once SCO has been requested, and Connected
     * once the platform reports the link.
     */
    private enum BluetoothAudioChannelState {
        Off,
        Starting,
        Connected
    }

    /**
     * Turns broadcast callbacks into device-list updates. Adapter on/off registers or closes the
     * headset proxy, pairing changes re-enumerate, and connection changes refresh Bluetooth
     * statuses. Headset plugs update the wired entries and switch to or away from them, and HDMI
     * events re-enumerate when HDMI is listed.
     */
    private class BroadcastEventListener implements SDKAudioListener {
        private final AudioBroadcastReceiver mAudioBroadcastReceiver;

        /**
         * Registers the receiver with the service as soon as the listener exists; release()
         * unregisters it.
         */
        private BroadcastEventListener(final SDKService aAppCtx) {
            mAudioBroadcastReceiver = new AudioBroadcastReceiver();
            mAudioBroadcastReceiver.Register(aAppCtx, this);
        }

        private void release() {
            mAudioBroadcastReceiver.Unregister();
        }

        @Override
        public void onBluetoothAdapterStateChangedEvent(final int aNewState) {
            switch (aNewState) {
            case BluetoothAdapter.STATE_ON: {
                Debug.trace(tTrace, Debug.Level.EVENT, "BluetoothAdapter switched On");
                try {
                    final SDKService service = SDKService.getInstance();
                    final BluetoothAdapter adapter = getBluetoothAdapter(service);
                    if ((adapter != null) && (service != null))
                        registerBluetoothHeadsetState(adapter, service);
                } catch (RuntimeException e) {
                    Debug.trace(tTrace, Debug.Level.WARN, "Cannot register bluetooth headset state listener: " + e);
                }
                break;
            }

            case BluetoothAdapter.STATE_OFF:
            case BluetoothAdapter.STATE_TURNING_OFF: {
                Debug.trace(tTrace, Debug.Level.EVENT, "BluetoothAdapter switch" + ((aNewState == BluetoothAdapter.STATE_OFF) ? "ed" : "ing") + " Off");
                try {
                    final SDKService service = SDKService.getInstance();
                    final BluetoothAdapter adapter = getBluetoothAdapter(service);
                    if ((adapter != null) && (service != null))
                        unregisterBluetoothHeadsetState(adapter, service);
                } catch (RuntimeException e) {
                    Debug.trace(tTrace, Debug.Level.WARN, "Cannot unregister bluetooth headset state listener: " + e);
                }
                break;
            }
            }
        }

        /**
         * Handles plugging and unplugging of the wired headset. Its entries are found by
         * capability bit 4, their statuses are updated and reported, and then the selection
         * follows the plug. Connecting switches play to the headset, and record too if it has a
         * microphone. Disconnecting, if a headset entry was selected, restores the previous
         * selections when those are Available or Unknown, and index 1 otherwise.
         */
        @Override
        public void onHeadsetStateChangedEvent(SDKAudioHeadsetEvent aEvent) {
            Debug.trace(tTrace, Debug.Level.EVENT, aEvent + ", Selected(Speaker:" + mPlaySelected + ", Mic:" + mRecordSelected + ")");
            // Stored before the lock and the early returns, so the next enumeration marks the
            // microphone correctly even if this event is ignored.
            mbHeadsetHasMic = aEvent.hasMicrophone();

            /* Serialise headset events */
            synchronized (this) {
                // An index stays 0 when its list has no wired entry, which keeps that direction
                // from switching below.
                int playIndex = 0, recIndex = 0;
                AUDIODEVICE_STATUS playStatus = null;
                AUDIODEVICE_STATUS recStatus = null;

                /* Locate the 'speaker' and 'microphone' handles @index which support Wired Headset */
                for (int i = 1/*skip null device @index 0*/; i < mPlayDevices.size(); i++) {
                    final AudioDeviceDetails add = mPlayDevices.get(i);
                    // The value of fHDMI, 4, is used as a capability bit here; among the listed
                    // devices, only the wired headset entries (capabilities 7 and 6) carry it.
                    if (add.hasCapability(AudioDeviceDetails.fHDMI)) {
                        playStatus = add.mStatus;
                        playIndex = i;
                        break;
                    }
                }
                for (int i = 1/*skip null device @index 0*/; i < mRecordDevices.size(); i++) {
                    final AudioDeviceDetails add = mRecordDevices.get(i);
                    if (add.hasCapability(AudioDeviceDetails.fHDMI)) {
                        recStatus = add.mStatus;
                        recIndex = i;
                        break;
                    }
                }

                /* Wired headset not registered as input/output capable? */
                if ((playIndex == 0) && (recIndex == 0)) {
                    Debug.trace(tTrace, Debug.Level.WARN, "..Wiredheadset not listed in devices - ignoring event");
                    return;
                }

                /* Update device list statuses to indicate plugged/unplugged status or for instance microphone.. */
                final AUDIODEVICE_STATUS newPlayStatus = (aEvent.isConnected() ? AUDIODEVICE_STATUS.Available : AUDIODEVICE_STATUS.Unplugged);
                final AUDIODEVICE_STATUS newRecStatus = (aEvent.hasMicrophone() ? AUDIODEVICE_STATUS.Available : AUDIODEVICE_STATUS.Unplugged);
                // If both statuses already match, the event changes nothing.
                if ((playStatus == newPlayStatus) && (recStatus == newRecStatus)) {
                    Debug.trace(tTrace, Debug.Level.INFO, "..No action - headset state is unchanged");
                    return;
                }

                // Statuses are stored before switching, so the switch methods see the headset as
                // Available.
                updateDeviceState(playIndex, true, newPlayStatus);
                updateDeviceState(recIndex, false, newRecStatus);

                if (aEvent.isConnected()) {
                    Debug.trace(tTrace, Debug.Level.ACTION, "WiredHeadset connected. Switching connection to P:" + playIndex + ", R:" + recIndex + "..");
                    if ((playIndex != 0) && (mPlaySelected != playIndex))
                        switchAndNotifyDeviceSwitched(true, playIndex);
                    // Record moves to the headset only when it has a microphone.
                    if ((recIndex != 0) && (mRecordSelected != recIndex) && aEvent.hasMicrophone())
                        switchAndNotifyDeviceSwitched(false, recIndex);
                }
                else {
                    /* Use the previously selected devices, or fall back to device 1 if they are not available */
                    if ((playIndex == mPlaySelected) || (recIndex == mRecordSelected)) {
                        // Either previous index may be 0, which gives null and the index 1
                        // fallback.
                        AudioDeviceDetails oldPlay = mPlayDevices.get(mOldPlaySelected);
                        AudioDeviceDetails oldRec = mRecordDevices.get(mOldRecordSelected);

                        // Index 1 is the first built-in entry in each list, the handset speaker or
                        // handset microphone.
                        int restorePlay = 1; // Handset Speaker
                        if ((oldPlay != null) && ((oldPlay.mStatus == AUDIODEVICE_STATUS.Available) || (oldPlay.mStatus == AUDIODEVICE_STATUS.Unknown)))
                            restorePlay = mOldPlaySelected;
                        int restoreRec = 1; // Handset Microphone
                        if ((oldRec != null) && ((oldRec.mStatus == AUDIODEVICE_STATUS.Available) || (oldRec.mStatus == AUDIODEVICE_STATUS.Unknown)))
                            restoreRec = mOldRecordSelected;

                        Debug.trace(tTrace, Debug.Level.ACTION, "WiredHeadset disconnected. Restoring connection to P:" + restorePlay + ", R:" + restoreRec + "..");
                        if ((playIndex != 0) && (playIndex == mPlaySelected))
                            switchAndNotifyDeviceSwitched(true, restorePlay);
                        if ((recIndex != 0) && (recIndex == mRecordSelected))
                            switchAndNotifyDeviceSwitched(false, restoreRec);
                    }
                }

                return;
            }
        }
 
        /**
         * Pairing changes alter which entries exist, so the lists are rebuilt; connection changes
         * only alter statuses.
         */
        @Override
        public void onBluetoothAudioDeviceEvent(SDKBluetoothAudioDeviceEvent aEvent) {
            Debug.trace(tTrace, Debug.Level.EVENT, "onBluetoothAudioDeviceEvent: " + aEvent);

            switch (aEvent.getEvent()) {
            case DeviceUnpaired:
            case DevicePairing:
            case DevicePaired: {
                /* big update, just update whole lists */
                enumerateAvailableDevices();
                break;
            }

            case DeviceConnected:
            case DeviceDisconnecting:
            case DeviceDisconnected:
                updateBluetoothDeviceStatus();
                break;

            default:
                break;
            }
        }

        /**
         * Only this callback moves the SCO state to Connected or back to Off, which lets
         * connectBluetoothAudio start SCO again after a disconnect.
         */
        @Override
        public void onBluetoothAudioChannelState(final boolean aConnected) {
            Debug.trace(tTrace, Debug.Level.ALWAYS, "Bluetooth Audio Channel = " + (aConnected ? "Connected" : "Disconnected"));
            mBluetoothAudioChannelState = (aConnected ? BluetoothAudioChannelState.Connected : BluetoothAudioChannelState.Off);
        }

        /**
         * Re-enumeration refreshes the HDMI entry's status; when HDMI is not listed, the event is
         * only traced.
         */
        @Override
        public void onHDMIAudioDeviceEvent(final SDKAudioHDMIEvent aEvent) {
            Debug.trace(tTrace, Debug.Level.EVENT, "onHDMIAudioDeviceEvent: " + aEvent);
            if (WANT_HDMI_AUDIO)
                enumerateAvailableDevices();
        }
    }

    /**
     * Play Channel using a single AudioTrack stream
     */
    private class PlayChannel {
        /**
         * Channel handle within activateJNI's range; it is passed to each stream this channel
         * creates.
         */
        private final int mIndex;
        private IPlayStream mPlayStream = null;
        /**
         * Set by restart() on the switching thread and read by write() on the writing thread;
         * volatile so the writer sees it. While it is set, stop() leaves the route alone because
         * start() routes to the new device straight after.
         */
        private volatile boolean mbPlayStreamChanged = false;

        /**
         * Per-channel trace module; inside this class it shadows AudioAPI.tTrace.
         */
        private final int tTrace;

        PlayChannel(final int aIndex) {
            mIndex = aIndex;
            tTrace = Debug.registerTraceModule("SDK-AudioPlay-" + aIndex);
        }

        public int getIndex() { return mIndex; }

        /**
         * Opens an AudioTrackStream on the selected play device after routing audio for it; a
         * channel that already has a stream is left as it is. The device is read under the outer
         * lock and the stream is created under the channel lock. If creation fails, the route is
         * undone before the exception propagates.
         */
        public void start() throws APIException {
            final AudioDeviceDetails add;
            synchronized (AudioAPI.this) {
                add = mPlayDevices.get(mPlaySelected);
            }

            synchronized (this) {
                Debug.trace(tTrace, Debug.Level.VERBOSE, "start(" + mPlaySelected + ", " + (add == null ? "(null)" : ("'" + add.mName + "'")) + ") while " + ((mPlayStream == null ? StreamState.Uninitialized : mPlayStream.getState())));

                if (mPlayStream != null)
                    return;

                // Clearing the flag here means a start that follows a requested restart counts as
                // that restart.
                mbPlayStreamChanged = false;

                /* Make sure all playchannels use the intended audio path */
                switchAudioRoute(mPlaySelected, true/*start*/);

                try {
                    mPlayStream = new AudioTrackStream(mIndex, add, PLAY_RATE);
                } catch (APIException e) {
                    switchAudioRoute(mPlaySelected, false/*stop*/);
                    throw e;
                }
            }
        }

        /**
         * Does not touch the stream; it only marks it, so the next write() stops and restarts it
         * with the new selection on the writing thread. Inactive channels ignore the request.
         */
        public void restart() {
            if (isActive()) {
                mbPlayStreamChanged = true;
            }
        }

        public void setVolume(final int aLevel) {
            if (mPlayStream != null)
                mPlayStream.setVolume(aLevel);
        }
        
        /**
         * Undoes the route unless a restart is pending, then stops and releases the stream; with
         * no stream, only the route step runs.
         */
        public void stop() {
            if (!mbPlayStreamChanged)
                switchAudioRoute(mPlaySelected, false/*stop*/);

            synchronized (this) {
                if (mPlayStream != null) {
                    Debug.trace(tTrace, Debug.Level.VERBOSE, "stop(" + mPlaySelected + ")");
                    mPlayStream.stop();
                    mPlayStream.release();
                    mPlayStream = null;
                }
            }
        }

        /**
         * Active means a stream exists and is not Uninitialized, so a Stopped stream still counts.
         */
        public boolean isActive() {
            return ((mPlayStream != null) && (mPlayStream.getState() != StreamState.Uninitialized));
        }

        /**
         * Writes aLength 16 bit mono samples, restarting the stream first if the device was switched
         */
        synchronized void write(final ByteBuffer aSamples, final int aLength) throws APIException {
            // Writes with no stream, for example before start() or after stop(), are traced and
            // dropped.
            if (mPlayStream == null) {
                Debug.trace(tTrace, Debug.Level.ERROR, "write(" + aLength + ")" + " - not wanted");
                return;
            }

            // aLength counts 16-bit mono samples, so the byte limit is aLength * 2; for example,
            // 960 samples, which is 60 ms at 16 kHz, limit the buffer to 1920 bytes. The buffer is
            // rewound to 0 first so the stream reads from its start.
            final int bytesPerBlock = aLength * 16 /* * channels */ / 8;
            ((Buffer) aSamples).position(0);
            ((Buffer) aSamples).limit(bytesPerBlock);

            // A pending device switch is applied here: stop() skips route teardown because the
            // flag is set, and start() routes to the new selection. If start() fails, the flag
            // stays set and the stream stays null, so this and later writes are skipped.
            if (mbPlayStreamChanged) try {
                stop();
                start();
                mbPlayStreamChanged = false;
            } catch (APIException e) {
                Debug.trace(tTrace, Debug.Level.ERROR, "Failed to restart stream: " + e);
            }

            if (mPlayStream == null)
                return;

            // A short write is only traced; the remaining samples are dropped.
            final int len = mPlayStream.write(aSamples, aLength);
            if (len != aLength)
                Debug.trace(tTrace, Debug.Level.WARN, "write(" + aLength + ") - only wrote " + len);
            // start() follows every write, so playback begins once data is queued; the call
            // repeats on each write.
            mPlayStream.start();
        }

        /**
         * Stops and releases the stream without touching the audio route.
         */
        void release() {
            synchronized (this) {
                if (mPlayStream != null) {
                    mPlayStream.stop();
                    mPlayStream.release();
                    mPlayStream = null;
                }
            }
        }

        /**
         * Routes platform audio for a play device index, taking the current record selection into
         * account. On start, SCO is requested if either device is Bluetooth and released
         * otherwise, and speakerphone is on if either device has fSpeaker. On stop, nothing
         * changes if the record selection has the same index. Otherwise a Bluetooth play device
         * releases SCO, which disconnectBluetoothAudio refuses while a Bluetooth device is
         * selected, and a speakerphone device turns speakerphone off.
         */
        private void switchAudioRoute(final int aPlayHandle, final boolean aRunning) {
            final SDKService svc = SDKService.getInstance();
            if (svc == null) return;
            
            final AudioManager am = (AudioManager) svc.getSystemService(Context.AUDIO_SERVICE);
            if (am == null) return;
            
            final AudioDeviceDetails play;
            final AudioDeviceDetails record;
            synchronized (AudioAPI.this) {
                play = mPlayDevices.get(aPlayHandle);
                record = mRecordDevices.get(mRecordSelected);
            }
            Debug.trace(tTrace, Debug.Level.ACTION, "switchAudioRoute(" + aPlayHandle + ", " + aRunning + ") while (P:" + aPlayHandle + ", R:" + mRecordSelected + ")");

            if (aRunning) {
                if (((record != null) && record.hasFlag(AudioDeviceDetails.fBluetooth)) ||
                    ((play != null) && play.hasFlag(AudioDeviceDetails.fBluetooth)))
                    connectBluetoothAudio(am);
                else
                    disconnectBluetoothAudio(am);

                am.setSpeakerphoneOn(((record != null) && record.hasFlag(AudioDeviceDetails.fSpeaker)) ||
                                     ((play != null) && play.hasFlag(AudioDeviceDetails.fSpeaker)));
            }
            /* Restore normal audio behaviour if needed */
            else if (mRecordSelected != aPlayHandle) {
                if ((play != null) && play.hasFlag(AudioDeviceDetails.fBluetooth))
                    disconnectBluetoothAudio(am);
                else if ((play != null) && play.hasFlag(AudioDeviceDetails.fSpeaker))
                    am.setSpeakerphoneOn(false);
            }
        }
    }

    /** Implements software recording buffering and RecordingThread */
    private class RecordChannel implements Runnable {
        /**
         * Channel handle; it tags each packet sent to the native layer and names the record
         * thread.
         */
        private final int mIndex;
        private final int tTrace;

        /**
         * Direct buffer of 960 bytes, which is 480 16-bit samples or 30 ms at 16 kHz, so it holds
         * one 20 ms block of 640 bytes; each read may fill up to its capacity.
         */
        private final ByteBuffer mRecordBuffer = ByteBuffer.allocateDirect(3 * 320);
        /**
         * Created once per channel and started on the first start(); between streams it waits on
         * its own monitor instead of ending.
         */
        private final Thread mRecordThread;
        private IRecordStream mRecordStream = null;
        /**
         * Set by restart() so that stop() keeps the route in place for the start() that follows at
         * once.
         */
        private boolean mbRecordStreamChanged = false;

        RecordChannel(final int aIndex) {
            mIndex = aIndex;
            tTrace = Debug.registerTraceModule("SDK-AudioRecord-" + aIndex);
            mRecordThread = new Thread(this, "AudioRec" + aIndex);
        }

        public int getIndex() { return mIndex; }

        /**
         * Unlike the play channel, a Stopped stream counts as inactive here.
         */
        public boolean isActive() {
            StreamState state = (mRecordStream == null) ? StreamState.Uninitialized : mRecordStream.getState();
            return ((state == StreamState.Running) || (state == StreamState.Paused));
        }

        /**
         * Requires the native driver to be active. Reads the selected record device, routes audio
         * for it, creates the stream, applies the three filter states from mFilterStates and
         * starts it. It then wakes the idle thread, or starts the thread the first time. A channel
         * that already has a stream is left alone; on failure, the route is undone and the
         * exception is rethrown.
         */
        public void start() throws APIException {
            if (!mbNativeDriverActive)
                throw new APIException(SDKResult.APIMOD_RESOURCE_NOT_INITIALISED);

            final AudioDeviceDetails add;
            synchronized (AudioAPI.this) {
                add = mRecordDevices.get(mRecordSelected);
            }

            synchronized (this) {
                if (mRecordStream != null)
                    return;

                Debug.trace(tTrace, Debug.Level.VERBOSE, "start(" + mRecordSelected + ")...");
                mbRecordStreamChanged = false;

                switchAudioRoute(mRecordSelected, true/*start*/);

                try {
                    mRecordStream = new AudioRecordStream(mIndex, add, PLAY_RATE);

                    mRecordStream.setEchoCanceller(0 != (mFilterStates & LOWLEVEL_AEC_ON));
                    mRecordStream.setGainController(0 != (mFilterStates & LOWLEVEL_AGC_ON));
                    mRecordStream.setNoiseSuppressor(0 != (mFilterStates & LOWLEVEL_NS_ON));
                    mRecordStream.start();

                    // notify is called while holding the thread's monitor, which run() waits on
                    // while there is no stream.
                    synchronized (mRecordThread) {
                        if (mRecordThread.isAlive())
                            mRecordThread.notify();
                        else {
                            /* Daemon thread, so it does not keep the VM alive */
                            mRecordThread.setDaemon(true);
                            mRecordThread.start();
                        }
                    }
                } catch (APIException e) {
                    switchAudioRoute(mRecordSelected, false/*stop*/);
                    throw e;
                }
            }
        }

        /**
         * Record loop: while a stream exists, it sleeps for the rest of the 20 ms interval, reads
         * up to the buffer's capacity under the channel lock and sends any bytes read. With no
         * stream, it waits until start() notifies or stop() interrupts.
         */
        @Override
        public void run() {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
            Debug.trace(tTrace, Debug.Level.DEBUG, "Audio thread priority = " + android.os.Process.getThreadPriority(android.os.Process.myTid()));
            // Only the channel's own thread runs here, so the loop lasts for the life of that
            // thread.
            while (mRecordThread == Thread.currentThread()) {
                long elapsed = 0;
                while (mRecordStream != null) {
                    // elapsed holds the previous read's duration in ms, or -1 after an overrun.
                    // For example, a 5 ms read leads to a 15 ms sleep, a 25 ms read to no sleep,
                    // and exactly 20 ms to sleep(0).
                    try {
                        /* Sleep the rest of the interval, unless the last read took longer than that */
                        if (elapsed >= 0) {
                            Thread.sleep(RECORD_INTERVAL - elapsed);
                        }
                    } catch (InterruptedException e) {
                        Debug.trace(tTrace, Debug.Level.WARN, "record (active) interrupted");
                        // Re-tests the loop condition, so an interrupt from stop() leaves the loop
                        // once the stream is gone.
                        continue;
                    }

                    final long start = (System.nanoTime() / 1000000);

                    final int len;
                    // The stream is checked again under the lock, because stop() may have released
                    // it during the sleep.
                    synchronized (this) {
                        if (mRecordStream == null) {
                            continue;
                        }
                        len = mRecordStream.read(mRecordBuffer, mRecordBuffer.capacity());
                    }

                    if (len > 0) {
                        try {
                            JNISendAudioPacket(mIndex, mRecordBuffer, len);
                        } catch (APIException e) {
                            Debug.trace(tTrace, Debug.Level.WARN, "record: sendPacket failed: " + e);
                        }
                    }

                    // Duration in ms of this iteration's read and send, measured from just after
                    // the sleep.
                    elapsed = ((System.nanoTime() / 1000000) - start);
                    if (elapsed > RECORD_INTERVAL)
                        elapsed = -1;
                }

                // The stream check is made while holding the monitor that start() notifies on, so
                // a start that happens just before the wait is not missed.
                synchronized (mRecordThread) {
                    try {
                        if (mRecordStream == null)
                            mRecordThread.wait();
                    } catch (InterruptedException e) {
                        Debug.trace(tTrace, Debug.Level.WARN, "record (idle) interrupted");
                    }
                }
            }
        }

        /**
         * Undoes the route unless a restart is pending, then stops and releases the stream and
         * interrupts the thread, so it leaves its sleep and goes idle.
         */
        public void stop() {
            Debug.trace(tTrace, Debug.Level.VERBOSE, "stop(" + mRecordSelected + ")...");
            if (!mbRecordStreamChanged)
                switchAudioRoute(mRecordSelected, false/*stop*/);

            synchronized (this) {
                if (mRecordStream != null) {
                    mRecordStream.stop();
                    mRecordStream.release();
                    mRecordStream = null;
                    mRecordThread.interrupt();
                }
            }
            Debug.trace(tTrace, Debug.Level.VERBOSE, "recordStop() done");
        }

        /**
         * Unlike the play channel, the restart happens at once on the caller's thread: the flag
         * stops stop() from tearing down the route, and start() clears it. Only active channels
         * restart; a failed start is traced and leaves the channel without a stream.
         */
        public synchronized void restart() {
            if (isActive()) try {
                mbRecordStreamChanged = true;
                stop();
                start();
            } catch (APIException e) {
                Debug.trace(tTrace, Debug.Level.WARN, "Failed to restart stream: " + e);
            }
        }

        /**
         * The thread is not ended; it goes idle until a new stream starts.
         */
        void release() {
            stop();
        }

        /**
         * Applies a filter setting to the live stream; with no stream it is only traced, since
         * start() applies the stored mFilterStates anyway.
         */
        void attachEchoCanceller(final boolean aConfig) {
            synchronized (this) {
                if (mRecordStream == null)
                    Debug.trace(tTrace, Debug.Level.ERROR, "No record stream to attach EchoCanceller to");
                else
                    mRecordStream.setEchoCanceller(aConfig);
            }
        }

        void attachNoiseSuppressor(final boolean aConfig) {
            synchronized (this) {
                if (mRecordStream == null)
                    Debug.trace(tTrace, Debug.Level.ERROR, "No record stream to attach Noise Suppressor to");
                else
                    mRecordStream.setNoiseSuppressor(aConfig);
            }
        }

        void attachGainController(final boolean aConfig) {
            synchronized (this) {
                if (mRecordStream == null)
                    Debug.trace(tTrace, Debug.Level.ERROR, "No record stream to attach Gain Controller to");
                else
                    mRecordStream.setGainController(aConfig);
            }
        }

        /**
         * Record counterpart of PlayChannel.switchAudioRoute, with the same start rule. On stop,
         * if the play selection has a different index, a Bluetooth record device only turns
         * speakerphone off, and only when it lacks fSpeaker. Any other device releases SCO, which
         * disconnectBluetoothAudio refuses while a Bluetooth device is selected.
         */
        private void switchAudioRoute(final int aRecordHandle, final boolean aRunning) {
            final SDKService svc = SDKService.getInstance();
            if (svc == null) return;
            
            final AudioManager am = (AudioManager) svc.getSystemService(Context.AUDIO_SERVICE);
            if (am == null) return;

            final AudioDeviceDetails play;
            final AudioDeviceDetails record;
            synchronized (AudioAPI.this) {
                play = mPlayDevices.get(mPlaySelected);
                record = mRecordDevices.get(aRecordHandle);
            }
            Debug.trace(tTrace, Debug.Level.ACTION, "switchAudioRoute(" + aRecordHandle + ", " + aRunning + ") while (P:" + mPlaySelected + ", R:" + aRecordHandle + ")");

            if (aRunning) {
                if (((record != null) && record.hasFlag(AudioDeviceDetails.fBluetooth)) ||
                    ((play != null) && play.hasFlag(AudioDeviceDetails.fBluetooth)))
                    connectBluetoothAudio(am);
                else
                    disconnectBluetoothAudio(am);
                
                am.setSpeakerphoneOn(((record != null) && record.hasFlag(AudioDeviceDetails.fSpeaker)) ||
                                     ((play != null) && play.hasFlag(AudioDeviceDetails.fSpeaker)));
            }
            /* Restore normal audio behaviour if needed */
            else if (mPlaySelected != aRecordHandle) {
                if ((record != null) && record.hasFlag(AudioDeviceDetails.fBluetooth)) {
                    if (!record.hasFlag(AudioDeviceDetails.fSpeaker))
                        am.setSpeakerphoneOn(false);
                } else {
                    disconnectBluetoothAudio(am);
                }
            }
        }
    }

    /**
     * Stream lifecycle states returned by getState(); the play and record channels judge activity
     * from them differently.
     */
    enum StreamState {
        Uninitialized,
        Paused,
        Running,
        Stopped,
    }

    /**
     * Play stream interface used by PlayChannel; write takes a sample count, not bytes, and
     * returns how many were written.
     */
    interface IPlayStream {
        void setVolume(int aLevel);
        int write(final ByteBuffer aSamples, final int aLength) throws APIException;
        void start() throws APIException;

        void stop();
        void release();

        StreamState getState();
    }

    /**
     * Record stream interface used by RecordChannel; RecordChannel calls the effect setters both
     * before start() and while the stream runs.
     */
    interface IRecordStream {
        void setEchoCanceller(boolean aConfig);
        void setNoiseSuppressor(boolean aConfig);
        void setGainController(boolean aConfig);

        void start() throws APIException;
        /**
         * The result becomes the packet length passed to the native layer; only positive results
         * are forwarded.
         */
        int read(ByteBuffer aBuf, int aLimit);

        void stop();
        void release();

        StreamState getState();
    }
}
