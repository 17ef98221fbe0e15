// Stand-in for the native calling engine behind us.dorvobex.sdk.service.JAPI (its JNI methods), under Robolectric.
package engine;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import us.dorvobex.sdk.api.APICategory;
import us.dorvobex.sdk.api.APIException;
import us.dorvobex.sdk.api.APIProperty;
import us.dorvobex.sdk.api.APIValue;
import us.dorvobex.sdk.api.CallType;
import us.dorvobex.sdk.api.SDKResult;
import us.dorvobex.sdk.api.statistics.CallStatistics;
import us.dorvobex.sdk.api.statistics.StreamStatistics;
import us.dorvobex.sdk.receiver.event.SDKAPIEvent.Event;

/**
 * A SIP phone engine without media: it keeps the engine's properties, registers the accounts
 * written to the SIP_REG_n categories with the SIP server served at their registrar address
 * ({@link #serve}), places, rings, answers, holds, transfers and ends calls, carries DTMF, T.140
 * text and SIP MESSAGEs, and counts what each call carried. Its events reach Java through
 * JAPI.dispatchAPIEvent on one "engine" thread, as the native engine's do. The static methods
 * below let a test or the start act as the far end of every call.
 */
@Implements(className = "us.dorvobex.sdk.service.JAPI", isInAndroidSdk = false)
public class ShadowJAPI {

    /** A SIP server's answer to a REGISTER of user, authenticated as authUser with password: a SIP status code. */
    public interface Registrar {
        int register(String user, String authUser, String password);
    }

    /** The time a request takes to reach the far end and its answer to come back. */
    private static final long LATENCY_MS = 100;
    private static final long RING_MS = 1000;
    private static final int SECURE_CALL = 0x1000;

    private static final Map<String, Registrar> servers = new ConcurrentHashMap<>();
    private static final Map<Long, Object> properties = new ConcurrentHashMap<>();
    private static final Map<Long, int[]> ranges = new ConcurrentHashMap<>();
    private static final ScheduledExecutorService engine = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "engine");
        thread.setDaemon(true);
        return thread;
    });
    private static final ScheduledFuture<?>[] pendingRegistrations = new ScheduledFuture<?>[APICategory.MAX_SIP_REGS];
    private static final boolean[] registered = new boolean[APICategory.MAX_SIP_REGS];
    private static final Call[] calls = new Call[APICategory.MAX_CALLs];
    private static final List<String> dialled = Collections.synchronizedList(new ArrayList<>());
    private static volatile boolean autoAnswer = false;
    private static volatile int generation;
    private static int callsIn, callsOut;
    private static long problemReports;
    /** The engine's generation that this process's API initialised. */
    private int initialisedIn;

    private static final class Call {
        final int handle;
        final int slot;
        final boolean outgoing;
        final String remote;
        int offered;
        int type;
        boolean ringing, connected, ended;
        volatile boolean held;
        volatile String overlayImage = "";
        long connectedAt;
        final StringBuilder dtmf = new StringBuilder();
        final StringBuilder textOut = new StringBuilder();
        final ArrayDeque<Byte> textIn = new ArrayDeque<>();
        int textPacketsOut, textPacketsIn;
        long textOctetsOut, textOctetsIn;
        final List<String[]> messagesOut = new ArrayList<>();
        final ArrayDeque<String[]> messagesIn = new ArrayDeque<>();

        Call(int handle, int slot, boolean outgoing, String remote, int offered) {
            this.handle = handle;
            this.slot = slot;
            this.outgoing = outgoing;
            this.remote = remote;
            this.offered = offered;
        }
    }

    // ---- the far end: controls for a test or the start ----

    /** Runs a SIP server at address ("host" or "host:port"); null stops it. Registrations to an address nobody serves time out (408). */
    public static void serve(String address, Registrar registrar) {
        if (registrar == null) servers.remove(address); else servers.put(address, registrar);
    }

    /** The engine refreshes every registration with its stored credentials, as it does before one expires. */
    public static void refreshRegistrations() {
        for (int slot = 0; slot < registered.length; slot++) {
            if (registered[slot]) written(sipReg(slot));
        }
    }

    /** When on, the far end answers every outgoing call once it rings. */
    public static void autoAnswer(boolean on) {
        autoAnswer = on;
    }

    /** The far end calls the registered account user (from, shown as fromName); returns the call's handle. */
    public static int incomingCall(String user, String from, String fromName, int callType) {
        synchronized (calls) {
            int slot = -1;
            for (int i = 0; i < registered.length && slot < 0; i++) {
                if (registered[i] && string(sipReg(i), APIProperty.SIPREG_REGISTRAR_USERNAME).equals(user)) slot = i;
            }
            if (slot < 0) throw new IllegalStateException(user + " is not registered");
            Call call = newCall(slot, false, from, callType);
            if (call == null) throw new IllegalStateException("no free call");
            String host = host(string(sipReg(slot), APIProperty.SIPREG_REGISTRAR_ADDRESS));
            setString(callCategory(call.handle), APIProperty.CALL_CALLING_PARTY,
                    (fromName == null || fromName.isEmpty() ? "" : "\"" + fromName.replace("\\", "\\\\").replace("\"", "\\\"") + "\" ") + "<sip:" + from + "@" + host + ">");
            call.ringing = true;
            callsIn++;
            later(() -> dispatch(Event.CallRinging, call.handle, callType));
            return call.handle;
        }
    }

    /** The far end answers the outgoing call. */
    public static void answer(int handle) {
        later(() -> {
            Call call = call(handle);
            if (call != null && call.outgoing && !call.connected) connect(call, call.offered);
        });
    }

    /** The far end declines the outgoing call with a SIP status (e.g. 486 busy, 603 decline). */
    public static void reject(int handle, int sipCode) {
        later(() -> disconnect(call(handle), sipCode));
    }

    /** The far end hangs up. */
    public static void hangUp(int handle) {
        later(() -> disconnect(call(handle), 200));
    }

    /** The far end types text (T.140) into the call. */
    public static void sendText(int handle, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        later(() -> {
            Call call = call(handle);
            if (call == null || !call.connected) return;
            synchronized (call) {
                for (byte b : bytes) call.textIn.add(b);
                call.textPacketsIn++;
                call.textOctetsIn += bytes.length;
            }
            dispatch(Event.TextinDataAvail, handle, bytes.length);
        });
    }

    /** The far end sends a SIP MESSAGE (content as the engine carries it, base64) in the call. */
    public static void sendMessage(int handle, String content, String contentType) {
        later(() -> {
            Call call = call(handle);
            if (call == null || !call.connected) return;
            synchronized (call) {
                call.messagesIn.add(new String[]{content, contentType});
            }
            dispatch(Event.NewTextMessage, handle, 0);
        });
    }

    /** The numbers dialled since the engine started. */
    public static List<String> dialled() {
        return new ArrayList<>(dialled);
    }

    /** The handle of the live outgoing call to number, or 0. */
    public static int callTo(String number) {
        synchronized (calls) {
            for (Call call : calls) if (call != null && call.outgoing && call.remote.equals(number)) return call.handle;
        }
        return 0;
    }

    /** The DTMF digits, the T.140 text and the SIP MESSAGEs ({content, disposition}) that reached the far end of a live call. */
    public static String dtmf(int handle) {
        Call call = call(handle);
        return call == null ? "" : call.dtmf.toString();
    }

    public static String text(int handle) {
        Call call = call(handle);
        return call == null ? "" : call.textOut.toString();
    }

    public static List<String[]> messages(int handle) {
        Call call = call(handle);
        return call == null ? new ArrayList<>() : new ArrayList<>(call.messagesOut);
    }

    /** Whether the app holds the live call. */
    public static boolean held(int handle) {
        Call call = call(handle);
        return call != null && call.held;
    }

    /** The image that the app lays over the call's outgoing video (video privacy), or "". */
    public static String overlayImage(int handle) {
        Call call = call(handle);
        return call == null ? "" : call.overlayImage;
    }

    /** Whether the microphone is muted. */
    public static boolean muted() {
        return int_(APICategory.AUDIO.category(), APIProperty.AUDIO_MUTE) != 0;
    }

    // ---- the engine ----

    @Implementation
    protected void JNISetLibraryPath(String path) {
    }

    /**
     * Initialising here clears every property, range, dialled number, registration and call, then
     * fills in a fixed device set rather than the device's own: a version string, two cameras, one
     * audio input and one output both named Speaker, and an expiry of 3600 for every SIP_REG_n;
     * only the CPU count comes from the running JVM.
     */
    @Implementation
    protected void JNIInitialise() {
        synchronized (calls) {
            // What the engine of an earlier process had scheduled is dropped with it.
            generation++;
            initialisedIn = generation;
            properties.clear();
            ranges.clear();
            dialled.clear();
            for (int i = 0; i < registered.length; i++) {
                if (pendingRegistrations[i] != null) pendingRegistrations[i].cancel(false);
                registered[i] = false;
            }
            java.util.Arrays.fill(calls, null);
            callsIn = callsOut = 0;
        }
        int phone = APICategory.PHONE.category();
        setString(phone, APIProperty.PHONE_VERSION, "engine stand-in 1.0");
        setInt(phone, APIProperty.PHONE_MAX_CALLS, APICategory.MAX_CALLs);
        setInt(phone, APIProperty.PHONE_CPU_COUNT, Runtime.getRuntime().availableProcessors());
        setInt(phone, APIProperty.PHONE_VIDEOINPUTS, 2);
        camera(0, "Front camera", 0x1000000);
        camera(1, "Back camera", 0);
        setInt(phone, APIProperty.PHONE_AUDIOINPUTS, 1);
        setInt(phone, APIProperty.PHONE_AUDIOOUTPUTS, 1);
        audioDevice(APICategory.AUDIO_IN_1.category(), "Speaker", "{1/speaker.input}");
        audioDevice(APICategory.AUDIO_OUT_1.category(), "Speaker", "{1/speaker.output}");
        setString(APICategory.AUDIO.category(), APIProperty.AUDIO_INPUT, "{1/speaker.input}");
        setString(APICategory.AUDIO.category(), APIProperty.AUDIO_OUTPUT, "{1/speaker.output}");
        for (int i = 0; i < APICategory.MAX_SIP_REGS; i++) setInt(sipReg(i), APIProperty.SIPREG_REGISTRAR_EXPIRY, 3600);
    }

    /**
     * Every camera gets the same fixed capabilities here: 1280 by 720 at 30 frames per second,
     * zoom 100 to 400, and pan and tilt -100 to 100, each range in steps of 10.
     */
    private static void camera(int index, String name, int features) {
        int category = APICategory.CAMERA_1.category() + index;
        setString(category, APIProperty.CAMERA_NAME, name);
        setString(category, APIProperty.CAMERA_UNIQUE, String.valueOf(index));
        setInt(category, APIProperty.CAMERA_FEATURES, features);
        setInt(category, APIProperty.CAMERA_WIDTHMAX, 1280);
        setInt(category, APIProperty.CAMERA_HEIGHTMAX, 720);
        setInt(category, APIProperty.CAMERA_FRAMERATEMAX, 30);
        setInt(category, APIProperty.CAMERA_ZOOM, 100);
        ranges.put(key(category, APIProperty.CAMERA_ZOOM.property()), new int[]{100, 400, 10});
        ranges.put(key(category, APIProperty.CAMERA_PAN.property()), new int[]{-100, 100, 10});
        ranges.put(key(category, APIProperty.CAMERA_TILT.property()), new int[]{-100, 100, 10});
    }

    private static void audioDevice(int category, String name, String uniqueId) {
        setString(category, APIProperty.AUDIODEVICE_NAME, name);
        setString(category, APIProperty.AUDIODEVICE_UNIQUEID, uniqueId);
        setInt(category, APIProperty.AUDIODEVICE_STATUS, APIValue.AUDIODEVICE_STATUS.Available.value());
    }

    @Implementation
    protected void JNIDeinitialise() {
        synchronized (calls) {
            java.util.Arrays.fill(calls, null);
            for (int i = 0; i < registered.length; i++) {
                if (pendingRegistrations[i] != null) pendingRegistrations[i].cancel(false);
                registered[i] = false;
            }
        }
    }

    /**
     * Writes are stored as given, with no range or read-only check; a write to a SIP_REG_n
     * category also schedules that account's re-registration through written.
     */
    @Implementation
    protected void JNISetPropertyInt(int category, int property, int value) {
        properties.put(key(category, property), value);
        written(category);
    }

    @Implementation
    protected void JNISetPropertyString(int category, int property, String value) {
        properties.put(key(category, property), value == null ? "" : value);
        written(category);
    }

    /**
     * A read with the other type's getter is not converted: an int read of a string gives 0, a
     * string read of an int gives its decimal text, and an unset property gives 0 or "".
     */
    @Implementation
    protected int JNIGetPropertyInt(int category, int property) {
        Object value = properties.get(key(category, property));
        return value instanceof Integer ? (Integer) value : 0;
    }

    @Implementation
    protected String JNIGetPropertyString(int category, int property) {
        Object value = properties.get(key(category, property));
        return value == null ? "" : value.toString();
    }

    /**
     * Only the camera zoom, pan and tilt set in camera have a range; every other property reports
     * a minimum, maximum and steps of 0.
     */
    @Implementation
    protected int JNIGetPropertyMinimum(int category, int property) {
        int[] range = ranges.get(key(category, property));
        return range == null ? 0 : range[0];
    }

    @Implementation
    protected int JNIGetPropertyMaximum(int category, int property) {
        int[] range = ranges.get(key(category, property));
        return range == null ? 0 : range[1];
    }

    @Implementation
    protected int JNIGetPropertySteps(int category, int property) {
        int[] range = ranges.get(key(category, property));
        return range == null ? 0 : range[2];
    }

    /**
     * Every property reports itself writable here.
     */
    @Implementation
    protected boolean JNIIsPropertyReadOnly(int category, int property) {
        return false;
    }

    // ---- registration ----

    /** A write to a SIP_REG_n category (re-)registers it once its settings stop changing, as the engine does on a changed account. */
    private static void written(int category) {
        int slot = category - APICategory.SIP_REG_1.category();
        if (slot < 0 || slot >= APICategory.MAX_SIP_REGS) return;
        synchronized (calls) {
            if (pendingRegistrations[slot] != null) pendingRegistrations[slot].cancel(false);
            pendingRegistrations[slot] = engine.schedule(() -> register(slot), 2 * LATENCY_MS, TimeUnit.MILLISECONDS);
        }
    }

    private static void register(int slot) {
        int category = sipReg(slot);
        String user = string(category, APIProperty.SIPREG_REGISTRAR_USERNAME);
        String address = string(category, APIProperty.SIPREG_REGISTRAR_ADDRESS);
        if (user.isEmpty() || address.isEmpty()) {
            boolean was;
            synchronized (calls) {
                was = registered[slot];
                registered[slot] = false;
            }
            if (was) dispatch(Event.RegistrationUnregistered, 0, slot);
            return;
        }
        String account = string(category, APIProperty.SIPREG_REGISTRAR_ACCOUNT);
        dispatch(Event.RegistrationProgress, 100, slot);
        Registrar server = servers.get(address);
        if (server == null) server = servers.get(host(address));
        int code = server == null ? 408 : server.register(user, account.isEmpty() ? user : account,
                string(category, APIProperty.SIPREG_REGISTRAR_PASS));
        synchronized (calls) {
            registered[slot] = code == 200;
        }
        if (code == 200) {
            dispatch(secure(slot) ? Event.RegistrationRegisteredSecure : Event.RegistrationRegisteredOk, code, slot);
        } else {
            dispatch(code == 404 ? Event.RegistrationNotFound : Event.RegistrationRegisterFail, code, slot);
        }
    }

    private static boolean secure(int slot) {
        return int_(sipReg(slot), APIProperty.SIPREG_SIGNAL_TRANSPORT) == APIValue.SIP_SIGNAL_TRANSPORT.SIPOverTLS.value();
    }

    // ---- calls ----

    @Implementation
    protected int JNIMakeCall(String dialledNumber, String displayName, int features) throws APIException {
        return place(dialledNumber, displayName, features);
    }

    /**
     * params is ignored, so this places the same call as JNIMakeCall.
     */
    @Implementation
    protected int JNIMakeCallWithParams(String dialledNumber, String displayName, int features, String params) throws APIException {
        return place(dialledNumber, displayName, features);
    }

    /** The call goes out on the registered account named by "user@domain" (or by its registrar address), else on the first registered one. */
    private static int place(String number, String from, int features) throws APIException {
        synchronized (calls) {
            String user = from == null ? "" : from.split("@")[0];
            int slot = -1;
            for (int i = 0; i < registered.length; i++) {
                if (!registered[i]) continue;
                if (slot < 0) slot = i;
                if (string(sipReg(i), APIProperty.SIPREG_REGISTRAR_USERNAME).equals(user)
                        || string(sipReg(i), APIProperty.SIPREG_REGISTRAR_ADDRESS).equals(from)) {
                    slot = i;
                    break;
                }
            }
            if (slot < 0) throw new APIException(SDKResult.HAPIRET_NOT_AVAILABLE);
            Call call = newCall(slot, true, number, features);
            if (call == null) throw new APIException(SDKResult.HAPIRET_TOO_MANY_CALLS);
            String host = host(string(sipReg(slot), APIProperty.SIPREG_REGISTRAR_ADDRESS));
            setString(callCategory(call.handle), APIProperty.CALL_CALLING_PARTY, "<sip:" + number + "@" + host + ">");
            dialled.add(number);
            callsOut++;
            later(() -> dispatch(Event.CallProceeding, call.handle, 100));
            // The far end rings a moment later, as over a network.
            later(RING_MS, () -> {
                if (call.ended || call.connected) return;
                call.ringing = true;
                dispatch(Event.CallProceeding, call.handle, 180);
                if (autoAnswer) answer(call.handle);
            });
            return call.handle;
        }
    }

    private static Call newCall(int slot, boolean outgoing, String remote, int offered) {
        for (int i = 0; i < calls.length; i++) {
            if (calls[i] != null) continue;
            Call call = calls[i] = new Call(i + 1, slot, outgoing, remote, offered);
            int category = callCategory(call.handle);
            String address = string(sipReg(slot), APIProperty.SIPREG_REGISTRAR_ADDRESS);
            setString(category, APIProperty.CALL_REFERENCE, string(sipReg(slot), APIProperty.SIPREG_REGISTRAR_USERNAME) + "@" + host(address));
            setInt(category, APIProperty.CALL_FACILITIES, 0);
            setInt(category, APIProperty.CALL_MEDIA_IS_ENCRYPTED, 0);
            return call;
        }
        return null;
    }

    @Implementation
    protected void JNIAcceptCall(int callHandle, int features) throws APIException {
        Call call = live(callHandle);
        if (call.outgoing || call.connected) throw new APIException(SDKResult.HAPIRET_UNKNOWN_CALL_OR_CHANNEL);
        later(() -> connect(call, call.offered & features));
    }

    @Implementation
    protected void JNIRejectCall(int callHandle) throws APIException {
        JNIRejectCallWith(callHandle, 603);
    }

    @Implementation
    protected void JNIRejectCallWith(int callHandle, int cause) throws APIException {
        Call call = live(callHandle);
        later(() -> disconnect(call, cause));
    }

    @Implementation
    protected void JNIEndCall(int callHandle) throws APIException {
        Call call = live(callHandle);
        later(() -> disconnect(call, call.connected ? 200 : 487));
    }

    @Implementation
    protected void JNIHoldCall(int callHandle) throws APIException {
        live(callHandle).held = true;
        later(() -> dispatch(Event.CallOnHoldStatus, callHandle, 1));
    }

    @Implementation
    protected void JNIRetrieveCall(int callHandle) throws APIException {
        live(callHandle).held = false;
        later(() -> dispatch(Event.CallOnHoldStatus, callHandle, 0));
    }

    /** The far end accepts the REFER and reports the transfer done. */
    @Implementation
    protected void JNITransferCall(int callHandle, String destination) throws APIException {
        Call call = live(callHandle);
        if (!call.connected) throw new APIException(SDKResult.HAPIRET_NOT_AVAILABLE);
        // No call is placed to the destination here; it is only recorded in dialled, and the
        // transfer always reports status 100 after 100 ms and final status 200 after 200 ms.
        dialled.add(destination);
        later(() -> dispatch(Event.TransferStatus, callHandle, 100));
        later(2 * LATENCY_MS, () -> dispatch(Event.TransferStatusFinal, callHandle, 200));
    }

    private static void connect(Call call, int type) {
        if (call.ended) return;
        boolean secure = secure(call.slot);
        int category = callCategory(call.handle);
        setInt(category, APIProperty.CALL_FACILITIES, APIValue.CALL_FACILITIES.Hold | APIValue.CALL_FACILITIES.Transfer
                | APIValue.CALL_FACILITIES.TextMessages | APIValue.CALL_FACILITIES.T140Text);
        setInt(category, APIProperty.CALL_MEDIA_IS_ENCRYPTED, secure ? 1 : 0);
        call.type = type;
        call.connected = true;
        call.ringing = false;
        call.connectedAt = System.currentTimeMillis();
        dispatch(Event.CallConnected, call.handle, type | (secure ? SECURE_CALL : 0));
        channels(call, true);
    }

    private static void channels(Call call, boolean open) {
        if ((call.type & CallType.Audio) != 0) {
            dispatch(open ? Event.AudioInChannelOpen : Event.AudioInChannelClose, call.handle, 0);
            dispatch(open ? Event.AudioOutChannelOpen : Event.AudioOutChannelClose, call.handle, 0);
        }
        if ((call.type & CallType.Video) != 0) {
            dispatch(open ? Event.VideoInChannelOpen : Event.VideoInChannelClose, call.handle, 0);
            dispatch(open ? Event.VideoOutChannelOpen : Event.VideoOutChannelClose, call.handle, 0);
        }
        if ((call.type & CallType.Text) != 0) {
            dispatch(open ? Event.TextInChannelOpen : Event.TextInChannelClose, call.handle, 0);
            dispatch(open ? Event.TextOutChannelOpen : Event.TextOutChannelClose, call.handle, 0);
        }
    }

    private static void disconnect(Call call, int cause) {
        if (call == null || call.ended) return;
        call.ended = true;
        if (call.connected) channels(call, false);
        dispatch(Event.CallDisconnected, call.handle, cause);
        synchronized (calls) {
            if (calls[call.handle - 1] == call) calls[call.handle - 1] = null;
        }
    }

    // ---- DTMF, text and SIP MESSAGEs ----

    /** Digits go to the connected call. */
    @Implementation
    protected void JNISendDTMF(String dtmf) throws APIException {
        // No handle is passed, so the digits go to the first connected call in handle order and
        // are only stored for dtmf(handle) to read; with no connected call the send fails with
        // HAPIRET_NOT_AVAILABLE.
        synchronized (calls) {
            for (Call call : calls) {
                if (call != null && call.connected && !call.ended) {
                    call.dtmf.append(dtmf);
                    return;
                }
            }
        }
        throw new APIException(SDKResult.HAPIRET_NOT_AVAILABLE);
    }

    @Implementation
    protected void JNIStartTextChat(int callHandle) throws APIException {
        Call call = live(callHandle);
        if ((call.type & CallType.Text) == 0) throw new APIException(SDKResult.HAPIRET_UNKNOWN_CALL_OR_CHANNEL);
    }

    @Implementation
    protected void JNIStopTextChat(int callHandle) throws APIException {
        live(callHandle);
    }

    @Implementation
    protected void JNIWriteText(int callHandle, byte[] text) throws APIException {
        Call call = live(callHandle);
        synchronized (call) {
            call.textOut.append(new String(text, StandardCharsets.UTF_8));
            call.textPacketsOut++;
            call.textOctetsOut += text.length;
        }
    }

    @Implementation
    protected int JNIReadText(int callHandle, byte[] text) throws APIException {
        Call call = live(callHandle);
        synchronized (call) {
            int n = 0;
            while (n < text.length && !call.textIn.isEmpty()) text[n++] = call.textIn.poll();
            return n;
        }
    }

    @Implementation
    protected void JNISendTextMessage(int callHandle, String text) throws APIException {
        JNISendTextMessageWithParams(callHandle, text, "");
    }

    @Implementation
    protected void JNISendTextMessageWithParams(int callHandle, String content, String contentDisposition) throws APIException {
        Call call = live(callHandle);
        synchronized (call) {
            call.messagesOut.add(new String[]{content, contentDisposition});
        }
    }

    @Implementation
    protected void JNIReadTextMessage(int callHandle, byte[] text, byte[] contentType) throws APIException {
        Call call = live(callHandle);
        String[] message;
        synchronized (call) {
            message = call.messagesIn.poll();
        }
        if (message == null) throw new APIException(SDKResult.HAPIRET_NOT_AVAILABLE);
        copyTerminated(message[0], text);
        copyTerminated(message[1], contentType);
    }

    private static void copyTerminated(String value, byte[] buffer) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        int n = Math.min(bytes.length, buffer.length - 1);
        System.arraycopy(bytes, 0, buffer, 0, n);
        buffer[n] = 0;
    }

    // ---- video overlay ----

    /** An image laid over the call's outgoing video (its bounds and flags aside) stays until the overlay is cleared. */
    @Implementation
    protected void JNIOverlayDrawImage(int callHandle, int x, int y, int width, int height, String imagePath, int flags) {
        Call call = call(callHandle);
        if (call != null) call.overlayImage = imagePath == null ? "" : imagePath;
    }

    @Implementation
    protected void JNIOverlayDrawControl(int callHandle, int command, int value) {
        Call call = call(callHandle);
        // Only command 3 acts here, clearing the image; every other command and its value are
        // ignored.
        if (call != null && command == 3) call.overlayImage = "";
    }

    // ---- statistics, problem reports, power ----

    /** What the call carried: its duration and its text; no audio or video is carried. */
    @Implementation
    protected CallStatistics JNIGetCallStatistics(int callHandle) throws APIException {
        Call call = live(callHandle);
        int category = callCategory(callHandle);
        long maximum = int_(category, APIProperty.CALL_MAXIMUM_BANDWIDTH);
        long target = int_(category, APIProperty.CALL_TARGET_BANDWIDTH);
        // Duration is whole seconds since connecting, 0 before; T.140 bitrates divide the bits by
        // at least one second, so 30 octets over 10 s give 30*8/10 = 24, and over half a second
        // 30*8/1 = 240.
        int duration = call.connected ? (int) ((System.currentTimeMillis() - call.connectedAt) / 1000) : 0;
        long seconds = Math.max(duration, 1);
        synchronized (call) {
            // Every audio and video stream gets this same empty record, which carries only the
            // call's maximum and target bandwidth.
            StreamStatistics media = stream("", maximum, target, 0, 0);
            return ReflectionHelpers.callConstructor(CallStatistics.class,
                    from(int.class, callsIn), from(int.class, callsOut), from(int.class, duration), from(boolean.class, call.outgoing),
                    from(StreamStatistics.class, media), from(StreamStatistics.class, media),
                    from(StreamStatistics.class, media), from(StreamStatistics.class, media),
                    from(StreamStatistics.class, stream("T140", 0, 0, call.textOctetsOut * 8 / seconds, call.textPacketsOut)),
                    from(StreamStatistics.class, stream("T140", 0, 0, call.textOctetsIn * 8 / seconds, call.textPacketsIn)),
                    from(StreamStatistics.class, media), from(StreamStatistics.class, media));
        }
    }

    private static StreamStatistics stream(String payload, long maximum, long target, long bitrate, long packets) {
        return ReflectionHelpers.callConstructor(StreamStatistics.class,
                from(String.class, payload), from(long.class, 0L), from(long.class, 0L),
                from(long.class, maximum), from(long.class, target), from(long.class, bitrate),
                from(long.class, packets), from(long.class, 0L), from(double.class, 0.0),
                from(double.class, 0.0), from(long.class, 0L), from(long.class, 0L),
                from(long.class, 0L), from(long.class, 0L), from(long.class, 0L),
                from(long.class, 0L), from(long.class, 0L),
                from(long.class, 0L), from(long.class, 0L),
                from(long.class, 0L));
    }

    @Implementation
    protected long JNICreateProblemReport() {
        // No report is produced here: the result is only a counter that rises by one per call and
        // is not reset by JNIInitialise.
        synchronized (calls) {
            return ++problemReports;
        }
    }

    /**
     * The power mode is ignored here.
     */
    @Implementation
    protected void JNIPowerModeNotify(int powerMode) {
    }

    // ---- helpers ----

    /** The engine's properties, for its other stand-ins (e.g. the report uploader's user agent). */
    static String string(int category, APIProperty property) {
        Object value = properties.get(key(category, property.property()));
        return value == null ? "" : value.toString();
    }

    private static int int_(int category, APIProperty property) {
        Object value = properties.get(key(category, property.property()));
        return value instanceof Integer ? (Integer) value : 0;
    }

    private static void setString(int category, APIProperty property, String value) {
        properties.put(key(category, property.property()), value);
    }

    private static void setInt(int category, APIProperty property, int value) {
        properties.put(key(category, property.property()), value);
    }

    private static long key(int category, int property) {
        return ((long) category << 32) | (property & 0xffffffffL);
    }

    private static int sipReg(int slot) {
        return APICategory.SIP_REG_1.category() + slot;
    }

    private static int callCategory(int handle) {
        return APICategory.CALL_1.category() + handle - 1;
    }

    /** "sip:host:port" or "host:port" gives "host". */
    private static String host(String address) {
        String host = address.replaceFirst("^sips?:", "");
        if (host.contains("@")) host = host.substring(host.indexOf('@') + 1);
        int colon = host.indexOf(':');
        return colon < 0 ? host : host.substring(0, colon);
    }

    private static Call call(int handle) {
        synchronized (calls) {
            return handle >= 1 && handle <= calls.length ? calls[handle - 1] : null;
        }
    }

    private Call live(int handle) throws APIException {
        Call call = call(handle);
        // An earlier process's engine is gone with it: its calls' handles are the next process's.
        if (initialisedIn != generation || call == null || call.ended) throw new APIException(SDKResult.HAPIRET_UNKNOWN_CALL_OR_CHANNEL);
        return call;
    }

    private static void later(Runnable step) {
        later(LATENCY_MS, step);
    }

    private static void later(long delayMs, Runnable step) {
        int scheduledIn = generation;
        engine.schedule(() -> {
            if (scheduledIn == generation) step.run();
        }, delayMs, TimeUnit.MILLISECONDS);
    }

    private static void dispatch(Event event, int param1, int param2) {
        // An exception thrown by the app while handling an event is printed and swallowed, so
        // later scheduled steps on the engine thread still run.
        try {
            ReflectionHelpers.callStaticMethod(Class.forName("us.dorvobex.sdk.service.JAPI"), "dispatchAPIEvent",
                    from(int.class, event.value()), from(int.class, param1), from(int.class, param2));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
