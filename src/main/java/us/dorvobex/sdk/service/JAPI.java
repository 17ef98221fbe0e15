/*
 * Bridges the SDK's public and service API calls to the native libraries through JNI and keeps
 * Java-side mirrors of call and SIP registration state. Initialise must run first: it records the
 * instance in the static sJAPI, builds the optional sub-APIs and starts the native side, and
 * Deinitialise undoes this. Most public methods are synchronized on the instance and forward
 * straight to a native method. Call state is updated from two directions, by the call-control
 * methods after their native call succeeds and by native callbacks entering through
 * dispatchAPIEvent, which update the state and then broadcast through SDKService. Native code can
 * also call back into the static getDisplayInfo and takeScreenshot helpers.
 */
package us.dorvobex.sdk.service;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.PixelCopy;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import us.dorvobex.sdk.api.API;
import us.dorvobex.sdk.api.APICategory;
import us.dorvobex.sdk.api.APIException;
import us.dorvobex.sdk.api.APIProperty;
import us.dorvobex.sdk.api.APIValue;
import us.dorvobex.sdk.api.Debug;
import us.dorvobex.sdk.api.GenericResult;
import us.dorvobex.sdk.api.SDKResult;
import us.dorvobex.sdk.api.SIPResult;
import us.dorvobex.sdk.api.statistics.CallStatistics;
import us.dorvobex.sdk.receiver.HistogramDataReceiver;
import us.dorvobex.sdk.receiver.event.SDKAPIEvent;
import us.dorvobex.sdk.receiver.event.SDKRegistrationEvent;

/**
 * Implements both the client-facing API and the ServiceAPI used by the hosting service; only the
 * instance stored in sJAPI receives native events, so a second instance cannot be initialised
 * while one is registered.
 */
class JAPI implements API, ServiceAPI {
    /**
     * Trace module handle passed to every Debug.trace call in this class.
     */
    final int tTrace = Debug.registerTraceModule("JAPI");

    /**
     * Nothing is released here; teardown of native and sub-API resources happens in Deinitialise.
     */
    @Override
    public void release() {}

    /**
     * Runs when the class is first initialised, before any instance exists; Initialise and
     * Deinitialise refuse to run unless areAllLibrariesLoaded reports true, so a failed load shows
     * up as APIMOD_RESOURCE_NOT_INITIALISED there.
     */
    private static final LibraryLoader sJNILoader = new LibraryLoader(new String[]{ 
        "UtilZip",
        "Xyclops", 
        "SIPMod" 
        }).loadAllLibraries();

    /**
     * The one registered instance; static native callbacks use it to find their target, and while
     * it is null they drop every event.
     */
    private static JAPI sJAPI  = null;
    /**
     * Reused receive buffer for readText; sharing it is sound only because readText is
     * synchronized, and the result decodes just the length the native call reports.
     */
    private final byte readTextBuffer[] = new byte[1024];
    /**
     * Number of registration slots, taken from APICategory.MAX_SIP_REGS.
     */
    private final static int MAX_LINEs = APICategory.MAX_SIP_REGS;

    /**
     * One registration state per line index, filled in Initialise and indexed by the event index
     * in updateRegistrationStateAndBroadcast.
     */
    private final SDKRegistrationStateImpl [] mRegistrationState = new SDKRegistrationStateImpl[MAX_LINEs];
    /**
     * Call slots indexed by SDKCallStateImpl.handle2Index; entries start null and are created
     * lazily when a call is made or first reported by a native event.
     */
    private final SDKCallStateImpl [] mCallState = new SDKCallStateImpl[APICategory.MAX_CALLs];
    /**
     * Each sub-API field stays null when its constructor threw during Initialise, so every user
     * checks for null first.
     */
    private CodecManager mCodecManager = null;
    private AudioAPI mAudioAPI = null;
    private CameraAPI mCameraAPI = null;
    private VideoRenderAPI mRenderAPI = null;
    private NetworkAPI mNetworkAPI = null;
    private EmergencyLocationAPI mLocationAPI = null;
    private VideoOverlayAPI mVideoOverlayAPI = null;
    
    /***************************************************************
     *** Initialisation
     ***************************************************************/
    
    protected JAPI(){
    }
    
    /**
     * Order matters: libraries are checked, the instance is registered, registration slots and
     * library path are set, the sub-APIs are built, native code is initialised, then default
     * properties are applied. Calling it again on the already registered instance passes the guard
     * and repeats the setup.
     */
    synchronized void Initialise() throws APIException {
        // Fails both when the native libraries are missing and when a different instance is
        // already registered; the same instance may pass.
        if (!sJNILoader.areAllLibrariesLoaded() || (sJAPI != null && sJAPI != this)){
            Debug.trace(tTrace, Debug.Level.ERROR, "Cannot Initialise(): Loaded: "+sJNILoader+", sJAPI: "+sJAPI);
            throw new APIException(SDKResult.APIMOD_RESOURCE_NOT_INITIALISED);
        }
        // Registered before any native call so that events raised during the rest of setup reach
        // this instance instead of being dropped by dispatchAPIEvent.
        sJAPI = this;

        
        // Each slot gets a fresh state for its own index, so a repeated Initialise discards
        // earlier registration details.
        for (int i=0; i<mRegistrationState.length; i++){
            mRegistrationState[i] = new SDKRegistrationStateImpl(i);
        }

        // Without a running service both the native library path and the data path steps are
        // skipped.
        SDKService service = SDKService.getInstance();
        if (service != null) {
            ApplicationInfo appInfo = service.getApplicationInfo();
            String path = appInfo.nativeLibraryDir + File.separator;
            Debug.trace(tTrace, Debug.Level.ALWAYS, "Native Library Directory = '"+path+"'");
            // The library directory, with a trailing separator, is handed to native code before
            // JNIInitialise.
            JNISetLibraryPath(path);
        }

        Debug.trace(tTrace,Debug.Level.INFO,"Selfview rendering will be XyclopsSDK");

        // Each sub-API is built in its own try block, so one failing constructor leaves only that
        // field null and the others are still created; only the SDKResult is logged.
        try {
            mCodecManager = new CodecManager();
        } catch (APIException e){
            Debug.trace(tTrace,Debug.Level.WARN,"Accelerated Video: "+e.getSDKResult().toString());
        }
        try {
            mAudioAPI = new AudioAPI();
        } catch (APIException e){
            Debug.trace(tTrace,Debug.Level.WARN,"Audio: "+e.getSDKResult().toString());
        }
        try {
            mCameraAPI = new CameraAPI();
        } catch (APIException e){
            Debug.trace(tTrace,Debug.Level.WARN,"Camera: "+e.getSDKResult().toString());
        }
        try {
            mRenderAPI = new VideoRenderAPI();
        } catch (APIException e){
            Debug.trace(tTrace,Debug.Level.WARN,"Video Render: "+e.getSDKResult().toString());
        }
        try {
            mVideoOverlayAPI = new VideoOverlayAPI();
        } catch (APIException e){
            Debug.trace(tTrace,Debug.Level.WARN,"Video Overlay: "+e.getSDKResult().toString());
        }
        try {
            mNetworkAPI = new NetworkAPI();
        } catch (APIException e){
            Debug.trace(tTrace,Debug.Level.WARN,"Network: "+e.getSDKResult().toString());
        }
        try {
            mLocationAPI = new EmergencyLocationAPI();
        } catch (APIException e){
            Debug.trace(tTrace,Debug.Level.WARN,"EmergencyLocation: "+e.getSDKResult().toString());
        }
        // Runs after the Java sub-APIs exist; an APIException here leaves the method with sJAPI
        // already set to this instance, so Deinitialise on it still passes its checks.
        JNIInitialise();
        if (service != null){
            try {
                // The service's private files directory becomes the native data path; a failure is
                // logged and setup continues.
                String s = service.getFilesDir().getPath();
                JNISetPropertyString(APICategory.PHONE.category(),APIProperty.PHONE_DATA_PATH.property(),s);
            } catch (APIException exception){
                Debug.trace(tTrace,Debug.Level.WARN,"Could not set a suitable data path: "+exception.getMessage());
            }
        }
        // Sets SIP as the protocol for the first call category; unlike the steps around it, a
        // failure here is not caught and ends Initialise.
        JNISetPropertyInt(APICategory.CALL_1.category(),APIProperty.CALL_PROTOCOL.property(),APIValue.CALL_PROTOCOL.SIP.value());

        // Select the first front-facing camera as the default video input
        try {
            // The camera category for input n is CAMERA_1 plus n, so with three inputs the loop
            // reads CAMERA_1+0, +1 and +2 and stops at the first one whose features carry the
            // flag. Any APIException in this block abandons the selection and is only printed.
            int videoInputs = getPropertyInt(APICategory.PHONE.category(), APIProperty.PHONE_VIDEOINPUTS.property());
            int uiCamera = -1;

            Debug.trace(tTrace,Debug.Level.INFO,"Check for a front-facing camera in "+videoInputs+")..");
            for (int inp_id=0;inp_id<videoInputs;inp_id++){
                String sCameraUnique = getPropertyString(APICategory.CAMERA_1.category()+inp_id,APIProperty.CAMERA_UNIQUE.property());
                int camera_features = getPropertyInt(APICategory.CAMERA_1.category()+inp_id, APIProperty.CAMERA_FEATURES.property());
                // Front-facing camera feature flag
                if ((camera_features & 0x1000000) != 0){
                    Debug.trace(tTrace,Debug.Level.INFO,"Setting default front-facing camera["+inp_id+"]: '"+sCameraUnique+"' Features["+APIValue.CAMERA_FEATURES.toString(camera_features)+"]");
                    // The first matching input wins, so later front-facing inputs are never
                    // considered.
                    uiCamera = inp_id;
                    break;
                }
            }
            // uiCamera is still -1 when no input carried the flag, and VIDEO_INPUT is then left as
            // the native side set it.
            if (uiCamera >= 0){
                setPropertyInt(APICategory.VIDEO.category(),APIProperty.VIDEO_INPUT.property(),uiCamera);
            } else {
                Debug.trace(tTrace,Debug.Level.WARN,"Could not set default front-facing camera");
            }
        } catch(APIException e){
            e.printStackTrace();
        }

        // Output a status line about the CPU...
        try {
            // CPU details are read only for the log line; a failed read skips the line without
            // affecting Initialise.
            int cpu_count = getPropertyInt(APICategory.PHONE.category(), APIProperty.PHONE_CPU_COUNT.property());
            int cpu_frequency = getPropertyInt(APICategory.PHONE.category(), APIProperty.PHONE_CPU_FREQUENCY.property());
            int cpu_cache_size = getPropertyInt(APICategory.PHONE.category(), APIProperty.PHONE_CPU_CACHE_SIZE.property());
            int cpu_features = getPropertyInt(APICategory.PHONE.category(), APIProperty.PHONE_CPU_FEATURES.property());
            Debug.trace(tTrace,Debug.Level.INFO,"CPU count: "+cpu_count+", @ "+cpu_frequency+" MHz, cache = "+cpu_cache_size+" Kb. Features = {"+APIValue.CPU_FEATURES.toString(cpu_features)+"}");
        } catch(APIException e){
            e.printStackTrace();
        }

        try {
            // Codec provider values are only logged here; nothing is selected or changed.
            int providers264 = getPropertyInt(APICategory.VIDEO.category(), APIProperty.VIDEO_AVAILABLE_H264_PROVIDERS.property());
            int provider264 = getPropertyInt(APICategory.VIDEO.category(), APIProperty.VIDEO_SELECTED_H264_PROVIDER.property());
            Debug.trace(tTrace,Debug.Level.INFO,"H264 Codec Providers: "+APIValue.VIDEO_HARDWARE_CODEC.toString(providers264));
            Debug.trace(tTrace,Debug.Level.INFO,"H264 Codec Provider Selected: "+APIValue.VIDEO_HARDWARE_CODEC.toString(provider264));

            int providers265 = getPropertyInt(APICategory.VIDEO.category(), APIProperty.VIDEO_AVAILABLE_H265_PROVIDERS.property());
            int provider265 = getPropertyInt(APICategory.VIDEO.category(), APIProperty.VIDEO_SELECTED_H265_PROVIDER.property());
            Debug.trace(tTrace,Debug.Level.INFO,"H265 Codec Providers: "+APIValue.VIDEO_HARDWARE_CODEC.toString(providers265));
            Debug.trace(tTrace,Debug.Level.INFO,"H265 Codec Provider Selected: "+APIValue.VIDEO_HARDWARE_CODEC.toString(provider265));
        } catch(APIException e){
            e.printStackTrace();
        }

        // The network listener is registered last, once native code is initialised, and only when
        // NetworkAPI was built.
        if (mNetworkAPI != null) mNetworkAPI.registerListener();
    }

    /**
     * Both guards must pass: libraries loaded and this instance registered. Sub-APIs are released
     * around JNIDeinitialise in a fixed order, with audio and rendering released only after native
     * teardown.
     */
    synchronized void Deinitialise() throws APIException {
        if (!sJNILoader.areAllLibrariesLoaded()) {
            throw new APIException(SDKResult.APIMOD_RESOURCE_NOT_INITIALISED);
        }
        if (sJAPI != this) {
            throw new APIException(SDKResult.APIMOD_RESOURCE_NOT_INITIALISED);
        }

        // Tear everything down...
        try {
            // Location, codec, camera, network and overlay are released while native code is still
            // running; a throw from any of them skips the rest of the try block but still reaches
            // the finally block.
            if (mLocationAPI != null) mLocationAPI.release();
            if (mCodecManager != null) mCodecManager.release();
            if (mCameraAPI != null) mCameraAPI.release();
            if (mNetworkAPI != null) mNetworkAPI.release();
            if (mVideoOverlayAPI != null) mVideoOverlayAPI.release();
            JNIDeinitialise();
            if (mAudioAPI != null) mAudioAPI.release();
            if (mRenderAPI != null) mRenderAPI.release();
        } finally {
            // The finally block runs even when a release or JNIDeinitialise throws, so the fields
            // and the registration are cleared and a later Initialise can succeed, while the
            // exception still propagates.
            mLocationAPI  = null;
            mAudioAPI  = null;
            mCameraAPI  = null;
            mNetworkAPI = null;
            mRenderAPI = null;
            mVideoOverlayAPI = null;
            // Remove traces of this library at last
            sJAPI = null;
            // Only a request to the runtime to collect garbage; it does not wait for anything to
            // be freed.
            System.gc();
        }
    }

    @Override
    public synchronized void onDestroy(){
        // An instance that is not registered ignores the call; the registered one passes onDestroy
        // to each sub-API that exists but releases nothing, clears no field and makes no native
        // call.
        if (sJAPI != this) {
            // No such API is initialised
        } else {
            // Inform all nested APIs that the Service is shutting down
            if (mLocationAPI != null) mLocationAPI.onDestroy();
            if (mCodecManager != null) mCodecManager.onDestroy();
            if (mCameraAPI != null) mCameraAPI.onDestroy();
            if (mNetworkAPI != null) mNetworkAPI.onDestroy();
            if (mVideoOverlayAPI != null) mVideoOverlayAPI.onDestroy();
            if (mAudioAPI != null) mAudioAPI.onDestroy();
            if (mRenderAPI != null) mRenderAPI.onDestroy();
        }
    }

    /***************************************************************
     *** Call State
     ***************************************************************/

    @Override
    public SDKCallState getCallState(int callHandle) throws APIException {
        // Callers get a new state object built from the stored slot, not the slot entry itself.
        return new SDKCallStateImpl(getCallStateImpl(callHandle));
    }

    private SDKCallStateImpl getCallStateImpl(int callHandle) throws APIException {
        // The handle is mapped to a slot index; an index outside 0..MAX_CALLs-1 or an empty slot
        // gives HAPIRET_UNKNOWN_CALL_OR_CHANNEL, which several callers catch in order to create
        // the slot.
        int index = SDKCallStateImpl.handle2Index(callHandle);

        if (index >= 0 && index < APICategory.MAX_CALLs && mCallState[index] != null)
            return mCallState[index];

        throw new APIException(SDKResult.HAPIRET_UNKNOWN_CALL_OR_CHANNEL);
    }

    @Override
    public Collection<SDKCallState> getCallStates(){
        // Returns one entry per slot, so its size always equals mCallState.length; an empty slot
        // appears as a new disconnected state carrying the handle that index2Handle gives for that
        // index.
        Collection<SDKCallState> result = new ArrayList<>();
        for (int i=0; i<mCallState.length; i++){
            if (mCallState[i] == null){
                result.add(new SDKCallStateImpl(SDKCallStateImpl.index2Handle(i),SDKCallState.CallState.CallDisconnected));
            } else {
                result.add(new SDKCallStateImpl(mCallState[i]));
            }
        }
        return result;
    }
    

    /***************************************************************
     *** SIP Registration
     ***************************************************************/
    
    @Override
    public SDKRegistrationState getRegistrationState(int index){
        // An index outside the slot array gives a fresh state for that index instead of an
        // exception.
        if (index < 0 || index >= mRegistrationState.length){
            return new SDKRegistrationStateImpl(index);
        }
        return new SDKRegistrationStateImpl(mRegistrationState[index]);
    }

  
    /***************************************************************
     *** Property Access
     ***************************************************************/
    
    @Override
    public synchronized void setPropertyInt(int category, int property, int value) throws APIException {
        // The property accessors are synchronized on this instance, so they serialise with call
        // control and with each other; errors arrive as APIException from the native side.
        JNISetPropertyInt(category, property, value);
    }
    
    @Override
    public synchronized void setPropertyString(int category, int property, String value) throws APIException {
        JNISetPropertyString(category, property, value);
    }
    
    @Override
    public synchronized int getPropertyInt(int category, int property) throws APIException {
        return JNIGetPropertyInt(category, property);
    }
    
    @Override
    public synchronized String getPropertyString(int category, int property) throws APIException {
        return JNIGetPropertyString(category, property);
    }
    
    @Override
    public synchronized int getPropertyMinimum(int category, int property) throws APIException {
        // Minimum, maximum and step count describe a property's range as the native side reports
        // it; no range check is made on the Java side.
        return JNIGetPropertyMinimum(category, property);
    }
    
    @Override
    public synchronized int getPropertyMaximum(int category, int property) throws APIException {
        return JNIGetPropertyMaximum(category, property);
    }
    
    @Override
    public synchronized int getPropertySteps(int category, int property) throws APIException {
        return JNIGetPropertySteps(category, property);
    }
    
    @Override
    public synchronized boolean isPropertyReadOnly(int category, int property) throws APIException {
        return JNIIsPropertyReadOnly(category, property);
    }
    
    /***************************************************************
     *** Audio Control
     ***************************************************************/

    @Override
    public synchronized void sendTone(String tone,TONETYPE type) throws APIException {
        // The tone type travels to native code as its numeric id.
        JNISendTone(tone,type.id());
    }

    @Override
    public synchronized void sendDTMF(String digits) throws APIException {
        // The digit string is passed to native code unchanged.
        JNISendDTMF(digits);
    }

    /***************************************************************
     *** Text Control
     ***************************************************************/

    @Override
    public synchronized void startTextChat(int callHandle) throws APIException {
        JNIStartTextChat(callHandle);
    }

    @Override
    public synchronized void stopTextChat(int callHandle) throws APIException {
        JNIStopTextChat(callHandle);
    }

    @Override
    public synchronized void writeText(int callHandle,String text) throws APIException {
        // The text is encoded as UTF-8 bytes before the native call; a null text throws
        // NullPointerException here and never reaches native code.
        byte[] textBytes = text.getBytes(StandardCharsets.UTF_8);
        JNIWriteText(callHandle,textBytes);
    }

    @Override
    public synchronized String readText(int callHandle) throws APIException {
        // Native code fills the shared buffer and returns a byte count; zero means nothing to read
        // and gives null, otherwise the first len bytes are decoded, so a count of 2 for the bytes
        // of "hi" yields "hi".
        int len = JNIReadText(callHandle,readTextBuffer);
        if (len == 0) return null;
        return new String(readTextBuffer,0,len,StandardCharsets.UTF_8);
    }

    @Override
    public synchronized void sendTextMessage(int callHandle,String text) throws APIException {
        JNISendTextMessage(callHandle, text);
    }

    @Override
    public synchronized void sendTextMessageWithParams(int callHandle, String content, String contentDisposition) throws APIException {
        JNISendTextMessageWithParams(callHandle,content,contentDisposition);
    }

    // Length of a zero-terminated string held in a byte buffer
    private static int stringLen(byte[] buffer) {
        // A null buffer counts as length 0, and a buffer with no zero byte counts in full; for the
        // bytes o, k, 0, x the result is 2.
        if (buffer == null) return 0;
        for (int i = 0; i<buffer.length; i++) {
            if (buffer[i] == 0) return i;
        }
        return buffer.length;
    }

    @Override
    public synchronized String[] readTextMessage(int callHandle) throws APIException {
        // Fresh zeroed buffers of 8192 and 128 bytes are used on each call; native code writes
        // zero-terminated strings into them, and a buffer it leaves untouched decodes to an empty
        // string because stringLen finds the zero at index 0.
        byte textMessage[] = new byte[8192];
        byte contentType[] = new byte[128];

        JNIReadTextMessage(callHandle,textMessage,contentType);

        String message = new String(textMessage,0,stringLen(textMessage),StandardCharsets.UTF_8);
        String type = new String(contentType, 0, stringLen(contentType), StandardCharsets.UTF_8);
        // The result always has two elements: the message text first and the content type second.
        return new String[]{message,type};
    }

    /***************************************************************
     *** Call Control
     ***************************************************************/

    @Override
    public synchronized void acceptCall(int callHandle, int features) throws APIException {
        // No Java call state is changed here; the slot is updated later by the CallConnected and
        // channel events.
        JNIAcceptCall(callHandle, features);
    }

    @Override
    public synchronized int makeCall(String dialledNumber, String displayName, int features) throws APIException {
        // The handle comes from native code first, then its slot is marked dialling with the
        // dialled number. An empty slot makes getCallStateImpl throw and the catch creates the
        // entry; a handle that maps outside the array is only logged and is still returned.
        int handle = JNIMakeCall(dialledNumber, displayName, features);

        try{
            getCallStateImpl(handle).updateState(SDKCallState.CallState.CallDialling).setDialledNumber(dialledNumber);
        }catch(APIException e){
            int index = SDKCallStateImpl.handle2Index(handle);
            if (index >= 0 && index < mCallState.length){
                mCallState[index] = new SDKCallStateImpl(handle,SDKCallState.CallState.CallDialling).setDialledNumber(dialledNumber);
            } else {
                Debug.trace(tTrace,Debug.Level.ERROR,"makeCall("+dialledNumber+"): "+e.getMessage());
            }
        }
        return handle;
    }

    @Override
    public int makeCallWithParams(String dialledNumber, String displayName, int features, String params) throws APIException {
        // A null or empty params string falls back to makeCall; otherwise the same slot handling
        // runs around the native call that takes the extra params.
        if (params == null || params.isEmpty()){
            return makeCall(dialledNumber,displayName,features);
        }
        int handle = JNIMakeCallWithParams(dialledNumber, displayName, features, params);

        try{
            getCallStateImpl(handle).updateState(SDKCallState.CallState.CallDialling).setDialledNumber(dialledNumber);
        }catch(APIException e){
            int index = SDKCallStateImpl.handle2Index(handle);
            if (index >= 0 && index < mCallState.length){
                mCallState[index] = new SDKCallStateImpl(handle,SDKCallState.CallState.CallDialling).setDialledNumber(dialledNumber);
            } else {
                Debug.trace(tTrace,Debug.Level.ERROR,"makeCallWithParams("+dialledNumber+"): "+e.getMessage());
            }
        }
        return handle;
    }

    @Override
    public synchronized void rejectCall(int callHandle) throws APIException {
        // Native rejection comes first, so if it throws the Java state is untouched. A slot
        // already disconnected, say by an earlier CallDisconnected event, is not moved back to
        // clearing; an unknown handle is only logged.
        JNIRejectCall(callHandle);
        try{
            SDKCallStateImpl call = getCallStateImpl(callHandle);
            if (call.getCallStatus() != SDKCallState.CallState.CallDisconnected){
                call.updateState(SDKCallState.CallState.CallClearing);
            }
        }catch(APIException e){
            Debug.trace(tTrace,Debug.Level.ERROR,"rejectCall("+callHandle+"): "+e.getMessage());
        }
    }

    @Override
    public synchronized void rejectCall(int callHandle, int cause) throws APIException {
        // Same handling as the plain reject, with the cause code passed to native code.
        JNIRejectCallWith(callHandle,cause);
        try{
            SDKCallStateImpl call = getCallStateImpl(callHandle);
            if (call.getCallStatus() != SDKCallState.CallState.CallDisconnected){
                call.updateState(SDKCallState.CallState.CallClearing);
            }
        }catch(APIException e){
            Debug.trace(tTrace,Debug.Level.ERROR,"rejectCall("+callHandle+", "+cause+"): "+e.getMessage());
        }

    }

    @Override
    public synchronized void endCall(int callHandle) throws APIException {
        // Marks the call as clearing only after native code accepted the request, and keeps a
        // disconnected state as it is; the slot itself stays filled.
        JNIEndCall(callHandle);
        try{
            SDKCallStateImpl call = getCallStateImpl(callHandle);
            if (call.getCallStatus() != SDKCallState.CallState.CallDisconnected){
                call.updateState(SDKCallState.CallState.CallClearing);
            }
        }catch(APIException e){
            Debug.trace(tTrace,Debug.Level.ERROR,"endCall("+callHandle+"): "+e.getMessage());
        }
    }

    @Override
    public synchronized void holdCall(int callHandle) throws APIException {
        // The Java hold flag is not set here; it changes only when a CallOnHoldStatus event
        // arrives.
        JNIHoldCall(callHandle);
    }

    @Override
    public synchronized void retrieveCall(int callHandle) throws APIException {
        JNIRetrieveCall(callHandle);
    }

    @Override
    public synchronized void transferCall(int callHandle, String destination) throws APIException {
        // Transfer is forwarded as is; the slot changes only when native code reports
        // CallReferInitiated or later events.
        JNITransferCall(callHandle, destination);
    }

    /***************************************************************
     *** Video Overlay
     ***************************************************************/

    @Override
    public synchronized void overlayDrawControl(int callHandle, DRAWCONTROL control, int value) throws APIException {
        // A null control is rejected before native code is reached. Only OUTLINE_COLOR and
        // BACK_COLOR values go through the colour conversion; any other control's value, such as a
        // width of 3, is passed on unchanged.
        if (control == null) throw new APIException(SDKResult.BAD_PARAMETER);
        // Colour values are converted to the native colour format
        int nativeValue = (control == DRAWCONTROL.OUTLINE_COLOR || control == DRAWCONTROL.BACK_COLOR)
                ? VideoOverlayAPI.androidColorToXyclopsColor(value) : value;
        JNIOverlayDrawControl(callHandle, control.command(), nativeValue);
    }

    @Override
    public synchronized void overlayDrawLine(int callHandle, Point from, Point to, int color, int width) throws APIException {
        if (from == null || to == null) throw new APIException(SDKResult.BAD_PARAMETER);
        // The two points are passed as four coordinates and the colour is converted to the native
        // format.
        JNIOverlayDrawLine(callHandle, from.x, from.y, to.x, to.y, VideoOverlayAPI.androidColorToXyclopsColor(color), width);
    }

    @Override
    public synchronized void overlayDrawRect(int callHandle, Rect rect, int color, int width) throws APIException {
        if (rect == null) throw new APIException(SDKResult.BAD_PARAMETER);
        // The rectangle is passed as left, top, width and height, so Rect(10, 20, 110, 70) becomes
        // 10, 20, 100, 50.
        JNIOverlayDrawRect(callHandle, rect.left, rect.top, rect.width(), rect.height(),
                VideoOverlayAPI.androidColorToXyclopsColor(color), width);
    }

    @Override
    public synchronized void overlayDrawText(int callHandle, Rect rect, String text, int color, int flags) throws APIException {
        if (rect == null) throw new APIException(SDKResult.BAD_PARAMETER);
        // Same rectangle conversion as overlayDrawRect; the text is passed on without any check.
        JNIOverlayDrawText(callHandle, rect.left, rect.top, rect.width(), rect.height(), text,
                VideoOverlayAPI.androidColorToXyclopsColor(color), flags);
    }

    @Override
    public synchronized void overlayDrawImage(int callHandle, Rect rect, String imagePath, int flags) throws APIException {
        if (rect == null) throw new APIException(SDKResult.BAD_PARAMETER);
        // No colour is involved, so no conversion happens; the image path and flags go to native
        // code unchanged.
        JNIOverlayDrawImage(callHandle, rect.left, rect.top, rect.width(), rect.height(), imagePath, flags);
    }

    /***************************************************************
     *** Video Control
     ***************************************************************/
    
    @Override
    public void setVideoSurfaceStyles(int style, int flags, int rotation_degrees) throws APIException {
        // Unlike the surface methods below, a missing render API gives
        // APIMOD_RESOURCE_NOT_INITIALISED rather than NOTSUPPORTED.
        if (mRenderAPI == null) throw new APIException(SDKResult.APIMOD_RESOURCE_NOT_INITIALISED);
        mRenderAPI.setVideoSurfaceStyles(style,flags,rotation_degrees);
    }

    /**************************************************************
     *** Video Local Preview
     **************************************************************/

    @Override
    public synchronized void registerLocalVideoSurface(SurfaceHolder surfaceHolder) throws APIException {
        // A missing render API is checked before the holder, so with both missing the result is
        // NOTSUPPORTED. The surface is registered as local, channel 0, and only then is the screen
        // kept on.
        if (mRenderAPI == null) throw new APIException(SDKResult.NOTSUPPORTED);
        if (surfaceHolder == null) throw new APIException(SDKResult.BAD_PARAMETER);
        Debug.trace(tTrace,Debug.Level.VERBOSE,"registerLocalVideoSurface("+surfaceHolder+")");
        mRenderAPI.registerVideoSurface(surfaceHolder,true,0);
        surfaceHolder.setKeepScreenOn(true);
    }

    @Override
    public synchronized void unregisterLocalVideoSurface(SurfaceHolder surfaceHolder) throws APIException {
        if (mRenderAPI == null) throw new APIException(SDKResult.NOTSUPPORTED);
        Debug.trace(tTrace,Debug.Level.VERBOSE,"unregisterLocalVideoSurface("+surfaceHolder+")");
        // The keep-screen-on flag set during registration is left as it is.
        mRenderAPI.unregisterVideoSurface(surfaceHolder);
    }

    @Override
    public synchronized void registerRemoteVideoSurface(SurfaceHolder surfaceHolder, int channel) throws APIException {
        if (mRenderAPI == null) throw new APIException(SDKResult.NOTSUPPORTED);
        if (surfaceHolder == null) throw new APIException(SDKResult.BAD_PARAMETER);
        Debug.trace(tTrace,Debug.Level.VERBOSE,"registerRemoteVideoSurface("+surfaceHolder+", "+channel+")");
        // Same as the local case but registered as remote for the given channel.
        mRenderAPI.registerVideoSurface(surfaceHolder,false,channel);
        surfaceHolder.setKeepScreenOn(true);
    }

    @Override
    public synchronized void unregisterRemoteVideoSurface(SurfaceHolder surfaceHolder) throws APIException {
        if (mRenderAPI == null) throw new APIException(SDKResult.NOTSUPPORTED);
        Debug.trace(tTrace,Debug.Level.VERBOSE,"unregisterRemoteVideoSurface("+surfaceHolder+")");
        mRenderAPI.unregisterVideoSurface(surfaceHolder);
    }

    /**************************************************************
     *** Video Local Preview for Android TextureView
     **************************************************************/

    @Override
    public void registerLocalVideoSurface(RatioGLSurfaceView glTextureView) throws APIException {
        // The view-based overloads are not synchronized and pass no null check of their own; they
        // register a Normal surface.
        if (mRenderAPI == null) throw new APIException(SDKResult.NOTSUPPORTED);
        Debug.trace(tTrace,Debug.Level.VERBOSE,"registerLocalVideoSurface("+glTextureView+")");
        // Local surfaces always use channel 0.
        mRenderAPI.registerVideoSurface(glTextureView,VideoRenderAPI.SurfaceType.Normal,true,0);
    }

    @Override
    public void registerRemoteVideoSurface(RatioGLSurfaceView glTextureView, int channel) throws APIException {
        if (mRenderAPI == null) throw new APIException(SDKResult.NOTSUPPORTED);
        Debug.trace(tTrace,Debug.Level.VERBOSE,"registerRemoteVideoSurface("+glTextureView+", "+channel+")");
        mRenderAPI.registerVideoSurface(glTextureView,VideoRenderAPI.SurfaceType.Normal,false,channel);
    }

    @Override
    public void unregisterLocalVideoSurface(RatioGLSurfaceView glTextureView) throws APIException {
        if (mRenderAPI == null) throw new APIException(SDKResult.NOTSUPPORTED);
        Debug.trace(tTrace,Debug.Level.VERBOSE,"unregisterLocalVideoSurface("+glTextureView+")");
        mRenderAPI.unregisterVideoSurface(glTextureView);
    }

    /*************************************************
     *** Video Scope
     *************************************************/

    @Override
    public void registerLocalVideoScopeSurface(RatioGLSurfaceView glTextureView) throws APIException {
        if (mRenderAPI == null) throw new APIException(SDKResult.NOTSUPPORTED);
        Debug.trace(tTrace,Debug.Level.VERBOSE,"registerLocalVideoScopeSurface("+glTextureView+")");
        // Registers the view as a VideoScope surface instead of a Normal one, again as local on
        // channel 0.
        mRenderAPI.registerVideoSurface(glTextureView,VideoRenderAPI.SurfaceType.VideoScope,true,0);
    }

    @Override
    public HistogramDataReceiver createHistogramDataReceiver(){
        // Needs no render API, so it works even when VideoRenderAPI failed to build; each call
        // returns a new receiver.
        return new HistogramDataReceiverImpl();
    }

    @Override
    public void registerLocalHistogramReceiver(HistogramDataReceiver receiver) throws APIException {
        if (mRenderAPI == null) throw new APIException(SDKResult.NOTSUPPORTED);
        Debug.trace(tTrace,Debug.Level.VERBOSE,"registerLocalHistogramReceiver("+receiver+")");
        // Local receivers are always registered on channel 0.
        mRenderAPI.registerHistogramDataReceiver(receiver,true,0);
    }
    @Override
    public void registerRemoteHistogramReceiver(HistogramDataReceiver receiver, int channel) throws APIException {
        if (mRenderAPI == null) throw new APIException(SDKResult.NOTSUPPORTED);
        Debug.trace(tTrace,Debug.Level.VERBOSE,"registerRemoteHistogramReceiver("+receiver+")");
        // Remote receivers carry the caller's channel.
        mRenderAPI.registerHistogramDataReceiver(receiver,false,channel);
    }

    @Override
    public void registerRemoteVideoScopeSurface(RatioGLSurfaceView glTextureView, int channel) throws APIException {
        if (mRenderAPI == null) throw new APIException(SDKResult.NOTSUPPORTED);
        Debug.trace(tTrace,Debug.Level.VERBOSE,"registerRemoteVideoScopeSurface("+glTextureView+", "+channel+")");
        // Remote counterpart of the local scope registration, using the caller's channel.
        mRenderAPI.registerVideoSurface(glTextureView,VideoRenderAPI.SurfaceType.VideoScope,false,channel);
    }

    @Override
    public void unregisterRemoteVideoSurface(RatioGLSurfaceView glTextureView) throws APIException {
        if (mRenderAPI == null) throw new APIException(SDKResult.NOTSUPPORTED);
        Debug.trace(tTrace,Debug.Level.VERBOSE,"unregisterRemoteVideoSurface("+glTextureView+")");
        mRenderAPI.unregisterVideoSurface(glTextureView);
    }

    @Override
    public void unregisterVideoSurface(RatioGLSurfaceView glTextureView) throws APIException {
        if (mRenderAPI == null) throw new APIException(SDKResult.NOTSUPPORTED);
        Debug.trace(tTrace,Debug.Level.VERBOSE,"unregisterVideoSurface("+glTextureView+")");
        // Local, remote and this generic unregister all end in the same call, so the view alone
        // identifies what is removed.
        mRenderAPI.unregisterVideoSurface(glTextureView);
    }
    @Override
    public void unregisterLocalHistogramReceiver(HistogramDataReceiver receiver) throws APIException {
        if (mRenderAPI == null) throw new APIException(SDKResult.NOTSUPPORTED);
        Debug.trace(tTrace,Debug.Level.VERBOSE,"unregisterLocalHistogramReceiver("+receiver+")");
        // The receiver alone identifies the registration to remove; there is no separate remote
        // variant here.
        mRenderAPI.unregisterHistogramDataReceiver(receiver);
    }

    @Override
    public void assignDiagnosticBandsToSelfView(LumaRange [] bands) throws APIException {
        // A null array is logged as zero bands and still passed to native code.
        Debug.trace(tTrace,Debug.Level.VERBOSE,"assignDiagnosticBandsToSelfView("+(bands == null ? 0:bands.length)+")");
        JNIAssignDiagnosticBandsToSelfView(bands);
    }

    @Override
    public void assignDiagnosticBandsToMainView(int callHandle, LumaRange[] bands) throws APIException {
        Debug.trace(tTrace,Debug.Level.VERBOSE,"assignDiagnosticBandsToMainView("+callHandle+", "+(bands == null ? 0:bands)+")");
        // Forwarded unchanged to native code together with the call handle; no render API check is
        // made.
        JNIAssignDiagnosticBandsToMainView(callHandle,bands);
    }


    /*************************************************
     *** Statistics/LOGing
     *************************************************/

    @Override
    public synchronized CallStatistics getCallStatistics(int callHandle) throws APIException {
        // The statistics object is built and returned by native code.
        return JNIGetCallStatistics(callHandle);
    }

    @Override
    public synchronized SDKProblemReport createProblemReport() throws APIException {
        // A zero handle means native code produced no report and becomes HAPIRET_NOT_AVAILABLE;
        // any other value is wrapped in SDKProblemReportImpl.
        long handle = JNICreateProblemReport();
        if (handle == 0) {
            throw new APIException(SDKResult.HAPIRET_NOT_AVAILABLE);
        }
        return new SDKProblemReportImpl(handle);
    }

    @Override
    public synchronized void powerModeNotify(int powerMode) throws APIException {
        // A present CameraAPI handles these two power modes itself; everything else goes to the native code
        if (mCameraAPI != null
                && (powerMode == 536870976 || powerMode == 536871040)) {
            mCameraAPI.onPowerModeNotify(powerMode);
        } else {
            // Without a CameraAPI the two camera-handled modes are passed to native code as well.
            JNIPowerModeNotify(powerMode);
        }
    }

    /*************************************************
     *** JNI Interface to C Code
     *************************************************/

    private native void JNISetLibraryPath(String path);
    /**
     * These bindings live in the loaded native libraries; errors come back as APIException, which
     * the public wrappers let propagate.
     */
    private native void JNIInitialise() throws APIException;
    private native void JNIDeinitialise() throws APIException;
    private native void JNISetPropertyInt(int category,int property, int value) throws APIException;
    private native void JNISetPropertyString(int category,int property, String value) throws APIException;
    private native int  JNIGetPropertyInt(int category,int property) throws APIException;
    private native String  JNIGetPropertyString(int category,int property) throws APIException;
    private native int  JNIGetPropertyMinimum(int category,int property) throws APIException;
    private native int  JNIGetPropertyMaximum(int category,int property) throws APIException;
    private native int  JNIGetPropertySteps(int category,int property) throws APIException;
    private native boolean  JNIIsPropertyReadOnly(int category,int property) throws APIException;

    private native void JNISendTone(String digits,int toneType) throws APIException;
    private native void JNISendDTMF(String dtmf) throws APIException;
    private native void JNIStartTextChat(int callHandle) throws APIException;
    private native void JNIStopTextChat(int callHandle) throws APIException;
    /**
     * Text is sent as raw bytes, already encoded by writeText.
     */
    private native void JNIWriteText(int callHandle,byte[] text) throws APIException;
    /**
     * Fills the given buffer and returns the number of bytes written.
     */
    private native int  JNIReadText(int callHandle,byte[] text) throws APIException;
    private native void JNISendTextMessage(int callHandle, String text) throws APIException;
    private native void JNISendTextMessageWithParams(int callHandle, String content, String contentDisposition) throws APIException;
    /**
     * Writes the message and the content type into the two caller-supplied arrays.
     */
    private native void JNIReadTextMessage(int callHandle,byte text[],byte contentType[]) throws APIException;

    private native void JNIAcceptCall(int callHandle, int features) throws APIException;
    /**
     * Returns the handle later used for every call-control method and slot lookup.
     */
    private native int JNIMakeCall(String dialledNumber, String displayName, int features) throws APIException;
    private native int JNIMakeCallWithParams(String dialledNumber, String displayName, int features, String params) throws APIException;
    private native void JNIRejectCall(int callHandle) throws APIException;
    private native void JNIRejectCallWith(int callHandle,int cause) throws APIException;
    private native void JNIEndCall(int callHandle) throws APIException;
    private native void JNIHoldCall(int callHandle) throws APIException;
    private native void JNIRetrieveCall(int callHandle) throws APIException;
    private native void JNITransferCall(int callHandle, String destination) throws APIException;

    private native void JNIOverlayDrawControl(int callHandle, int command, int value) throws APIException;
    private native void JNIOverlayDrawLine(int callHandle, int x1, int y1, int x2, int y2, int color, int width) throws APIException;
    private native void JNIOverlayDrawRect(int callHandle, int x, int y, int width, int height, int color, int lineWidth) throws APIException;
    private native void JNIOverlayDrawText(int callHandle, int x, int y, int width, int height, String text, int color, int flags) throws APIException;
    private native void JNIOverlayDrawImage(int callHandle, int x, int y, int width, int height, String imagePath, int flags) throws APIException;

    private native void JNIAssignDiagnosticBandsToSelfView(LumaRange[] bands) throws APIException;
    private native void JNIAssignDiagnosticBandsToMainView(int callHandle, LumaRange[] bands) throws APIException;

    private native CallStatistics JNIGetCallStatistics(int callHandle) throws APIException;
    /**
     * Returns zero when no report could be created, as checked in createProblemReport.
     */
    private native long JNICreateProblemReport() throws APIException;
    private native void JNIPowerModeNotify(int powerMode) throws APIException;

    // Coming from Native code to dispatch an API event to this interface
    @SuppressWarnings("unused")
    private static void dispatchAPIEvent(int eventCode, int param1, int param2){

        // Codes unknown to SDKAPIEvent.Event.find, and all events while no instance is registered,
        // are ignored. The six registration codes become registration events and every other code
        // is passed on with its raw code and parameters.
        SDKAPIEvent.Event event = SDKAPIEvent.Event.find(eventCode);
        if (sJAPI == null || event == null) return;
        
        // Registration events carry the registration index in param2
        switch (event){
        case RegistrationRegisteredOk:
            // Registered and RegisteredSecure both become RegistrationOk with a 200 result; only
            // the secure flag differs.
            sJAPI.updateRegistrationStateAndBroadcast(new SDKRegistrationEvent(JAPI.sJAPI,SDKRegistrationEvent.Event.RegistrationOk,param2, SIPResult.SIP_200_OK.value(), false));
            break;
        case RegistrationRegisteredSecure:
            sJAPI.updateRegistrationStateAndBroadcast(new SDKRegistrationEvent(JAPI.sJAPI,SDKRegistrationEvent.Event.RegistrationOk,param2, SIPResult.SIP_200_OK.value(), true));
            break;
        case RegistrationNotFound:
            // Not-found is reported as a failed registration with a fixed 404 result, ignoring
            // param1.
            sJAPI.updateRegistrationStateAndBroadcast(new SDKRegistrationEvent(JAPI.sJAPI,SDKRegistrationEvent.Event.RegistrationFailed,param2, SIPResult.SIP_404_NotFound.value()));
            break;
        case RegistrationRegisterFail:
            // For a general failure param1 carries the result code.
            sJAPI.updateRegistrationStateAndBroadcast(new SDKRegistrationEvent(JAPI.sJAPI,SDKRegistrationEvent.Event.RegistrationFailed,param2, param1));
            break;
        case RegistrationUnregistered:
            sJAPI.updateRegistrationStateAndBroadcast(new SDKRegistrationEvent(JAPI.sJAPI,SDKRegistrationEvent.Event.RegistrationRemoved,param2));
            break;
        case RegistrationProgress:
            // Progress events also carry their result code in param1.
            sJAPI.updateRegistrationStateAndBroadcast(new SDKRegistrationEvent(JAPI.sJAPI,SDKRegistrationEvent.Event.RegistrationProgress,param2, param1));
            break;
        default:
            // Call and channel events go through updateAPIStateAndBroadcast, which reads the
            // handle from param1.
            sJAPI.updateAPIStateAndBroadcast(new SDKAPIEvent(JAPI.sJAPI, eventCode, param1, param2));
        }
    }

    /**
     * Updates the slot for the event's index, then broadcasts through the service whether or not
     * the slot existed or the property reads failed.
     */
    private void updateRegistrationStateAndBroadcast(final SDKRegistrationEvent event){
        SDKService service = SDKService.getInstance();
        SDKRegistrationStateImpl registrationState = mRegistrationState[event.getIndex()];

        if (registrationState != null){
            switch (event.getEvent()){
            case RegistrationRemoved:
                // A removed registration keeps its slot but its user and registrar details are
                // cleared to empty strings.
                registrationState.setState(event.getEvent());
                registrationState.setRegistrationDetails("","");
                break;
            case RegistrationFailed:case RegistrationProgress:
                try {
                    // User name and registrar address are reread from the event's own category; a
                    // failed read is printed and the state is still updated with the event's
                    // result.
                    String userName = getPropertyString(event.getAPICategory().category(),APIProperty.SIPREG_REGISTRAR_USERNAME.property());
                    String domainName = getPropertyString(event.getAPICategory().category(),APIProperty.SIPREG_REGISTRAR_ADDRESS.property());
                    registrationState.setRegistrationDetails(userName,domainName);
                }catch (APIException e){
                    e.printStackTrace();
                }
                registrationState.setState(event.getEvent(),event.getGenericResult());
                break;
            case RegistrationOk:
                try {
                    String userName = getPropertyString(event.getAPICategory().category(),APIProperty.SIPREG_REGISTRAR_USERNAME.property());
                    String domainName = getPropertyString(event.getAPICategory().category(),APIProperty.SIPREG_REGISTRAR_ADDRESS.property());
                    registrationState.setRegistrationDetails(userName,domainName);
                }catch (APIException e){
                    e.printStackTrace();
                }
                // A successful registration always records a 200 result, together with the secure
                // flag from the event.
                registrationState.setState(event.getEvent(),new GenericResult(SIPResult.SIP_200_OK),event.isSecure());
                break;
            }
        }
        // The broadcast comes after the state change, so a listener that queries
        // getRegistrationState sees the new state.
        if (service != null) service.broadcastRegistrationEvent(event);
    }

    // update state from within callbacks from Native Lib
    private void updateAPIStateAndBroadcast(final SDKAPIEvent event){
        // Param1 is the call handle for every handled event, and param2 is event-specific:
        // disconnect reason, connected value, channel id, hold flag or progress value. Codes not
        // listed change nothing and are only broadcast.
        SDKService service = SDKService.getInstance();

        try{
            switch (event.getEvent()){
            case CallDisconnected:
                // A disconnected call keeps its slot, now in the disconnected state with its
                // reason.
                getCallStateImpl(event.getParam1()).updateState(SDKCallState.CallState.CallDisconnected).setDisconnectReason(event.getParam2());
                break;
            case CallConnected:
                getCallStateImpl(event.getParam1()).updateState(SDKCallState.CallState.CallConnected,event.getParam2());
                break;
            case AudioInChannelClose:
                // Channels are identified by type, direction and the channel id from param2, so an
                // open and a later close with the same three values refer to the same channel.
                getCallStateImpl(event.getParam1()).removeChannel(new SDKCallStateImpl.Channel(SDKCallState.ChannelType.Audio, SDKCallState.Direction.Inbound, event.getParam2()));
                break;
            case AudioInChannelOpen:
                getCallStateImpl(event.getParam1()).addChannel(new SDKCallStateImpl.Channel(SDKCallState.ChannelType.Audio, SDKCallState.Direction.Inbound, event.getParam2()));
                break;
            case AudioOutChannelClose:
                getCallStateImpl(event.getParam1()).removeChannel(new SDKCallStateImpl.Channel(SDKCallState.ChannelType.Audio, SDKCallState.Direction.Outbound, event.getParam2()));
                break;
            case AudioOutChannelOpen:
                getCallStateImpl(event.getParam1()).addChannel(new SDKCallStateImpl.Channel(SDKCallState.ChannelType.Audio, SDKCallState.Direction.Outbound, event.getParam2()));
                break;
            case VideoInChannelClose:
                getCallStateImpl(event.getParam1()).removeChannel(new SDKCallStateImpl.Channel(SDKCallState.ChannelType.Video, SDKCallState.Direction.Inbound, event.getParam2()));
                break;
            case VideoInChannelOpen:
                getCallStateImpl(event.getParam1()).addChannel(new SDKCallStateImpl.Channel(SDKCallState.ChannelType.Video, SDKCallState.Direction.Inbound, event.getParam2()));
                break;
            case VideoOutChannelClose:
                getCallStateImpl(event.getParam1()).removeChannel(new SDKCallStateImpl.Channel(SDKCallState.ChannelType.Video, SDKCallState.Direction.Outbound, event.getParam2()));
                break;
            case VideoOutChannelOpen:
                getCallStateImpl(event.getParam1()).addChannel(new SDKCallStateImpl.Channel(SDKCallState.ChannelType.Video, SDKCallState.Direction.Outbound, event.getParam2()));
                break;
            case TextInChannelClose:
                getCallStateImpl(event.getParam1()).removeChannel(new SDKCallStateImpl.Channel(SDKCallState.ChannelType.Text, SDKCallState.Direction.Inbound, event.getParam2()));
                break;
            case TextInChannelOpen:
                getCallStateImpl(event.getParam1()).addChannel(new SDKCallStateImpl.Channel(SDKCallState.ChannelType.Text, SDKCallState.Direction.Inbound, event.getParam2()));
                break;
            case TextOutChannelClose:
                getCallStateImpl(event.getParam1()).removeChannel(new SDKCallStateImpl.Channel(SDKCallState.ChannelType.Text, SDKCallState.Direction.Outbound, event.getParam2()));
                break;
            case TextOutChannelOpen:
                getCallStateImpl(event.getParam1()).addChannel(new SDKCallStateImpl.Channel(SDKCallState.ChannelType.Text, SDKCallState.Direction.Outbound, event.getParam2()));
                break;
            case DataInChannelClose:
                getCallStateImpl(event.getParam1()).removeChannel(new SDKCallStateImpl.Channel(SDKCallState.ChannelType.Data, SDKCallState.Direction.Inbound, event.getParam2()));
                break;
            case DataInChannelOpen:
                getCallStateImpl(event.getParam1()).addChannel(new SDKCallStateImpl.Channel(SDKCallState.ChannelType.Data, SDKCallState.Direction.Inbound, event.getParam2()));
                break;
            case DataOutChannelClose:
                getCallStateImpl(event.getParam1()).removeChannel(new SDKCallStateImpl.Channel(SDKCallState.ChannelType.Data, SDKCallState.Direction.Outbound, event.getParam2()));
                break;
            case DataOutChannelOpen:
                getCallStateImpl(event.getParam1()).addChannel(new SDKCallStateImpl.Channel(SDKCallState.ChannelType.Data, SDKCallState.Direction.Outbound, event.getParam2()));
                break;
            case CallOnHoldStatus:
                // Any nonzero param2 means the call is held locally and zero means it is not.
                getCallStateImpl(event.getParam1()).setLocalHoldState(event.getParam2() != 0);
                break;
            case CallReferInitiated:
                // Refer, proceeding and ringing events create the slot when it does not exist yet,
                // so a call first seen through one of them gets tracked; a handle outside the
                // array is rethrown to the outer catch, which logs it.
                try{
                    getCallStateImpl(event.getParam1()).updateState(SDKCallState.CallState.CallProceeding);
                }catch(APIException e){
                    int index = SDKCallStateImpl.handle2Index(event.getParam1());
                    if (index >= 0 && index < mCallState.length){
                        mCallState[index] = new SDKCallStateImpl(event.getParam1(),SDKCallState.CallState.CallProceeding);
                    } else {
                        throw e;
                    }
                }
                break;
            case CallProceeding:
                try{
                    // The call progress value from param2 is applied to both an existing and a
                    // newly created slot.
                    getCallStateImpl(event.getParam1()).updateState(SDKCallState.CallState.CallProceeding).updateCallProgress(event.getParam2());
                }catch(APIException e){
                    int index = SDKCallStateImpl.handle2Index(event.getParam1());
                    if (index >= 0 && index < mCallState.length){
                        mCallState[index] = new SDKCallStateImpl(event.getParam1(),SDKCallState.CallState.CallProceeding).updateCallProgress(event.getParam2());
                    } else {
                        throw e;
                    }
                }
                break;
                case CallRinging:
                    try{
                        // Ringing is recorded as CallAlerting, with param2 passed along as in the
                        // connected case.
                        getCallStateImpl(event.getParam1()).updateState(SDKCallState.CallState.CallAlerting,event.getParam2());
                    }catch(APIException e){
                        int index = SDKCallStateImpl.handle2Index(event.getParam1());
                        if (index >= 0 && index < mCallState.length){
                            mCallState[index] = new SDKCallStateImpl(event.getParam1(),SDKCallState.CallState.CallAlerting,event.getParam2());
                        } else {
                            throw e;
                        }
                    }
                    break;
            }
        }catch(APIException e){
            // A lookup failure is logged and does not stop the broadcast below.
            Debug.trace(tTrace,Debug.Level.ERROR,"updateAPIStateAndBroadcast("+event+") = "+e.getMessage());
        }
        // Every event that reaches this method is broadcast, after any state change it caused.
        if (service != null) service.broadcastAPIEvent(event);
    }

    /***************************************************************
     *** Utilities
     ***************************************************************/

    // Returns key/value pairs describing the given display, or null when unavailable
    @SuppressWarnings("unused")
    private static String[] getDisplayInfo(int displayIndex){
        // Only display index 0 is answered, using the default display; any other index, or a
        // missing service or window manager, gives null. The result is a flat array of key and
        // value strings.
        SDKService service = SDKService.getInstance();
        if (service == null) return null;
        WindowManager windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) return null;
        if (displayIndex != 0) return null;

        Display display = windowManager.getDefaultDisplay();
        if (display == null) return null;
        Rect rect = new Rect();
        display.getRectSize(rect);

        HashMap<String,String> info = new HashMap<>();
        info.put("Name", ""+display.getName());
        info.put("Identifier", ""+display.getDisplayId());
        info.put("x", ""+rect.left);
        info.put("y", ""+rect.top);
        info.put("width", ""+rect.width());
        info.put("height", ""+rect.height());
        info.put("FrameRate", ""+display.getRefreshRate());
        // getRotation codes 0 to 3 are turned into degrees, so code 1 becomes "90" and code 3
        // becomes "270".
        switch (display.getRotation()){
        case 0:
            info.put("Rotation","0");
            break;
        case 1:
            info.put("Rotation","90");
            break;
        case 2:
            info.put("Rotation","180");
            break;
        case 3:
            info.put("Rotation","270");
            break;
        }

        // Eight keys are stored, so the array holds 16 strings laid out as key, value, key, value;
        // their order follows the HashMap and is not fixed.
        String[] result = new String[info.size()*2];
        int i = 0;
        for (Map.Entry<String,String> entry : info.entrySet()){
            result[i++] = entry.getKey();
            result[i++] = entry.getValue();
        }
        return result;
    }

    // Captures the foreground activity's window into a JPEG file
    @SuppressWarnings("unused")
    private static int takeScreenshot(String fileName){
        // Returns an SDKResult code as an int. A missing service gives HAPIRET_NOT_INITIALIZED, a
        // missing activity or root view gives HAPIRET_NOT_AVAILABLE, and any IOException gives
        // HAPIRET_FILE.
        try {
            File file = new File(fileName);
            SDKService service = SDKService.getInstance();
            if (service == null) return SDKResult.HAPIRET_NOT_INITIALIZED.result();
            Activity activity = service.getForegroundActivity();
            if (activity == null) return SDKResult.HAPIRET_NOT_AVAILABLE.result();
            Window window = activity.getWindow();
            View view = window.peekDecorView();
            if (view != null) view = view.getRootView();
            if (view == null) return SDKResult.HAPIRET_NOT_AVAILABLE.result();
            // The file is opened before the capture, so a failed capture below has to close it and
            // delete it.
            OutputStream stream = new FileOutputStream(file);

            DisplayMetrics metrics = service.getResources().getDisplayMetrics();
            // The bitmap is sized to the full display metrics, not to the view.
            Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
            SDKResult result;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                PixelReaderTask task = new PixelReaderTask();
                // The callback is delivered on the task's own handler thread, so blocking this
                // thread in waitForResult cannot stop the result from arriving.
                PixelCopy.request(window, bitmap, task, task.getHandler());
                result = task.waitForResult();
            } else {
                Canvas canvas = new Canvas(bitmap);
                // Older platforms draw the root view directly into the bitmap, and this path
                // always counts as OK.
                view.invalidate();
                view.draw(canvas);
                result = SDKResult.OK;
            }
            if (result != SDKResult.OK){
                stream.close();
                // A failed capture leaves no partial file behind.
                file.delete();
                return result.result();
            }
            // JPEG at quality 95 is written into the already open stream.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream);
            stream.flush();
            stream.close();
            return SDKResult.OK.result();
        } catch (IOException e){
            return SDKResult.HAPIRET_FILE.result();
        }
    }

    // Waits on a private thread for the result of a PixelCopy request
    private static class PixelReaderTask implements PixelCopy.OnPixelCopyFinishedListener {
        /**
         * Delivers the copy callback off the calling thread and also serves as the monitor for
         * wait and notify.
         */
        private final HandlerThread mHandlerThread = new HandlerThread("ScreenShot");
        /**
         * Null until the callback runs; a boxed Integer lets null mean that no result has arrived
         * yet.
         */
        Integer mResult = null;
        private final Handler mHandler;

        PixelReaderTask(){
            // The thread is started before its looper is asked for, so the handler can be bound to
            // it.
            mHandlerThread.start();
            mHandler = new Handler(mHandlerThread.getLooper());
        }

        Handler getHandler(){
            return mHandler;
        }

        /**
         * Waits in a loop so that a wakeup without a result keeps waiting; an interrupt ends the
         * wait, and if no result arrived by then HAPIRET_NOT_AVAILABLE is returned. Known
         * PixelCopy codes map to matching SDK results and any other code gives NOTOK.
         */
        SDKResult waitForResult(){
            synchronized (mHandlerThread){
                try {
                    while (mResult == null) mHandlerThread.wait();
                } catch (InterruptedException e){
                    e.printStackTrace();
                }
            }
            Integer result = mResult;
            if (result == null) return SDKResult.HAPIRET_NOT_AVAILABLE;
            switch (result){
            case PixelCopy.SUCCESS:
                return SDKResult.OK;
            case PixelCopy.ERROR_TIMEOUT:
                return SDKResult.TIMEOUT;
            case PixelCopy.ERROR_SOURCE_NO_DATA:
                return SDKResult.OBJECT_NOT_FOUND;
            case PixelCopy.ERROR_SOURCE_INVALID:
                return SDKResult.ACCESS_DENIED;
            case PixelCopy.ERROR_DESTINATION_INVALID:
                return SDKResult.BAD_PARAMETER;
            default:
                return SDKResult.NOTOK;
            }
        }

        @Override
        public void onPixelCopyFinished(int copyResult){
            // The result is stored before the notify so the waiting thread finds it set. The
            // thread then quits, so each task serves exactly one copy request.
            mResult = copyResult;
            synchronized (mHandlerThread){
                mHandlerThread.notify();
            }
            mHandlerThread.quit();
        }
    }
}
